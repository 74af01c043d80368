/*
 * Plays a splash of three images, each scaled to a third of the screen height, then opens
 * MainActivity. A chain of delayed runnables on one Handler sets the order: mobile1 animates at
 * once, mobile3 after 1.5 s, mobile2 a second later, and two seconds after that the splash closes
 * and the main screen starts. onDestroy clears the handler queue, so any step not yet run is
 * dropped.
 */
package com.example.riyazipaye;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class Start extends Activity {

	/**
	 * Shared by the delay chain and onDestroy, which clears every pending step posted to it.
	 */
	private final Handler handler=new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		final Animation a1 = AnimationUtils.loadAnimation(this, R.drawable.enter);
		final Animation a2 = AnimationUtils.loadAnimation(this, R.drawable.enterup);
		final Animation a3 = AnimationUtils.loadAnimation(this, R.drawable.tween);
		final ImageView b1 = (ImageView) findViewById(R.id.mobile1);
		final ImageView b2 = (ImageView) findViewById(R.id.mobile2);
		final ImageView b3 = (ImageView) findViewById(R.id.mobile3);
		b1.setImageBitmap(getScaledBitmap2(R.drawable.start1));
		b2.setImageBitmap(getScaledBitmap2(R.drawable.start2));
		b3.setImageBitmap(getScaledBitmap2(R.drawable.start3));
		b1.startAnimation(a2);
		b1.setVisibility(View.VISIBLE);
		// Delays are relative to each previous step: 1500, then 1000, then 2000 ms, so the main
		// screen opens about 4.5 s after creation.
		handler.postDelayed(new Runnable(){
			
			@Override
			public void run() {
				b3.startAnimation(a1);
				b3.setVisibility(View.VISIBLE);
				handler.postDelayed(new Runnable(){
					
					@Override
					public void run() {
						b2.startAnimation(a3);
						b2.setVisibility(View.VISIBLE);
						handler.postDelayed(new Runnable(){

							@Override
							public void run() {
								finish();
								Intent menu = new Intent(Start.this, MainActivity.class);
						           startActivity(menu);
						           // Must follow startActivity to apply the custom enter and exit
						           // transition.
						           overridePendingTransition(R.drawable.enter, R.drawable.exit);
							}
							
						}, 2000);
					}
					
				}, 1000);
			}
			
		}, 1500);
		

	}
	private Bitmap getScaledBitmap2(int photo){
		// scale the image to a third of the screen height
		BitmapFactory.Options o=new BitmapFactory.Options();
		o.inJustDecodeBounds=true;
		BitmapFactory.decodeResource(getResources(),photo,o);

		DisplayMetrics displaymetrics= new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// E.g. a 1920-pixel-high screen gives h 640; a 400x800 image scales by 0.8 to width 320.
		int h=displaymetrics.heightPixels/3;

	    float scalefactor=(float) h/o.outHeight;

	    int  width= (int) (o.outWidth*scalefactor);
	    o.inJustDecodeBounds=false;
	    Bitmap b= BitmapFactory.decodeResource(getResources() , photo ,o);

		return Bitmap.createScaledBitmap(b, width, h, true);


	}

	@Override
	protected void onDestroy() {
		// A splash left before the delays end opens no main screen later.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
