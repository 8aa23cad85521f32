// Stand-in for the in-app purchase and subscription screen. Billing is not rebuilt here: this
// screen answers unpaid (result cancelled, no purchase or subscription flag set) and closes.
package com.vellanex.combohbaandbio;

import android.app.Activity;
import android.os.Bundle;

public class MasterInAppClass extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
