/*
 * Lists the formula titles whose text contains the search string from the "search" intent extra,
 * inside a zoomable view. Each title in the titrha resource is compared case-insensitively, and
 * every match fills the next slot of four parallel arrays: drawable id, title, original index and
 * stored star flag. Adaptersearch gets these arrays plus count and may change its one array as the
 * user stars or unstars rows. onStop writes that array back to default shared preferences under
 * "riyazi" plus each match's original index, so Star and later searches see the changes.
 */
package com.example.riyazipaye;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import java.util.Locale;

import pl.polidea.view.ZoomView;

public class Search extends SherlockActivity {

	String search;
	/**
	 * matchedTitles, resid, indices and one are parallel: slot k describes the k-th match, and
	 * only slots 0 to count-1 are filled.
	 */
	String[] titrha, matchedTitles;
	/**
	 * Number of matches; bounds every read of the parallel arrays here and in onStop.
	 */
	int count = 0;
	Adaptersearch adapter;
	int[] resid, one,indices;
	Typeface typeface;
	SharedPreferences set;
	LinearLayout container;
	ZoomView zoomView;
	ActionBar actionBar;
	Animation clickAnimation = new AlphaAnimation(1.0f, .3f);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zoomable);
		//zoombale layout
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.star, null, false);
		v.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		//ZoomView OBJECT
		zoomView = new ZoomView(this);
		//add zoombale layoute in ZoomView
		zoomView.addView(v);
		// The zoom view holding the list must be attached here before liststar is looked up below,
		// since that list lives in the separately inflated star layout.
		container = (LinearLayout) findViewById(R.id.linear1);
		container.addView(zoomView);
		search = getIntent().getStringExtra("search");
		titrha = getResources().getStringArray(R.array.titrha);
		typeface = Typeface.createFromAsset(getAssets(), "BKOODAK.TTF");
		resid = new int[titrha.length];
		matchedTitles = new String[titrha.length];
		indices=new int[titrha.length];
		one = new int[titrha.length];

		set = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());

		// Search text is lower-cased and trimmed; an all-blank search trims to an empty string,
		// which every title contains, so all titles match.
		for (int i = 0; i < titrha.length; i++) {
			//compare search and titrha name
			if (titrha[i].toLowerCase(Locale.getDefault()).contains(
					search.toLowerCase(Locale.getDefault()).trim())) {
				// Drawables use 1-based names while prefs use the 0-based index, e.g. title i=4
				// loads drawable k5 and flag riyazi4.
				resid[count] = getResources().getIdentifier("k" + (i + 1),
						"drawable", getPackageName());
				matchedTitles[count] = titrha[i];
				indices[count]=i;
				one[count] = set.getInt("riyazi" + i, 0);
				count++;

			}

		}
		ListView listview = (ListView) findViewById(R.id.liststar);
		listview.setDividerHeight(4);
		listview.setClickable(true);
		//adapter object
		adapter = new Adaptersearch(resid, matchedTitles,indices, one,
				typeface, clickAnimation,count);
		//inflater for customlistview
		adapter.setInflater((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE), this);
		listview.setAdapter(adapter);
		
		//setting actionbar
		settingActionBar("جستجو");
	}

	@Override
	public void onStop() {
		super.onStop();
		//save changing to preferences
		SharedPreferences set = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor = set.edit();
		// Reads adapter.one rather than the local one, since the adapter holds the flags the user
		// may have changed; indices maps each slot back to its preference key.
		for (int i = 0; i < count; i++) {

			editor.putInt("riyazi" + indices[i], adapter.one[i]);
		}
		editor.commit();

	}
	/**
	 * size is a percentage of screen width; bounds are decoded first to get the image size without
	 * loading pixels, then height keeps the aspect ratio.
	 */
	public Bitmap getScaledBitmap2(int photo,int size){
		BitmapFactory.Options o=new BitmapFactory.Options();
		o.inJustDecodeBounds=true;
		BitmapFactory.decodeResource(getResources(),photo,o);

		DisplayMetrics displaymetrics= new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// E.g. a 1080-pixel-wide screen and size 50 give width 540; a 1200x800 image then scales
		// by 0.45 to height 360.
		int width=size*displaymetrics.widthPixels/100;

	    float scalefactor=(float) width/o.outWidth;

	    int  height= (int) (o.outHeight*scalefactor);
	    o.inJustDecodeBounds=false;
	    Bitmap b= BitmapFactory.decodeResource(getResources() , photo ,o);

		return Bitmap.createScaledBitmap(b, width, height, true);


	}
	private void settingActionBar(String t) {
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT);
		Typeface titlefont = Typeface.createFromAsset(getAssets(),
				"FarTitrDF.TTF");
		actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#A1CAF1")));
		actionBar.setIcon(new ColorDrawable(getResources().getColor(
				android.R.color.transparent)));
		View mCustomView = LayoutInflater.from(this).inflate(
				R.layout.custom_actionbar, null);
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.title_text);
		mTitleTextView.setTypeface(titlefont);
		mTitleTextView.setText(t);

		actionBar.setCustomView(mCustomView, layout);
		actionBar.setDisplayShowCustomEnabled(true);

	}

}
