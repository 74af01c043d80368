/*
 * Displays one item chosen by the launching intent. onCreate reads the extras past and pos, builds
 * a custom action bar, and then settingimage loads two drawables named from past + pos + 1 along
 * with the title at index past + pos. Both images go through getScaledBitmap2, which fits them to
 * a share of the screen width and keeps their aspect ratio.
 */
package com.example.riyazipaye;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

/**
 * Shows one item's formula image, example image and title; the item index is past + pos, both read
 * from the launching intent.
 */
public class Example extends SherlockActivity{

	ImageView formulaImage;
	ImageView exampleImage;
	TextView titr;
	int past;
	int pos;
	String[] titles;
	ActionBar ac;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.example);
		// Missing extras default to 0, so with neither set the screen shows drawables k1 and r1
		// and titles[0].
		past=getIntent().getIntExtra("past", 0);
		pos=getIntent().getIntExtra("pos", 0);
		// titles must be loaded before settingimage indexes it, and an index past + pos at or
		// beyond its length throws.
		titles=getResources().getStringArray(R.array.titrha);
		settingActionBar();
		settingimage();
	}


	protected void settingimage() {
		titr=(TextView) findViewById(R.id.t);
		formulaImage=(ImageView) findViewById(R.id.imgstar);
		exampleImage=(ImageView) findViewById(R.id.imgexample);
		// Drawable numbers are one above the title index: with past 40 and pos 2 the images are
		// k43 and r43, while the title is titles[42].
		formulaImage.setImageBitmap(getScaledBitmap2(getResources().getIdentifier("k"+(pos+past+1), "drawable",getPackageName()), 99));
		exampleImage.setImageBitmap(getScaledBitmap2(getResources().getIdentifier("r"+(pos+past+1), "drawable",getPackageName()), 99));
		titr.setText(titles[pos+past]);
		titr.setTypeface(Typeface.createFromAsset(getAssets(), "BKOODAK.TTF"));
		titr.setLineSpacing(1.25f, 1.25f);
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
		mTitleTextView.setText("مثال");
		ac.setCustomView(mCustomView,layout);
		ac.setDisplayShowCustomEnabled(true);

	}

	public Bitmap getScaledBitmap2(int photo,int size) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Reads only the image bounds into options
		BitmapFactory.decodeResource(getResources() ,photo, options);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// The target width is a percentage of the display width, so 1080 px at 99 gives 1069 after
		// integer division. The height is scaled by the same factor, so a 500x300 image becomes
		// 1069x641.
		int width=(displaymetrics.widthPixels*size)/100;
		float scale=(float)width/options.outWidth;
		int height=(int) (options.outHeight*scale);
		options.inJustDecodeBounds=false;
		// The second decode reads the full resource at its own size before createScaledBitmap
		// resizes it with filtering.
		return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), photo, options), width, height,true);
	}

}
