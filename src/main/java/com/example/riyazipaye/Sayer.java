/*
 * Shows a list of product names passed in by the caller and opens a store page for the tapped one.
 * The caller supplies the names as the string-array extra "sayer" and a starting offset as the int
 * extra "n". Each name becomes a one-entry map in list, and a SimpleAdapter subclass draws each
 * row with its own styling. On a tap, the row position plus offset picks one of twenty fixed
 * market URIs, which opens through a system chooser. The action bar shows a custom title view in
 * place of the default title and home icon.
 */
package com.example.riyazipaye;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Sayer extends SherlockActivity {
	/**
	 * Names shown as rows, read from the "sayer" extra in onCreate; row k shows mahsool[k].
	 */
	String[]mahsool;
	/**
	 * Added to a tapped row's position to choose the link, so the list can start partway into the
	 * fixed table; 0 when the "n" extra is absent.
	 */
	int offset;
	/**
	 * Row data handed to the adapter; replaced by buildData in onCreate before the adapter is
	 * created.
	 */
	ArrayList<Map<String, String>> list = new ArrayList<Map<String,String>>();
	SimpleAdapter adapter;//adapter for listview
	ActionBar actionBar;
	/**
	 * Fades a tapped row from full to 30% opacity; one instance is shared by every row.
	 */
	Animation clickAnimation = new AlphaAnimation(1.0f, .3f);

	/**
	 * The adapter binds the value under key "sayer" to the text1 view of the row layout; the key
	 * must match the one putData writes.
	 */
	String[] from = { "sayer" };
	int[] to = { android.R.id.text1};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sayer);

		// Custom title view fills the whole action bar, and the default home icon and title are
		// turned off so only it shows.
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT);
		Typeface titlefont = Typeface.createFromAsset(getAssets(),
				"FarTitrDF.TTF");
		actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#177ab3")));

		View mCustomView = LayoutInflater.from(this).inflate(
				R.layout.custom_actionbar, null);
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.title_text);
		mTitleTextView.setTypeface(titlefont);
		mTitleTextView.setText("سایر محصولات");
		actionBar.setCustomView(mCustomView, layout);
		actionBar.setDisplayShowCustomEnabled(true);
		// Both extras are read before buildData runs, because buildData walks mahsool.
		mahsool = getIntent().getStringArrayExtra("sayer");
		offset = getIntent().getIntExtra("n", 0);
		ListView lv=(ListView)findViewById(R.id.listsayer);
		// The adapter and getView both read this same list, so the rows stay in step with the
		// stored maps.
		list = buildData();
	    adapter = new SimpleAdapter(
	            this, list,
	             android.R.layout.simple_list_item_1, from,
	            to){
	        // Reuses convertView when one is given and inflates the stock one-line row otherwise,
	        // then sets the text from list.get(pos) directly, with a centred white font on a blue
	        // background.
	        @Override
	        public View getView(final int pos, View convertView, ViewGroup parent) {

	            View v = convertView;
	            if (v == null) {
	                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
	                v = inflater.inflate(android.R.layout.simple_list_item_1, null);
	            }
	            Typeface bzar=Typeface.createFromAsset(getAssets(),"BKOODAK.TTF");
	
	            TextView textView = (TextView) v.findViewById(android.R.id.text1);
	            textView.setText(list.get(pos).get("sayer"));
	            textView.setTypeface(bzar);
	            textView.setGravity(Gravity.CENTER);
	            textView.setTextColor(Color.WHITE);
	            v.setBackgroundColor(Color.parseColor("#318CE7"));
	            return v;
	        }
	    };

	    lv.setAdapter(adapter);
	    lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Maps the row to a link slot, e.g. offset 3 and a tap on the third row (position
				// 2) gives index 5; an index outside 0 to 19 matches no branch, so the tap only
				// plays the fade.
				int index=position+offset;
				view.startAnimation(clickAnimation);

				if (index==0){

					// Each branch builds an ACTION_VIEW intent for a market URI and wraps it in a
					// chooser, so the user picks which installed app opens it.
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=msbook.tajrobi.zist2"));
					Intent ch2 = Intent.createChooser(intent, "select application");

					startActivity(ch2);

				}else if (index==1){
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=msbook.tajrobi.zist1"));
					Intent ch2 = Intent.createChooser(intent, "select application");
					startActivity(ch2);
				}else if (index==2){
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.example.fizik"));
					Intent ch2 = Intent.createChooser(intent, "select application");
					startActivity(ch2);
				}else if (index==3){
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.example.fizik"));
					Intent ch2 = Intent.createChooser(intent, "select application");
					startActivity(ch2);
				}else if (index==4){
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.example.hendesepaye"));
					Intent ch2 = Intent.createChooser(intent, "select application");
					startActivity(ch2);
				}else if (index==5){
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.example.azad"));
					Intent ch2 = Intent.createChooser(intent, "select application");
					startActivity(ch2);
				}else if (index==6){
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.example.gosaste"));
					Intent ch2 = Intent.createChooser(intent, "select application");
					startActivity(ch2);
				}else if (index==7){
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.example.hendesetahlili"));
					Intent ch2 = Intent.createChooser(intent, "select application");
					startActivity(ch2);
				}else if (index==8){
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=zabandabirestan.example.zaban"));
					Intent ch2 = Intent.createChooser(intent, "select application");
					startActivity(ch2);
				}else if (index==9){
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=arabi.example.ab"));
					Intent ch2 = Intent.createChooser(intent, "select application");
					startActivity(ch2);
				}else if (index==10){
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.example.dini"));
					Intent ch2 = Intent.createChooser(intent, "select application");
					startActivity(ch2);
				}else if (index==11){
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.example.adab"));
					Intent ch2 = Intent.createChooser(intent, "select application");
					startActivity(ch2);
				}else if (index==12){
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=zaban.example.uni"));
					Intent ch2 = Intent.createChooser(intent, "select application");
					startActivity(ch2);
				}else if (index==13){
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.example.egh"));
					Intent ch2 = Intent.createChooser(intent, "select application");
					startActivity(ch2);
				}else if (index==14){
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.example.testax"));
					Intent ch2 = Intent.createChooser(intent, "select application");
					startActivity(ch2);
				}else if (index==15){
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.example.maaref"));
					Intent ch2 = Intent.createChooser(intent, "select application");
					startActivity(ch2);
				}else if (index==16){
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.example.riazi1"));
					Intent ch2 = Intent.createChooser(intent, "select application");
					startActivity(ch2);
				}else if (index==17){
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.example.moadelat"));
					Intent ch2 = Intent.createChooser(intent, "select application");
					startActivity(ch2);
				}else if (index==18){
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.example.riazimohandesi"));
					Intent ch2 = Intent.createChooser(intent, "select application");
					startActivity(ch2);
				}else if (index==19){
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=com.example.zabanarshad"));
					Intent ch2 = Intent.createChooser(intent, "select application");
					startActivity(ch2);
				}
			}
	    });
	}
	
	
	/**
	 * Builds one map per name, in array order, so row position k always maps to mahsool[k]; an
	 * empty array yields an empty list.
	 */
	private ArrayList<Map<String, String>> buildData() {
	    ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
	    for (int i=0;i<mahsool.length;i++){
	    list.add(putData(mahsool[i]));
}
	    return list;
	}
	/**
	 * Wraps one name in a single-entry map under the key the adapter's from array expects.
	 */
	private HashMap<String, String> putData(String name) {
	    HashMap<String, String> item = new HashMap<String, String>();
	    item.put("sayer", name);
	    return item;
	}
	  /**
	   * Ends this activity; the View argument is not used.
	   */
	  public void back(View v) {
		    finish();
		  }
}
