/*
 * Robolectric tests of tapping the launcher's grid, driven through HalfCircleOuterActivity and the
 * app's preferences. Each test starts online with Global reset, sets login, purchase or done keys,
 * and starts the screen. It then taps a cell and checks the action started, any dialog or toast,
 * and whether the launcher finishes. Together they pin down the tap rules: free tags, guest
 * limits, purchase gates, the tablet and market variants, the offline case, and the bypass when
 * serversideornot is false.
 */
package com.vellanex.combohbaandbio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomGridAdapterTest {
	private static final String APP = "com.vellanex.combohbaandbio.";

	@Before
	public void online() {
		// Global is static and outlives a test, so every test begins from the same values, online
		// on wifi.
		Host.reset(true);
	}

	private static View cell(HalfCircleOuterActivity activity, int position) {
		GridView grid = activity.findViewById(R.id.grid);
		// The cell is built through getView directly rather than taken from the laid-out grid, so
		// the checks don't depend on layout.
		return grid.getAdapter().getView(position, null, grid);
	}

	/** Taps a cell and returns the action of the screen it started, or null. */
	private static String tap(HalfCircleOuterActivity activity, int position) {
		cell(activity, position).performClick();
		// Work posted to the main looper by the click runs here, before the started screen is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(activity).getNextStartedActivity();
		return started == null ? null : started.getAction();
	}

	private static void guest() {
		// A guest with a user key and Google sign-in set; the sign-in test checks that accepting
		// the prompt resets all three.
		Host.prefs().edit().putBoolean("GuestLogin", true).putString("user_key", "u1").putBoolean("GooglePlusLogin", true).commit();
	}

	@Test
	public void gridShowsEachCellsTitleAndATickWhenDone() {
		// This is the key for appid 0, module 1 and position 3 with an empty user key, so only the
		// third cell, the tutorial, shows the tick.
		Host.prefs().edit().putBoolean("InnerCircleTutorialDoneOrNot_0_1_3_", true).commit();
		HalfCircleOuterActivity activity = Host.start();
		String[] titles = {"Video", "Quiz", "Tutorial", "FlashCard"};
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], ((TextView) cell(activity, i).findViewById(R.id.grid_textId)).getText().toString());
			assertEquals(i == 2 ? View.VISIBLE : View.INVISIBLE, cell(activity, i).findViewById(R.id.green_tick_image).getVisibility());
		}
	}

	@Test
	public void freeTagOpensTheItemsContentByImageName() {
		HalfCircleOuterActivity activity = Host.start();
		// Position 1, the quiz, is a free tag under default state, so its screen opens and the
		// launcher finishes.
		assertEquals(APP + "newQuiz_slab", tap(activity, 1));
		assertTrue(activity.isFinishing());
	}

	@Test
	@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
	public void tabletOpensTheScreenWithoutTheSlabSuffix() {
		// The tablet configuration has a smallest width of 800dp, so isTablet is true and the
		// action has no _slab suffix.
		assertEquals(APP + "videoViewActivity", tap(Host.start(), 0));
	}

	@Test
	public void guestOpensOnlyTheFirstTagThenSignInClearsTheLogin() {
		guest();
		// For a guest the first tag opens, while the second, tapped below, starts nothing and
		// shows the sign-in prompt instead.
		assertEquals(APP + "videoViewActivity_slab", tap(Host.start(), 0));

		HalfCircleOuterActivity activity = Host.start();
		assertNull(tap(activity, 1));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		// Accepting clears the guest login, user key and Google sign-in, then opens the account
		// screen and finishes the launcher.
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		SharedPreferences prefs = Host.prefs();
		assertFalse(prefs.getBoolean("GuestLogin", true));
		assertEquals("", prefs.getString("user_key", null));
		assertFalse(prefs.getBoolean("GooglePlusLogin", true));
		assertEquals(APP + "createAccountAndSignInActivity_slab", shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancelClosesTheSignInPrompt() {
		guest();
		HalfCircleOuterActivity activity = Host.start();
		tap(activity, 1);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		// Declining only closes the prompt: the guest login is kept and the launcher stays open.
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prompt.isShowing());
		assertTrue(Host.prefs().getBoolean("GuestLogin", false));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void unpaidUserPastTheFreeTagsGoesToThePurchaseScreenOfTheMarket() {
		HalfCircleOuterActivity activity = Host.start();
		// Tag 3 without a purchase opens the purchase screen by action and leaves the launcher
		// running; with market set to kindle, the next tap targets InAppActivity by class instead.
		assertEquals(APP + "MasterInAppClass", tap(activity, 2));
		assertFalse(activity.isFinishing());
		Global.market = "kindle";
		cell(activity, 3).performClick();
		assertEquals(InAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void purchaseOrMainSubjectOpensPastTheFreeTags() {
		// A stored purchase opens tag 3 and leaves Inapp0 stored as true; then, with the
		// preferences cleared, mainsubject alone opens tag 4.
		Host.prefs().edit().putBoolean("InappDoneornot", true).commit();
		assertEquals(APP + "tutorialActivity_slab", tap(Host.start(), 2));
		assertTrue(Host.prefs().getBoolean("Inapp0", false));

		Host.prefs().edit().clear().commit();
		Global.mainsubject = true;
		assertEquals(APP + "flashcard_slab", tap(Host.start(), 3));
	}

	@Test
	public void multiAppFormGivesGuestsTheFirstTwoTagsOfModuleZero() throws Exception {
		// Each chapter holds three quizzes, in two apps. In the multi-app form module 0 is app A,
		// whose first two tags are free to guests, so the third tag prompts and the second opens.
		String chapter = "<chapter subtitle='C' quiz='true'><quiz orderno='1' taskid='1' html='a'/><quiz orderno='2' taskid='2' html='b'/>"
				+ "<quiz orderno='3' taskid='3' html='c'/></chapter>";
		Host.course("<app title='A'>" + chapter + "</app><app title='B'>" + chapter + "</app>");
		guest();
		HalfCircleOuterActivity activity = Host.start();
		assertNull(tap(activity, 2));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(APP + "newQuiz_slab", tap(activity, 1));
	}

	@Test
	public void multiAppFormKeepsTheChapterAfterAGridTap() throws Exception {
		// App A has two chapters, but the multi-app form reads only the first. After a tap and a
		// restart the grid still shows C1's three quizzes, not C2's single video.
		Host.course("<app title='A'><chapter subtitle='C1' quiz='true'><quiz orderno='1' taskid='1' html='a'/><quiz orderno='2' taskid='2' html='b'/>"
				+ "<quiz orderno='3' taskid='3' html='c'/></chapter><chapter subtitle='C2' video='true'><video orderno='1' taskid='4'/></chapter></app>"
				+ "<app title='B'><chapter subtitle='C3' quiz='true'><quiz orderno='1' taskid='5' html='d'/></chapter></app>");
		assertEquals(APP + "newQuiz_slab", tap(Host.start(), 1));
		HalfCircleOuterActivity again = Host.start();
		assertEquals(3, ((GridView) again.findViewById(R.id.grid)).getAdapter().getCount());
		assertEquals("Quiz", ((TextView) cell(again, 2).findViewById(R.id.grid_textId)).getText().toString());
	}

	@Test
	public void offlineTapShowsTheNetworkErrorAndStartsNothing() {
		// Offline with the server-side rules on, the tap shows the network-error toast and starts
		// nothing.
		Host.reset(false);
		HalfCircleOuterActivity activity = Host.start();
		assertNull(tap(activity, 0));
		assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutServerSideRulesATapOpensDirectly() {
		Host.reset(false);
		// With serversideornot false, even an offline guest opens tag 4 directly.
		Global.serversideornot = false;
		guest();
		HalfCircleOuterActivity activity = Host.start();
		assertEquals(APP + "flashcard_slab", tap(activity, 3));
		assertTrue(activity.isFinishing());
	}
}
