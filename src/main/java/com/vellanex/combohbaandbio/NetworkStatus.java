/*
 * Maps the active network to one of three status texts, stores the text in the application through
 * setNetworkStatus, and returns it. No active network, or one that is not connected, counts as
 * offline, and any connected type other than wifi is reported as mobile data.
 */
package com.vellanex.combohbaandbio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the device's connectivity and keeps its status text in the application.
 */
public class NetworkStatus {

	public String getConnectivityStatusString(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		String status;
		if (info == null || !info.isConnected()) {
			status = "Not connected to Internet";
		} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			status = "Wifi enabled";
		} else {
			status = "Mobile data enabled";
		}
		((GlobalApplicationClass) context.getApplicationContext()).setNetworkStatus(status);
		return status;
	}
}
