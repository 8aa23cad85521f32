package com.vellanex.combohbaandbio;

import android.graphics.Bitmap;

/**
 * One cell of the item grid: its image, its label and whether it is done (1) or not (0).
 */
public class GridBean {
	private Bitmap imageId;
	private String imageText;
	/**
	 * 1 shows the cell's green tick and 0 leaves it hidden.
	 */
	private int greenflag;

	public GridBean(Bitmap imageId, String imageText, int greenflag) {
		this.imageId = imageId;
		this.imageText = imageText;
		this.greenflag = greenflag;
	}

	public Bitmap getImageId() {
		return imageId;
	}

	public String getImageText() {
		return imageText;
	}

	public int getGreenflag() {
		return greenflag;
	}
}
