/*
 * Builds the row views of the module's inner-circle items and routes a tap on one row to the next
 * screen. getView inflates a layout sized by device class and item count. It sets each bound
 * view's id to its position and draws the item icon inside a round frame: green when a stored
 * completion flag is set, grey otherwise. The click handler reuses that id as an index into the
 * text and image-name lists held by gas. It checks connectivity and then either the subscription
 * flag or the free first item. It then starts a content, congratulation or purchase activity and
 * finishes HalfCircleOuterActivity.
 */
package com.vellanex.combohbaandbio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The item-selection and item-click listener methods are empty. Each row instead gets its own
 * click listener in getView, so all navigation logic lives there.
 */
public class ScrollAdapter extends BaseAdapter implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {

	private static final String TAG = ScrollAdapter.class.getSimpleName();
	int baseId = 1001, imageId;
	/**
	 * Only its size is used, as the row count. Row text and icons come from gas's lists, not from
	 * these beans.
	 */
	private List<MyBean> scrollViews;
	Context cont;
	private GlobalApplicationClass gas;
	/**
	 * Static, so the static getRoundedCornerBitmap can read it. Each constructor call overwrites
	 * it, and the last adapter built sets the border width for every caller.
	 */
	private static boolean istablet;
	/**
	 * Text labels and drawable names per position, read from gas once in the constructor. getView
	 * indexes both by row position.
	 */
	private ArrayList<String> TextArrayforOuterHalfCircleLocal, imagenamelocal;
	/**
	 * Holds the per-user progress flags and percentages. Every key read through it ends with
	 * userKey, so progress is kept apart per user.
	 */
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * A separate plain preferences file. The click handler reads its "goslaes_subcription" boolean
	 * to decide between opening content and opening the purchase screen.
	 */
	private SharedPreferences subscriptionPrefs;

	SharedPreferences.Editor subscriptionEditor;

	private String userKey;

	/**
	 * gas must be the application's GlobalApplicationClass, since the cast here fails for any
	 * other application context. The item-count and tablet values are read from it again on each
	 * getView, so they may change after construction.
	 */
	public ScrollAdapter(List<MyBean> scrollViews, Context cont) {
		super();
		this.scrollViews = scrollViews;

		this.cont = cont;
		gas = (GlobalApplicationClass) cont.getApplicationContext();
		istablet = gas.isTablet();
		Log.e("Tag..", "gas.getInnerlengthOfTextArrayforOuterHalfCircle() scrollViews " + gas.getInnerlengthOfTextArrayforOuterHalfCircle() + " " + scrollViews.size());
		TextArrayforOuterHalfCircleLocal = gas.getInnerTextArrayforOuterHalfCircle();
		imagenamelocal = gas.getImagename();

		// The encrypted preferences file name is derived from the package name, so the store is
		// tied to this app.
		sharedPreferences = new SecurePreferences(cont, "sharedPreferences_" + cont.getPackageName());
		editor = sharedPreferences.edit();
		// If no user key has been stored, the default is an empty string. All progress keys are
		// then built with that value.
		userKey = sharedPreferences.getString("user_key", "");

		subscriptionPrefs = cont.getSharedPreferences("subscription", Context.MODE_PRIVATE);
		subscriptionEditor = subscriptionPrefs.edit();
	}

	@Override
	public int getCount() {
		// The row count can differ from gas.getInnerlengthOfTextArrayforOuterHalfCircle(). Rows at
		// positions at or past that length are inflated but left unbound.
		return scrollViews.size();
	}

