/*
 * Robolectric tests of the entries that GlobalSearchData builds into Global.GlobalSearchList at
 * the module, channel and subject levels. Each entry is flattened to its id, title and action
 * without the package prefix, so a whole list compares as text. The expected lists record the id
 * format: numbers joined by ampersands, ending for items in a file name. They also record which
 * action each kind of entry opens and the searchflag each level sets.
 */
package com.vellanex.combohbaandbio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlobalSearchDataTest {
	private static final String APP = "com.vellanex.combohbaandbio.";

	@Before
	public void online() {
		Host.reset(true);
	}

	/** The search list, an entry a line: id, title and target. */
	private static List<String> entries() {
		List<String> lines = new ArrayList<String>();
		for (SearchBean sb : Global.GlobalSearchList) {
			lines.add(sb.getId() + " " + sb.getTitle() + " " + sb.getTargetIntent().replace(APP, ""));
		}
		return lines;
	}

	private static HalfCircleOuterActivity search() {
		HalfCircleOuterActivity activity = Host.start();
		// Menu item 0 is the only item, Search, which builds the list and shows the dialog.
		shadowOf(activity).clickMenuItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void searchMenuListsTheChaptersOfTheSingleAppCourseAndOpensTheChosenOne() {
		HalfCircleOuterActivity activity = search();
		// For the shipped course each chapter is listed with the phone actions, followed by its
		// items under the chapter title in video, quiz, tutorial and flashcard order.
		assertEquals(Arrays.asList(
				"1 The cell halfCircleOuterActivity_slab",
				"1&1&101&cell_hd.mp4 The cell videoViewActivity_slab",
				"1&2&102&cell_quiz.html The cell newQuiz_slab",
				"1&3&103&cell_tutorial.html The cell tutorialActivity_slab",
				"1&4&104&cell_flashcard.html The cell flashcard_slab",
				"2 Haemoglobin A halfCircleOuterActivity_slab",
				"2&1&201&hba_hd.mp4 Haemoglobin A videoViewActivity_slab",
				"2&2&202&hba_quiz.html Haemoglobin A newQuiz_slab"), entries());
		assertEquals(3, Global.searchflag);

		// Item 2 is the quiz entry: choosing it starts newQuiz_slab with the entry's whole id as
		// the extra.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(APP + "newQuiz_slab", started.getAction());
		assertEquals("1&2&102&cell_quiz.html", started.getStringExtra("id"));
	}

	@Test
	@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
	public void multiAppFormListsAppsThenTheStoredNumberOfTheirChapters() throws Exception {
		Host.course("<app title='A' image='ia'>"
				+ "<chapter subtitle='C1' video='true'><video orderno='1' taskid='11' streaming='s' hd='v' sd='sd' mobile='m_hd' http='h'/></chapter>"
				+ "<chapter subtitle='C2' quiz='true'><quiz orderno='1' taskid='12' html='q.html'/></chapter></app>"
				+ "<app title='B'><chapter subtitle='D1' flashcard='false'><flashcard orderno='1' taskid='21' html='f.html'/></chapter>"
				+ "<chapter subtitle='D2'/></app>");
		// The test stores 2 under the totalsubmodule key for app 1, and the expected list then
		// shows two chapters for A but only D1 for B. The tablet actions have no suffix, the video
		// id takes the mobile source, and D1's flashcard is absent.
		Host.prefs().edit().putInt("totalsubmodule_0_1__", 2).commit();
		search();
		assertEquals(Arrays.asList(
				"1 A halfCircleOuterActivityfirst",
				"1&1 C1 halfCircleOuterActivity",
				"1&1&1&11&m_hd C1 videoViewActivity",
				"1&2 C2 halfCircleOuterActivity",
				"1&2&1&12&q.html C2 newQuiz",
				"2 B halfCircleOuterActivityfirst",
				"2&1 D1 halfCircleOuterActivity"), entries());
	}

	@Test
	public void channelLevelListsEachChannelThenItsSubjectsOnce() {
		GlobalSearchData data = new GlobalSearchData(RuntimeEnvironment.getApplication());
		// The method is called twice to show the list is not doubled: each channel appears once,
		// followed by its subjects, with ids counted from 0.
		data.getDataForGlobalSearchchannel();
		data.getDataForGlobalSearchchannel();
		assertEquals(Arrays.asList(
				"0 Haemoglobin goSalesTrainActivity_slab",
				"0&0 Structure of HbA module_slab",
				"0&1 Oxygen transport module_slab",
				"1 Biology goSalesTrainActivity_slab",
				"1&0 The cell module_slab"), entries());
		assertEquals(1, Global.searchflag);
	}

	@Test
	public void subjectLevelListsTheSubjectsOfTheCurrentChannel() {
		// Channel 1 of the shipped course holds one subject, so that subject is the only entry and
		// searchflag becomes 2.
		Global.channelid = 1;
		new GlobalSearchData(RuntimeEnvironment.getApplication()).getDataForGlobalSearchSubject();
		assertEquals(Arrays.asList("0 The cell module_slab"), entries());
		assertEquals(2, Global.searchflag);
	}
}
