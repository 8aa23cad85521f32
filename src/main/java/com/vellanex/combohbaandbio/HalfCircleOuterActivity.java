/*
 * Builds the launcher screen from the current chapter and offers a search of the course. onCreate
 * has the application refill its parallel label and image-name lists, then makes one list item and
 * one grid cell for each entry. A cell is marked done when the stored flag for its type, app,
 * module, position and user is true. Both adapters are handed this activity. The options menu
 * rebuilds Global.GlobalSearchList through GlobalSearchData, shows its titles in a dialog, and
 * starts the chosen entry's action with the entry's id as the "id" extra.
 */
package com.vellanex.combohbaandbio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.ListView;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

/**
 * The launcher: the items of the current chapter as the half-circle list and as the grid, and a
 * search of the course's modules in the options menu.
 */
public class HalfCircleOuterActivity extends Activity {
	// The running half-circle screen; the adapters finish it after opening another screen.
	public static Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.half_circle_outer);
		GlobalApplicationClass gas = (GlobalApplicationClass) getApplicationContext();
		// This must run before the loop: it clears and refills the lists the loop reads, and their
		// size gives the item count.
		gas.loadCurrentChapter();

		SharedPreferences sharedPreferences = new SecurePreferences(this, "sharedPreferences_" + getPackageName());
		// The user key is empty when none is stored, so the done key ends in an underscore; with
		// appid 0, module 0 and i = 2 the key is InnerCircleTutorialDoneOrNot_0_1_3_.
		String userKey = sharedPreferences.getString("user_key", "");
		ArrayList<MyBean> items = new ArrayList<MyBean>();
		ArrayList<GridBean> cells = new ArrayList<GridBean>();
		for (int i = 0; i < gas.getInnerlengthOfTextArrayforOuterHalfCircle(); i++) {
			String name = gas.getImagename().get(i);
			// The done key of the item's type, built as ScrollAdapter builds it.
			boolean done = sharedPreferences.getBoolean("InnerCircle" + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "DoneOrNot_"
					+ Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey, false);
			items.add(new MyBean());
			// The drawable is looked up by the lower-case image name, so the item labelled
			// FlashCard needs a drawable named flashcard.
			cells.add(new GridBean(BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(name, "drawable", getPackageName())),
					gas.getInnerTextArrayforOuterHalfCircle().get(i), done ? 1 : 0));
		}
		((ListView) findViewById(R.id.half_circle_list)).setAdapter(new ScrollAdapter(items, this));
		((GridView) findViewById(R.id.grid)).setAdapter(new CustomGridAdapter(this, R.layout.grid_cell, cells));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("Search");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The list is static and shared, so it is emptied before each rebuild, and the dialog's
		// indices then match it.
		Global.GlobalSearchList.clear();
		new GlobalSearchData(this).getDataForGlobalSearch();
		String[] titles = new String[Global.GlobalSearchList.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = Global.GlobalSearchList.get(i).getTitle();
		}
		new AlertDialog.Builder(this).setTitle("Search").setItems(titles, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// which is an index into titles, which were copied in list order, so it picks the
				// matching entry.
				SearchBean sb = Global.GlobalSearchList.get(which);
				startActivity(new Intent(sb.getTargetIntent()).putExtra("id", sb.getId()));
			}
		}).show();
		return true;
	}
}
