/*
 * Shows one chapter of items as a zoomable list. The chapter number pos from the intent selects a
 * contiguous range of item indexes, whose drawables, titles and saved integer values are gathered
 * into arrays for Adapter. onCreate reads the values from default SharedPreferences under riyazi
 * plus the item index, and onStop writes them back from adapter.one, so both methods rely on the
 * same p and clicklist.
 */
package com.example.riyazipaye;

import android.content.Context;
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

import pl.polidea.view.ZoomView;

public class List extends SherlockActivity {
	/**
	 * p is the chapter's first item index and clicklist its item count; together they bound every
	 * loop and array here.
	 */
	int pos,p,clicklist;
	int[] one,resid,selected;
	String[] titles,alltitle,titrha;
	String title;
	ActionBar ac;
	int counter=0;
	int flag=0;
	Typeface far;
	ZoomView zoomView;
	LinearLayout linearLayout;
	Adapter adapter;
	Animation clickAnimation = new AlphaAnimation(1, 0.3f);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zoomable);
		LayoutInflater inflater = (LayoutInflater)getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		// Inflated without a parent, so its layout params are set explicitly before it goes into
		// the ZoomView.
		View addView = inflater.inflate( R.layout.star, null,false);
		addView.setLayoutParams( new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		zoomView = new ZoomView(List.this);
		zoomView.addView(addView);
		linearLayout=(LinearLayout)findViewById(R.id.linear1);
		linearLayout.addView(zoomView);
		pos=getIntent().getIntExtra("pos", 0);

		alltitle=getResources().getStringArray(R.array.fosool);
		titrha = getResources().getStringArray(R.array.titrha);

		far=Typeface.createFromAsset(getAssets(), "BKOODAK.TTF");
		
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		// Number of items and first item index of each chapter
		if(pos==0){ clicklist=40;p=0;title=alltitle[0];}
		else if(pos==1){ clicklist=11;p=40;title=alltitle[1];}
		else if(pos==2){ clicklist=9;p=51;title=alltitle[2];}
		else if(pos==3){ clicklist=10;p=60;title=alltitle[3];}
		else if(pos==4){ clicklist=10;p=70;title=alltitle[4];}
		else if(pos==5){ clicklist=73;p=80;title=alltitle[5];}
		else if(pos==6){ clicklist=13;p=153;title=alltitle[6];}
		else if(pos==7){ clicklist=24;p=166;title=alltitle[7];}
		else if(pos==8){ clicklist=13;p=190;title=alltitle[8];}
		else if(pos==9){ clicklist=14;p=203;title=alltitle[9];}
		else if(pos==10){ clicklist=17;p=217;title=alltitle[10];}
		else if(pos==11){ clicklist=24;p=234;title=alltitle[11];}
		else if(pos==12){ clicklist=20;p=258;title=alltitle[12];}
		else if(pos==13){ clicklist=26;p=278;flag=1;title=alltitle[13];}
		else if(pos==14){ clicklist=14;p=304;title=alltitle[14];}
		else if(pos==15){ clicklist=13;p=318;title=alltitle[15];}

		// Each chapter starts where the previous one ends (0+40=40, 40+11=51, up to 304+14=318).
		// For pos 5 the range is items 80 to 152, giving drawables k81 to k153 and titrha[80] to
		// titrha[152]. A pos outside 0 to 15 leaves clicklist and p at 0, so the arrays are empty
		// and title stays null. Only pos 13 sets flag to 1.
		resid=new int[clicklist];
		selected=new int[clicklist];
		titles=new String[clicklist];

		for(int i=p;i<clicklist+p;i++){
			// Drawable numbers are one above the item index, while titrha is indexed by the item
			// index itself.
			resid[i-p]=getResources().getIdentifier("k"+(i+1), "drawable",getPackageName());
			titles[i-p]=titrha[i];
		}



		one=new int[clicklist];
		for(int i=p;i<clicklist+p;i++){
			// Items with no stored value start at 0.
			one[i-p]=(sharedPref.getInt("riyazi"+i, 0));
		}

		// liststar lives in the inflated star layout, so this lookup only succeeds because
		// zoomView was already added to linear1.
		ListView listview=(ListView)findViewById(R.id.liststar);
		listview.setDividerHeight(4);
		listview.setClickable(true);

		// The same clickAnimation instance is shared with the adapter; the inflater and this
		// activity are supplied afterwards through setInflater.
		adapter=new Adapter(resid,one,flag,titles, far,p,clickAnimation);
		adapter.setInflater((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE),List.this);
		listview.setAdapter(adapter);

		settingActionBar(title);
	}

	@Override
	public void onStop(){
		super.onStop();

		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor = sharedPref.edit();
		for(int i=p;i<clicklist+p;i++){
			editor.putInt("riyazi"+i, adapter.one[i-p]);

		}
		// commit writes synchronously, so the values are stored before onStop returns.
		editor.commit();

	}

	public Bitmap getScaledBitmap2(int photo,int size) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Reads only the image bounds into options
		BitmapFactory.decodeResource(getResources() ,photo, options);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// The width is size percent of the display width, and the height follows the image's
		// aspect ratio; the full resource is decoded before being resized.
		int width=(displaymetrics.widthPixels*size)/100;
		float scale=(float)width/options.outWidth;
		int height=(int) (options.outHeight*scale);
		options.inJustDecodeBounds=false;
		return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), photo, options), width, height,true);
	}
	private void settingActionBar(String text) {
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
		mTitleTextView.setText(text);
		ac.setCustomView(mCustomView,layout);
		ac.setDisplayShowCustomEnabled(true);

	}


}
