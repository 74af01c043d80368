/*
 * Runs the main screen: a list of section names in an asset font, a row of toolbar icons scaled to
 * the screen width, and dialogs for adding and searching formulas. Toolbar taps start other
 * activities with a custom transition, and long presses show a centered hint. The add dialog
 * launches the camera (request 1) or an image picker (request 2). onActivityResult loads the
 * chosen bitmap into image, and setlist stores it as PNG bytes with the dialog's note through
 * DataBaseHandler. A rated flag is read from default preferences in onCreate and written back in
 * onStop; it decides whether back shows a review prompt and notification or just finishes.
 */
package com.example.riyazipaye;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

public class MainActivity extends Activity implements OnLongClickListener {

	ImageView starIcon,searchIcon,addIcon,sayerIcon,helpIcon,extrasIcon,dialogCameraIcon,dialogGalleryIcon,forground;
	/**
	 * Most recent camera or gallery bitmap. setlist reads it, so it must be set before setlist
	 * runs, and the camera branch recycles the previous one first.
	 */
	Bitmap image ;
	ListView listView;
	Button searchButton;
	/**
	 * di is built once in onCreate and reused by add, setlist and onActivityResult; searchDialog
	 * is recreated on every search tap.
	 */
	Dialog di ,searchDialog;
	String [] fosoolNames;
	Adapterfosool adapter ;
	String tozih;
	Typeface typeface ;
	DataBaseHandler db;
	/**
	 * 0 until the positive review button is chosen, then 1; persisted under preference key n.
	 */
	int rated;
	/**
	 * Pixel width of the foreground image, set as a side effect of getScaledBitmap with size 80
	 * and used for the list and foreground left margins.
	 */
	int foregroundWidth;
	LinearLayout linear1;
	/**
	 * One fade animation object shared by every tapped view.
	 */
	Animation clickAnimation = new AlphaAnimation(1.0f, 0.3f);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		db = new DataBaseHandler(this);
		fosoolNames = getResources().getStringArray(R.array.fosool);
		typeface = Typeface.createFromAsset(getAssets(), "FarTitrDF.TTF");
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		// A missing key defaults to 0, so a fresh install shows the back-press prompt.
		rated = prefs.getInt("n", 0);
		
