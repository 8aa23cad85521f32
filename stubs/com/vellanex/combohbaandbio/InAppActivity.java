// Stand-in for the in-app purchase screen of the "kindle" market. Billing is not rebuilt here:
// this screen answers unpaid (result cancelled, no purchase flag set) and closes.
package com.vellanex.combohbaandbio;

import android.app.Activity;
import android.os.Bundle;

public class InAppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
