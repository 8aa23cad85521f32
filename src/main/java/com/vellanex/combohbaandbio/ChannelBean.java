package com.vellanex.combohbaandbio;

import java.util.ArrayList;

/**
 * A channel of a root: its title, image name and subjects.
 */
public class ChannelBean {
	/**
	 * Set only by WindowXmlParse from the channel tag's title and image attributes, and null when
	 * an attribute is absent.
	 */
	String channelTitle, channelimage;
	ArrayList<SubjectBean> subjectlist = new ArrayList<SubjectBean>();

	public String getChannelTitle() {
		return channelTitle;
	}

	public String getChannelimage() {
		return channelimage;
	}

	public ArrayList<SubjectBean> getSubjectlist() {
		return subjectlist;
	}
}
