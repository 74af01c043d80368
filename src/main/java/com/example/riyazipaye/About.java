/*
 * Shows a text screen: onCreate loads a layout, fills its text view from a string resource in a
 * font loaded from the app's assets with wider line spacing, then settingActionBar replaces the
 * action bar's title with a custom view in a second asset font.
 */
package com.example.riyazipaye;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

public class About extends SherlockActivity{
	
/**
 * Action bar handle, assigned in settingActionBar and not used outside it.
 */
ActionBar ac ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		Typeface b=Typeface.createFromAsset(getAssets(), "BKOODAK.TTF");
		TextView t=(TextView) findViewById(R.id.rahnama);
		t.setText(getResources().getString(R.string.rahnama));
		t.setTypeface(b);
		t.setLineSpacing(1.25f, 1.25f);
		// Runs after setContentView, so the activity's window and action bar already exist when
		// they are customized.
		settingActionBar();
	}
	
	private void settingActionBar(){

		ActionBar.LayoutParams layout= new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT,
        ActionBar.LayoutParams.MATCH_PARENT);
		
        Typeface b=Typeface.createFromAsset(getAssets(),"FarTitrDF.TTF");
        
		//---------------------for actionBar--------------------------------
		ac= getSupportActionBar();
		
		ac.setDisplayShowHomeEnabled(true);
		ac.setDisplayShowTitleEnabled(false);
		ac.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#A1CAF1"))); 

		// The home area stays enabled but gets a transparent icon, so its space is kept while
		// nothing is drawn in it.
		ac.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

	    // inflate custom layout and find view
		
	    View mCustomView = LayoutInflater.from(this)
	            .inflate(R.layout.custom_actionbar, null);
	    TextView mTitleTextView = (TextView) mCustomView
	            .findViewById(R.id.title_text); 
	    
	    mTitleTextView.setTypeface(b);
	    mTitleTextView.setText("\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647");
	    // set the custom actionBar view
	    ac.setCustomView(mCustomView, layout);
	    // A view passed to setCustomView only appears once custom display is enabled, so this call
	    // must stay.
	    ac.setDisplayShowCustomEnabled(true);
	}


}
