/*
 * Checks the saved-works screen against pictures saved through the real colouring screen.
 * FillColorActivityTest's helpers open a picture, fill its centre and press save, then the test
 * reads back each listed image's centre colour; with no saves the list stays empty.
 */
package lornezo.dongvat.congchua.be.tap.tomau;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisplayImageActivityTest {
	/**
	 * Picks the swatch, fills the centre area and saves, which writes one JPEG into BeToMau.
	 */
	static void saveColoured(FillColorActivity activity, ImageView swatch) {
		FillColorActivityTest.colourCentre(activity, swatch);
		FillColorActivityTest.menu(activity, R.id.action_save);
	}

	@Test
	public void showsEachSavedPictureAndBackReturnsToColouring() throws Exception {
		FillColorActivity first = FillColorActivityTest.open("2");
		saveColoured(first, first.btn_mau3);
		// Saves in the same second share one file name.
		Thread.sleep(1100);
		FillColorActivity second = FillColorActivityTest.open("4");
		saveColoured(second, second.btn_mau9);

		DisplayImageActivity screen = Robolectric.buildActivity(DisplayImageActivity.class).setup().get();
		assertEquals(2, screen.listAnh.getChildCount());
		int found = 0;
		for (int i = 0; i < 2; i++) {
			Bitmap shown = ((BitmapDrawable) ((ImageView) screen.listAnh.getChildAt(i)).getDrawable()).getBitmap();
			int c = FillColorActivityTest.centre(shown);
			// found is a bit set, 1 for a red centre and 2 for a blue one, so 3 means both
			// pictures were shown whatever order listFiles gave.
			found |= FillColorActivityTest.near(Color.RED, c) ? 1 : FillColorActivityTest.near(Color.BLUE, c) ? 2 : 0;
		}
		assertEquals(3, found);

		screen.onBackPressed();
		FillColorActivityTest.assertOpened(screen, FillColorActivity.class);
	}

	@Test
	public void noSavedFolderShowsEmptyScreen() {
		DisplayImageActivity screen = Robolectric.buildActivity(DisplayImageActivity.class).setup().get();
		assertEquals(0, screen.listAnh.getChildCount());
	}
}
