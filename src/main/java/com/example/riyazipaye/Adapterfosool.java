/*
 * Binds a list of plain text rows, one per string, in a shared typeface on a fixed orange
 * background. Clicking a row plays the click animation and opens List with the row's position as
 * the "pos" extra. setInflater must supply the inflater and the starting activity before any row
 * is requested.
 */
package com.example.riyazipaye;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class Adapterfosool extends BaseAdapter{
 
	private LayoutInflater inflater;
    private Activity activity;
	String[] items;
	Typeface typeface;
	Animation clickAnimation;
	
	public Adapterfosool(String[] items,Typeface typeface,Animation clickAnimation) {
		super();
		// The length of items sets the row count.
		this.items=items;
		this.typeface=typeface;
		this.clickAnimation=clickAnimation;
	}

	public void setInflater(LayoutInflater inflater, Activity activity) {
        this.inflater = inflater;
        this.activity = activity;
    }
	
	@Override
	public int getCount() {
		return items.length;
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
			// Row layout holding only the text view found below; the holder saves looking it up
			// again on reuse.
			v = inflater.inflate(R.layout.listitemfosool, null);
			holder = new ViewHolder();
			holder.titleView=(TextView) v.findViewById(R.id.fosool);
			v.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) v.getTag();
		} 
		holder.titleView.setText(items[groupPosition]);
		holder.titleView.setTypeface(typeface);
		// Background is set on every bind, so recycled rows always come back with the same color.
		v.setBackgroundColor(Color.parseColor("#ee804a"));
		
		// The listener is on the whole row and is replaced on each bind, so a recycled view opens
		// the section of the row it now shows.
		v.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				arg0.startAnimation(clickAnimation);
				Intent i=new Intent(activity,List.class);
				// The row position goes into "pos", which List reads to pick its section.
				i.putExtra("pos", groupPosition);
				activity.startActivity(i);
				activity.overridePendingTransition(R.drawable.enter,R.drawable.exit);
			}
		});
		
		return v;
	}
	
	static class ViewHolder 
	{
		 TextView titleView;
	} 

}
