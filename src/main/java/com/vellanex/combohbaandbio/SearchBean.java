package com.vellanex.combohbaandbio;

/**
 * One entry of the search list: its title, image name, id and the action it opens.
 */
public class SearchBean {
	/**
	 * id joins indexes and fields with '&', e.g. "1&2&102&cell_quiz.html". targetIntent is an
	 * intent action.
	 */
	private String title, image, id, targetIntent;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTargetIntent() {
		return targetIntent;
	}

	public void setTargetIntent(String targetIntent) {
		this.targetIntent = targetIntent;
	}
}
