/*
 * Shows one of twenty bundled line drawings, chosen by the "Image" intent extra, and lets the user
 * tap regions of it to flood-fill them with a colour from a sixteen-button palette. onCreate wires
 * the views and palette, but the picture is only built later, in updateSizeInfo, once a window
 * focus change gives the drawing layout a real size; LoadAnhVaoKhung then scales the drawing and
 * adds a MyView whose constructor creates the shared paint and points mBitmap2 at the same bitmap
 * as mBitmap. A touch in MyView samples the pixel under the finger and runs TheTask, which runs
 * QueueLinearFloodFiller over mBitmap2 off the UI thread and redraws when done. Palette clicks
 * write the chosen colour into paint and MauHienTai, so they rely on MyView having been
 * constructed first. Menu items open the saved-work screen, the picture list, or save mBitmap2 as
 * a JPEG under external storage before leaving for the saved-work screen.
 */
package lornezo.dongvat.congchua.be.tap.tomau;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Activity state is shared directly with the inner MyView and its fill task: paint, mBitmap,
 * mBitmap2 and MauHienTai are read and written from both.
 */
public class FillColorActivity extends Activity implements View.OnTouchListener {
	ImageView coringImage;
	private RelativeLayout drawingLayout;
	LinearLayout mainlayout;
 View vRootView;
	static final int REQUEST_IMAGE_GET = 1;
	private MyView myView;
	Paint paint;
	Bitmap mBitmap,mBitmap2;
	/**
	 * Overwritten with yellow in onCreate and with each palette choice; MyView.onDraw copies it
	 * into paint on every draw, which is how the choice becomes the fill colour.
	 */
	int MauHienTai=Color.GREEN;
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
	/**
	 * Holds the sixteen palette buttons in order so a click can loop over all of them to enlarge
	 * the chosen one and shrink the rest.
	 */
	ArrayList<ImageView> objListImg;
	/**
	 * Assigned only by LoadQuangCaoTrungGian; requestNewInterstitial needs it to be non-null.
	 */
	InterstitialAd mInterstitialAd;
	
	
	/**
	 * Stretches bm to exactly newWidth x newHeight through a scale matrix.
	 */
	public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
   
		int width = bm.getWidth();
		int height = bm.getHeight();
		// The two factors are independent, so the aspect ratio is not kept: a 400x300 drawing
		// sized to 720x900 is scaled by 1.8 across and 3.0 down. With filtering off no blended
		// pixel colours are produced, so colour regions keep the sharp edges that the exact-match
		// flood fill depends on.
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// CREATE A MATRIX FOR THE MANIPULATION
		Matrix matrix = new Matrix();
		// Resize the bit map
		matrix.postScale(scaleWidth, scaleHeight);

