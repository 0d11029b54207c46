/*
 * Shows a picker screen of twenty image buttons and opens FillColorActivity with the chosen
 * button's number as the string extra "Image", finishing itself so it is left off the back stack.
 * Each tap first stores its number in imgSelect, then either shows a full-screen interstitial ad,
 * if one has finished loading, or navigates at once. When an interstitial is closed, its listener
 * does the navigation using imgSelect, so the choice made before the ad survives it. The
 * interstitial is created and requested at the start of onCreate, before its listener is attached,
 * and a banner ad is requested at the end.
 */
package lornezo.dongvat.congchua.be.tap.tomau;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;


public class ListChonAnh extends Activity {
	Paint paint;
	ArrayList<ImageView> objListImg;
	int MauHienTai = Color.GREEN;
	// Drawing items
	private RelativeLayout drawingLayout;
	// Admob biến toan cuc
	private AdView adView;

	/**
	 * Shared between the click handlers, the back handler and onAdClosed. It holds the number of
	 * the last tapped button, and "6" until any tap. onAdClosed reads it only when the ad is
	 * dismissed, not when the ad was requested.
	 */
	String imgSelect = "6";
	LinearLayout mainlayout;
	/**
	 * Each btn_mauN is bound to the view with id btn_mauN and sends the string "N" when tapped.
	 */
	ImageView btn_mau1;
	ImageView btn_mau2;
	ImageView btn_mau3;
	ImageView btn_mau4;
	ImageView btn_mau5;
	ImageView btn_mau6;
	ImageView btn_mau7;
	ImageView btn_mau8;
	ImageView btn_mau9;
	ImageView btn_mau10;
	ImageView btn_mau11;
	ImageView btn_mau12;
	ImageView btn_mau13;
	ImageView btn_mau14;
	ImageView btn_mau15;
	ImageView btn_mau16;
	ImageView btn_mau17;
	ImageView btn_mau18;
	ImageView btn_mau19;
	ImageView btn_mau20;

	/**
	 * Null until LoadQuangCaoTrungGian runs; every handler below dereferences it without a null
	 * check.
	 */
	InterstitialAd mInterstitialAd;