		linear1 =(LinearLayout)findViewById(R.id.linear1);
		listView = (ListView)findViewById(R.id.listfosool);
		listView.setClickable(true);
		adapter = new Adapterfosool( fosoolNames,typeface,clickAnimation);
		adapter.setInflater((LayoutInflater)MainActivity.this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE), MainActivity.this);
		listView.setAdapter(adapter); 

		// Must run before the layout code below, because it finds forground and sets
		// foregroundWidth, and both are read there.
		setimage();

		di = new Dialog(this);
		di.requestWindowFeature(Window.FEATURE_NO_TITLE);
		di.setContentView(R.layout.dialog);
		
        Window window = di.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Places the list under the foreground image and right of linear1, with a left margin of
        // 4% of the foreground width. On a 1080 px screen the foreground is 864 px, so the margin
        // is 864*4/100 = 34 px in integer arithmetic.
        RelativeLayout.LayoutParams la = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        la.addRule(RelativeLayout.BELOW,forground.getId());
        la.addRule(RelativeLayout.RIGHT_OF,linear1.getId());
        la.setMargins(foregroundWidth * 4/100, 0, 0, 0);
        listView.setLayoutParams(la);
        
        // The foreground gets the same rule and margin so its left edge lines up with the list.
        RelativeLayout.LayoutParams la2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        la2.addRule(RelativeLayout.RIGHT_OF,linear1.getId());
        la2.setMargins(foregroundWidth * 4/100, 0, 0, 0);
        forground.setLayoutParams(la2);
        
        
        	}

	private void setimage(){
		starIcon = (ImageView)findViewById(R.id.star);
		searchIcon = (ImageView)findViewById(R.id.search);
		addIcon = (ImageView)findViewById(R.id.ezafeshode);
		sayerIcon = (ImageView)findViewById(R.id.sayer);
		helpIcon = (ImageView)findViewById(R.id.help);
		extrasIcon = (ImageView)findViewById(R.id.extras);
		forground = (ImageView)findViewById(R.id.forground);

		starIcon.setImageBitmap(getScaledBitmap(R.drawable.star,18));
		searchIcon.setImageBitmap(getScaledBitmap(R.drawable.search,18));
		addIcon.setImageBitmap(getScaledBitmap(R.drawable.add,18));
		sayerIcon.setImageBitmap(getScaledBitmap(R.drawable.sayer,18));
		helpIcon.setImageBitmap(getScaledBitmap(R.drawable.help,18));
		extrasIcon.setImageBitmap(getScaledBitmap(R.drawable.camera,18));
		forground.setImageBitmap(getScaledBitmap(R.drawable.foreground,80));

		starIcon.setOnLongClickListener(this);
		searchIcon.setOnLongClickListener(this);
		addIcon.setOnLongClickListener(this);
		sayerIcon.setOnLongClickListener(this);
		helpIcon.setOnLongClickListener(this);
		extrasIcon.setOnLongClickListener(this);
	}

	/**
	 * Decodes in two passes. The first pass, with inJustDecodeBounds, reads only the source size;
	 * the width is then set to size percent of the screen width and the height keeps the aspect
	 * ratio. For example, size 18 on a 1080 px screen gives 194 px, and a 256x128 source scales by
	 * 0.758 to a height of 97. The full decode has no subsampling and is then resized by
	 * createScaledBitmap.
	 */
	public Bitmap getScaledBitmap(int photo, int size){

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), photo, options);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int width = (displaymetrics.widthPixels*size)/100;
		float scaleFactor = (float)width/options.outWidth;
		int height = (int) (options.outHeight * scaleFactor);

		options.inJustDecodeBounds = false;
		// Only the size-80 call, the foreground, records its width; the 18% icon calls leave
		// foregroundWidth unchanged.
		if(size == 80)
			foregroundWidth = width;

		return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), photo,options), width, height, true);
	}

	@Override
	public void onBackPressed() {
		

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		View titleView=getLayoutInflater().inflate(R.layout.titletext,null);
		titleView.setBackgroundColor(Color.WHITE);

		// Only the first back press after install shows the prompt. After rated becomes 1, back just
		// finishes.
		if(rated == 0){

			alertDialogBuilder.setCustomTitle(titleView)
			.setMessage(getResources().getString(R.string.nazar)).setCancelable(false)
			.setPositiveButton("نظر می دهم",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					// Only this choice clears the prompt for good, once onStop persists it. The
					// negative button finishes without changing rated, so the prompt returns on the
					// next launch.
					rated=1 ;
					// Sends an edit intent for the app's details URI through a chooser, so the
					// user picks which installed app handles it.
					Intent i = new Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=com.example.riyazipaye"));
					Intent ch2 = Intent.createChooser(i, "select application");
					startActivity(ch2);
				}
			})
			.setNegativeButton("نظر نمی دهم",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					finish();
				}
			});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

			// register notification

			NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			// Posted each time the prompt appears, always with id 0, so a later notify replaces an
			// earlier one. Tapping it fires the same details URI, and auto-cancel removes it after
			// the tap.
			int icon = R.drawable.rose;
			CharSequence tickerText = getResources().getString(R.string.app_name);
			long when = System.currentTimeMillis();
			android.app.Notification notify = new android.app.Notification(icon, tickerText, when);
			Context context = this;
			CharSequence details = "با ثبت نظر خود از انتشار برنامه های رایگان ما مطلع شوید.";
			CharSequence title = "فرمول های ریاضی";
			notify.flags |= android.app.Notification.FLAG_AUTO_CANCEL | android.app.Notification.FLAG_ONLY_ALERT_ONCE;
			final Intent intt = new Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=com.example.riyazipaye"));
			PendingIntent pending = PendingIntent.getActivity(this, 0, intt, 0);
			notify.setLatestEventInfo(context, title, details, pending);
			// The sound is a raw resource addressed through an android.resource URI built from the
			// package name and resource id.
			notify.sound=Uri.parse("android.resource://com.example.riyazipaye/" + R.raw.sound);
			nm.notify(0, notify);

		}else
			finish();
	}

	@Override
	public void onStop() {
		super.onStop();
		// This runs on every stop, so rated survives even when the process is killed afterwards.
		// commit writes synchronously.
		SharedPreferences set = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		SharedPreferences.Editor editor = set.edit();
		editor.putInt("n" ,rated);
		editor.commit();
	}

	/**
	 * star, help, ezafeshode and sayer share one pattern: fade the tapped view, start the target
	 * activity, then override the transition with the enter and exit animations.
	 */
	public void star(View v){
		v.startAnimation(clickAnimation);
		Intent i = new Intent(this,Star.class);
		startActivity(i);
		MainActivity.this.overridePendingTransition(R.drawable.enter,R.drawable.exit);
	}

	public void help(View v){
		v.startAnimation(clickAnimation);
		
		Intent i = new Intent(this,About.class);
		startActivity(i);
		MainActivity.this.overridePendingTransition(R.drawable.enter,R.drawable.exit);
	}

	/**
	 * Shows the reused add dialog before looking up its icons, and on every call rescales both
	 * icons and attaches new click listeners. The camera uses request code 1 and the picker
	 * request code 2, which onActivityResult matches.
	 */
	public void add(View v){
		v.startAnimation(clickAnimation);

		di.show();
		
		
		dialogCameraIcon =(ImageView)di.findViewById(R.id.camera);
		dialogGalleryIcon =(ImageView)di.findViewById(R.id.gallery);
		dialogCameraIcon.setImageBitmap(getScaledBitmap(R.drawable.camera,18));
		dialogGalleryIcon.setImageBitmap(getScaledBitmap(R.drawable.gallery,18));
		dialogCameraIcon.setOnClickListener(
				new OnClickListener() {
					
					@Override
					public void onClick(View v) {

						v.startAnimation(clickAnimation);

						Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
						startActivityForResult(cameraIntent, 1);
					}
				});

		dialogGalleryIcon.setOnClickListener(
				new OnClickListener() {

					
					@Override
					public void onClick(View v) {

						v.startAnimation(clickAnimation);
						
						Intent intent = new Intent();
						intent.setType("image/*");
						intent.setAction(Intent.ACTION_GET_CONTENT);	
						startActivityForResult(Intent.createChooser(intent, "تصویر فرمول خود را انتخاب نمایید"), 2);
					}
				});
	}


	public void ezafeshode(View v){
		v.startAnimation(clickAnimation);
		
		Intent i = new Intent(this,Ezafeshode.class);
		startActivity(i);
		MainActivity.this.overridePendingTransition(R.drawable.enter,R.drawable.exit);
	}

	public void sayer(View v){
		v.startAnimation(clickAnimation);
		
		Intent i = new Intent(this,Entekhabsayer.class);
		startActivity(i);
		MainActivity.this.overridePendingTransition(R.drawable.enter,R.drawable.exit);
	}

	/**
	 * Builds a fresh dialog on each tap. Only non-empty text is passed to Search under the extra
	 * key search; otherwise a toast is shown and the dialog stays open.
	 */
	public void search(View v){
		v.startAnimation(clickAnimation);
		searchDialog = new Dialog(this);
		searchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		searchDialog.setContentView(R.layout.dialogsearch);
		searchButton =(Button)searchDialog.findViewById(R.id.search);
		searchDialog.show();
		searchButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				arg0.startAnimation(clickAnimation);
				
				EditText et  = (EditText)searchDialog.findViewById(R.id.etsearch);
				if(! et.getText().toString().isEmpty() && et.getText().toString()!= null){
					searchDialog.cancel();
					Intent i = new Intent(MainActivity.this,Search.class);
					i.putExtra("search", et.getText().toString());
					startActivity(i);
					MainActivity.this.overridePendingTransition(R.drawable.enter,R.drawable.exit);
				}
				else
					Toast.makeText(MainActivity.this, "عبارتی وارد نشده است.",Toast.LENGTH_LONG).show();
			}
		});
	}

	// Shows a centered hint for the toolbar icon that was long-pressed
	@Override
	public boolean onLongClick(View view) {
		switch (view.getId()) {
		case R.id.star:
			Toast toast1 = Toast.makeText(getApplicationContext(),"فرمول های نشاندار شده", Toast.LENGTH_LONG);
			toast1.setGravity(Gravity.CENTER, 0, 0);
			toast1.show();
			break;
		case R.id.search:
			Toast toast2 = Toast.makeText(getApplicationContext(), "جستجو", Toast.LENGTH_LONG);
			toast2.setGravity(Gravity.CENTER, 0, 0);
			toast2.show();
			break;
		case R.id.ezafeshode:
			Toast toast3 = Toast.makeText(getApplicationContext(), "فرمول های کاربر", Toast.LENGTH_LONG);
			toast3.setGravity(Gravity.CENTER, 0, 0);
			toast3.show();
			break;
		case R.id.sayer:
			Toast toast4 = Toast.makeText(getApplicationContext(), "سایر محصولات", Toast.LENGTH_LONG);
			toast4.setGravity(Gravity.CENTER, 0, 0);
			toast4.show();
			break;
		case R.id.help:
			Toast toast5 = Toast.makeText(getApplicationContext(), "راهنمای برنامه", Toast.LENGTH_LONG);
			toast5.setGravity(Gravity.CENTER, 0, 0);
			toast5.show();
			break;
		case R.id.extras:
			Toast toast6 = Toast.makeText(getApplicationContext(), "اضافه کردن فرمول",Toast.LENGTH_LONG);
			toast6.setGravity(Gravity.CENTER, 0, 0);
			toast6.show();
			break;
		default:
			break;
		}
		// Returning false leaves the long press unconsumed.
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
		if(requestCode == 1 && resultCode == RESULT_OK){
			if(image!=null)
				image.recycle();
			// The camera returns its image as the data extra of the result bundle, and that bitmap
			// is saved as it is.
			image =(Bitmap)data.getExtras().get("data");
			setlist();

		}
		if(requestCode == 2 && resultCode == RESULT_OK){
			try{
			Uri selectedImage = data.getData();
			// Resolves the picked content URI to a file path through the MediaStore DATA column,
			// closing the cursor even if reading fails.
			String[] filePathColumn = {MediaStore.Images.Media.DATA};

			Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			String picturePath;
			try{
			cursor.moveToFirst();

			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			picturePath = cursor.getString(columnIndex);
			}
			finally{
			cursor.close(); 
			}
			image = getScaledBitmap2(picturePath);
			setlist();
			}
			catch (Exception e){
				// Any exception from the query, the decode or the save lands here and only shows a
				// toast.
				Toast.makeText(this, "تصویر بارگزاری نشد.", Toast.LENGTH_LONG).show();
			}
		}
		di.cancel();
	}
	
	// Saves the current image with the note text from the add dialog
	private void setlist(){
		
		// Reads the note from the add dialog, which is why onActivityResult cancels di only after
		// setlist; an empty note is stored as an empty string.
		LinedEditText et  = (LinedEditText)di.findViewById(R.id.note1);
		if(! et.getText().toString().isEmpty() && et.getText().toString()!= null)
			tozih = et.getText().toString();
		else
			tozih = "";
		
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument has no effect; the whole compressed image
		// becomes the byte array stored with the note.
		image.compress(Bitmap.CompressFormat.PNG, 100, stream);
		byte[] imageInByte = stream.toByteArray();
		db.addContact(new Contact(tozih, imageInByte));
		Toast.makeText(this, "اطلاعات ذخیره شد.", Toast.LENGTH_LONG).show();
	}	

	/**
	 * Picks a power-of-two inSampleSize from the bounds pass, doubling it while half the sampled
	 * size still reaches 800x1300 for portrait or 1300x800 for landscape and square images. For a
	 * 3000x4000 portrait image, half the width at scale 1 is 1500, which is at least 800, so scale
	 * becomes 2. At scale 2, halving gives 750 and 1000, both under the limits, so the image is
	 * decoded at 1500x2000.
	 */
	public Bitmap getScaledBitmap2(String filePath){

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPurgeable = true;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inDither = true;

		BitmapFactory.decodeFile(filePath, options);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		int scale = 1;

		int width = options.outWidth;
		int height = options.outHeight;

		if(width < height){
			while (width/scale/2 >= 800 || height/scale/2 >= 1300) {
		        scale *= 2;
		    }
		}
		else{
			while (width/scale/2 >= 1300 || height/scale/2 >= 800) {
		        scale *= 2;
		    }
		}
	    options.inSampleSize = scale;
		
		options.inJustDecodeBounds = false;
		
		return BitmapFactory.decodeFile(filePath,options);
	}
}
