/*
 * Supplies the rows of a grid of study items: each row shows an image, a title in a custom font
 * and a tick mark, and a click on a row opens the matching screen. getView inflates or recycles a
 * row, sets the row's view id to its position and binds the GridBean at that position. The click
 * listener reads that id back to find the item's kind in gas.getImagename() and stores the
 * one-based choice in the application object. Each click passes through gates built from
 * preference flags, static fields in Global and the tag ids held by GlobalApplicationClass, and
 * ends in a content screen, a sign-in prompt or a purchase screen. The content and sign-in
 * branches then finish HalfCircleOuterActivity.activity, so that static must be set before a row
 * is clicked.
 */
package com.vellanex.combohbaandbio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

public class CustomGridAdapter extends ArrayAdapter<GridBean> {
	private Context context;
	int layoutResourceId;
	/**
	 * The initial empty list is replaced by the constructor argument, which is also the list given
	 * to super, so the count the adapter reports and data.get(position) in getView index the same
	 * items.
	 */
	ArrayList<GridBean> data = new ArrayList<GridBean>();
	private SharedPreferences sharedPreferences;
	private GlobalApplicationClass gas;
	/**
	 * A single editor is kept for the adapter's lifetime and reused by every click and dialog
	 * handler; each writer calls commit itself before leaving its handler.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Holds the most recently shown sign-in prompt so that its Cancel handler can dismiss it; each
	 * new prompt overwrites this field.
	 */
	AlertDialog alertDialog;

	/**
	 * The context must be an Activity, because getView casts it to inflate rows and purchase
	 * screens are started with startActivityForResult on it.
	 */
	public CustomGridAdapter(Context context, int layoutResourceId,
			ArrayList<GridBean> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
		// The application object must be a GlobalApplicationClass, or this cast throws; it carries
		// the shared click state such as tag ids, image names and network status.
		this.gas = (GlobalApplicationClass) context.getApplicationContext();
		// The preference file name is built from the package name, so every adapter instance in
		// this app reads and writes the same encrypted store as the rest of the app that uses this
		// name.
		sharedPreferences = new SecurePreferences(context, "sharedPreferences_" + context.getPackageName());
		editor = sharedPreferences.edit();
	}

	/**
	 * Uses the view-holder pattern: inflation, view lookup, font loading and the click listener
	 * happen only for new rows, while every call, new or recycled, re-binds the id, tick, image
	 * and title for the given position.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		GridData holder = null;

		// A null convertView means no recycled row is available, so a fresh one is inflated and
		// wired up; otherwise the existing holder and listener are reused.
		if (row == null) {
			/**
			 * Create adapterView
			 * */
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			// Inflating with attachToRoot false lets the parent grid place the row itself while
			// still applying the parent's layout parameters.
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new GridData();
			/**
			 * set views according to the row's internal id
			 * */
			holder.imageItem = row.findViewById(R.id.grid_imageId);
			holder.txtTitle = row.findViewById(R.id.grid_textId);
			holder.green_tick_image = row.findViewById(R.id.green_tick_image);

			// Font apply at run time
			holder.txtTitle.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/forumregular.ttf"));

			// Storing the holder as the tag lets a recycled row skip findViewById and the font
			// load from assets, which would otherwise run on every scroll.
			row.setTag(holder);

