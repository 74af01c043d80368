/*
 * Binds search results as rows with a title, a scaled image, a star toggle and an example button,
 * using parallel arrays indexed by row position. The row count is the count argument, so the
 * arrays may be longer than the number of results shown. setInflater must be called first, and the
 * activity must be a Search, because getView casts to it for image scaling. Star clicks change the
 * caller's one array in place. Each row's overall index in past decides whether the example button
 * is visible and is passed on to Example.
 */
package com.example.riyazipaye;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

public class Adaptersearch extends BaseAdapter{
 
	private LayoutInflater inflater;
    private Activity activity;
	int[] resid;
	/**
	 * Number of results to show; positions at or beyond it are never requested.
	 */
	int count;
	int[] one;
	String[] titles;
	/**
	 * Overall zero-based index of each result in the full item set.
	 */
	int[] pastValues;
	Animation clickAnimation;
	Typeface typeface;
	
	/**
	 * count is the number of rows to show; resid, titles, past and one must hold at least that many
	 * entries.
	 */
	public Adaptersearch(int[] resid,String[] titles,int[] past,int[] one,Typeface typeface,Animation clickAnimation,int count) {
		super();
		this.resid=resid;
		this.one=one;
		this.titles=titles;
		this.typeface=typeface;
		this.pastValues=past;
		this.clickAnimation=clickAnimation; 
		this.count=count;
	}

	public void setInflater(LayoutInflater inflater, Activity activity) {
        this.inflater = inflater;
        this.activity = activity;
    }
	
	@Override
	public int getCount() {
		return this.count;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int groupPosition, View v, ViewGroup arg2) {
		ViewHolder holder;
		if (v == null) 
		{
			v = inflater.inflate(R.layout.listitem, null);
			holder = new ViewHolder();
			holder.starButton     =(Button) v.findViewById(R.id.btnstar);
			holder.formulaImage   =(ImageView) v.findViewById(R.id.imgstar);
			holder.titleView      =(TextView) v.findViewById(R.id.t);
			holder.example        =(Button) v.findViewById(R.id.btnexample);
			v.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) v.getTag();
		} 
		
		holder.titleView.setText(titles[groupPosition]);
		holder.titleView.setTypeface(typeface);
		holder.titleView.setLineSpacing(1.25f, 1.25f);  //space between lines
		// Uses Search's two-argument scaler with 99, so the activity passed to setInflater must be
		// a Search or this cast throws.
		holder.formulaImage.setImageBitmap(((Search) activity).getScaledBitmap2(resid[groupPosition], 99));
		
		if(one[groupPosition]==1)
		{
			holder.starButton.setBackgroundResource(R.drawable.staron);
		}
		else
		holder.starButton.setBackgroundResource(R.drawable.staroff);
	    
		String[] mesals = activity.getResources().getStringArray(R.array.mesaldarha);
	      // Adds one to the stored index to get the one-based number listed in mesaldarha, so
	      // index 22 is looked up as "23".
	      if (Arrays.asList(mesals).contains(String.valueOf(pastValues[groupPosition]+1))) {
	    	  holder.example.setVisibility(View.VISIBLE);
	      } else {
	    	  holder.example.setVisibility(View.GONE);
	      }
	      final ViewHolder h = holder;
	      // Replaced on every bind so that the listener captures the position this view now shows
	      // and flips that row's flag in the shared array.
	      holder.starButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					arg0.startAnimation(clickAnimation);
				    if(one[groupPosition]==1)
				    	one[groupPosition]=0;
				    else
				    	one[groupPosition]=1;
					
				    if(one[groupPosition]==1)
				    	h.starButton.setBackgroundResource(R.drawable.staron);
				    else
				    	h.starButton.setBackgroundResource(R.drawable.staroff);
				}
			});
		
	      holder.example.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					arg0.startAnimation(clickAnimation);
					Intent i=new Intent(activity,Example.class);
					// As in AdapterStar, pos is 0 and past holds the full index, so Example gets
					// the same sum that Adapter sends from position and offset.
					i.putExtra("pos", 0);
					i.putExtra("past", pastValues[groupPosition]);
					activity.startActivity(i);
					activity.overridePendingTransition(R.drawable.enter,R.drawable.exit);
				}
			});
	      
		return v;
	}
	
	static class ViewHolder 
	{
		 Button starButton;
		 ImageView formulaImage;
		 TextView titleView;
		 Button example;
	} 

}
