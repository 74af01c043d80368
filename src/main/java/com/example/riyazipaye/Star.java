/*
 * Lists the formulas the user has starred, read from default shared preferences where key "riyazi"
 * plus a title index holds 1 for starred. Matches fill parallel arrays of drawable id, title and
 * original index, and a flag array of count ones is handed to AdapterStar, which may clear flags
 * as the user unstars rows. onStop writes the adapter's flags back under the original keys, so an
 * unstarred title is left out on the next visit. With nothing starred, a placeholder image
 * replaces the list.
 */
package com.example.riyazipaye;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

public class Star extends SherlockActivity {
	/**
	 * one holds the current star flag of each listed row; resid holds the row's drawable id.
	 */
	int[] one, resid;
	/**
	 * Original title index for each listed row, used to rebuild the preference key when saving.
	 */
	int[] indices;
	String[] titrha, matchedTitles;
	AdapterStar adapter;
	ImageView noFormulaImage;
	int count = 0;
	ActionBar actionBar;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.star);
		titrha = getResources().getStringArray(R.array.titrha);
		noFormulaImage = (ImageView) findViewById(R.id.noformool);
		SharedPreferences set = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// Sized to the full title count because any title may be starred. Only the first count
		// slots are filled.
		resid = new int[titrha.length];
		indices=new int[titrha.length];
		matchedTitles = new String[titrha.length];
		for (int i = 0; i < titrha.length; i++) {
			// riazi hayi ke setar darand
			int value = set.getInt("riyazi" + i, 0);
			// Only a stored 1 counts as starred; a missing key reads as 0. E.g. riyazi2 = 1 puts
			// title 2 in slot 0 with drawable k3.
			if (value == 1) {
				resid[count] = getResources().getIdentifier("k" + (i + 1),
						"drawable", getPackageName());
				matchedTitles[count] = titrha[i];
				indices[count]=i;
				count++;
			}

		}
		
		//arraye one ke ba 1 por shodeh to adapter tanzim Shavad
		one = new int[count];
		for (int k = 0; k < count; k++) {
			one[k] = 1;
		}

		
		ListView listview = (ListView) findViewById(R.id.liststar);
		listview.setDividerHeight(4); 
		listview.setClickable(true);
		//mahsoli nist ke az yek doop star kard
		if (count == 0) {
			// With nothing starred the list is hidden, a placeholder at 80% of screen width is
			// shown and the screen is locked to portrait; the adapter below is still set, with
			// zero rows.
			Toast.makeText(this, getResources().getString(R.string.nostar), Toast.LENGTH_LONG).show();
			noFormulaImage.setVisibility(View.VISIBLE);
			noFormulaImage.setImageBitmap(getScaledBitmap2(R.drawable.noformool));
			listview.setVisibility(View.GONE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		}
		
		//checked hayi ke daram
		adapter = new AdapterStar(resid, count, one, matchedTitles,indices);
		adapter.setInflater((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE),
				this);
		listview.setAdapter(adapter);
		settingActionBar();
	}
	/**
	 * Bounds are decoded first to read the image size, then the image is scaled to 8/10 of screen
	 * width with height kept in proportion.
	 */
	public Bitmap getScaledBitmap2(int photo){
		BitmapFactory.Options o=new BitmapFactory.Options();
		o.inJustDecodeBounds=true;
		BitmapFactory.decodeResource(getResources(),photo,o);

		DisplayMetrics displaymetrics= new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// E.g. a 1080-pixel-wide screen gives width 864; a 1000x500 image then scales by 0.864 to
		// height 432.
		int width=8*displaymetrics.widthPixels/10;

	    float scalefactor=(float) width/o.outWidth;

	    int  height= (int) (o.outHeight*scalefactor);
	    o.inJustDecodeBounds=false;
	    Bitmap b= BitmapFactory.decodeResource(getResources() , photo ,o);

		return Bitmap.createScaledBitmap(b, width, height, true);


	}

	@Override
	public void onStop() {
		super.onStop();
		SharedPreferences set = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor = set.edit();
		// Flags come from the adapter, so a row unstarred on this screen is saved as 0 and drops
		// out next time.
		for (int i = 0; i < count; i++) {

			editor.putInt("riyazi" + indices[i], adapter.one[i]);
		}
		editor.commit();

	}

	private void settingActionBar() {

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
		mTitleTextView.setText("فرمول های نشاندار شده");

		actionBar.setCustomView(mCustomView, layout);
		actionBar.setDisplayShowCustomEnabled(true);

	}

}
