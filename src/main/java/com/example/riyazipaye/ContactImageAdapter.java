/*
 * Fills each list row from one Contact: the note in the given typeface, a thumbnail and a delete
 * button. A row view is inflated only when the list passes none to reuse, and its child views are
 * looked up again on every call. The thumbnail is made by passing the stored bytes through the
 * activity's getScaledBitmap and then getScaledBitmap2 with 99. Deleting is left to the activity,
 * so the adapter keeps no state beyond the layout id and typeface.
 */
package com.example.riyazipaye;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of Ezafeshode: the note, the saved image and a delete button. The context must be the
 * Ezafeshode that shows the list.
 */
public class ContactImageAdapter extends ArrayAdapter<Contact> {
	int layoutResourceId;
	Typeface typeface;

	public ContactImageAdapter(Context context, int layoutResourceId, ArrayList<Contact> data, Typeface typeface) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.typeface = typeface;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		// A recycled row keeps its old text, image and listener until the lines below overwrite
		// all three.
		if (row == null)
			row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		TextView note = (TextView) row.findViewById(R.id.t);
		ImageView image = (ImageView) row.findViewById(R.id.image);
		Button delete = (Button) row.findViewById(R.id.delete);

		final Contact contact = getItem(position);
		// Any other context makes this cast throw ClassCastException when the first row is drawn.
		final Ezafeshode activity = (Ezafeshode) getContext();
		note.setText(contact.getName());
		note.setTypeface(typeface);
		image.setImageBitmap(activity.getScaledBitmap2(activity.getScaledBitmap(contact.getImage()), 99));
		delete.setTypeface(typeface);
		// The listener is replaced on every call, so a recycled row deletes the contact now at its
		// position, not the one it showed before.
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.delete(contact);
			}
		});
		return row;
	}
}