		// Recreate the new Bitmap
		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
				matrix, false);


		return resizedBitmap;
	}
	/**
	 * Inflates R.menu.main; returning true makes the menu visible.
	 */
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Asks for confirmation before leaving for the saved-work screen; the "Không" button
            // only closes the dialog.
            case R.id.action_show:
            	AmThanh();
            	new AlertDialog.Builder(FillColorActivity.this)
        		.setIcon(R.drawable.icon2)
        		.setTitle("Bé tô màu")
        		.setMessage("Xem các tác phẩm đã lưu?")
        		.setPositiveButton("Đồng ý", new DialogInterface.OnClickListener() {
        			public void onClick(DialogInterface dialog, int which) {
        				// Set before the bitmaps are recycled so that a focus change arriving
        				// before finish() takes effect cannot make updateSizeInfo load the picture
        				// again.
        				BamSeting=1;
        				// Recycles the bitmaps MyView draws, so the activity must finish right
        				// after, as the next lines do.
        				DestroyBitmap();
        				Intent myIntent = new Intent(FillColorActivity.this,
        						DisplayImageActivity.class);
        				startActivity(myIntent);
        				FillColorActivity.this.finish();
        			}

        		}).setNegativeButton("Không", new DialogInterface.OnClickListener() {
        			public void onClick(DialogInterface dialog, int which) {
        			}

        		}).show();
            	break;
            // Same confirm-and-leave flow as action_show, but goes to ListChonAnh to pick another
            // drawing.
            case R.id.action_settings:
            	AmThanh();
            	new AlertDialog.Builder(FillColorActivity.this)
        		.setIcon(R.drawable.icon2)
        		.setTitle("Bé tô màu")
        		.setMessage("Chọn ảnh khác để tô màu?")
        		.setPositiveButton("Chọn", new DialogInterface.OnClickListener() {
        			public void onClick(DialogInterface dialog, int which) {
        				BamSeting=1;
        				DestroyBitmap();
        				Intent myIntent = new Intent(FillColorActivity.this,
        						ListChonAnh.class);
        				startActivity(myIntent);
        				FillColorActivity.this.finish();
        			}

        		}).setNegativeButton("Không", new DialogInterface.OnClickListener() {
        			public void onClick(DialogInterface dialog, int which) {
        			}

        		}).show();
        		break;
            // Plays the camera sound, writes the coloured bitmap to a file, then leaves for the
            // saved-work screen.
            case R.id.action_save:
            	AmThanh3();
            	// ChupAnhManHinh writes mBitmap2 rather than the pixels of the view passed in, so
            	// only the coloured drawing is saved, without the palette or banner.
            	ChupAnhManHinh(vRootView);
            	selectImage();
            break;
        }

        return true;
    }
    /**
     * Builds an ACTION_SEND intent typed image/jpeg whose stream is a file URI for the BeToMau
     * folder under external storage, and lets the user pick the target app from a chooser.
     */
    public void ShareViaEmail() {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);

        intent.setType("image/jpeg");
        Uri uri = Uri.fromFile(new File(Environment
				.getExternalStorageDirectory().toString()+"/BeToMau/"));
        intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);

        startActivity(Intent.createChooser(intent, "Custom Heading..."));
    }
	/**
	 * Every request code is handled alike: on RESULT_OK the returned URI is shown in a toast;
	 * other results are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        if (resultCode == RESULT_OK) {

	            final Uri selectedimg = data.getData();

	            Toast.makeText(getApplicationContext(),
	                    "Open: "+selectedimg,Toast.LENGTH_LONG).show();

	        }}

	//INSTANCE VARS
	String strImageView="1";
	/**
	 * Default palette button size in pixels until updateSizeInfo replaces it with the measured
	 * width of btn_mau1.
	 */
	int NutColor=53;
	/**
	 * Size of the highlighted palette button; recomputed from NutColor in updateSizeInfo.
	 */
	int NutColorSelect=60;
	/**
	 * Decodes a drawable resource at full resolution first, falling back to smaller decodes on
	 * memory errors.
	 */
	public static Bitmap loadBitmapSafety(int resDrId,Resources rs) {
		   return loadBitmapSafety(resDrId, 1, rs);
		}

		/**
		 * Recursive decode: an OutOfMemoryError retries with sampleSize one larger, so at most
		 * sample sizes 1, 2, 3 and 4 are tried; an error at 4, or any other exception, returns
		 * null.
		 */
		private static Bitmap loadBitmapSafety(int resDrId, int sampleSize,Resources res) {
		   Bitmap bitmap = null;
		   //create and set options to avoid OOM
		   BitmapFactory.Options ops = new BitmapFactory.Options();
		   // A sample size of 2 decodes every second pixel in each direction, a quarter of the
		   // memory of size 1.
		   ops.inSampleSize = sampleSize;

		   try {
		       //try to load the bitmap
		      bitmap = BitmapFactory.decodeResource(res, resDrId, ops);
		   } catch(OutOfMemoryError e) {
		       //increase sampleSize and retry
		        if(sampleSize != 4){
		           bitmap = loadBitmapSafety(resDrId, sampleSize + 1,res);
		        }
		   }
		   catch(Exception e){}

		   // Callers pass this straight to getResizedBitmap, which needs a non-null bitmap.
		   return bitmap;
		}
    /**
     * Finishing after startActivity keeps this screen off the back stack, so Back from the
     * saved-work screen does not return to the unsaved picture.
     */
    public void selectImage(){
	    		Intent myIntent = new Intent(FillColorActivity.this,
						DisplayImageActivity.class);
				startActivity(myIntent);
				FillColorActivity.this.finish();
    }
    
    //LoadQuangCaoTrungGian
    void LoadQuangCaoTrungGian() {
		// Create the interstitial.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Loads an ad as soon as the interstitial exists; nothing here shows it.
		requestNewInterstitial();

	}
	/**
	 * Needs mInterstitialAd to have been created by LoadQuangCaoTrungGian first.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		
		mInterstitialAd.loadAd(adRequest);
	}
	//LoadQuangCaoBanner
	private AdView adView;
   /**
    * Default width of the drawing area until updateSizeInfo reads the real layout width; the
    * drawing is scaled to this.
    */
   int ChieuDaiAnh=5;
   int ChieuCaoAnh=5;
   /**
    * 0 while the activity may still build its picture; set to 1 when a menu action is leaving the
    * screen.
    */
   int BamSeting=0;
 

	/**
	 * Focus changes arrive after layout, so this is where real view sizes are first available;
	 * anything thrown by updateSizeInfo is caught and ignored here.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	super.onWindowFocusChanged(hasFocus);
	try{ 
		updateSizeInfo();
		}
		catch(Exception e){}

	}
	/**
	 * Reads the measured sizes of the drawing layout and first palette button, then builds the
	 * picture on the first suitable call.
	 */
	private void updateSizeInfo() {
	RelativeLayout khungAnh =(RelativeLayout) findViewById(R.id.relative_layout); //the control which i need to get width and height.
	ChieuDaiAnh=khungAnh.getWidth();
	ChieuCaoAnh=khungAnh.getHeight();
	Log.d("btn_mau1.getWidth()", "btn_mau1.getWidth():"+btn_mau1.getWidth());
	NutColor=btn_mau1.getWidth();
	// One eighth larger with integer division: a 64 px button gives 64 + 8 = 72, while a 7 px
	// button gives 7 + 0 = 7.
	NutColorSelect=NutColor+(NutColor/8);
	// While BamSeting is 0, the first focus change that sizes the layout loads the picture and adds
	// its MyView. Later focus changes keep that view and the colouring done on it.
	if(BamSeting==0 && myView==null){
		LoadAnhVaoKhung();
	}

	}
	
	/**
	 * Picks the drawable matching strImageView, scales it to the drawing layout's size, wraps it
	 * in a new MyView and adds that view to the layout.
	 */
	void LoadAnhVaoKhung(){
		BitmapFactory.Options options = new BitmapFactory.Options();
		// These options are used only by the fallback decode in the else branch.
		options.inSampleSize = 1;
		
		// Each of the twenty checks runs in turn, but at most one matches; a value outside "1" to
		// "20" loads nothing and leaves mBitmap as it was.
		if((strImageView!=null)&&(strImageView!="")){
			if(strImageView.equals("1")){
			mBitmap = loadBitmapSafety(R.drawable.a1,getResources());
			mBitmap = getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);
			}
			if(strImageView.equals("2")){
				mBitmap = loadBitmapSafety(R.drawable.a2, getResources());
				mBitmap =  getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);
				}
			if(strImageView.equals("3")){
				mBitmap = loadBitmapSafety(R.drawable.a3, getResources());
				mBitmap = getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);
				}
			if(strImageView.equals("4")){
				mBitmap = loadBitmapSafety(R.drawable.a4, getResources());
				mBitmap = getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);
				}
			if(strImageView.equals("5")){
				mBitmap = loadBitmapSafety(R.drawable.a5, getResources());
				mBitmap = getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);
				}
			if(strImageView.equals("6")){
				mBitmap = loadBitmapSafety(R.drawable.a6, getResources());
				mBitmap = getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);
				}
			if(strImageView.equals("7")){
				mBitmap = loadBitmapSafety(R.drawable.a7, getResources());
				mBitmap = getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);
				}
			if(strImageView.equals("8")){
				mBitmap = loadBitmapSafety(R.drawable.a8, getResources());
				mBitmap = getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);
				}
			if(strImageView.equals("9")){
				mBitmap = loadBitmapSafety(R.drawable.a9, getResources());
				mBitmap = getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);
				}
			if(strImageView.equals("10")){
				mBitmap = loadBitmapSafety(R.drawable.a10, getResources());
				mBitmap = getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);
				}
			if(strImageView.equals("11")){
				mBitmap = loadBitmapSafety(R.drawable.a11, getResources());
				mBitmap = getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);
				}
			if(strImageView.equals("12")){
				mBitmap = loadBitmapSafety(R.drawable.a12, getResources());
				mBitmap = getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);
				}
			if(strImageView.equals("13")){
				mBitmap = loadBitmapSafety(R.drawable.a13, getResources());
				mBitmap = getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);
				}
			if(strImageView.equals("14")){
				mBitmap = loadBitmapSafety(R.drawable.a14, getResources());
				mBitmap = getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);
				}
			if(strImageView.equals("15")){
				mBitmap = loadBitmapSafety(R.drawable.a15, getResources());
				mBitmap = getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);
				}
			if(strImageView.equals("16")){
				mBitmap = loadBitmapSafety(R.drawable.a16, getResources());
				mBitmap = getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);
				}
			if(strImageView.equals("17")){
				mBitmap = loadBitmapSafety(R.drawable.a17, getResources());
				mBitmap = getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);
				}
			if(strImageView.equals("18")){
				mBitmap = loadBitmapSafety(R.drawable.a18, getResources());
				mBitmap = getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);
				}
			if(strImageView.equals("19")){
				mBitmap = loadBitmapSafety(R.drawable.a19, getResources());
				mBitmap = getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);
				}
			if(strImageView.equals("20")){
				mBitmap = loadBitmapSafety(R.drawable.a20, getResources());
				mBitmap = getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);
				}
		}
		else{
		try{
		// Reached for a null extra: decodes a11 directly, without the out-of-memory retry, and
		// ignores any failure.
		mBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.a11, options);
		mBitmap = getResizedBitmap(mBitmap, ChieuDaiAnh, ChieuCaoAnh);}
		catch(Exception e){}
    	}
    
		// Building MyView creates the shared paint and sets mBitmap2 to mBitmap, so the two fields
		// name one bitmap from here on and fills change it in place.
		myView = new MyView(this, mBitmap,coringImage.getWidth(),coringImage.getHeight());

    	mainlayout = (LinearLayout) findViewById(R.id.main_layout);
	    // The view is added last, after the bitmap is ready, so its first onDraw has something to
	    // draw.
	    drawingLayout.addView(myView);
	}
   

	/**
	 * One player is reused for every sound; playSample resets it, so a new sound cuts off one
	 * still playing.
	 */
	public MediaPlayer mediaPlayer = new MediaPlayer();
	void AmThanh(){
		// Looks the raw resource up by name in this package; getIdentifier returns 0 when none
		// exists, and then no sound is played.
		int resID=getResources().getIdentifier("pip", "raw", "lornezo.dongvat.congchua.be.tap.tomau");
		if(resID>0){playSample(resID);}

	}
	void AmThanh2(){
		int resID=getResources().getIdentifier("pip2", "raw", "lornezo.dongvat.congchua.be.tap.tomau");
		if(resID>0){playSample(resID);}

	}
	void AmThanh3(){
		int resID=getResources().getIdentifier("chupanh", "raw", "lornezo.dongvat.congchua.be.tap.tomau");
		if(resID>0){playSample(resID);}

	}
	/**
	 * Plays a raw resource through the shared MediaPlayer, logging and skipping any setup failure.
	 */
	private void playSample(int resid) {
		AssetFileDescriptor afd = getResources().openRawResourceFd(resid);
	    try {
	        mediaPlayer.reset();
	        // Raw resources are read through a file descriptor plus start offset and length, which
	        // is why the offset and declared length are passed instead of the descriptor alone.
	        mediaPlayer.setDataSource(afd.getFileDescriptor(),
	                afd.getStartOffset(),
	                afd.getDeclaredLength());
	        // Synchronous prepare: the caller's thread waits until the sound is ready, which is
	        // acceptable for short clips.
	        mediaPlayer.prepare();
	        mediaPlayer.start();
	    } catch (IllegalArgumentException e) {
	        Log.e("", "Unable to play audio queue do to exception: " + e.getMessage(), e);
	    } catch (IllegalStateException e) {
	        Log.e("", "Unable to play audio queue do to exception: " + e.getMessage(), e);
	    } catch (IOException e) {
	        Log.e("", "Unable to play audio queue do to exception: " + e.getMessage(), e);
	    } finally {
	        // Closing the descriptor is attempted whether or not playback started.
	        try { afd.close(); } catch (IOException e) {}
	    }
	}

	
	/**
	 * Frees both bitmaps and the player; after release() the player cannot be used again, so no
	 * sound may be played once this runs.
	 */
	@Override
	protected void onDestroy() {
	super.onDestroy();
	DestroyBitmap();
	mediaPlayer.release();
	System.gc();


	}
	/**
	 * Recycles and clears both bitmap fields; after this MyView must not draw again, because
	 * drawing a recycled bitmap throws.
	 */
	void DestroyBitmap(){
	if(mBitmap!=null)
	{
	mBitmap.recycle();
	mBitmap = null;
	}
	if(mBitmap2!=null)
	{
	mBitmap2.recycle();
	mBitmap2 = null;
	}

	// A garbage collection is requested right after the bitmaps are dropped.
	System.gc();
	}
	/**
	 * Sets up the ad, reads the chosen picture and wires the palette; the picture itself is not
	 * built here because the layout has no size yet.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		//LoadQuangCaoBanner
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// The banner loads immediately; ChupAnhManHinh destroys it when the picture is saved.
		adView.loadAd(adRequest);
		
		coringImage = (ImageView) findViewById(R.id.coringImage);
		
		
	
		 // May be null when the extra is missing; LoadAnhVaoKhung treats null as a request for
		 // drawable a11.
		 strImageView= getIntent().getStringExtra("Image");
	
		drawingLayout = (RelativeLayout) findViewById(R.id.relative_layout);
		// Kept so the menu's save action has a view to pass to ChupAnhManHinh.
		vRootView = drawingLayout.getRootView();
		
		btn_mau1 = (ImageView) findViewById(R.id.btn_mau1);
		btn_mau2 = (ImageView) findViewById(R.id.btn_mau2);
		btn_mau3 = (ImageView) findViewById(R.id.btn_mau3);
		btn_mau4 = (ImageView) findViewById(R.id.btn_mau4);
		btn_mau5 = (ImageView) findViewById(R.id.btn_mau5);
		btn_mau6 = (ImageView) findViewById(R.id.btn_mau6);
		btn_mau7 = (ImageView) findViewById(R.id.btn_mau7);
		btn_mau8 = (ImageView) findViewById(R.id.btn_mau8);
		btn_mau9 = (ImageView) findViewById(R.id.btn_mau9);
		btn_mau10 = (ImageView) findViewById(R.id.btn_mau10);
		btn_mau11 = (ImageView) findViewById(R.id.btn_mau11);
		btn_mau12 = (ImageView) findViewById(R.id.btn_mau12);
		btn_mau13 = (ImageView) findViewById(R.id.btn_mau13);
		btn_mau14 = (ImageView) findViewById(R.id.btn_mau14);
		btn_mau15 = (ImageView) findViewById(R.id.btn_mau15);
		btn_mau16 = (ImageView) findViewById(R.id.btn_mau16);
		objListImg = new ArrayList<ImageView>();
		objListImg.add(btn_mau1);
		objListImg.add(btn_mau2);
		objListImg.add(btn_mau3);
		objListImg.add(btn_mau4);
		objListImg.add(btn_mau5);
		objListImg.add(btn_mau6);
		objListImg.add(btn_mau7);
		objListImg.add(btn_mau8);
		objListImg.add(btn_mau9);
		objListImg.add(btn_mau10);
		objListImg.add(btn_mau11);
		objListImg.add(btn_mau12);
		objListImg.add(btn_mau13);
		objListImg.add(btn_mau14);
		objListImg.add(btn_mau15);
		objListImg.add(btn_mau16);
		
		// Start colour: before any palette click the first onDraw copies this yellow into paint,
		// so a first tap fills with yellow.
		MauHienTai=Color.parseColor("#ffff00");
		// Each of the sixteen listeners follows the same pattern: click sound, set paint and
		// MauHienTai to its colour, then resize every palette button so only this one is enlarged.
		// paint is created in the MyView constructor, so the view must exist before a button is
		// clicked.
		btn_mau1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AmThanh();
				//"#000000" tương đương 0xff000000
				paint.setColor(Color.parseColor("#636262"));
				MauHienTai=Color.parseColor("#636262");
				// The comparison is by reference, picking out this exact ImageView among the
				// sixteen.
				for(ImageView iterable_element : objListImg){
					if(iterable_element==btn_mau1){
						ThayDoiKichThuocImg(iterable_element,NutColorSelect,NutColorSelect);
					}
					else{
						ThayDoiKichThuocImg(iterable_element,NutColor,NutColor);
					}
				}
			}

		});
		btn_mau2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//"#000000" tương đương 0xff000000
				AmThanh();
				paint.setColor(Color.parseColor("#800000"));
				MauHienTai=Color.parseColor("#800000");
				for(ImageView iterable_element : objListImg){
					if(iterable_element==btn_mau2){
						ThayDoiKichThuocImg(iterable_element,NutColorSelect,NutColorSelect);
					}
					else{
						ThayDoiKichThuocImg(iterable_element,NutColor,NutColor);
					}
				}
			}

		});
		btn_mau3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//"#000000" tương đương 0xff000000
				AmThanh();
				paint.setColor(Color.parseColor("#FF0000"));
				MauHienTai=Color.parseColor("#FF0000");
				for(ImageView iterable_element : objListImg){
					if(iterable_element==btn_mau3){
						ThayDoiKichThuocImg(iterable_element,NutColorSelect,NutColorSelect);
					}
					else{
						ThayDoiKichThuocImg(iterable_element,NutColor,NutColor);
					}
				}
			}

		});
		btn_mau4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//"#000000" tương đương 0xff000000
				AmThanh();
				paint.setColor(Color.parseColor("#ff8b00"));
				MauHienTai=Color.parseColor("#ff8b00");
				for(ImageView iterable_element : objListImg){
					if(iterable_element==btn_mau4){
						ThayDoiKichThuocImg(iterable_element,NutColorSelect,NutColorSelect);
					}
					else{
						ThayDoiKichThuocImg(iterable_element,NutColor,NutColor);
					}
				}
			}

		});
		btn_mau5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//"#000000" tương đương 0xff000000
				AmThanh();
				paint.setColor(Color.parseColor("#ffff00"));
				MauHienTai=Color.parseColor("#ffff00");
				for(ImageView iterable_element : objListImg){
					if(iterable_element==btn_mau5){
						ThayDoiKichThuocImg(iterable_element,NutColorSelect,NutColorSelect);
					}
					else{
						ThayDoiKichThuocImg(iterable_element,NutColor,NutColor);
					}
				}
			}

		});
		btn_mau6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//"#000000" tương đương 0xff000000
				AmThanh();
				paint.setColor(Color.parseColor("#00ff00"));
				MauHienTai=Color.parseColor("#00ff00");
				for(ImageView iterable_element : objListImg){
					if(iterable_element==btn_mau6){
						ThayDoiKichThuocImg(iterable_element,NutColorSelect,NutColorSelect);
					}
					else{
						ThayDoiKichThuocImg(iterable_element,NutColor,NutColor);
					}
				}
			}

		});
		btn_mau7.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//"#000000" tương đương 0xff000000
				AmThanh();
				paint.setColor(Color.parseColor("#035e0e"));
				MauHienTai=Color.parseColor("#035e0e");
				for(ImageView iterable_element : objListImg){
					if(iterable_element==btn_mau7){
						ThayDoiKichThuocImg(iterable_element,NutColorSelect,NutColorSelect);
					}
					else{
						ThayDoiKichThuocImg(iterable_element,NutColor,NutColor);
					}
				}
			}

		});
		btn_mau8.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//"#000000" tương đương 0xff000000
				AmThanh();
				paint.setColor(Color.parseColor("#0000a0"));
				MauHienTai=Color.parseColor("#0000a0");
				for(ImageView iterable_element : objListImg){
					if(iterable_element==btn_mau8){
						ThayDoiKichThuocImg(iterable_element,NutColorSelect,NutColorSelect);
					}
					else{
						ThayDoiKichThuocImg(iterable_element,NutColor,NutColor);
					}
				}
			}

		});
		btn_mau9.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//"#000000" tương đương 0xff000000
				AmThanh();
				paint.setColor(Color.parseColor("#0000ff"));
				MauHienTai=Color.parseColor("#0000ff");
				for(ImageView iterable_element : objListImg){
					if(iterable_element==btn_mau9){
						ThayDoiKichThuocImg(iterable_element,NutColorSelect,NutColorSelect);
					}
					else{
						ThayDoiKichThuocImg(iterable_element,NutColor,NutColor);
					}
				}
			}

		});
		btn_mau10.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//"#000000" tương đương 0xff000000
				AmThanh();
				paint.setColor(Color.parseColor("#00ffff"));
				MauHienTai=Color.parseColor("#00ffff");
				for(ImageView iterable_element : objListImg){
					if(iterable_element==btn_mau10){
						ThayDoiKichThuocImg(iterable_element,NutColorSelect,NutColorSelect);
					}
					else{
						ThayDoiKichThuocImg(iterable_element,NutColor,NutColor);
					}
				}
			}

		});
		btn_mau11.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//"#000000" tương đương 0xff000000
				AmThanh();
				paint.setColor(Color.parseColor("#66007f"));
				MauHienTai=Color.parseColor("#66007f");
				for(ImageView iterable_element : objListImg){
					if(iterable_element==btn_mau11){
						ThayDoiKichThuocImg(iterable_element,NutColorSelect,NutColorSelect);
					}
					else{
						ThayDoiKichThuocImg(iterable_element,NutColor,NutColor);
					}
				}
			}

		});
		btn_mau12.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//"#000000" tương đương 0xff000000
				AmThanh();
				paint.setColor(Color.parseColor("#ff0080"));
				MauHienTai=Color.parseColor("#ff0080");
				for(ImageView iterable_element : objListImg){
					if(iterable_element==btn_mau12){
						ThayDoiKichThuocImg(iterable_element,NutColorSelect,NutColorSelect);
					}
					else{
						ThayDoiKichThuocImg(iterable_element,NutColor,NutColor);
					}
				}
			}

		});
		btn_mau13.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//"#000000" tương đương 0xff000000
				AmThanh();
				paint.setColor(Color.parseColor("#ff00ff"));
				MauHienTai=Color.parseColor("#ff00ff");
				for(ImageView iterable_element : objListImg){
					if(iterable_element==btn_mau13){
						ThayDoiKichThuocImg(iterable_element,NutColorSelect,NutColorSelect);
					}
					else{
						ThayDoiKichThuocImg(iterable_element,NutColor,NutColor);
					}
				}
			}

		});
		btn_mau14.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//"#000000" tương đương 0xff000000
				AmThanh();
				paint.setColor(Color.parseColor("#ff80c0"));
				MauHienTai=Color.parseColor("#ff80c0");
				for(ImageView iterable_element : objListImg){
					if(iterable_element==btn_mau14){
						ThayDoiKichThuocImg(iterable_element,NutColorSelect,NutColorSelect);
					}
					else{
						ThayDoiKichThuocImg(iterable_element,NutColor,NutColor);
					}
				}
			}

		});
		btn_mau15.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//"#000000" tương đương 0xff000000
				AmThanh();
				paint.setColor(Color.parseColor("#f9b9b9"));
				MauHienTai=Color.parseColor("#f9b9b9");
				for(ImageView iterable_element : objListImg){
					if(iterable_element==btn_mau15){
						ThayDoiKichThuocImg(iterable_element,NutColorSelect,NutColorSelect);
					}
					else{
						ThayDoiKichThuocImg(iterable_element,NutColor,NutColor);
					}
				}
			}

		});
		btn_mau16.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//"#000000" tương đương 0xff000000
				AmThanh();
				// Last palette entry, white; filling a region with it works like the other
				// colours.
				paint.setColor(Color.parseColor("#FFFFFF"));
				MauHienTai=Color.parseColor("#FFFFFF");
				for(ImageView iterable_element : objListImg){
					if(iterable_element==btn_mau16){
						ThayDoiKichThuocImg(iterable_element,NutColorSelect,NutColorSelect);
					}
					else{
						ThayDoiKichThuocImg(iterable_element,NutColor,NutColor);
					}
				}
			}

		});
		
		
	}
	///Thay đổi kích thước ImageView
	void ThayDoiKichThuocImg(ImageView imageView,int width,int height){
		// New LinearLayout parameters replace the old ones entirely, so any margins or weight from
		// the layout file are dropped; the buttons' parent must be a LinearLayout for these
		// parameters to apply.
		LinearLayout.LayoutParams parms;
		parms = new LinearLayout.LayoutParams(width, height);
		imageView.setLayoutParams(parms);
	}
	
	/**
	 * Returning false leaves any event passed here unconsumed for other handlers.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
	
	
	/**
	 * Draws the working bitmap at the top-left of the drawing layout and turns each touch-down
	 * into a background flood fill of that bitmap.
	 */
	public class MyView extends View {
		final Point p1 = new Point();
		int mcanvasWidth;
		int mcanvasHeight;
		/**
		 * The size arguments are not stored; the view draws mBitmap2 at its own size.
		 */
		public MyView(Context context, Bitmap _mBitmap, int _canvasWidth,
				int _canvasHeight) {
			super(context);

			// Creates the activity's shared paint here, so nothing that uses paint can run before
			// this constructor.
			paint = new Paint();
			paint.setAntiAlias(true);
			pd = new ProgressDialog(context);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeWidth(5f);

			// Sets the activity field, not a view field, so ChupAnhManHinh and the fill task see
			// the same bitmap.
			mBitmap2 = _mBitmap;
			path = new Path();

		}

		Canvas canvas;

		/**
		 * Drawn again on every invalidate, including the one after each fill finishes.
		 */
		@Override
		protected void onDraw(Canvas canvas) {
			this.canvas = canvas;
			// Copies the palette choice into paint on each draw; onTouchEvent later reads paint's
			// colour as the fill colour.
			paint.setColor(MauHienTai);
			canvas.drawBitmap(mBitmap2, 0, 0, paint);
		}

		ProgressDialog pd;
		private Path path;

		/**
		 * Starts a fill where the finger goes down; other actions only play the tap sound.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Runs for every event reaching the view, including moves and lifts, not just the
			// touch-down.
			AmThanh2();
			float x = event.getX();
			float y = event.getY();
			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:
				p1.x = (int) x;
				p1.y = (int) y;
				

				// Bounds use mBitmap's size while the pixel is read from mBitmap2; both fields
				// name the same bitmap after LoadAnhVaoKhung.
				if ((x < mBitmap.getWidth()) && (y < mBitmap.getHeight())) {
					final int TARGET_BG_COLOR;
					// The colour under the finger becomes the region to replace: tapping a white
					// area whose pixels are 0xFFFFFFFF fills only the connected pixels with that
					// exact value.
					TARGET_BG_COLOR = mBitmap2.getPixel((int) x, (int) y);

					final int replacementColor = paint.getColor();

						// Argument order is target colour, then replacement colour, matching
						// TheTask's constructor.
						new TheTask(mBitmap2, p1, TARGET_BG_COLOR,
								replacementColor).execute();
						// Redraws at once with the unfilled bitmap; the filled result appears when
						// onPostExecute invalidates again.
						invalidate();
				}
				break;

			}
			// Returning true keeps the rest of the gesture coming to this view.
			return true;

		}
		/**
		 * Clears the painting
		 */
		public void clear() {
			// Only the path is reset; colours already filled into the bitmap stay.
			path.reset();
			invalidate();
		}

		public int getCurrentPaintColor() {
			return paint.getColor();
		}

		/**
		 * Runs one flood fill off the UI thread and redraws the view when it finishes.
		 */
		class TheTask extends AsyncTask<Void, Integer, Void> {
			Bitmap bmp;
			Point pt;
			int replacementColor, targetColor;

			/**
			 * The third argument is the colour to replace and the fourth the new colour; they are
			 * stored under names in the opposite order, so keep the call order at the call site.
			 */
			public TheTask(Bitmap bm, Point p, int sc, int tc) {
				this.bmp = bm;
				this.pt = p;
				this.replacementColor = tc;
				this.targetColor = sc;
			}

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected void onProgressUpdate(Integer... values) {
			}

			@Override
			protected Void doInBackground(Void... params) {
				// Black pixels are the drawing's outlines, so a tap on pure 0xFF000000 does
				// nothing; outline pixels of any other shade still count as fillable regions.
				if (targetColor != Color.BLACK) {
					QueueLinearFloodFiller filler = new QueueLinearFloodFiller(
							bmp, targetColor, replacementColor);

					// The filler writes straight into bmp, so the change is visible as soon as the
					// view redraws.
					filler.floodFill(pt.x, pt.y);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// Runs on the UI thread, so redrawing from here is allowed.
				invalidate();
			}
		}
	}//END MYVIEW
	
	







	/**
	 * Replaces the default Back action with a dialog offering a store link or exit.
	 */
	@Override
    public void onBackPressed() {
		new AlertDialog.Builder(FillColorActivity.this)
		.setIcon(R.drawable.daptrung)
		.setTitle("Game Trẻ Em")
		.setMessage("Chơi game Đập Trứng Khủng Long cho bé miễn phí!")
		.setPositiveButton("Chơi", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Intent myIntent = new Intent(android.content.Intent.ACTION_VIEW, 
				        Uri.parse("market://details?id=vig.surprise.eggs.surpriseeggs.kinder.toys"));
				       startActivity(myIntent);
			}

		}).setNegativeButton("Thoát", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Only this button ends the screen; dismissing the dialog keeps the picture.
				finish();
			}

		}).show();
    }
	
	/**
	 * Scanline flood fill: fills a horizontal run, queues it, then fills runs above and below each
	 * queued run until the queue is empty, working on an int array copied out of the bitmap.
	 */
	public class QueueLinearFloodFiller {
		protected Bitmap image = null;
		/**
		 * Per-channel allowed difference from the start colour; all zeros means an exact RGB
		 * match.
		 */
		protected int[] tolerance = new int[] { 0, 0, 0 };
		protected int width = 0;
		protected int height = 0;
		protected int[] pixels = null;
		protected int fillColor = 0;
		/**
		 * Red, green and blue of the colour being replaced; alpha is never compared.
		 */
		protected int[] startColor = new int[] { 0, 0, 0 };
		/**
		 * Marks each pixel once filled, so no pixel is filled or queued twice even when the fill
		 * colour also matches the start colour.
		 */
		protected boolean[] pixelsChecked;
		protected Queue<FloodFillRange> ranges;

		/**
		 * Works on a private RGB_565 copy, leaving img untouched; no start or fill colour is set
		 * here.
		 */
		public QueueLinearFloodFiller(Bitmap img) {
			copyImage(img);
		}

		/**
		 * Fills img itself; when the target is black neither colour is set and both stay at their
		 * defaults.
		 */
		public QueueLinearFloodFiller(Bitmap img, int targetColor, int newColor) {
			useImage(img);
			if (targetColor != Color.BLACK) {
				setFillColor(newColor);
				setTargetColor(targetColor);
			}
		}

		/**
		 * Splits an ARGB colour into the three channels CheckPixel compares; alpha is dropped.
		 */
		public void setTargetColor(int targetColor) {
			startColor[0] = Color.red(targetColor);
			startColor[1] = Color.green(targetColor);
			startColor[2] = Color.blue(targetColor);
		}

		public int getFillColor() {
			return fillColor;
		}

		public void setFillColor(int value) {
			fillColor = value;
		}

		public int[] getTolerance() {
			return tolerance;
		}

		public void setTolerance(int[] value) {
			tolerance = value;
		}

		/**
		 * One tolerance for all channels: 10 accepts any channel within plus or minus 10 of the
		 * start colour.
		 */
		public void setTolerance(int value) {
			tolerance = new int[] { value, value, value };
		}

		public Bitmap getImage() {
			return image;
		}

		/**
		 * Drawing onto an RGB_565 canvas drops alpha and reduces colour depth, so pixel values
		 * read back may differ slightly from img's.
		 */
		public void copyImage(Bitmap img) {
			width = img.getWidth();
			height = img.getHeight();

			image = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
			Canvas can = new Canvas(image);
			can.drawBitmap(img, 0, 0, null);

			pixels = new int[width * height];

			image.getPixels(pixels, 0, width, 0, 0, width, height);
		}

		/**
		 * The pixel array is a separate copy; img changes only at the setPixels call at the end of
		 * floodFill, which needs img to be mutable.
		 */
		public void useImage(Bitmap img) {
			width = img.getWidth();
			height = img.getHeight();

			image = img;

			pixels = new int[width * height];

			image.getPixels(pixels, 0, width, 0, 0, width, height);
		}

		/**
		 * Fresh visited flags and queue for each fill, so one filler can run several fills in
		 * turn.
		 */
		protected void prepare() {
			pixelsChecked = new boolean[pixels.length];
			ranges = new LinkedList<FloodFillRange>();
		}

		public void floodFill(int x, int y) {
			// Prepare for floodfill
			prepare();

			// A red channel of 0 makes it read the start colour from the pixel at (x, y); for a
			// touched pixel this gives the same colour that setTargetColor would have set.
			if (startColor[0] == 0) {
				// ***Get starting color.
				int startPixel = pixels[(width * y) + x];
				// Shifting and masking splits an ARGB int: 0xFF336699 gives red 0x33, green 0x66,
				// blue 0x99.
				startColor[0] = (startPixel >> 16) & 0xff;
				startColor[1] = (startPixel >> 8) & 0xff;
				startColor[2] = startPixel & 0xff;
			}

			// ***Do first call to floodfill.
			LinearFill(x, y);

			// ***Call floodfill routine while floodfill ranges still exist on
			// the queue
			FloodFillRange range;

			// Processes runs first in, first out until no run is left to extend.
			while (ranges.size() > 0) {
				// **Get Next Range Off the Queue
				range = ranges.remove();

				// **Check Above and Below Each Pixel in the Floodfill Range
				int downPxIdx = (width * (range.Y + 1)) + range.startX;
				// Negative on the top row, but the range.Y > 0 test runs first and stops it being
				// used.
				int upPxIdx = (width * (range.Y - 1)) + range.startX;
				int upY = range.Y - 1;
				int downY = range.Y + 1;
				// Each x in the run is checked above and below. With a run x 2..5 on row 10 and a
				// matching run 0..7 on row 9, i = 2 fills and marks 0..7 through LinearFill, so i
				// = 3..5 find those pixels already checked and queue nothing more.
				for (int i = range.startX; i <= range.endX; i++) {
					// *Start Fill Upwards
					// if we're not above the top of the bitmap and the pixel
					// above this one is within the color tolerance
					if (range.Y > 0 && (!pixelsChecked[upPxIdx])
							&& CheckPixel(upPxIdx)) {
						LinearFill(i, upY);
					}
					// *Start Fill Downwards
					// if we're not below the bottom of the bitmap and the pixel
					// below this one is within the color tolerance
					if (range.Y < (height - 1) && (!pixelsChecked[downPxIdx])
							&& CheckPixel(downPxIdx)) {
						LinearFill(i, downY);
					}
					// Keeps both indexes in step with i.
					downPxIdx++;
					upPxIdx++;
				}
			}
			// The filled array is written back to the bitmap once, after the whole region is done.
			image.setPixels(pixels, 0, width, 0, 0, width, height);
		}

		/**
		 * Finds the furthermost left and right boundaries of the fill area on a
		 * given y coordinate, starting from a given x coordinate, filling as it
		 * moves. Adds the extents to the ranges.
		 */
		protected void LinearFill(int x, int y) {
			// ***Find Left Edge of Color Area
			int lFillLoc = x; // the location to check/fill on the left
			// Row-major index of (x, y) in the pixel array.
			int pxIdx = (width * y) + x;
			// A do-while, so the starting pixel is filled before any colour check; callers must
			// pass a pixel that should be filled.
			do {
				pixels[pxIdx] = fillColor;
				pixelsChecked[pxIdx] = true;
				lFillLoc--; // de-increment counter
				pxIdx--; // de-increment pixel index
				// exit loop if we're at edge of bitmap or color area
			} while (lFillLoc >= 0 && (!pixelsChecked[pxIdx])
					&& CheckPixel(pxIdx));
			// The loop steps one past the last filled pixel: starting at x = 5 with pixels 4 and 3
			// matching and 2 not, it fills 5, 4 and 3, ends with lFillLoc 2, and this restores 3.
			lFillLoc++;

			// ***Find Right Edge of Color Area
			int rFillLoc = x; // the location to check/fill on the right
			// The start pixel is filled again by the rightward pass; the result is the same.
			pxIdx = (width * y) + x;
			do {
				pixels[pxIdx] = fillColor;
				pixelsChecked[pxIdx] = true;
				rFillLoc++; // increment counter
				pxIdx++; // increment pixel index
				// exit loop if we're at edge of bitmap or color area
			} while (rFillLoc < width && (!pixelsChecked[pxIdx])
					&& CheckPixel(pxIdx));
			// Undoes the final step the same way, making endX inclusive.
			rFillLoc--;

			// add range to queue
			FloodFillRange r = new FloodFillRange(lFillLoc, rFillLoc, y);
			// Queues the inclusive run so floodFill examines the rows above and below it.
			ranges.offer(r);
		}

		/**
		 * Sees if a pixel is within the color tolerance range.
		 */
		protected boolean CheckPixel(int px) {
			// Extracts the three channels; alpha is ignored, so only RGB decides a match.
			int red = (pixels[px] >>> 16) & 0xFF;
			int green = (pixels[px] >>> 8) & 0xFF;
			int blue = pixels[px] & 0xFF;

			// All six bounds must hold; with zero tolerance and start colour (255, 255, 255), only
			// pure white pixels pass.
			return (red >= (startColor[0] - tolerance[0])
					&& red <= (startColor[0] + tolerance[0])
					&& green >= (startColor[1] - tolerance[1])
					&& green <= (startColor[1] + tolerance[1])
					&& blue >= (startColor[2] - tolerance[2]) && blue <= (startColor[2] + tolerance[2]));
		}

		/* ****************************************** FLOOD FILL RANGE CLASS */
		protected class FloodFillRange {
			/**
			 * startX and endX are both inclusive and Y is the row of the run.
			 */
			public int startX;
			public int endX;
			public int Y;

			public FloodFillRange(int startX, int endX, int y) {
				super();
				this.startX = startX;
				this.endX = endX;
				this.Y = y;
			}
		}
	}
	/**
	 * Saves mBitmap2 as a JPEG in a BeToMau folder under external storage and reports the result
	 * in a toast; the view argument is not read.
	 */
	void ChupAnhManHinh(View v1){
		// The banner is destroyed before saving; the save menu action leaves this screen right
		// afterwards.
		adView.destroy();
		  Calendar c = Calendar.getInstance();
		    // Calendar.MONTH counts from 0. Two saves in the same second write to the same path.
		    int giay = c.get(Calendar.SECOND);
		    int nam = c.get(Calendar.YEAR);
		    int thang = c.get(Calendar.MONTH);
		    int ngay = c.get(Calendar.DATE);
		    int gio = c.get(Calendar.HOUR_OF_DAY);
		    int phut = c.get(Calendar.MINUTE);
		    // Name parts are joined with hyphens and not zero-padded, so names do not sort in time
		    // order as plain text.
		    String TenAnh="SAVE_"+Integer.toString(nam)+"-"+Integer.toString(thang)+"-"+Integer.toString(ngay)+"-"+Integer.toString(gio)+"-"+Integer.toString(phut)+"-"+Integer.toString(giay);
		    File thuMuc = new File(Environment
					.getExternalStorageDirectory().toString()+"/BeToMau/");
			// Creates the folder when missing; its result is not checked, and a failure surfaces
			// as FileNotFoundException below.
			thuMuc.mkdirs();
			// Same folder as thuMuc plus the generated name and a .jpg extension.
			String mPath= Environment.getExternalStorageDirectory().toString() + "/BeToMau/" + TenAnh +".jpg";

			File imageFile = new File(mPath);

			OutputStream fout = null;
			String ThongBao = "Saved: "+mPath;
			try {
				fout = new FileOutputStream(imageFile);
				// JPEG at quality 90 has no alpha channel, so any transparent pixels are written
				// as opaque.
				mBitmap2.compress(Bitmap.CompressFormat.JPEG, 90, fout);
				fout.flush();
				fout.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				Log.d("LoiMMMM1", "LoiMMMM1"+e.toString());
				ThongBao = "Not saved: "+mPath;
			} catch (IOException e) {
				e.printStackTrace();
				Log.d("LoiMMMM2", "LoiMMMM2"+e.toString());
				ThongBao = "Not saved: "+mPath;
			} finally {
				// Closes the stream again if an exception came before the close in the try block;
				// a second close of an already closed stream does nothing.
				try { if (fout != null) fout.close(); } catch (IOException e) {}
			}
			// Shows "Saved:" or "Not saved:" followed by the full file path.
			Toast.makeText(getApplicationContext(),
                    ThongBao,Toast.LENGTH_LONG).show();
			
			        
	}
}//END CLASS
