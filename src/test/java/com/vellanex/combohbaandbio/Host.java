package com.vellanex.combohbaandbio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.securepreferences.SecurePreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayInputStream;

/** Test helper: the app's preferences, the device's network, a course of a test's own, and the launcher started as the app starts it. */
final class Host {

	static SharedPreferences prefs() {
		Context app = RuntimeEnvironment.getApplication();
		// Same store name HalfCircleOuterActivity uses, so tests read and write the app's own
		// preferences.
		return new SecurePreferences(app, "sharedPreferences_" + app.getPackageName());
	}

	/** Puts the device online (wifi) or offline, and Global back to its start values. */
	static void reset(boolean online) {
		// Global is static and outlives each test in the process, so the fields tests change go
		// back to their start values.
		Global.GlobalSearchList.clear();
		Global.serversideornot = true;
		Global.mainsubject = false;
		Global.market = "google";
		Global.type = null;
		Global.channelid = 0;
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is what NetworkStatus reports as not connected.
		shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	/** Replaces the shipped course with apps given as XML. */
	static void course(String apps) throws Exception {
		// Wraps the apps in a course tag, which the parser ignores. Only winobj changes, so
		// Global.rootarray keeps the shipped roots.
		Global.winobj = new WindowXmlParse(new ByteArrayInputStream(("<course>" + apps + "</course>").getBytes("UTF-8")));
	}

	static HalfCircleOuterActivity start() {
		// setup() takes the launcher through resume, as a real start does.
		return Robolectric.buildActivity(HalfCircleOuterActivity.class).setup().get();
	}
}
