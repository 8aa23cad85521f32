/*
 * Draws the launcher's whole window into a bitmap under native graphics and saves it as a PNG,
 * once for each screen configuration set by a test's qualifiers. The folder is created when
 * needed, and the path is printed so the file can be found.
 */
package com.vellanex.combohbaandbio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command: runs the launcher in Robolectric, the app's host here, on a phone-sized and
 * a tablet-sized screen, and writes a screenshot of each to target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HalfCircleOuterActivityScreens {

	private static void screenshot(String name) throws Exception {
		View screen = Robolectric.buildActivity(HalfCircleOuterActivity.class).setup().get().getWindow().getDecorView();
		// The bitmap takes the size of the decor view after setup, and drawing the view onto a
		// canvas over it captures the whole window.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File file = new File("target/screenshots/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file.getAbsolutePath());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void phone() throws Exception {
		screenshot("phone");
	}

	@Test
	@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
	public void tablet() throws Exception {
		screenshot("tablet");
	}
}
