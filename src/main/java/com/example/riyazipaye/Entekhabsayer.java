/*
 * Shows a grid of six icons under a custom action bar title, and starts a different action for
 * each icon clicked. onCreate builds the action bar from a custom layout in an asset font, then
 * decodes every icon through getScaledBitmap at 30 percent of the screen width. The click handler
 * s plays the shared fade animation and switches on the view id. Four ids open Sayer with a string
 * array resource and a fixed number n, and the other two open a market details URI through an app
 * chooser.
 */
package com.example.riyazipaye;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

public class Entekhabsayer extends SherlockActivity{
	
	ActionBar actionBar;
	ImageView experienceIcon, generalIcon, universityIcon, mathIcon, branchIcon, expertIcon;
	/**
	 * One fade animation is shared by all clicks; each click restarts it on the view that was
	 * clicked.
	 */
	Animation clickAnimation = new AlphaAnimation(1.0f, 0.3f);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entekhabsayer);
		
		// setting action bar. -------------------------------------------------------------------
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT,
		        ActionBar.LayoutParams.MATCH_PARENT);
				
        Typeface typeface = Typeface.createFromAsset(getAssets(), "FarTitrDF.TTF");
               
		actionBar = getSupportActionBar(); 
		
		// Unlike About, the home area is turned off completely, so the custom title view gets the
		// full bar width.
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#177ab3"))); 

		// inflate custom layout and find view
		
	    View mCustomView = LayoutInflater.from(this)
	            .inflate(R.layout.custom_actionbar, null);
	    TextView mTitleTextView = (TextView) mCustomView
	            .findViewById(R.id.title_text); 
	    
	    mTitleTextView.setTypeface(typeface);
	    mTitleTextView.setText("\u0633\u0627\u06cc\u0631 \u0645\u062d\u0635\u0648\u0644\u0627\u062a");
	    
	    // set the custom actionBar view
	    actionBar.setCustomView(mCustomView, layout);
	    actionBar.setDisplayShowCustomEnabled(true);

	    experienceIcon = (ImageView)findViewById(R.id.tajrobi);
	    expertIcon = (ImageView)findViewById(R.id.ekhtesasiriazi);
	    generalIcon = (ImageView)findViewById(R.id.omoomi);
	    universityIcon = (ImageView)findViewById(R.id.university);
	    mathIcon = (ImageView)findViewById(R.id.riazi);
	    branchIcon = (ImageView)findViewById(R.id.entekhabreshte);
	    
	    // Every icon is 30 percent of the screen width, and each height follows its own source's
	    // aspect ratio.
	    experienceIcon.setImageBitmap(getScaledBitmap(R.drawable.ekhtesasitajrobi, 30));
	    expertIcon.setImageBitmap(getScaledBitmap(R.drawable.ekhtesasiriazi, 30));
	    generalIcon.setImageBitmap(getScaledBitmap(R.drawable.omoomi, 30));
	    universityIcon.setImageBitmap(getScaledBitmap(R.drawable.university, 30));
	    mathIcon.setImageBitmap(getScaledBitmap(R.drawable.riazipaye, 30));
	    branchIcon.setImageBitmap(getScaledBitmap(R.drawable.entekhabreshte, 30));
	}
			
	/**
	 * Decodes a drawable scaled to size percent of screen width, keeping its aspect ratio. A 720 px
	 * screen with size 30 gives width 216; a 432x300 source gives ratio 0.5 and height 150.
	 */
	public Bitmap getScaledBitmap(int photo,float size){

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without loading any pixels, which
		// gives the source size needed for the ratio.
		options.inJustDecodeBounds = true;
		options.inPurgeable = true;
		// RGB_565 uses 2 bytes per pixel instead of 4, at the cost of the alpha channel; dithering
		// reduces the banding this causes.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inDither = true;

		BitmapFactory.decodeResource(getResources(), photo, options);

		
		// convert size percent of the screen to pixels
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Stays a float so that the ratio below is computed without integer truncation; it is cast
		// to int only at the final scale.
		float width = displaymetrics.widthPixels*size/100;

		// calculate ratio
		

		float ratio =  width/options.outWidth;
		// The height uses the same ratio as the width, so the aspect ratio is kept; the cast
		// truncates, so 150.7 becomes 150.
		int newHeight = (int) (options.outHeight*ratio);  

		// decode the full bitmap
		options.inJustDecodeBounds = false;

		// The same options are reused with bounds-only off, so this decode loads the full bitmap
		// at its source size before the scale below.
		Bitmap d = BitmapFactory.decodeResource(getResources(), photo, options);

		
		// Filtering is turned on to smooth the resized image.
		return Bitmap.createScaledBitmap(d, (int) width, newHeight, true);
	}
	
	
	public void s (View view){
		view.startAnimation(clickAnimation);
		
		// Dispatches on the id of the clicked icon; ids not listed fall to the default case and do
		// nothing.
		switch (view.getId()) {
		
	
			case (R.id.tajrobi):
			{
					Intent i=new Intent(this,Sayer.class);
					i.putExtra("sayer", getResources().getStringArray(R.array.mahsoolat1));
					// Each Sayer case sends its own array resource together with a fixed n: 0, 3,
					// 8 and 12 for the four cases.
					i.putExtra("n", 0);
					startActivity(i);
					overridePendingTransition(R.drawable.enter,R.drawable.exit);

					break;
			}
			case (R.id.ekhtesasiriazi):
			{
					Intent i=new Intent(this,Sayer.class);
					i.putExtra("sayer", getResources().getStringArray(R.array.mahsoolat2));
					i.putExtra("n", 3);
					startActivity(i);
					overridePendingTransition(R.drawable.enter,R.drawable.exit);
					
				break;
			}
			case (R.id.omoomi):
			{
					Intent i=new Intent(this,Sayer.class);
					i.putExtra("sayer", getResources().getStringArray(R.array.mahsoolat3));
					i.putExtra("n", 8);
					startActivity(i);
					overridePendingTransition(R.drawable.enter,R.drawable.exit);

				break;
			}
			case (R.id.university):
			{
					Intent i=new Intent(this,Sayer.class);
					
					
					i.putExtra("sayer", getResources().getStringArray(R.array.mahsoolat4));
					i.putExtra("n", 12);
					startActivity(i);
					overridePendingTransition(R.drawable.enter,R.drawable.exit);
				
					
				
				break;
			}
			case (R.id.riazi):
			{
				Intent intent = new Intent(Intent.ACTION_VIEW);

		        // Opens a store details page through a URI scheme instead of a web link, so it
		        // needs an installed app that handles that scheme.
		        intent.setData(Uri.parse("bazaar://details?id=msbook.entekhab.doa"));

		        // The chooser lets the user pick which app handles the URI, rather than opening it
		        // in a default one.
		        Intent i2 = Intent.createChooser(intent, "select application");

		        startActivity(i2);
		        
				break;
			}
			case (R.id.entekhabreshte):
			{
				Intent intent = new Intent(Intent.ACTION_VIEW);

		        intent.setData(Uri.parse("bazaar://details?id=com.example.mokammel"));

		        Intent i2 = Intent.createChooser(intent, "select application");

		        startActivity(i2);
				break;
			}

			default:
				break;
		}
		
	}

}
