/*
 * Binds starred rows, showing for each one a title, a scaled image, a star toggle and an example
 * button, using parallel arrays indexed by row position. Unlike the other row adapters, its row
 * count is passed in as count instead of taken from an array's length. setInflater must be called
 * first, and the activity must be a Star, because getView casts to it to scale images. Star clicks
 * flip entries of the caller's one array in place. Each row's overall index comes from past: it
 * decides whether the example button is visible, and clicking the button sends that index on to
 * Example.
 */
package com.example.riyazipaye;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

public class AdapterStar extends BaseAdapter{
 
	private LayoutInflater inflater;
    private Activity activity;
	int[] resid;
	/**
	 * Number of rows shown; it may be smaller than the arrays, so the arrays can be filled only up
	 * to this point.
	 */
	int count;
	int[] one;
	String[] titles;
	/**
	 * Overall zero-based index of each row's item, used for the example lookup and the Example
	 * extra.
	 */
	int[] pastValues;
	
	/**
	 * count sets the row count; resid, one, titles and past must each hold at least count entries.
	 */
	public AdapterStar(int[] resid,int count,int[] one,String[] titles,int[] past) {
		super();
		this.resid=resid;
		this.count=count;
		this.one=one;
		this.titles=titles;
		this.pastValues=past;
	}

	public void setInflater(LayoutInflater inflater, Activity activity) {
        this.inflater = inflater;
        this.activity = activity;
    }
	
	@Override
	public int getCount() {
		return count;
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
			holder.starButton=(Button) v.findViewById(R.id.btnstar);
			holder.formulaImage=(ImageView) v.findViewById(R.id.imgstar);
			holder.titleView=(TextView) v.findViewById(R.id.t);
			holder.example=(Button) v.findViewById(R.id.btnexample);
			v.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) v.getTag();
		} 
		
		holder.titleView.setLineSpacing(1.25f, 1.25f);
		holder.titleView.setText(titles[groupPosition]);
		// The typeface is loaded from the assets again on every bind, while the other adapters
		// receive one shared Typeface.
		holder.titleView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "BKOODAK.TTF"));
		if(one[groupPosition]==1)
		{
			holder.starButton.setBackgroundResource(R.drawable.staron);
		}
		else
		holder.starButton.setBackgroundResource(R.drawable.staroff);
		 
		// Uses Star's one-argument scaler, so the activity passed to setInflater must be a Star.
		holder.formulaImage.setImageBitmap(((Star) activity).getScaledBitmap2(resid[groupPosition]));
		
		final ViewHolder h=holder;
		holder.starButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					// Each click makes a fresh fade from full to 0.3 alpha; no duration is set on
					// it.
					AlphaAnimation click = new AlphaAnimation(1.0f, 0.3f);
					arg0.startAnimation(click);
					
					
				    // Flips the flag in the caller's array, so the caller sees the new star state
				    // without a callback.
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
		
		
		String[] mesals = activity.getResources().getStringArray(R.array.mesaldarha);
	      // A stored index of 22 is looked up as "23", the same one-based number that Adapter
	      // builds from offset plus position.
	      if (Arrays.asList(mesals).contains(String.valueOf(pastValues[groupPosition]+1))) {
	    	  holder.example.setVisibility(View.VISIBLE);
	      } else {
	    	  holder.example.setVisibility(View.GONE);
	      }
	
	      holder.example.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					AlphaAnimation click = new AlphaAnimation(1.0f, 0.3f);
					arg0.startAnimation(click);
					Intent i=new Intent(activity,Example.class);
					// pos is fixed at 0 and the full index goes in past, so Example gets 0 plus
					// index, the same sum that Adapter sends as its separate position and offset.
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