	/**
	 * Returns true without adding any items, so this class contributes no menu entries.
	 */
	public boolean onCreateOptionsMenu(Menu mn) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem mI) {
		// The switch holds only an empty default, so every selected item falls through and is
		// reported as handled by returning true.
		switch (mI.getItemId()) {
		default:
		}

		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.listchonanh);
		// Must run before the listener is attached below, because it is what assigns
		// mInterstitialAd; swapping the order would dereference null.
		LoadQuangCaoTrungGian();
		// The casts assume the listchonanh layout defines these twenty ids as ImageViews; a
		// missing id yields null and a crash at setOnClickListener.
		btn_mau1 =(ImageView) findViewById(R.id.btn_mau1);
		btn_mau2 =(ImageView) findViewById(R.id.btn_mau2);
		btn_mau3 =(ImageView) findViewById(R.id.btn_mau3);
		btn_mau4 =(ImageView) findViewById(R.id.btn_mau4);
		btn_mau5 =(ImageView) findViewById(R.id.btn_mau5);
		btn_mau6 =(ImageView) findViewById(R.id.btn_mau6);
		btn_mau7 =(ImageView) findViewById(R.id.btn_mau7);
		btn_mau8 =(ImageView) findViewById(R.id.btn_mau8);
		btn_mau9 =(ImageView) findViewById(R.id.btn_mau9);
		btn_mau10 =(ImageView) findViewById(R.id.btn_mau10);
		btn_mau11 =(ImageView) findViewById(R.id.btn_mau11);
		btn_mau12 =(ImageView) findViewById(R.id.btn_mau12);
		btn_mau13 =(ImageView) findViewById(R.id.btn_mau13);
		btn_mau14 =(ImageView) findViewById(R.id.btn_mau14);
		btn_mau15 =(ImageView) findViewById(R.id.btn_mau15);
		btn_mau16 =(ImageView) findViewById(R.id.btn_mau16);
		btn_mau17 =(ImageView) findViewById(R.id.btn_mau17);
		btn_mau18 =(ImageView) findViewById(R.id.btn_mau18);
		btn_mau19 =(ImageView) findViewById(R.id.btn_mau19);
		btn_mau20 =(ImageView) findViewById(R.id.btn_mau20);

		//bắt sự kiện quảng cáo đóng lại 
		mInterstitialAd.setAdListener(new AdListener() {
			// Runs only after an interstitial shown by a tap or by back is dismissed, and carries
			// navigation for that path. For example, tapping btn_mau3 while an ad is loaded sets
			// imgSelect to "3", shows the ad, and on close launches FillColorActivity with "3".
			@Override
			public void onAdClosed() {

				Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
				myIntent.putExtra("Image",imgSelect);
				ListChonAnh.this.startActivity(myIntent);           
				// Finishing removes the picker, so back from FillColorActivity does not return
				// here.
				ListChonAnh.this.finish();

			}
		});
		btn_mau1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Assigned before the loaded check, because the ad path has no other way to learn
				// which image was chosen.
				imgSelect = "1";

				// isLoaded is false while the single request from LoadQuangCaoTrungGian is still
				// pending or if it failed. Either way the tap navigates directly instead of
				// waiting, since nothing else issues another request.
				if(mInterstitialAd.isLoaded())
				{
					mInterstitialAd.show();
				} else {
					Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
					// Passes the same value just stored in imgSelect, so both paths deliver "1".
					myIntent.putExtra("Image","1");
					ListChonAnh.this.startActivity(myIntent);           
					ListChonAnh.this.finish();
				}
			}
		});
		// Same pattern as btn_mau1, with "2" stored and sent; the remaining buttons repeat it with
		// their own numbers.
		btn_mau2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				imgSelect = "2";
				if(mInterstitialAd.isLoaded())
				{
					mInterstitialAd.show();
				} else {
					Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
					myIntent.putExtra("Image","2");
					ListChonAnh.this.startActivity(myIntent);           
					ListChonAnh.this.finish();
				}
			}
		});
		btn_mau3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				imgSelect = "3";
				if(mInterstitialAd.isLoaded())
				{
					mInterstitialAd.show();
				} else {
					Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
					myIntent.putExtra("Image","3");
					ListChonAnh.this.startActivity(myIntent);           
					ListChonAnh.this.finish();
				}
			}
		});
		btn_mau4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				imgSelect = "4";
				if(mInterstitialAd.isLoaded())
				{
					mInterstitialAd.show();
				} else {
					Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
					myIntent.putExtra("Image","4");
					ListChonAnh.this.startActivity(myIntent);           
					ListChonAnh.this.finish();
				}
			}
		});
		btn_mau5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				imgSelect = "5";
				if(mInterstitialAd.isLoaded())
				{
					mInterstitialAd.show();
				} else {
					Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
					myIntent.putExtra("Image","5");
					ListChonAnh.this.startActivity(myIntent);           
					ListChonAnh.this.finish();
				}
			}
		});
		// The value "6" here is also the field's default and what the back handler sends without
		// an ad.
		btn_mau6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { imgSelect = "6";
			if(mInterstitialAd.isLoaded())
			{
				mInterstitialAd.show();
			} else {
				Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
				myIntent.putExtra("Image","6");
				ListChonAnh.this.startActivity(myIntent);           
				ListChonAnh.this.finish();
			}
			}
		});
		btn_mau7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { imgSelect = "7";
			if(mInterstitialAd.isLoaded())
			{
				mInterstitialAd.show();
			} else {
				Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
				myIntent.putExtra("Image","7");
				ListChonAnh.this.startActivity(myIntent);           
				ListChonAnh.this.finish();
			}
			}
		});
		btn_mau8.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { imgSelect = "8";
			if(mInterstitialAd.isLoaded())
			{
				mInterstitialAd.show();
			} else {
				Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
				myIntent.putExtra("Image","8");
				ListChonAnh.this.startActivity(myIntent);           
				ListChonAnh.this.finish();
			}
			}
		});
		btn_mau9.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { imgSelect = "9";
			if(mInterstitialAd.isLoaded())
			{
				mInterstitialAd.show();
			} else {
				Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
				myIntent.putExtra("Image","9");
				ListChonAnh.this.startActivity(myIntent);           
				ListChonAnh.this.finish();
			}
			}
		});
		btn_mau10.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { imgSelect = "10";
			if(mInterstitialAd.isLoaded())
			{
				mInterstitialAd.show();
			} else {
				Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
				myIntent.putExtra("Image","10");
				ListChonAnh.this.startActivity(myIntent);           
				ListChonAnh.this.finish();
			}
			}
		});

		// Two-digit numbers are still sent as strings, such as "11", matching the extra's string
		// type used throughout.
		btn_mau11.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { imgSelect = "11";
			if(mInterstitialAd.isLoaded())
			{
				mInterstitialAd.show();
			} else {
				Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
				myIntent.putExtra("Image","11");
				ListChonAnh.this.startActivity(myIntent);           
				ListChonAnh.this.finish();
			}
			}
		});
		btn_mau12.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { imgSelect = "12";
			if(mInterstitialAd.isLoaded())
			{
				mInterstitialAd.show();
			} else {
				Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
				myIntent.putExtra("Image","12");
				ListChonAnh.this.startActivity(myIntent);           
				ListChonAnh.this.finish();
			}
			}
		});
		btn_mau13.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { imgSelect = "13";
			if(mInterstitialAd.isLoaded())
			{
				mInterstitialAd.show();
			} else {
				Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
				myIntent.putExtra("Image","13");
				ListChonAnh.this.startActivity(myIntent);           
				ListChonAnh.this.finish();
			}
			}
		});
		btn_mau14.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { imgSelect = "14";
			if(mInterstitialAd.isLoaded())
			{
				mInterstitialAd.show();
			} else {
				Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
				myIntent.putExtra("Image","14");
				ListChonAnh.this.startActivity(myIntent);           
				ListChonAnh.this.finish();
			}
			}
		});
		btn_mau15.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { imgSelect = "15";
			if(mInterstitialAd.isLoaded())
			{
				mInterstitialAd.show();
			} else {
				Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
				myIntent.putExtra("Image","15");
				ListChonAnh.this.startActivity(myIntent);           
				ListChonAnh.this.finish();
			}
			}
		});
		btn_mau16.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { imgSelect = "16";
			if(mInterstitialAd.isLoaded())
			{
				mInterstitialAd.show();
			} else {
				Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
				myIntent.putExtra("Image","16");
				ListChonAnh.this.startActivity(myIntent);           
				ListChonAnh.this.finish();
			}
			}
		});
		btn_mau17.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { imgSelect = "17";
			if(mInterstitialAd.isLoaded())
			{
				mInterstitialAd.show();
			} else {
				Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
				myIntent.putExtra("Image","17");
				ListChonAnh.this.startActivity(myIntent);           
				ListChonAnh.this.finish();
			}
			}
		});
		btn_mau18.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { imgSelect = "18";
			if(mInterstitialAd.isLoaded())
			{
				mInterstitialAd.show();
			} else {
				Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
				myIntent.putExtra("Image","18");
				ListChonAnh.this.startActivity(myIntent);           
				ListChonAnh.this.finish();
			}
			}
		});
		btn_mau19.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { imgSelect = "19";
			if(mInterstitialAd.isLoaded())
			{
				mInterstitialAd.show();
			} else {
				Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
				myIntent.putExtra("Image","19");
				ListChonAnh.this.startActivity(myIntent);           
				ListChonAnh.this.finish();
			}
			}
		});
		// Last button of the set; a new button needs its own field, findViewById call, layout id
		// and a listener of this shape.
		btn_mau20.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { imgSelect = "20";
			if(mInterstitialAd.isLoaded())
			{
				mInterstitialAd.show();
			} else {
				Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
				myIntent.putExtra("Image","20");
				ListChonAnh.this.startActivity(myIntent);           
				ListChonAnh.this.finish();
			}
			}
		});







		// The banner is requested after all listeners are wired. Its load is independent of the
		// interstitial and has no listener here.
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		adView.loadAd(adRequest);
	}

	/**
	 * Creates the interstitial bound to this activity, sets its ad unit id, and starts the single
	 * load request used for the life of the screen.
	 */
	void LoadQuangCaoTrungGian(){				
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		requestNewInterstitial();
	}

	/**
	 * Builds a request with default settings. loadAd returns at once and the load completes
	 * asynchronously, which is why the handlers check isLoaded rather than assume an ad is ready.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
		.build();

		mInterstitialAd.loadAd(adRequest);
	}


	/**
	 * Overrides back without calling super, so back never simply closes the picker. It always
	 * leads to FillColorActivity, either after the ad via onAdClosed using imgSelect, or at once
	 * with "6".
	 */
	@Override
	public void onBackPressed() {
		if(mInterstitialAd.isLoaded())
		{
			mInterstitialAd.show();
		}
		else
		{
			Intent myIntent = new Intent(ListChonAnh.this, FillColorActivity.class);
			// Hard-coded "6" matches the default of imgSelect, so both back paths open the same
			// image when no button was tapped.
			myIntent.putExtra("Image","6");
			ListChonAnh.this.startActivity(myIntent);           
			ListChonAnh.this.finish();
		}
	}

}
