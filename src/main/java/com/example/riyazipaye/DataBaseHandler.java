/*
 * Wraps one SQLite table, contacts, behind add, list and delete calls. Each call opens the
 * database and closes it before returning, so no connection is held between calls. The table is
 * created on first open, and on any version change it is dropped and rebuilt, which loses every
 * saved row. Rows come back ordered by id, and images larger than a cursor window are read back in
 * slices.
 */
package com.example.riyazipaye;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Stores the user's formulas as Contact rows: id, note and image bytes.
 */
public class DataBaseHandler extends SQLiteOpenHelper {

	/**
	 * Raising this runs onUpgrade, which deletes all stored formulas.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "imagedb";
	private static final String TABLE_CONTACTS = "contacts";
	private static final String KEY_ID = "id";
	private static final String KEY_NAME = "name";
	private static final String KEY_IMAGE = "image";
	// A cursor reads a row through a 2 MB window, so images are read in pieces of 1 MB.
	private static final int IMAGE_PIECE = 1024 * 1024;

	public DataBaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// An INTEGER PRIMARY KEY column takes the rowid, so inserts that leave id out get
		// ascending ids, which getAllContacts sorts by.
		db.execSQL("CREATE TABLE " + TABLE_CONTACTS + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
				+ KEY_NAME + " TEXT," + KEY_IMAGE + " BLOB)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
		onCreate(db);
	}

	// Adding new contact
	public void addContact(Contact contact) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		// Only the note and image are stored; contact.getID() is ignored and SQLite assigns the
		// id.
		values.put(KEY_NAME, contact.getName());
		values.put(KEY_IMAGE, contact.getImage());
		db.insert(TABLE_CONTACTS, null, values);
		db.close();
	}

	// Getting all contacts, oldest first, each image whatever its size
	public java.util.List<Contact> getAllContacts() {
		java.util.List<Contact> contactList = new ArrayList<Contact>();
		SQLiteDatabase db = getReadableDatabase();
		// Only length(image) is selected here, so this cursor never has to hold a whole image; the
		// length of a NULL image is NULL, which isNull(2) detects.
		Cursor cursor = db.query(TABLE_CONTACTS, new String[] { KEY_ID, KEY_NAME, "length(" + KEY_IMAGE + ")" },
				null, null, null, null, KEY_ID);
		while (cursor.moveToNext()) {
			// An empty image gives a zero-length array and the loop below never runs. For a
			// 2,500,000-byte image the loop runs with start 0, 1048576 and 2097152, and the last
			// piece holds 402,848 bytes.
			byte[] image = cursor.isNull(2) ? null : new byte[cursor.getInt(2)];
			for (int start = 0; image != null && start < image.length; start += IMAGE_PIECE) {
				// SQLite's substr counts from 1, hence start + 1; the row is found again by the id
				// from the outer cursor.
				Cursor piece = db.rawQuery("SELECT substr(" + KEY_IMAGE + ", ?, ?) FROM " + TABLE_CONTACTS
						+ " WHERE " + KEY_ID + " = ?",
						new String[] { String.valueOf(start + 1), String.valueOf(IMAGE_PIECE), cursor.getString(0) });
				piece.moveToFirst();
				byte[] bytes = piece.getBlob(0);
				// Copying bytes.length rather than IMAGE_PIECE lets the shorter last piece fill
				// exactly the rest of the array.
				System.arraycopy(bytes, 0, image, start, bytes.length);
				piece.close();
			}
			contactList.add(new Contact(cursor.getInt(0), cursor.getString(1), image));
		}
		cursor.close();
		db.close();
		return contactList;
	}

	// Deleting single contact
	public void deleteContact(Contact contact) {
		SQLiteDatabase db = getWritableDatabase();
		// Matches by id alone; an id not in the table deletes nothing.
		db.delete(TABLE_CONTACTS, KEY_ID + " = ?", new String[] { String.valueOf(contact.getID()) });
		db.close();
	}
}
