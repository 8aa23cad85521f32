package com.vellanex.combohbaandbio;

/**
 * A subject of a channel: its name and image name.
 */
public class SubjectBean {
	/**
	 * From the subject tag's name and image attributes, and null when either is absent.
	 */
	String subjectname, imagename;

	public String getSubjectname() {
		return subjectname;
	}

	public String getImagename() {
		return imagename;
	}
}