	@Override
	public MyBean getItem(int i) {
		return scrollViews.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the id. No stable ids are kept.
		return i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		LayoutInflater inflater = (LayoutInflater) cont.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		MyView currentView = null;
		 // The layout is chosen in three tiers: tablet under 9 inches, larger tablet, and phone.
		 // Within each tier it is chosen by item count: above 3, exactly 3, exactly 2, exactly 1,
		 // or anything else, including 0. Each layout must hold a MyView under the id paired with
		 // it here, because currentView is used below without a null check.
		 if (gas.isTablet()) {
			 if(gas.getScreenInches()<9.0){
				 if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {
						currentView = inflater.inflate(R.layout.custom_smalltab, viewGroup, false).findViewById(R.id.myv);
					}else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==3){
						currentView = inflater.inflate(R.layout.customforthree_smalltab, viewGroup, false).findViewById(R.id.myv3);
					}else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2) {
						currentView = inflater.inflate(R.layout.customfortwo_smalltab, viewGroup, false).findViewById(R.id.myv2);
					}else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
						currentView = inflater.inflate(R.layout.custom_smalltab, viewGroup, false).findViewById(R.id.myv);
					}else{
						currentView = inflater.inflate(R.layout.custom_smalltab, viewGroup, false).findViewById(R.id.myv);
					}
			 }else{
			
					if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {
						currentView = inflater.inflate(R.layout.custom, viewGroup, false).findViewById(R.id.myv);
					}else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==3){
						currentView = inflater.inflate(R.layout.customforthree, viewGroup, false).findViewById(R.id.myv3);
					}else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2) {
						currentView = inflater.inflate(R.layout.customfortwo, viewGroup, false).findViewById(R.id.myv2);
					}else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
						currentView = inflater.inflate(R.layout.custom, viewGroup, false).findViewById(R.id.myv);
					}else{
						currentView = inflater.inflate(R.layout.custom, viewGroup, false).findViewById(R.id.myv);
					}
			 }
			
		}
		
		//if tablet is false.
		else{
			// Phones use the "_slab" layouts. Three items look up myv3, and two items look up
			// myv2.
			if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {
				currentView = inflater.inflate(R.layout.custom_slab, viewGroup, false).findViewById(R.id.myv);
			}else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle()==3){
				currentView = inflater.inflate(R.layout.customforthree_slab, viewGroup, false).findViewById(R.id.myv3);
			}else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2) {
				currentView = inflater.inflate(R.layout.customfortwo_slab, viewGroup, false).findViewById(R.id.myv2);
			}else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
				// For a single item, phones use a dedicated one-item layout looked up by myv2.
				// Tablets instead fall back to the general layout and myv.
				currentView = inflater.inflate(R.layout.customforone_slab, viewGroup, false).findViewById(R.id.myv2);
			}else{
				currentView = inflater.inflate(R.layout.custom_slab, viewGroup, false).findViewById(R.id.myv);
			}
		}
		
		Log.e("robin", "userKey " + (userKey == null || userKey.isEmpty() ? "empty" : "set"));
		// The listener reads v.getId(), which the binding code below sets to the row position.
		// That id then indexes both gas.getImagename() and TextArrayforOuterHalfCircleLocal, so an
		// id past either list's end throws.
		currentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NetworkStatus ns = new NetworkStatus();

				// The status compared next is read from gas after this call. Any value other than
				// "Not connected to Internet", ignoring case, counts as online.
				ns.getConnectivityStatusString(cont);
				if (!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {

					// Stored one-based before any branching, so position 0 records 1. The value is
					// recorded even on paths that only show a toast.
					gas.setClickInnerCircleTagId(v.getId() + 1);
					Log.e("gas.getTagIdModule() ",
							"currentView " + gas.getTagIdModule() + " " + v.getId() + " " + gas.getInnerlengthOfTextArrayforOuterHalfCircle() + " "
									+ sharedPreferences.getBoolean("ModuleDone_" + (gas.getTagIdModule() + 1) + "_" + v.getId() + "_" + userKey, false) + "Per "
									+ sharedPreferences.getFloat("modulePercentage_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0));

					// Sum of the item counts of all modules up to the current one, plus the clicked item
					int currentTagId = 0;
					if (gas.getTagIdModule() != 0) {

						// The loop includes the current module. For example, at module 2 with
						// stored lengths 4, 3 and 5, the sum is 12, and tapping id 1 gives 13. A
						// length that was never stored adds 0.
						for (int x = 0; x <= gas.getTagIdModule(); x++) {
							Log.e("", "Each module has : " + (sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_" + x,0)));
							currentTagId = currentTagId + (sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_" + x,0));
						}
						currentTagId = currentTagId + v.getId();
						Log.e("", "currentTagId has : " + currentTagId);
					} else {
						Log.e("", "v.getId() : " + v.getId());
					}

					// The first item of the first module opens without consulting the subscription
					// flag. Every other item goes through the subscription branch further down.
					if (v.getId() == 0 && gas.getTagIdModule() == 0) {

					// Inside this branch the id is 0, so the else block at the end is the one that
					// runs.
					if (v.getId() != 0) {

						// An id one past the item count goes to the congratulation screen. That
						// happens only when the module's stored percentage under
						// "modulePercentage_" plus the one-based module number reaches 99.
						// Otherwise a toast asks the user to finish.
						if (v.getId() == gas.getInnerlengthOfTextArrayforOuterHalfCircle() + 1) {
							Log.e("", "if");
							if (sharedPreferences.getFloat("modulePercentage_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0) >= 99) {
								if (gas.isTablet()) {
									cont.startActivity(new Intent("com.vellanex.combohbaandbio.congratulation"));
								} else {
									cont.startActivity(new Intent("com.vellanex.combohbaandbio.congratulation_slab"));
								}

								HalfCircleOuterActivity.activity.finish();
							} else {
								Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
							}

						} else {
							Log.e("", "else ");
							
							// With exactly one item, tapping id 1 reaches the congratulation
							// screen at 99 percent or more. Below that, nothing happens in this
							// branch.
							if(v.getId() == 1 && gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
								if (sharedPreferences.getFloat("modulePercentage_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0) >= 99) {
									if (gas.isTablet()) {
										cont.startActivity(new Intent("com.vellanex.combohbaandbio.congratulation"));
									} else {
										cont.startActivity(new Intent("com.vellanex.combohbaandbio.congratulation_slab"));
									}

									HalfCircleOuterActivity.activity.finish();
								}
							} else {
								// Content dispatch tests in order: image name "Video", text
								// "Quiz", text "Tutorial", text "FlashCard", then image name
								// "knowstatnder". The first match wins. Tablets start the plain
								// actions and phones the "_slab" ones. If none match, no activity
								// starts, but the finish call after the block still closes
								// HalfCircleOuterActivity.
								if (gas.isTablet()) {
									
									if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
										cont.startActivity(new Intent("com.vellanex.combohbaandbio.videoViewActivity"));
									} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
										cont.startActivity(new Intent("com.vellanex.combohbaandbio.newQuiz"));
									} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
										// Global.type tells the shared tutorial activity which
										// mode to open in. The "knowstatnder" branch below sets
										// "knowstanderd" for the same activity.
										Global.type = "tutorial";
										cont.startActivity(new Intent("com.vellanex.combohbaandbio.tutorialActivity"));

									} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {

										cont.startActivity(new Intent("com.vellanex.combohbaandbio.flashcard"));

									} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
										Global.type = "knowstanderd";
										cont.startActivity(new Intent("com.vellanex.combohbaandbio.tutorialActivity"));
									}

								} else {
									if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
										cont.startActivity(new Intent("com.vellanex.combohbaandbio.videoViewActivity_slab"));
									} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
										cont.startActivity(new Intent("com.vellanex.combohbaandbio.newQuiz_slab"));
									} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
										Global.type = "tutorial";
										cont.startActivity(new Intent("com.vellanex.combohbaandbio.tutorialActivity_slab"));
									} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {

										cont.startActivity(new Intent("com.vellanex.combohbaandbio.flashcard_slab"));

									} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
										Global.type = "knowstanderd";
										cont.startActivity(new Intent("com.vellanex.combohbaandbio.tutorialActivity_slab"));
									}

								}
								// HalfCircleOuterActivity.activity is dereferenced directly, so it
								// must be set whenever a row can be tapped.
								HalfCircleOuterActivity.activity.finish();
							}
						}
					}

					else {

						// The device-class test here is inverted compared with the earlier blocks:
						// phone first, then tablet. The two action sets are the same.
						if (!gas.isTablet()) {

							if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
								cont.startActivity(new Intent("com.vellanex.combohbaandbio.videoViewActivity_slab"));
							} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
								cont.startActivity(new Intent("com.vellanex.combohbaandbio.newQuiz_slab"));
							} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
								Global.type = "tutorial";
								cont.startActivity(new Intent("com.vellanex.combohbaandbio.tutorialActivity_slab"));
							} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {
								cont.startActivity(new Intent("com.vellanex.combohbaandbio.flashcard_slab"));

							} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
								Global.type = "knowstanderd";
								cont.startActivity(new Intent("com.vellanex.combohbaandbio.tutorialActivity_slab"));
							}

						} else {
							if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
								cont.startActivity(new Intent("com.vellanex.combohbaandbio.videoViewActivity"));
							} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
								cont.startActivity(new Intent("com.vellanex.combohbaandbio.newQuiz"));
							} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
								Global.type = "tutorial";
								cont.startActivity(new Intent("com.vellanex.combohbaandbio.tutorialActivity"));

							} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {

								cont.startActivity(new Intent("com.vellanex.combohbaandbio.flashcard"));

							} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
								Global.type = "knowstanderd";
								cont.startActivity(new Intent("com.vellanex.combohbaandbio.tutorialActivity"));
							}

						}

						HalfCircleOuterActivity.activity.finish();
					}
				}
					else{
						subscriptionPrefs.getString("status", "");
						// Only this boolean decides access. Subscribed users get the same
						// completion and content routing as above, and others are sent to the
						// purchase screen.
						boolean isSubscribe = subscriptionPrefs.getBoolean("goslaes_subcription", false);
						if (isSubscribe) {

							// At id 0 there is no congratulation check. The item opens directly
							// through the dispatch in the else block.
							if (v.getId() != 0) {

								// Same rule as the free path: id equal to the item count plus one
								// needs a module percentage of at least 99 to reach the
								// congratulation screen.
								if (v.getId() == gas.getInnerlengthOfTextArrayforOuterHalfCircle() + 1) {
									Log.e("", "if");
									if (sharedPreferences.getFloat("modulePercentage_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0) >= 99) {
										if (gas.isTablet()) {
											cont.startActivity(new Intent("com.vellanex.combohbaandbio.congratulation"));
										} else {
											cont.startActivity(new Intent("com.vellanex.combohbaandbio.congratulation_slab"));
										}

										HalfCircleOuterActivity.activity.finish();
									} else {
										Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
									}

								} else {
									Log.e("", "else ");
									// Unlike the free path, a single-item module below 99 percent
									// shows the "complete all the levels" toast here.
									if (v.getId() == 1 && gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
										if (sharedPreferences.getFloat("modulePercentage_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0) >= 99) {
											Log.e("", "else 99");
											if (gas.isTablet()) {
												cont.startActivity(new Intent("com.vellanex.combohbaandbio.congratulation"));
											} else {
												cont.startActivity(new Intent("com.vellanex.combohbaandbio.congratulation_slab"));
											}

											HalfCircleOuterActivity.activity.finish();
										} else {
											Log.e("", "else else");
											Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
										}
									} else {
										Log.e("", "else else else");
										if (gas.isTablet()) {

											if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
												cont.startActivity(new Intent("com.vellanex.combohbaandbio.videoViewActivity"));
											} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
												cont.startActivity(new Intent("com.vellanex.combohbaandbio.newQuiz"));
											} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												cont.startActivity(new Intent("com.vellanex.combohbaandbio.tutorialActivity"));

											} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {

												cont.startActivity(new Intent("com.vellanex.combohbaandbio.flashcard"));

											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
												Global.type = "knowstanderd";
												cont.startActivity(new Intent("com.vellanex.combohbaandbio.tutorialActivity"));
											}

										} else {
											if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
												cont.startActivity(new Intent("com.vellanex.combohbaandbio.videoViewActivity_slab"));
											} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
												cont.startActivity(new Intent("com.vellanex.combohbaandbio.newQuiz_slab"));
											} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												cont.startActivity(new Intent("com.vellanex.combohbaandbio.tutorialActivity_slab"));
											} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {

												cont.startActivity(new Intent("com.vellanex.combohbaandbio.flashcard_slab"));

											} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
												Global.type = "knowstanderd";
												cont.startActivity(new Intent("com.vellanex.combohbaandbio.tutorialActivity_slab"));
											}

										}
										HalfCircleOuterActivity.activity.finish();
									}

								}
							} else {
								// Position 0 for a subscriber goes straight to content dispatch,
								// with no percentage check.
								if (gas.isTablet()) {

									if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
										cont.startActivity(new Intent("com.vellanex.combohbaandbio.videoViewActivity"));
									} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
										cont.startActivity(new Intent("com.vellanex.combohbaandbio.newQuiz"));
									} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
										Global.type = "tutorial";
										cont.startActivity(new Intent("com.vellanex.combohbaandbio.tutorialActivity"));

									} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {

										cont.startActivity(new Intent("com.vellanex.combohbaandbio.flashcard"));

									} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
										Global.type = "knowstanderd";
										cont.startActivity(new Intent("com.vellanex.combohbaandbio.tutorialActivity"));
									}

								} else {
									if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
										cont.startActivity(new Intent("com.vellanex.combohbaandbio.videoViewActivity_slab"));
									} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {
										cont.startActivity(new Intent("com.vellanex.combohbaandbio.newQuiz_slab"));
									} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
										Global.type = "tutorial";
										cont.startActivity(new Intent("com.vellanex.combohbaandbio.tutorialActivity_slab"));
									} else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {

										cont.startActivity(new Intent("com.vellanex.combohbaandbio.flashcard_slab"));

									} else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
										Global.type = "knowstanderd";
										cont.startActivity(new Intent("com.vellanex.combohbaandbio.tutorialActivity_slab"));
									}

								}

								// The outer activity is finished after dispatch, even when no
								// content type matched.
								HalfCircleOuterActivity.activity.finish();
							}
						} else {

							// The origin tag stored in gas lets the purchase screen know it was
							// opened from HalfCircleOuterActivity. It must be set before that
							// activity starts.
							String fromWhere = "HalfCircleOuterActivity";
							gas.setFromWhereSubscriptionCall(fromWhere);
							Intent j;
							
							// The purchase screen is opened with an explicit class, unlike the
							// action-string intents used for content.
							j = new Intent(cont, MasterInAppClass.class);
							
							cont.startActivity(j);
							HalfCircleOuterActivity.activity.finish();
						}
					}
				}
				else{
					// When offline, nothing is recorded beyond the click id, and the outer
					// activity stays open.
					Toast.makeText(cont, cont.getString(R.string.network_error), Toast.LENGTH_LONG).show();
					
				}
			}
		});

		Log.e("Tag",
				i + " " + gas.getTagIdModule() + "  " + TextArrayforOuterHalfCircleLocal + " "
						+ sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + (gas.getTagIdModule() + 1) + "_" + userKey, false));

		// Binding happens only for positions below the item count. Other rows keep the layout's
		// own id, text and image.
		if (gas.isTablet()) {
			// The single-item tablet case labels the row with the strVideo string instead of the
			// text list. It takes its drawable from a built name rather than the image-name list.
			if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
				if (i < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
					currentView.setText(cont.getResources().getString(R.string.strVideo));
					currentView.setId(i);
					// The drawable name combines the one-based position and the one-based module.
					// For example, position 0 of module tag 1 gives "sub_task_1_2". An unmatched
					// name yields resource id 0.
					int imageId = cont.getResources().getIdentifier("sub_task_" + (i + 1) + "_" + (gas.getTagIdModule() + 1), "drawable",
							cont.getPackageName());
					Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
					// This case uses keys without Global.appid. The border turns green only when
					// both the video and quiz flags for the item are set.
					if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey, false)) {
						if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey, false)) {
							icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
						} else {
							icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
						}
					} else {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
					}

					currentView.setBt(icon);
				}

			} else {
				// For a multi-item tablet module, the result is stored in the imageId field rather
				// than a local, so it keeps the last row's value.
				if (i < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {

					currentView.setText(TextArrayforOuterHalfCircleLocal.get(i));
					currentView.setId(i);

					imageId = cont.getResources().getIdentifier(imagenamelocal.get(i), "drawable", cont.getPackageName());
					Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
					// The keys here combine Global.appid, the one-based module, the one-based
					// position and userKey. For example, module tag 0, position 2 and appid 7 give
					// "..._7_1_3_" followed by the user key.
					if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey,
							false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_"
							+ userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else if (sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_"
							+ userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else if (sharedPreferences.getBoolean(
							"InnerCircleKnowtoStandardsDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else if (sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_"
							+ userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else {
						// Grey when none of the five done flags (video, quiz, tutorial, standards,
						// flashcard) is set. Any single one of them makes the border green.
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
					}
					currentView.setBt(icon);

				}
			}
		} else {
			// Unlike tablets, a single-item phone row takes its drawable from the image-name list
			// and uses the appid-qualified keys. Only the label comes from strVideo.
			if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
				if (i < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
					currentView.setText(cont.getResources().getString(R.string.strVideo));
					currentView.setId(i);
					// A name that matches no drawable gives id 0. BitmapFactory then returns null,
					// and getRoundedCornerBitmap dereferences the bitmap immediately.
					int imageId = cont.getResources().getIdentifier(imagenamelocal.get(i), "drawable", cont.getPackageName());
					Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
					if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey,
							false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_"
							+ userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else if (sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_"
							+ userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else if (sharedPreferences.getBoolean(
							"InnerCircleKnowtoStandardsDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else if (sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_"
							+ userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
					}
					currentView.setBt(icon);

				}

			} else {
				// The multi-item phone binding matches the multi-item tablet binding, except that
				// imageId is a local here.
				if (i < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {

					currentView.setText(TextArrayforOuterHalfCircleLocal.get(i));
					currentView.setId(i);

					int imageId = cont.getResources().getIdentifier(imagenamelocal.get(i), "drawable", cont.getPackageName());
					Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
					if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey,
							false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_"
							+ userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else if (sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_"
							+ userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else if (sharedPreferences.getBoolean(
							"InnerCircleKnowtoStandardsDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_" + userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else if (sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (i + 1) + "_"
							+ userKey, false)) {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
					} else {
						icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
					}
					currentView.setBt(icon);

				}
			}

		}

		// currentView is never null here, because every layout branch assigns it. Its click
		// listener was attached before any binding.
		return currentView;
	}

	/**
	 * Does nothing. Selection is not used by this adapter.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

	}

	/**
	 * Does nothing.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Does nothing. Taps reach the per-view listener attached in getView instead.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	/**
	 * Returns a new bitmap 8 pixels wider and taller than the input. The input is cropped to a
	 * circle and ringed in the given color. The input bitmap must be non-null.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) {

		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		// The radius uses the smaller half-dimension, so non-square images are cut to the largest
		// centred circle. For example, a 100x80 input gives a 108x88 output with centre (54, 44)
		// and radius 40.
		int radius = Math.min(h / 2, w / 2);
		// Make a bitmap with an alpha layer to hold our image
		Bitmap output = Bitmap.createBitmap(w + 8, h + 8, Bitmap.Config.ARGB_8888);
		// Paint into this bitmap

		Paint p = new Paint();
		p.setAntiAlias(true);

		// The 4-pixel margin on each side leaves room for the stroke drawn last, which straddles
		// the circle's edge.
		Canvas c = new Canvas(output);
		// Clears the canvas to fully transparent, so only the circle drawn next has alpha for
		// SRC_IN to keep.
		c.drawARGB(0, 0, 0, 0);
		p.setStyle(Paint.Style.FILL);
		// This filled circle acts only as a mask. Its color is replaced when the image is drawn
		// over it.
		c.drawCircle((w / 2) + 4, (h / 2) + 4, radius, p);

		// Apply the Bitmap onto the center of the canvas you just drew
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// With SRC_IN, image pixels are kept only where the mask circle has alpha. The image is
		// offset by 4 to match the margin.
		c.drawBitmap(bitmap, 4, 4, p);
		// Apply a border around the circle
		p.setXfermode(null);
		p.setStyle(Paint.Style.STROKE);
		p.setColor(color);
		// Reads the static flag from the most recent constructor. If no adapter has been built, it
		// is false and the 6-pixel width applies.
		if (istablet) {
			p.setStrokeWidth(3); // border
		} else {
			p.setStrokeWidth(6);
		}
		// The xfermode was cleared first, so the ring paints normally over both the image and the
		// transparent corners.
		c.drawCircle((w / 2) + 4, (h / 2) + 4, radius, p); // circle border
		// The caller receives a fresh bitmap, and the input bitmap is not recycled here.
		return output;
	}

}
