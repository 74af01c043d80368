/*
 * Drives the add-formula flow end to end: a click on the extras icon opens the add dialog, the
 * note is typed, the camera or gallery icon starts an activity for result, and the test returns a
 * result as if that app had answered. Saved rows are then read straight from DataBaseHandler and
 * through Ezafeshode's list. Gallery is a content provider under its own authority, so a content
 * URI resolves to a real PNG on disk. The delete test checks both answers of the confirm dialog.
 */
package com.example.riyazipaye;

import static com.example.riyazipaye.BrowseTest.clickAndNext;
import static com.example.riyazipaye.BrowseTest.row;
import static com.example.riyazipaye.BrowseTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A formula added from the camera or the gallery, listed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class UserFormulasTest {

	/** A gallery that answers the MediaStore DATA column with the path it is given. */
	public static class Gallery extends ContentProvider {
		/**
		 * Static, so a test can set it before Robolectric creates the provider; it persists
		 * between tests in the same class.
		 */
		static String path;
		@Override public boolean onCreate() { return true; }
		/**
		 * Ignores the uri and selection and returns one row holding path; MatrixCursor.addRow
		 * throws IllegalArgumentException if the projection has more than one column.
		 */
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] { path });
			return cursor;
		}
		@Override public String getType(Uri uri) { return "image/png"; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/**
	 * JUnit deletes this folder after each test.
	 */
	@Rule public TemporaryFolder folder = new TemporaryFolder();

	static Bitmap picture() {
		// A blank 40 by 30 bitmap, small enough to pass as the camera's "data" extra.
		return Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
	}

	static java.util.List<Contact> saved() {
		// Opens the same imagedb the app writes, through a new handler each call.
		return new DataBaseHandler(RuntimeEnvironment.getApplication()).getAllContacts();
	}

	/** Opens the add dialog from the camera icon, types the note and taps the camera or gallery icon. */
	static IntentForResult pick(MainActivity main, String note, int icon) {
		main.findViewById(R.id.extras).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((LinedEditText) dialog.findViewById(R.id.note1)).setText(note);
		dialog.findViewById(icon).performClick();
		// Gives both the intent and the request code the dialog's icon used.
		return shadowOf(main).getNextStartedActivityForResult();
	}

	@Test
	public void cameraPictureIsSavedWithTheNoteAndListedByEzafeshode() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		IntentForResult camera = pick(main, "فرمول من", R.id.camera);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// Request code 1 is the camera; the gallery uses 2.
		assertEquals(1, camera.requestCode);
		shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture()));
		assertEquals("اطلاعات ذخیره شد.", ShadowToast.getTextOfLatestToast());

		Intent open = clickAndNext(main, main.findViewById(R.id.ezafeshode));
		Ezafeshode list = Robolectric.buildActivity(Ezafeshode.class, open).setup().get();
		assertEquals(1, ((ListView) list.findViewById(R.id.liststar)).getAdapter().getCount());
		assertEquals("فرمول من", text(row(list, R.id.liststar, 0), R.id.t));
	}

	@Test
	public void largeGalleryImageIsSavedWithAnEmptyNoteAndListedWithItsImage() throws Exception {
		// Noise keeps the PNG that MainActivity stores above the 2 MB a cursor window holds.
		Bitmap large = Bitmap.createBitmap(900, 1400, Bitmap.Config.ARGB_8888);
		// Seeded with 1, so every run writes the same pixels; OR-ing 0xff000000 keeps every pixel
		// fully opaque.
		int[] pixels = new int[900 * 1400];
		java.util.Random random = new java.util.Random(1);
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = 0xff000000 | random.nextInt(0x1000000);
		large.setPixels(pixels, 0, 900, 0, 0, 900, 1400);
		File file = folder.newFile("formula.png");
		FileOutputStream out = new FileOutputStream(file);
		large.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// Must be set before the gallery result arrives, since the provider answers with this
		// path.
		Gallery.path = file.getPath();
		// Registers the authority gallery.test used by the content URI below.
		Robolectric.setupContentProvider(Gallery.class, "gallery.test");

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		IntentForResult gallery = pick(main, "", R.id.gallery);
		assertEquals(2, gallery.requestCode);
		shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://gallery.test/images/1")));
		assertEquals("اطلاعات ذخیره شد.", ShadowToast.getTextOfLatestToast());

		Intent open = clickAndNext(main, main.findViewById(R.id.ezafeshode));
		Ezafeshode list = Robolectric.buildActivity(Ezafeshode.class, open).setup().get();
		assertEquals(1, ((ListView) list.findViewById(R.id.liststar)).getAdapter().getCount());
		assertEquals("", text(row(list, R.id.liststar, 0), R.id.t));
		byte[] image = saved().get(0).getImage();
		// Above 2 MB, so reading it back needed at least three 1 MB pieces in getAllContacts.
		assertTrue(image.length > 2 * 1024 * 1024);
		Bitmap listed = BitmapFactory.decodeByteArray(image, 0, image.length);
		// The decoded size matching 900 by 1400 shows the pieces were joined in order.
		assertEquals(900, listed.getWidth());
		assertEquals(1400, listed.getHeight());
		assertTrue(((ImageView) row(list, R.id.liststar, 0).findViewById(R.id.image)).getDrawable() != null);
	}

	@Test
	public void unreadableGalleryImageSaysSoAndSavesNothing() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		IntentForResult gallery = pick(main, "x", R.id.gallery);
		shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://nothing.here/images/1")));
		assertEquals("تصویر بارگزاری نشد.", ShadowToast.getTextOfLatestToast());
		// Robolectric gives each test fresh application data, so an empty table proves nothing was
		// saved.
		assertEquals(0, saved().size());
	}

	@Test
	public void deleteAsksFirstNoKeepsTheRowYesRemovesItAndReopensTheList() {
		DataBaseHandler db = new DataBaseHandler(RuntimeEnvironment.getApplication());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		picture().compress(Bitmap.CompressFormat.PNG, 100, bytes);
		// Two rows with the same image; the first gets the lower id and lists first.
		db.addContact(new Contact("یک", bytes.toByteArray()));
		db.addContact(new Contact("دو", bytes.toByteArray()));

		Ezafeshode list = Robolectric.buildActivity(Ezafeshode.class).setup().get();
		row(list, R.id.liststar, 0).findViewById(R.id.delete).performClick();
		// Answering no keeps both rows and leaves the list open.
		ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
		assertEquals(2, saved().size());
		assertFalse(list.isFinishing());

		row(list, R.id.liststar, 0).findViewById(R.id.delete).performClick();
		// Yes deletes row 0, starts Ezafeshode again and finishes the current one.
		Intent reopen = clickAndNext(list, ShadowDialog.getLatestDialog().findViewById(R.id.yes));
		assertEquals(1, saved().size());
		assertEquals("دو", saved().get(0).getName());
		assertTrue(list.isFinishing());
		Ezafeshode again = Robolectric.buildActivity(Ezafeshode.class, reopen).setup().get();
		assertEquals(1, ((ListView) again.findViewById(R.id.liststar)).getAdapter().getCount());
		assertEquals("دو", text(row(again, R.id.liststar, 0), R.id.t));
	}
}
