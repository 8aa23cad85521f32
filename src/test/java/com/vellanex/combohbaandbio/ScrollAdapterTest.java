/*
 * Robolectric tests for the list on the half-circle screen. Before every test Host is reset to
 * online. Each test then seeds shared preferences or course XML, starts the activity through
 * Host.start and builds item views straight from the list's adapter. The tests check each item's
 * label, the colour of its ring, the screen each tap opens and whether the activity finishes. The
 * last test checks the static rounded-bitmap helper on its own.
 */
package com.vellanex.combohbaandbio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScrollAdapterTest {
	/**
	 * These are the two ring colours the tests expect: green for a done item, grey otherwise.
	 */
	private static final int GREEN = Color.parseColor("#008000"), GREY = Color.parseColor("#787374");

	@Before
	public void online() {
		// The offline test calls Host.reset(false) again after this.
		Host.reset(true);
	}

	private static MyView item(HalfCircleOuterActivity activity, int position) {
		ListView list = activity.findViewById(R.id.half_circle_list);
		// A null convertView makes the adapter build a new view instead of reusing one.
		return (MyView) list.getAdapter().getView(position, null, list);
	}

	private static int ring(MyView view) {
		// For a 40x30 source, the rounded bitmap is 48x38 and pixel (24,4) holds the ring colour.
		// So x at the centre and y 4 from the top samples the ring.
		return view.bt.getPixel(view.bt.getWidth() / 2, 4);
	}

	@Test
	public void listShowsEachItemWithAGreenRingWhenDone() {
		// With only this key set, the loop expects green at index 1 (Quiz) alone.
		Host.prefs().edit().putBoolean("InnerCircleQuizDoneOrNot_0_1_2_", true).commit();
		HalfCircleOuterActivity activity = Host.start();
		String[] labels = {"Video", "Quiz", "Tutorial", "FlashCard"};
		for (int i = 0; i < labels.length; i++) {
			assertEquals(labels[i], item(activity, i).text);
			assertEquals(i == 1 ? GREEN : GREY, ring(item(activity, i)));
		}
	}

	@Test
	public void knowToStandardsDoneKeyGreensTheRingOnAPhone() throws Exception {
		Host.prefs().edit().putBoolean("InnerCircleKnowtoStandardsDoneOrNot_0_1_1_", true).commit();
		assertEquals(GREEN, ring(item(Host.start(), 0)));
		// The same done key must still green item 0 after switching to a course with one video
		// chapter.
		Host.course("<app><chapter subtitle='One' video='true'><video orderno='1' taskid='1' streaming='s' hd='h' sd='d' mobile='m' http='p'/></chapter></app>");
		assertEquals(GREEN, ring(item(Host.start(), 0)));
	}

	@Test
	@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
	public void tabletSingleItemShowsTheModuleImageGreenOnlyWhenVideoAndQuizAreDone() throws Exception {
		Host.course("<app><chapter subtitle='One' video='true'><video orderno='1' taskid='1' streaming='s' hd='h' sd='d' mobile='m' http='p'/></chapter></app>");
		Host.prefs().edit().putBoolean("InnerCircleVideoDoneOrNot_1_1_", true).commit();
		MyView view = item(Host.start(), 0);
		assertEquals("Video", view.text);
		// The centre pixel shows the module image colour even before the quiz is done.
		assertEquals(Color.parseColor("#00838F"), view.bt.getPixel(view.bt.getWidth() / 2, view.bt.getHeight() / 2));
		// Video done alone leaves the ring grey. The quiz key below is also needed.
		assertEquals(GREY, ring(view));
		Host.prefs().edit().putBoolean("InnerCircleQuizDoneOrNot_1_1_", true).commit();
		assertEquals(GREEN, ring(item(Host.start(), 0)));
	}

	@Test
	public void freeFirstItemOpensItsContentAndFinishesTheScreen() {
		HalfCircleOuterActivity activity = Host.start();
		item(activity, 0).performClick();
		// The free first item is opened by intent action, not by class.
		assertEquals("com.vellanex.combohbaandbio.videoViewActivity_slab", shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tutorialTapOnAPhoneSetsTheTutorialType() throws Exception {
		Host.course("<app><chapter subtitle='One' tutorial='true'><tutorial orderno='1' taskid='1' html='t.html'/></chapter></app>");
		HalfCircleOuterActivity activity = Host.start();
		item(activity, 0).performClick();
		// Global.type is static and is set by the tap.
		assertEquals("tutorial", Global.type);
		assertEquals("com.vellanex.combohbaandbio.tutorialActivity_slab", shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void otherItemOpensThePurchaseScreenUnlessSubscribed() {
		HalfCircleOuterActivity activity = Host.start();
		item(activity, 1).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		// An item that is not free goes to the purchase screen, checked by class name.
		assertEquals(MasterInAppClass.class.getName(), started.getComponent().getClassName());
		assertTrue(activity.isFinishing());

		// Setting this subscription flag lets the same item open the quiz instead.
		activity.getSharedPreferences("subscription", 0).edit().putBoolean("goslaes_subcription", true).commit();
		activity = Host.start();
		item(activity, 1).performClick();
		assertEquals("com.vellanex.combohbaandbio.newQuiz_slab", shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void offlineTapShowsTheNetworkErrorAndStartsNothing() {
		// Offline mode overrides the online reset done in the @Before method.
		Host.reset(false);
		HalfCircleOuterActivity activity = Host.start();
		item(activity, 0).performClick();
		assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void roundedBitmapIsEightPixelsLargerWithARingOfTheGivenColour() {
		Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.RED);
		// Worked example: a 40x30 red source gives 48x38. Its ring at (24,4) is blue, its centre
		// (24,19) is red, its corner is transparent and the source itself stays red.
		Bitmap output = ScrollAdapter.getRoundedCornerBitmap(source, Color.BLUE);
		assertEquals(48, output.getWidth());
		assertEquals(38, output.getHeight());
		assertEquals(Color.BLUE, output.getPixel(24, 4));
		assertEquals(Color.RED, output.getPixel(24, 19));
		assertEquals(Color.TRANSPARENT, output.getPixel(1, 1));
		assertEquals(Color.RED, source.getPixel(0, 0));
	}
}
