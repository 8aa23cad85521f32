package com.vellanex.combohbaandbio;

import android.app.Application;
import android.util.DisplayMetrics;

import com.vellanex.combohbaandbio.WindowXmlParse.Chepter;

import java.util.ArrayList;

/**
 * The application: loads the shipped course once at start and holds the screen state that the
 * adapters read.
 */
public class GlobalApplicationClass extends Application {
	/**
	 * Zero-based. In the single-app form it indexes chapters, in the multi-app form apps, and done
	 * keys add one to it.
	 */
	private int tagIdModule = 0;
	// The one-based tag of the item tapped last: both adapters set it, and CustomGridAdapter's
	// free-tag rules read it back as the sub tag. 1 until the first tap.
	private int clickInnerCircleTagId = 1;
	private ArrayList<String> innerTextArrayforOuterHalfCircle = new ArrayList<String>();
	private ArrayList<String> imagename = new ArrayList<String>();
	private String networkStatus;
	private int statemanage;
	private String fromWhereSubscriptionCall;

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			// Parsed once per process. A course.xml that is missing or won't parse stops the app
			// at start, so winobj is never left null.
			Global.winobj = new WindowXmlParse(getAssets().open("course.xml"));
		} catch (Exception e) {
			throw new RuntimeException("The shipped course can't be read", e);
		}
		// Shares the parser's list rather than copying it.
		Global.rootarray = Global.winobj.rootarray;
	}

	/**
	 * Fills the item lists from the current chapter: in the single-app form chapter
	 * getTagIdModule() of the app, in the multi-app form the first chapter of app getTagIdModule().
	 * Each video, quiz, tutorial and flashcard whose flag is set is one item.
	 */
	void loadCurrentChapter() {
		// More than one app means the multi-app form. With no app, or an app without chapters,
		// get(0) throws.
		Chepter chepter = Global.winobj.appobj.size() > 1
				? Global.winobj.appobj.get(tagIdModule).getChepterlist().get(0)
				: Global.winobj.appobj.get(0).getChepterlist().get(tagIdModule);
		// Cleared first so a reload replaces the items. The two lists stay index-aligned: label i
		// and image name i belong to item i.
		innerTextArrayforOuterHalfCircle.clear();
		imagename.clear();
		// This order fixes the item positions: videos, then quizzes, tutorials and flashcards. A
		// type whose flag is off adds nothing, even when its list has entries.
		addItems(chepter.isVideobool() ? chepter.getVideolist().size() : 0, "Video");
		addItems(chepter.isQuizbool() ? chepter.getQuizlist().size() : 0, "Quiz");
		addItems(chepter.isTutorialbool() ? chepter.getTutoriallist().size() : 0, "Tutorial");
		addItems(chepter.isCardbool() ? chepter.getFlashcardlist().size() : 0, "FlashCard");
	}

	private void addItems(int count, String label) {
		for (int i = 0; i < count; i++) {
			innerTextArrayforOuterHalfCircle.add(label);
			// The lower-cased label is the drawable name, e.g. "FlashCard" gives "flashcard".
			imagename.add(label.toLowerCase());
		}
	}

	public boolean isTablet() {
		// A smallest width of 600dp or more counts as a tablet.
		return getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}

	/** The screen's diagonal in inches. */
	public double getScreenInches() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Pixels divided by dpi gives inches per axis, e.g. 1080x1920 at 480 dpi is hypot(2.25,
		// 4), about 4.59.
		return Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
	}

	/** Apps in the multi-app form, chapters of the one app in the single-app form. */
	public int getTotalModule() {
		return Global.winobj.appobj.size() > 1 ? Global.winobj.appobj.size()
				: Global.winobj.appobj.get(0).getChepterlist().size();
	}

	public String getSubjectkey() {
		return String.valueOf(Global.appid);
	}

	public int getTagIdModule() {
		return tagIdModule;
	}

	public int getClickSubInnerCircleTagId() {
		return clickInnerCircleTagId;
	}

	public void setClickInnerCircleTagId(int clickInnerCircleTagId) {
		this.clickInnerCircleTagId = clickInnerCircleTagId;
	}

	public ArrayList<String> getImagename() {
		return imagename;
	}

	public ArrayList<String> getInnerTextArrayforOuterHalfCircle() {
		return innerTextArrayforOuterHalfCircle;
	}

	public int getInnerlengthOfTextArrayforOuterHalfCircle() {
		return innerTextArrayforOuterHalfCircle.size();
	}

	public String getNetworkStatus() {
		return networkStatus;
	}

	public void setNetworkStatus(String networkStatus) {
		this.networkStatus = networkStatus;
	}

	public void setStatemanage(int statemanage) {
		this.statemanage = statemanage;
	}

	public void setFromWhereSubscriptionCall(String fromWhereSubscriptionCall) {
		this.fromWhereSubscriptionCall = fromWhereSubscriptionCall;
	}
}
