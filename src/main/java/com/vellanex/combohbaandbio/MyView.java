/*
 * A custom view that draws a bitmap centred across its width at the top, with its text centred
 * below; each setter asks for a redraw.
 */
package com.vellanex.combohbaandbio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One item of the half-circle list: its ringed icon with its label below.
 */
public class MyView extends View {
	Bitmap bt;
	String text;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.parseColor("#212121"));
		paint.setTextAlign(Paint.Align.CENTER);
		// The size is 14 scaled pixels, so the label follows the user's font-size setting.
		paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setBt(Bitmap bt) {
		this.bt = bt;
		invalidate();
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float top = 0;
		if (bt != null) {
			canvas.drawBitmap(bt, (getWidth() - bt.getWidth()) / 2f, 0, null);
			top = bt.getHeight();
		}
		if (text != null) {
			// ascent() is negative, so the baseline lands just low enough for the letters to touch
			// the bitmap's bottom; with no bitmap the text starts at the view's top.
			canvas.drawText(text, getWidth() / 2f, top - paint.ascent(), paint);
		}
	}
}
