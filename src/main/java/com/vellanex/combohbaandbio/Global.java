package com.vellanex.combohbaandbio;

import java.util.ArrayList;

/**
 * The app's static state, shared by its screens and adapters.
 */
public class Global {
	// Search entries of the level last built by GlobalSearchData; searchflag tells which level
	// (3 module, 1 channel, 2 subject).
	public static ArrayList<SearchBean> GlobalSearchList = new ArrayList<SearchBean>();
	public static int searchflag;

	// The course read from the shipped XML when the app starts.
	public static WindowXmlParse winobj;
	/**
	 * GlobalApplicationClass.onCreate points this at the parser's own list, so both names refer to
	 * one list.
	 */
	public static ArrayList<RootBean> rootarray = new ArrayList<RootBean>();
	/**
	 * Indexes of the current root and channel. GlobalSearchData's subject level lists the subjects
	 * of channel channelid.
	 */
	public static int rootid, channelid;

	// The app id that begins every done key after its type.
	public static int appid;

	// The kind of html screen the tutorial screen shows: "tutorial" or "knowstanderd".
	public static String type;
	public static int flag;

	// Purchase gates: content past the free items opens only when the main subject has been
	// bought, and the tap rules are skipped only when serversideornot is false.
	public static boolean mainsubject = false;
	/**
	 * Picks the purchase screen for an unpaid tap: "google" opens MasterInAppClass and "kindle"
	 * opens InAppActivity.
	 */
	public static String market = "google";
	public static boolean serversideornot = true;
}
