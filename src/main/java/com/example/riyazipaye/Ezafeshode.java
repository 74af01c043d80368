/*
 * Lists every contact returned by DataBaseHandler in a JazzyListView, with each row rendered by
 * ContactImageAdapter using a shared typeface, under a custom action bar with a fixed title.
 * delete asks for confirmation in a dialog. On yes it removes the contact from the database,
 * finishes this activity and starts a new instance, so the list is rebuilt from the database. The
 * two bitmap helpers shrink images either by a power-of-two sample size from encoded bytes or by
 * scaling to a percentage of the screen width.
 */
package com.example.riyazipaye;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.twotoasters.jazzylistview.JazzyListView;

import java.util.ArrayList;

public class Ezafeshode extends SherlockActivity{

	ContactImageAdapter adapter;
	Typeface typeface;
	Button yesButton,noButton;
	TextView title,text;
	ActionBar ac;
	DataBaseHandler db;
	Dialog dialog;
	/**
	 * Filled once in onCreate from the database and handed to the adapter; nothing else in this
	 * class changes it.
	 */
	ArrayList<Contact> imageArry =new ArrayList<Contact>() ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.star);
		settingActionBar();
		db = new DataBaseHandler(this);
		typeface=Typeface.createFromAsset(getAssets(), "BKOODAK.TTF");

		java.util.List<Contact> contacts = db.getAllContacts();       
		// Copies the database result in order, so rows appear in the order getAllContacts returns
		// them.
		for (Contact cn : contacts) {
			imageArry.add(cn);      
		}
		adapter = new ContactImageAdapter(this, 
				R.layout.screen_list, imageArry,typeface);
		JazzyListView dataList = (JazzyListView)findViewById(R.id.liststar);
		dataList.setAdapter(adapter);
		dataList.setTransitionEffect(0);

	}

	private void settingActionBar() {
		ActionBar.LayoutParams	layout = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT, 
				ActionBar.LayoutParams.MATCH_PARENT);
		Typeface far=Typeface.createFromAsset(getAssets(), "FarTitrDF.TTF");
		ac = getSupportActionBar();
		ac.setDisplayShowHomeEnabled(true);
		ac.setDisplayShowTitleEnabled(false);
		ac.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#A1CAF1")));
		ac.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

		LayoutInflater inflator = LayoutInflater.from(this);
		View   mCustomView = inflator.inflate(R.layout.custom_actionbar, null);
		TextView  mTitleTextView =(TextView)mCustomView.findViewById(R.id.title_text);
		mTitleTextView.setTypeface(far);
		mTitleTextView.setText("فرمول های کاربر");
		ac.setCustomView(mCustomView,layout);
		ac.setDisplayShowCustomEnabled(true);

	}

	public Bitmap getScaledBitmap(byte[] temp) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight; the second decode, run after
		// inSampleSize is set, produces the pixels.
		options.inJustDecodeBounds = true;
		options.inPurgeable=true;
		options.inPreferredConfig=Bitmap.Config.ARGB_8888;
		options.inDither=true;
		BitmapFactory.decodeByteArray(temp, 0, temp.length, options);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int scale = 1;
		// Portrait images (width below height) are checked against limits of 800 wide by 1300
		// high, and others against 1300 by 800. scale doubles while half the sampled size still
		// reaches a limit. For a 2000x3000 image, at scale 1 the half width of 1000 reaches 800,
		// so scale becomes 2; the halves are then 500 and 750, so decoding uses inSampleSize 2 and
		// gives about 1000x1500.
		if(options.outWidth<options.outHeight)
			while (options.outWidth / scale/2 >= 800||options.outHeight / scale/2 >=1300) 
				scale *= 2;
		else				
			while (options.outWidth / scale/2 >= 1300||options.outHeight / scale/2 >=800) 
				scale *= 2;
		options.inSampleSize = scale;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(temp, 0, temp.length, options);
	}

	public Bitmap getScaledBitmap2(Bitmap bmp,int size) {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Uses the same width rule as the resource-based helpers: size is a percent of the display
		// width, and the height keeps the aspect ratio of bmp.
		int width=(displaymetrics.widthPixels*size)/100;
		float scale=(float)width/bmp.getWidth();
		int height=(int) (bmp.getHeight()*scale);
		return Bitmap.createScaledBitmap(bmp,width , height,true);
	}
	/**
	 * contact is final so the anonymous listener can use it. Each call builds a new dialog and
	 * overwrites the dialog, button and text fields.
	 */
	public void delete(final Contact contact){
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialogdelete);
		yesButton=(Button)dialog.findViewById(R.id.yes);
		noButton=(Button)dialog.findViewById(R.id.no);
		title=(TextView)dialog.findViewById(R.id.title);
		text=(TextView)dialog.findViewById(R.id.text);

		yesButton.setTypeface(Typeface.createFromAsset(getAssets(), "BKOODAK.TTF"));
		noButton.setTypeface(Typeface.createFromAsset(getAssets(), "BKOODAK.TTF"));
		title.setTypeface(Typeface.createFromAsset(getAssets(), "FarTitrDF.TTF"));
		text.setTypeface(Typeface.createFromAsset(getAssets(), "BKOODAK.TTF"));
		text.setLineSpacing(1.25f, 1.25f);

		dialog.show();
		// Listeners are attached after show, which is fine because clicks are delivered later on
		// the UI thread.
		noButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlphaAnimation clickAnimation = new AlphaAnimation(1, 0.3f);
				v.startAnimation(clickAnimation);
				dialog.cancel();
			}
		});
		yesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlphaAnimation clickAnimation = new AlphaAnimation(1, 0.3f);
				v.startAnimation(clickAnimation);
				dialog.cancel();
				db.deleteContact(contact);
				// Restart the activity so the list shows the remaining contacts
				Intent i=new Intent(Ezafeshode.this,Ezafeshode.class);
				finish();
				startActivity(i);
			}
		});

	}



}