			// When user click the row(grid item)
			row.setOnClickListener(new View.OnClickListener() {

				// The listener is attached once per inflated row but stays valid after recycling,
				// because it never captures the position; it always reads v.getId(), which getView
				// resets on every bind.
				@Override
				public void onClick(View v) {

					// Runs before any gate below, so when the global purchase flag is set the
					// per-subject key is written as true first and the Inapp checks later in this
					// same click already see the subject as unlocked.
					if (sharedPreferences.getBoolean("InappDoneornot", false)) {
						editor.putBoolean(
								"Inapp" + gas.getSubjectkey(), true);
						editor.commit();
					}
					// When this static is false the whole gating and network check is skipped and
					// the click goes straight to content, as in the final else branch.
					if (Global.serversideornot) {

						// The return value of getConnectivityStatusString is not used; the test
						// below reads gas.getNetworkStatus() straight after this call, so any
						// status change must come through the application object.
						NetworkStatus ns = new NetworkStatus();

						ns.getConnectivityStatusString(context);

						// The comparison is a case-insensitive match against one exact phrase; any
						// other status text counts as connected. When connected, the clicked
						// position plus one is stored as the tag id, so position 0 becomes 1.
						if (!gas.getNetworkStatus().equalsIgnoreCase(
								"Not connected to Internet")) {
							// Get id of item(row) in grid that is clicking by
							// user
							gas.setClickInnerCircleTagId(v.getId() + 1);
							Log.d("id", "id" + v.getId());

							// The gates split on how many entries Global.winobj.appobj holds: with
							// more than one entry the module tag id also decides access, with one
							// or none only the sub tag id, the purchase key and Global.mainsubject
							// do.
							if (Global.winobj.appobj.size() > 1) {
								// Guest users never reach the purchase screen; anything they may
								// not open shows the sign-in prompt instead.
								if (sharedPreferences.getBoolean("GuestLogin",
										false)) {
									// A guest gets content only when the module tag id is exactly
									// 0 and the sub tag id is below 3, for example module 0 with
									// sub 2; module 0 with sub 3, or module 1 with any sub, shows
									// the prompt.
									if (gas.getTagIdModule() == 0) {

										if (gas.getClickSubInnerCircleTagId() < 3) {
											// Each content branch picks between two sets of action
											// strings: the plain names when gas.isTablet() is true
											// and the names ending in _slab otherwise.
											if (gas.isTablet()) {
												// The item kind comes from gas.getImagename() at the
												// row's position and is matched without regard to
												// case, so "quiz" at position 2 opens the quiz
												// screen. A name matching none of the four kinds
												// starts nothing, but the activity finish after the
												// chain still runs.
												if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Video")) {

													context.startActivity(new Intent(
															"com.vellanex.combohbaandbio.videoViewActivity"));

												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Quiz")) {

													context.startActivity(new Intent(
															"com.vellanex.combohbaandbio.newQuiz"));

												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"Tutorial")) {
													// Global.type is set before the screen starts so the
													// tutorial screen can read it once it is created.
													Global.type = "tutorial";
													context.startActivity(new Intent(
															"com.vellanex.combohbaandbio.tutorialActivity"));

												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"FlashCard")) {

													context.startActivity(new Intent(
															"com.vellanex.combohbaandbio.flashcard"));

												}

											} else {

												if (gas.getImagename().get(v.getId())
														.equalsIgnoreCase("Video")) {

													context.startActivity(new Intent(
															"com.vellanex.combohbaandbio.videoViewActivity_slab"));

												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Quiz")) {

													context.startActivity(new Intent(
															"com.vellanex.combohbaandbio.newQuiz_slab"));

												} else if (gas
														.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent(
															"com.vellanex.combohbaandbio.tutorialActivity_slab"));

												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase(
																"FlashCard")) {

													context.startActivity(new Intent(
															"com.vellanex.combohbaandbio.flashcard_slab"));

												}
											}

											// Half Circle Activity is
											// finished
											HalfCircleOuterActivity.activity
													.finish();

										} else {

											// /Guest user login code

											alertDialog = new AlertDialog.Builder(
													context)
													.setMessage(
															"You need to login for further access!")
													.setCancelable(false)
													.setPositiveButton(
															"Sign In",
															new DialogInterface.OnClickListener() {
																// Sign In drops the guest state: the guest and
																// social login flags are cleared and user_key is
																// blanked, then all three writes go to disk in one
																// commit before the sign-in screen is opened.
																public void onClick(
																		DialogInterface dialog,
																		int id) {
																	editor.putBoolean(
																			"GuestLogin",
																			false);

																	editor.putString(
																			"user_key",
																			"");
																	editor.putBoolean(
																			"GooglePlusLogin",
																			false);
																	editor.commit();

																	// The state value 1 and Global.flag 1 are set before
																	// startActivity, so they are already in place when
																	// the sign-in screen is created.
																	gas.setStatemanage(1);
																	Global.flag = 1;

																	// The same tablet rule as the content branches
																	// chooses the plain or _slab sign-in action.
																	if (gas.isTablet()) {

																		context.startActivity(new Intent(
																				"com.vellanex.combohbaandbio.createAccountAndSignInActivity"));

																	} else {
																		context.startActivity(new Intent(
																				"com.vellanex.combohbaandbio.createAccountAndSignInActivity_slab"));
																	}

																	// Half
																	// Circle
																	// Activity
																	// is
																	// finished
																	HalfCircleOuterActivity.activity
																			.finish();

																}
															})
													.setNegativeButton(
															"Cancel",
															new DialogInterface.OnClickListener() {
																// setCancelable(false) blocks dismissal by back
																// press or outside touch, so this button is the only
																// way to close the prompt without signing in.
																// alertDialog already holds this prompt, because
																// show() returns before any button can be pressed.
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																	alertDialog
																			.cancel();
																}
															})
													.show();
										}

									} else {

										// /Guest user login code
										alertDialog = new AlertDialog.Builder(
												context)
												.setMessage(
														"You need to login for further access!")
												.setCancelable(false)
												.setPositiveButton(
														"Sign In",
														new DialogInterface.OnClickListener() {
															// Same Sign In steps as the guest prompt above,
															// reached here when a guest's module tag id is not
															// 0.
															public void onClick(
																	DialogInterface dialog,
																	int id) {
																editor.putBoolean(
																		"GuestLogin",
																		false);

																editor.putString(
																		"user_key",
																		"");
																editor.putBoolean(
																		"GooglePlusLogin",
																		false);
																editor.commit();

																gas.setStatemanage(1);
																Global.flag = 1;

																if (gas.isTablet()) {

																	context.startActivity(new Intent(
																			"com.vellanex.combohbaandbio.createAccountAndSignInActivity"));

																} else {
																	context.startActivity(new Intent(
																			"com.vellanex.combohbaandbio.createAccountAndSignInActivity_slab"));
																}

																// Half Circle
																// Activity is
																// finished
																HalfCircleOuterActivity.activity
																		.finish();

															}
														})
												.setNegativeButton(
														"Cancel",
														new DialogInterface.OnClickListener() {
															// Cancel only closes the prompt; no preference or
															// tag id changes.
															public void onClick(
																	DialogInterface dialog,
																	int which) {
																alertDialog
																		.cancel();
															}
														}).show();
									}

								}
								else if (gas.getTagIdModule() < 2) {

									// For a signed-in user with more than one entry and a module
									// tag id of 0 or 1, sub tag ids 1 and 2 open content without a
									// purchase check.
									if (gas.getClickSubInnerCircleTagId() < 3) {
										if (gas.isTablet()) {

											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.videoViewActivity"));

											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.newQuiz"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.tutorialActivity"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.flashcard"));

											}

										} else {

											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.videoViewActivity_slab"));

											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.newQuiz_slab"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.tutorialActivity_slab"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.flashcard_slab"));

											}
										}

										// Half Circle Activity is finished
										HalfCircleOuterActivity.activity.finish();

									} else if (sharedPreferences.getBoolean(
											"Inapp" + gas.getSubjectkey(), false)) {
										// Reached when the sub tag id is 3 or more but the
										// per-subject key "Inapp" plus the subject key is true,
										// either from an earlier purchase or from the copy made at
										// the start of this click.
										if (gas.isTablet()) {

											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.videoViewActivity"));

											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.newQuiz"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.tutorialActivity"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.flashcard"));

											}

										} else {

											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.videoViewActivity_slab"));

											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.newQuiz_slab"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.tutorialActivity_slab"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.flashcard_slab"));

											}
										}

										// Half Circle Activity is finished
										HalfCircleOuterActivity.activity.finish();

									} else if (Global.mainsubject) {
										// Global.mainsubject opens content even without a purchase
										// key; only when it is false does the click fall through
										// to the purchase screen.
										if (gas.isTablet()) {

											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.videoViewActivity"));

											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.newQuiz"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.tutorialActivity"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.flashcard"));

											}

										} else {

											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.videoViewActivity_slab"));

											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.newQuiz_slab"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.tutorialActivity_slab"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.flashcard_slab"));

											}
										}

										// Half Circle Activity is finished
										HalfCircleOuterActivity.activity.finish();

									} else {

										// The value of Global.market picks how the purchase screen
										// is started: by explicit class for the matched market, by
										// action string for any other. Both use request code 1, so
										// the result comes back to the hosting activity's
										// onActivityResult.
										if(Global.market.equalsIgnoreCase("kindle")){
											
											((Activity) context).startActivityForResult(new Intent(context, com.vellanex.combohbaandbio.InAppActivity.class), 1);
										}else{
											// Calling InnApp Activity
											((Activity) context)
											.startActivityForResult(
													new Intent(
															"com.vellanex.combohbaandbio.MasterInAppClass"),
															1);
										}

									}

								} else {
									// With more than one entry and a module tag id of 2 or more,
									// the sub tag id no longer opens content; only the purchase
									// key or Global.mainsubject does.
									if (sharedPreferences.getBoolean(
											"Inapp" + gas.getSubjectkey(), false)) {

										// Inapp
										if (gas.isTablet()) {

											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.videoViewActivity"));

											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.newQuiz"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.tutorialActivity"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.flashcard"));

											}

										} else {

											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.videoViewActivity_slab"));

											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.newQuiz_slab"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.tutorialActivity_slab"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.flashcard_slab"));

											}
										}

										// Half Circle Activity is finished
										HalfCircleOuterActivity.activity.finish();

									} else if (Global.mainsubject) {
										// Same fallback as for lower modules: Global.mainsubject
										// grants content, otherwise the purchase screen follows.
										if (gas.isTablet()) {

											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.videoViewActivity"));

											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.newQuiz"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.tutorialActivity"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.flashcard"));

											}

										} else {

											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.videoViewActivity_slab"));

											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.newQuiz_slab"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.tutorialActivity_slab"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.flashcard_slab"));

											}
										}

										// Half Circle Activity is finished
										HalfCircleOuterActivity.activity.finish();

									} else {
										// Calling InnApp Activity
										
										if(Global.market.equalsIgnoreCase("kindle")){
											
											((Activity) context).startActivityForResult(new Intent(context, com.vellanex.combohbaandbio.InAppActivity.class), 1);
										}else{
											((Activity) context).startActivityForResult(new Intent(
													"com.vellanex.combohbaandbio.MasterInAppClass"), 1);
										}

									}
								}

							}
							else {

								// These are Guest user login code...
								if (sharedPreferences.getBoolean("GuestLogin",
										false)) {

									// With at most one entry, a guest reaches content only from
									// sub tag id exactly 1; sub tag id 2 already shows the sign-in
									// prompt, unlike a signed-in user, who reaches it below 3.
									if (gas.getClickSubInnerCircleTagId() == 1) {
										if (gas.isTablet()) {

											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.videoViewActivity"));

											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.newQuiz"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.tutorialActivity"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.flashcard"));

											}

										} else {

											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.videoViewActivity_slab"));

											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.newQuiz_slab"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.tutorialActivity_slab"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.flashcard_slab"));

											}
										}

										// Half Circle Activity is finished
										HalfCircleOuterActivity.activity.finish();

									}

									else {

										// /Guest user login code
										alertDialog = new AlertDialog.Builder(
												context)
												.setMessage(
														"You need to login for further access!")
												.setCancelable(false)
												.setPositiveButton(
														"Sign In",
														new DialogInterface.OnClickListener() {
															// Same Sign In sequence as the earlier prompts:
															// clear the guest flags, commit, set the state
															// values, open sign-in and finish the outer
															// activity.
															public void onClick(
																	DialogInterface dialog,
																	int id) {
																editor.putBoolean(
																		"GuestLogin",
																		false);

																editor.putString(
																		"user_key",
																		"");
																editor.putBoolean(
																		"GooglePlusLogin",
																		false);
																editor.commit();

																gas.setStatemanage(1);
																Global.flag = 1;

																if (gas.isTablet()) {

																	context.startActivity(new Intent(
																			"com.vellanex.combohbaandbio.createAccountAndSignInActivity"));

																} else {
																	context.startActivity(new Intent(
																			"com.vellanex.combohbaandbio.createAccountAndSignInActivity_slab"));
																}

																// Half Circle
																// Activity is
																// finished
																HalfCircleOuterActivity.activity
																		.finish();

															}
														})
												.setNegativeButton(
														"Cancel",
														new DialogInterface.OnClickListener() {
															// Cancel here also only closes the prompt and leaves
															// the guest session in place.
															public void onClick(
																	DialogInterface dialog,
																	int which) {
																alertDialog
																		.cancel();
															}
														}).show();

									}

								}
								else {

									// A signed-in user with at most one entry opens content for
									// sub tag ids 1 and 2 without any purchase check.
									if (gas.getClickSubInnerCircleTagId() < 3) {
										if (gas.isTablet()) {

											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.videoViewActivity"));

											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.newQuiz"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.tutorialActivity"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.flashcard"));

											}

										} else {

											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.videoViewActivity_slab"));

											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.newQuiz_slab"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.tutorialActivity_slab"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.flashcard_slab"));

											}
										}

										// Half Circle Activity is finished
										HalfCircleOuterActivity.activity.finish();

									}

									else if (sharedPreferences.getBoolean(
											"Inapp" + gas.getSubjectkey(), false)) {
										// Sub tag id 3 or more is opened only when the subject's
										// purchase key is true.
										if (gas.isTablet()) {

											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.videoViewActivity"));

											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.newQuiz"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.tutorialActivity"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.flashcard"));

											}

										} else {

											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.videoViewActivity_slab"));

											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.newQuiz_slab"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.tutorialActivity_slab"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.flashcard_slab"));

											}

										}

										// Half Circle Activity is finished
										HalfCircleOuterActivity.activity.finish();

									} else if (Global.mainsubject) {
										// Without a purchase key, Global.mainsubject still opens
										// content before the purchase screen is tried.
										if (gas.isTablet()) {

											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.videoViewActivity"));

											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.newQuiz"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.tutorialActivity"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.flashcard"));

											}

										} else {

											if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Video")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.videoViewActivity_slab"));

											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.newQuiz_slab"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.tutorialActivity_slab"));

											} else if (gas.getImagename().get(v.getId())
													.equalsIgnoreCase("FlashCard")) {

												context.startActivity(new Intent(
														"com.vellanex.combohbaandbio.flashcard_slab"));

											}
										}

										// Half Circle Activity is finished
										HalfCircleOuterActivity.activity.finish();

									}

									else {
										// Calling InnApp Activity
										
										if(Global.market.equalsIgnoreCase("kindle")){
											
											((Activity) context).startActivityForResult(new Intent(context, com.vellanex.combohbaandbio.InAppActivity.class), 1);
										}else{
											
									
										((Activity) context).startActivityForResult(new Intent(
												"com.vellanex.combohbaandbio.MasterInAppClass"), 1);
										}

									}

								}

							}
						} else {

							// When the status reads as offline, the click only shows the network
							// error message, and no tag id, screen or preference other than the
							// Inapp copy made above is changed.
							Toast.makeText(context,
									context.getString(R.string.network_error),
									Toast.LENGTH_LONG).show();

						}
					}
					// If this is from serverside false
					else {
						// Get id of item(row) in grid that is clicking by user
						gas.setClickInnerCircleTagId(v.getId() + 1);
						// With server-side gating off there is no network check or access rule;
						// the tag id is stored one-based and the item's kind alone chooses the
						// screen.
						Log.d("id", "id" + v.getId());

						// The same tablet-or-_slab split and case-insensitive kind match as the
						// gated branches above.
						if (gas.isTablet()) {

							if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("Video")) {

								context.startActivity(new Intent(
										"com.vellanex.combohbaandbio.videoViewActivity"));

							} else if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("Quiz")) {

								context.startActivity(new Intent(
										"com.vellanex.combohbaandbio.newQuiz"));

							} else if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("Tutorial")) {
								Global.type = "tutorial";
								context.startActivity(new Intent(
										"com.vellanex.combohbaandbio.tutorialActivity"));

							} else if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("FlashCard")) {

								context.startActivity(new Intent(
										"com.vellanex.combohbaandbio.flashcard"));

							}

						} else {

							if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("Video")) {

								context.startActivity(new Intent(
										"com.vellanex.combohbaandbio.videoViewActivity_slab"));

							} else if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("Quiz")) {

								context.startActivity(new Intent(
										"com.vellanex.combohbaandbio.newQuiz_slab"));

							} else if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("Tutorial")) {
								Global.type = "tutorial";
								context.startActivity(new Intent(
										"com.vellanex.combohbaandbio.tutorialActivity_slab"));

							} else if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("FlashCard")) {

								context.startActivity(new Intent(
										"com.vellanex.combohbaandbio.flashcard_slab"));

							}
						}

						// The outer activity is finished whether or not the kind matched one of
						// the four screens.
						HalfCircleOuterActivity.activity.finish();

					}
				}

			});

		} else {
			// A recycled row already carries its holder and click listener, so only the binding
			// below is redone.
			holder = (GridData) row.getTag();
		}

		// This is row id; set on every bind so recycled rows point at their current position
		row.setId(position);

		// The position comes from the grid, so it is within the list's bounds as long as data is
		// not changed without notifying the adapter.
		GridBean item = data.get(position);
		
		
		// Both branches set the tick because recycled rows keep the previous item's visibility; a
		// greenflag of 1 shows it and any other value hides it. INVISIBLE keeps the tick's space,
		// so titles stay aligned across rows.
		if(item.getGreenflag()==1){
			holder.green_tick_image.setVisibility(ImageView.VISIBLE);
		}else{
			holder.green_tick_image.setVisibility(ImageView.INVISIBLE);
		}
		
		
		// The bean's getImageId value is set as a bitmap, so each item supplies a ready decoded
		// image rather than a resource id.
		holder.imageItem.setImageBitmap(item.getImageId());
		holder.txtTitle.setText(item.getImageText());
		// The title is concatenated with an empty string, so a null title is logged as the text
		// null instead of throwing.
		Log.d("111111111", item.getImageText() + "");

		// The returned row carries its current position as its id, which the shared click listener
		// relies on.
		return row;
	}

	/**
	 * Holds the three child views of one inflated row so binding can reach them without repeated
	 * lookups; one instance is attached to each row as its tag.
	 */
	static class GridData {
		ImageView imageItem;
		TextView txtTitle;
		ImageView green_tick_image;
	}
}
