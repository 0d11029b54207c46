/*
 * Lists saved pictures once, in onCreate: each file in BeToMau on external storage is decoded and
 * added to listAnh in its own ImageView, in the order listFiles returns them. Pictures saved while
 * the screen is open appear only when it is created again. Back leaves for the colouring screen
 * and finishes this one.
 */
package lornezo.dongvat.congchua.be.tap.tomau;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

/**
 * Saved-works screen: shows every picture that FillColorActivity saved into BeToMau/ on external
 * storage. With no folder, or an empty one, the screen stays empty.
 */
public class DisplayImageActivity extends Activity {
	LinearLayout listAnh;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.displayimage);
		listAnh = (LinearLayout) findViewById(R.id.list_anh);

		File thuMuc = new File(Environment.getExternalStorageDirectory().toString() + "/BeToMau/");
		// listFiles returns null when the folder does not exist.
		File[] dsAnh = thuMuc.listFiles();
		if (dsAnh != null) {
			for (File anh : dsAnh) {
				ImageView imageView = new ImageView(this);
				imageView.setAdjustViewBounds(true);
				// decodeFile gives null for a file it cannot decode, which leaves that view blank
				// but still listed.
				imageView.setImageBitmap(BitmapFactory.decodeFile(anh.getAbsolutePath()));
				listAnh.addView(imageView);
			}
		}
	}

	/**
	 * The colouring screen finished itself when it opened this one, so back opens it again, as the
	 * picker's back key does.
	 */
	@Override
	public void onBackPressed() {
		Intent myIntent = new Intent(DisplayImageActivity.this, FillColorActivity.class);
		DisplayImageActivity.this.startActivity(myIntent);
		DisplayImageActivity.this.finish();
	}
}
