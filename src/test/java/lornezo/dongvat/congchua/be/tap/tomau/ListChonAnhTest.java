/*
 * Checks the picture picker: each button and the back key start the colouring screen with an
 * "Image" number and finish the picker, and closing the full-screen ad starts it again with the
 * last tapped picture.
 */
package lornezo.dongvat.congchua.be.tap.tomau;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListChonAnhTest {
	static Intent opened(ListChonAnh picker) {
		// Peeked, not taken, so assertOpened can still take it off the queue and check that the
		// picker is finishing.
		Intent next = shadowOf(picker).peekNextStartedActivity();
		FillColorActivityTest.assertOpened(picker, FillColorActivity.class);
		return next;
	}

	@Test
	public void buttonOpensItsPicture() {
		ListChonAnh picker = Robolectric.buildActivity(ListChonAnh.class).setup().get();
		picker.btn_mau7.performClick();
		Intent next = opened(picker);
		assertEquals("7", next.getStringExtra("Image"));

		FillColorActivity screen = FillColorActivityTest.open(next);
		assertEquals(FillColorActivityTest.centreOf(R.drawable.a7),
				FillColorActivityTest.centre(screen.mBitmap2));
	}

	@Test
	public void backOpensPictureSix() {
		ListChonAnh picker = Robolectric.buildActivity(ListChonAnh.class).setup().get();
		picker.onBackPressed();
		assertEquals("6", opened(picker).getStringExtra("Image"));
	}

	@Test
	public void closedAdOpensLastTappedPicture() {
		ListChonAnh picker = Robolectric.buildActivity(ListChonAnh.class).setup().get();
		picker.btn_mau12.performClick();
		opened(picker);
		// show here closes the ad at once, so this second start comes only from the close handler;
		// the first was taken at the tap above.
		picker.mInterstitialAd.show();
		assertEquals("12", opened(picker).getStringExtra("Image"));
	}
}
