/*
 * Binds list rows that each show a title, a scaled formula image, a star toggle and an example
 * button, taking its values from parallel arrays indexed by row position. setInflater must be
 * called before the list asks for views, because getView inflates with that inflater and casts the
 * activity to List to scale images. The star flags array is the caller's own, and star clicks
 * change it in place, so the caller sees each toggle. The example button appears only when the
 * row's overall number, offset plus position plus one, is listed in the mesaldarha string array,
 * and clicking it opens Example.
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

public class Adapter extends BaseAdapter{
 
	private LayoutInflater inflater;
    private Activity activity;
	/**
	 * Drawable resource ids; their length sets the row count, so titles and one must be at least
	 * as long.
	 */
	int[] resid;
	int[] one;
	String[] titles;
	/**
	 * When 1, rows 0, 4, 13 and 21 have their star button hidden.
	 */
	int gone;
	Typeface typeface;
	int offset;
	Animation clickAnimation;
	
	/**
	 * one holds star flags (1 = starred) indexed like resid and titles; offset is added to a row
	 * position to get the item's overall number.
	 */
	public Adapter(int[] resid,int[] one,int gone,String[] titles,Typeface typeface,int offset,Animation clickAnimation) {
		super();
		this.resid=resid;
		this.one=one;
		this.gone=gone;
		this.titles=titles;
		this.typeface=typeface;
		this.offset=offset;
		this.clickAnimation=clickAnimation;
	}

	/**
	 * Stores the inflater and the host activity that getView needs, so it must run before the
	 * adapter is attached to a list.
	 */
	public void setInflater(LayoutInflater inflater, Activity activity) {
        this.inflater = inflater;
        this.activity = activity;
    }
	
	@Override
	public int getCount() {
		return resid.length;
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
		// A recycled row keeps its child views in the ViewHolder tag, so findViewById runs only
		// when a row is first inflated.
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
		
		holder.titleView.setText(titles[groupPosition]);
		holder.titleView.setTypeface(typeface);
		holder.titleView.setLineSpacing(1.25f, 1.25f); //space between lines
		// Calls the host's scaler with 99, so the activity passed to setInflater must be a List or
		// this cast throws.
		holder.formulaImage.setImageBitmap(((List) activity).getScaledBitmap2(resid[groupPosition], 99));
				
		if(one[groupPosition]==1)
		{
			holder.starButton.setBackgroundResource(R.drawable.staron);
		}
		else
		holder.starButton.setBackgroundResource(R.drawable.staroff);
		
		// For these rows only the star's GONE state lasts, because the mesaldarha check below sets
		// the example button's visibility again.
		if(gone==1 && (groupPosition==0 || groupPosition==4 ||groupPosition==13 || groupPosition==21))
		{
		 holder.starButton.setVisibility(View.GONE);
		 holder.example.setVisibility(View.GONE);
		}
		else
		{
		 holder.starButton.setVisibility(View.VISIBLE);
		 holder.example.setVisibility(View.VISIBLE);
		}
		   
		String[] mesals = activity.getResources().getStringArray(R.array.mesaldarha);
	      // The number checked is one-based and counts across sections: with offset 20 at position
	      // 2 the lookup is for "23".
	      if (Arrays.asList(mesals).contains(String.valueOf(offset + groupPosition+1))) {
	    	  holder.example.setVisibility(View.VISIBLE);
	      } else {
	    	  holder.example.setVisibility(View.GONE);
	      }
	
	      final ViewHolder h=holder;
	      // A new listener is set on every bind so that it captures this row's position; a
	      // recycled view would otherwise toggle the star of its old row.
	      holder.starButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					arg0.startAnimation(clickAnimation);
				    // Any value other than 1 counts as unstarred, so a click turns it into 1.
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
					// Example receives the row position and the offset separately rather than
					// their sum.
					i.putExtra("pos", groupPosition);
					i.putExtra("past", offset);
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
