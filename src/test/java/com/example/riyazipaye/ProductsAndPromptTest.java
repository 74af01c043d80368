package com.example.riyazipaye;

import static com.example.riyazipaye.BrowseTest.clickAndNext;
import static com.example.riyazipaye.BrowseTest.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Other products, the product list, help and the first back press. */
@RunWith(RobolectricTestRunner.class)
public class ProductsAndPromptTest {

	/**
	 * Unwraps the target from EXTRA_INTENT; a chooser without one fails here with a
	 * NullPointerException.
	 */
	static void assertStoreChooser(Intent chooser, String action, String link) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(action, target.getAction());
		assertEquals(Uri.parse(link), target.getData());
	}

	@Test
	public void productIconsOpenSayerWithTheirListAndStoreIconsOpenAChooser() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent open = clickAndNext(main, main.findViewById(R.id.sayer));
		Entekhabsayer menu = Robolectric.buildActivity(Entekhabsayer.class, open).setup().get();

		int[] icons = { R.id.tajrobi, R.id.ekhtesasiriazi, R.id.omoomi, R.id.university };
		int[] arrays = { R.array.mahsoolat1, R.array.mahsoolat2, R.array.mahsoolat3, R.array.mahsoolat4 };
		// The "n" extra each list hands Sayer, added to a row's position to pick its link: 0, 3, 8
		// and 12 for the four lists.
		int[] offsets = { 0, 3, 8, 12 };
		for (int i = 0; i < icons.length; i++) {
			Intent sayer = clickAndNext(menu, menu.findViewById(icons[i]));
			assertEquals(Sayer.class.getName(), sayer.getComponent().getClassName());
			// Each icon passes its whole string array as the "sayer" extra.
			assertArrayEquals(menu.getResources().getStringArray(arrays[i]), sayer.getStringArrayExtra("sayer"));
			assertEquals(offsets[i], sayer.getIntExtra("n", -1));
		}
		assertStoreChooser(clickAndNext(menu, menu.findViewById(R.id.riazi)), Intent.ACTION_VIEW, "bazaar://details?id=msbook.entekhab.doa");
		assertStoreChooser(clickAndNext(menu, menu.findViewById(R.id.entekhabreshte)), Intent.ACTION_VIEW, "bazaar://details?id=com.example.mokammel");
	}

	@Test
	public void sayerRowOpensTheLinkAtItsPositionPlusNAndBackCloses() {
		Sayer sayer = Robolectric.buildActivity(Sayer.class, new Intent()
				.putExtra("sayer", new String[] { "a", "b", "c", "d", "e" }).putExtra("n", 3)).setup().get();
		ListView list = (ListView) sayer.findViewById(R.id.listsayer);
		assertEquals(5, list.getAdapter().getCount());
		TextView second = (TextView) list.getAdapter().getView(1, null, list);
		assertEquals("b", second.getText().toString());

		// Row position 1 plus n 3 selects link 4, which must be this store page.
		list.performItemClick(second, 1, 1);
		assertStoreChooser(shadowOf(sayer).getNextStartedActivity(), Intent.ACTION_VIEW, "bazaar://details?id=com.example.hendesepaye");

		((ViewGroup) list.getParent()).getChildAt(1).performClick();
		assertTrue(sayer.isFinishing());
	}

	@Test
	public void helpIconOpensAboutWithTheHelpText() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent open = clickAndNext(main, main.findViewById(R.id.help));
		About about = Robolectric.buildActivity(About.class, open).setup().get();
		assertEquals(about.getString(R.string.rahnama), ((TextView) about.findViewById(R.id.rahnama)).getText().toString());
	}

	/**
	 * Null if no alert dialog has been shown since the last ShadowAlertDialog.reset().
	 */
	static AlertDialog pressBack(MainActivity main) {
		main.onBackPressed();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void firstBackPressPromptsAndNotifiesAndAReviewEndsThePromptForGood() {
		ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
		AlertDialog prompt = pressBack(first.get());
		assertEquals(first.get().getString(R.string.nazar), shadowOf(prompt).getMessage().toString());
		assertNotNull(shadowOf(prompt).getCustomTitleView());

		NotificationManager nm = (NotificationManager) first.get().getSystemService(Context.NOTIFICATION_SERVICE);
		// The first back press also posts a notification, with the rose icon and the raw sound
		// resource of this package.
		Notification notification = shadowOf(nm).getAllNotifications().get(0);
		assertEquals(R.drawable.rose, notification.icon);
		assertEquals(Uri.parse("android.resource://com.example.riyazipaye/" + R.raw.sound), notification.sound);

		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs work posted by the button click before the started intent is read.
		ShadowLooper.idleMainLooper();
		assertStoreChooser(shadowOf(first.get()).getNextStartedActivity(), Intent.ACTION_EDIT, "bazaar://details?id=com.example.riyazipaye");
		first.pause().stop();
		// "n" is checked only after stop, when the answer has been stored.
		assertEquals(1, prefs().getInt("n", 0));

		MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Clears the dialog of the first activity, so null below means this back press showed
		// none.
		ShadowAlertDialog.reset();
		assertNull(pressBack(later));
		assertTrue(later.isFinishing());
	}

	@Test
	public void declinedPromptFinishesAndComesBackNextTime() {
		ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
		pressBack(first.get()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(first.get().isFinishing());
		first.pause().stop();

		MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Clears the first dialog, so a non-null result is a new prompt from this back press.
		ShadowAlertDialog.reset();
		assertNotNull(pressBack(later));
		assertFalse(later.isFinishing());
	}
}
