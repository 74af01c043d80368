/*
 * Robolectric tests that drive the activities as a user would: build an activity, tap or
 * long-press a view, take the intent it started and build the next activity from that intent.
 * Stars are checked in the default shared preferences under "riyazi" plus the item's index into
 * the titrha array, read only after the activity is paused and stopped. The static helpers row,
 * text, clickAndNext and prefs are reused by the other test classes.
 */
package com.example.riyazipaye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Chapters, a chapter's items, examples, starred items, search and hints. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	/**
	 * Asks the adapter for a fresh view of one row with no layout or scrolling, so any position
	 * can be read; clicks on it reach the listeners the adapter set.
	 */
	static View row(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * getNextStartedActivity removes and returns the oldest started intent, or null if none, so an
	 * earlier intent left unread would be returned here instead.
	 */
	static Intent clickAndNext(Activity activity, View view) {
		view.performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/**
	 * The item titles; rows are compared to entries by index.
	 */
	private final String[] titrha = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.titrha);

	@Test
	public void chapterRowOpensListWithThatChaptersItems() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The main screen lists 16 chapters.
		assertEquals(16, ((ListView) main.findViewById(R.id.listfosool)).getAdapter().getCount());
		Intent open = clickAndNext(main, row(main, R.id.listfosool, 1));
		assertEquals(List.class.getName(), open.getComponent().getClassName());
		assertEquals(1, open.getIntExtra("pos", -1));

		List list = Robolectric.buildActivity(List.class, open).setup().get();
		// Chapter 1 holds 11 items, titrha 40 to 50: row 0 is entry 40 and row 10 is entry 50.
		assertEquals(11, ((ListView) list.findViewById(R.id.liststar)).getAdapter().getCount());
		assertEquals(titrha[40], text(row(list, R.id.liststar, 0), R.id.t));
		assertEquals(titrha[50], text(row(list, R.id.liststar, 10), R.id.t));
	}

	@Test
	public void headingRowsOfChapterThirteenHaveNoStar() {
		List list = Robolectric.buildActivity(List.class, new Intent().putExtra("pos", 13)).setup().get();
		// In chapter 13, row 4 is a heading with its star hidden, while row 5 is a normal item.
		assertEquals(View.GONE, row(list, R.id.liststar, 4).findViewById(R.id.btnstar).getVisibility());
		assertEquals(View.VISIBLE, row(list, R.id.liststar, 5).findViewById(R.id.btnstar).getVisibility());
	}

	@Test
	public void starTappedInListIsStoredOnStopListedByStarAndUnstarredThere() {
		ActivityController<List> chapter = Robolectric.buildActivity(List.class, new Intent().putExtra("pos", 1)).setup();
		row(chapter.get(), R.id.liststar, 2).findViewById(R.id.btnstar).performClick();
		// Row 2 of chapter 1 is item 40 + 2, hence key riyazi42; the value is checked only after
		// stop.
		chapter.pause().stop();
		assertEquals(1, prefs().getInt("riyazi42", 0));

		// A new MainActivity reads the same preferences, so Star lists the item starred above.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent open = clickAndNext(main, main.findViewById(R.id.star));
		ActivityController<Star> starred = Robolectric.buildActivity(Star.class, open).setup();
		assertEquals(1, ((ListView) starred.get().findViewById(R.id.liststar)).getAdapter().getCount());
		View item = row(starred.get(), R.id.liststar, 0);
		assertEquals(titrha[42], text(item, R.id.t));

		item.findViewById(R.id.btnstar).performClick();
		starred.pause().stop();
		// The default of 1 makes a missing key fail, so this proves 0 was written; the default 0
		// above proves 1 was.
		assertEquals(0, prefs().getInt("riyazi42", 1));
	}

	@Test
	public void starWithNothingStarredSaysSoAndShowsTheEmptyImage() {
		Star star = Robolectric.buildActivity(Star.class).setup().get();
		assertEquals(star.getString(R.string.nostar), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, star.findViewById(R.id.noformool).getVisibility());
		assertEquals(View.GONE, star.findViewById(R.id.liststar).getVisibility());
	}

	@Test
	public void exampleButtonShowsOnlyForItemsWithAnExampleAndOpensIt() {
		List list = Robolectric.buildActivity(List.class, new Intent().putExtra("pos", 1)).setup().get();
		// Row 3 of chapter 1 has no example; row 4 has one, and Example shows its title, titrha[40
		// + 4].
		assertEquals(View.GONE, row(list, R.id.liststar, 3).findViewById(R.id.btnexample).getVisibility());
		View button = row(list, R.id.liststar, 4).findViewById(R.id.btnexample);
		assertEquals(View.VISIBLE, button.getVisibility());

		Intent open = clickAndNext(list, button);
		assertEquals(Example.class.getName(), open.getComponent().getClassName());
		Example example = Robolectric.buildActivity(Example.class, open).setup().get();
		assertEquals(titrha[44], ((TextView) example.findViewById(R.id.t)).getText().toString());
	}

	@Test
	public void searchDialogRefusesAnEmptyTextAndOpensSearchWithTheMatches() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.search).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// With the field empty, the dialog's search button only shows a toast and leaves the
		// dialog open.
		dialog.findViewById(R.id.search).performClick();
		assertEquals("عبارتی وارد نشده است.", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());

		((EditText) dialog.findViewById(R.id.etsearch)).setText("رادیکال");
		// The dialog belongs to main, so the started intent is read from main's shadow.
		Intent open = clickAndNext(main, dialog.findViewById(R.id.search));
		assertEquals("رادیکال", open.getStringExtra("search"));

		ActivityController<Search> search = Robolectric.buildActivity(Search.class, open).setup();
		ListView results = (ListView) search.get().findViewById(R.id.liststar);
		// The term matches 11 items, the first being titrha[40]; starring from Search is saved on
		// stop like in List.
		assertEquals(11, results.getAdapter().getCount());
		View first = row(search.get(), R.id.liststar, 0);
		assertEquals(titrha[40], text(first, R.id.t));
		first.findViewById(R.id.btnstar).performClick();
		search.pause().stop();
		assertEquals(1, prefs().getInt("riyazi40", 0));
	}

	@Test
	public void longPressOnEachMainIconShowsItsHintCentred() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Icons and hints are paired by index; each long press must show its hint as a centred
		// toast.
		int[] icons = { R.id.star, R.id.search, R.id.ezafeshode, R.id.sayer, R.id.help, R.id.extras };
		String[] hints = { "فرمول های نشاندار شده", "جستجو", "فرمول های کاربر", "سایر محصولات", "راهنمای برنامه", "اضافه کردن فرمول" };
		for (int i = 0; i < icons.length; i++) {
			main.findViewById(icons[i]).performLongClick();
			assertEquals(hints[i], ShadowToast.getTextOfLatestToast());
			assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
		}
	}
}
