/*
 * Drives the colouring screen as a user would under Robolectric, and its static helpers are shared
 * with the other screens' tests. open builds the screen from an intent and gives it focus; tap and
 * colourCentre pick a swatch and run the fill to completion. menu and answer press options items
 * and dialog buttons, and assertPlayed and assertOpened check the sound set on the media player
 * and the activity started next. Every helper idles the main looper before returning, so later
 * checks see finished work.
 */
package lornezo.dongvat.congchua.be.tap.tomau;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class FillColorActivityTest {
	/** Opens the colouring screen as the launcher or the picker does, and gives it focus. */
	static FillColorActivity open(Intent intent) {
		// The host's player takes the app's sounds, each known by its place in the package.
		DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
		// Every source gets default media info, so setting and starting any sound succeeds instead
		// of failing for one with none registered; assertPlayed's DataSource.toDataSource goes
		// through the transform above too, so two sounds match only when their offsets do.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// Window focus follows setup; after it, the launcher test finds the picture's bitmap sized
		// to the drawing area.
		FillColorActivity activity = Robolectric.buildActivity(FillColorActivity.class, intent)
				.setup().windowFocusChanged(true).get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/**
	 * The extra names the picture by number, as the picker sends it: "7" shows the centre of
	 * R.drawable.a7.
	 */
	static FillColorActivity open(String image) {
		return open(new Intent(RuntimeEnvironment.getApplication(), FillColorActivity.class)
				.putExtra("Image", image));
	}

	/** Taps the picture at (x, y) and waits for the fill to finish. */
	static void tap(FillColorActivity activity, float x, float y) {
		RelativeLayout drawing = (RelativeLayout) activity.findViewById(R.id.relative_layout);
		// The last child is the touch view, a MyView, as the launcher test asserts.
		View myView = drawing.getChildAt(drawing.getChildCount() - 1);
		PausedExecutorService fills = new PausedExecutorService();
		// Fills started from now on queue on this paused executor and run only at runAll, so the
		// whole fill has ended before any check.
		ShadowPausedAsyncTask.overrideExecutor(fills);
		// One ACTION_DOWN at view coordinates, dispatched straight to the view, is the whole tap.
		myView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		fills.runAll();
		// Then results the fill posted back to the main thread are delivered.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks a swatch and fills the area at the centre of the picture with it. */
	static void colourCentre(FillColorActivity activity, ImageView swatch) {
		swatch.performClick();
		// Integer halves: a 481 by 800 bitmap is tapped at (240, 400).
		tap(activity, activity.mBitmap2.getWidth() / 2, activity.mBitmap2.getHeight() / 2);
	}

	static void menu(FillColorActivity activity, int id) {
		// Runs the item as if chosen from the options menu; false, meaning nothing handled it,
		// fails the test.
		assertTrue(activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, id, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Clicks a button, such as AlertDialog.BUTTON_POSITIVE, of the most recently shown alert
	 * dialog.
	 */
	static void answer(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void assertPlayed(FillColorActivity activity, int sound) {
		AssetFileDescriptor afd = activity.getResources().openRawResourceFd(sound);
		// The expected source comes from the sound's own raw resource descriptor, passed through
		// the transform set in open.
		assertEquals(DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength()),
				shadowOf(activity.mediaPlayer).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mediaPlayer).getState());
	}

	static void assertOpened(Activity from, Class<?> next) {
		// getNextStartedActivity takes the intent off the queue, so a second call sees the next
		// start, not this one.
		assertEquals(next.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
		assertTrue(from.isFinishing());
	}

	/** Centre colour of a picture as drawn in its resource. */
	static int centreOf(int drawable) {
		Bitmap source = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable);
		return source.getPixel(source.getWidth() / 2, source.getHeight() / 2);
	}

	static int centre(Bitmap bitmap) {
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/** JPEG keeps colours only nearly. */
	static boolean near(int expected, int actual) {
		// Each channel must differ by less than 24 and alpha is ignored: expected blue (0, 0, 255)
		// matches (10, 5, 240).
		return Math.abs(Color.red(expected) - Color.red(actual)) < 24
				&& Math.abs(Color.green(expected) - Color.green(actual)) < 24
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 24;
	}

	@Test
	public void launcherOpensDefaultPictureSizedToDrawingArea() {
		// Resolves the manifest's launcher activity.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(FillColorActivity.class.getName(), launch.getComponent().getClassName());
		FillColorActivity activity = open(launch);

		RelativeLayout drawing = (RelativeLayout) activity.findViewById(R.id.relative_layout);
		assertTrue(drawing.getChildAt(drawing.getChildCount() - 1) instanceof FillColorActivity.MyView);
		assertEquals(drawing.getWidth(), activity.mBitmap2.getWidth());
		assertEquals(drawing.getHeight(), activity.mBitmap2.getHeight());
		// The default picture is a11, and the top-left corner reads white.
		assertEquals(centreOf(R.drawable.a11), centre(activity.mBitmap2));
		assertEquals(Color.WHITE, activity.mBitmap2.getPixel(0, 0));
	}

	@Test
	public void swatchSetsColourAndGrowsOnlyItself() {
		FillColorActivity activity = open("3");
		activity.btn_mau9.performClick();

		assertEquals(Color.BLUE, activity.MauHienTai);
		assertEquals(Color.BLUE, activity.paint.getColor());
		// Only the chosen swatch is widened to NutColorSelect; the loop checks that every other
		// stays at NutColor.
		assertEquals(activity.NutColorSelect, activity.btn_mau9.getLayoutParams().width);
		for (ImageView swatch : activity.objListImg) {
			if (swatch != activity.btn_mau9) {
				assertEquals(activity.NutColor, swatch.getLayoutParams().width);
			}
		}
		assertTrue(activity.NutColorSelect > activity.NutColor);
		assertPlayed(activity, R.raw.pip);
	}

	@Test
	public void tapFillsTheTappedAreaWithChosenColour() {
		FillColorActivity activity = open("3");
		colourCentre(activity, activity.btn_mau3);

		// Exact colours here, as the bitmap in memory is not compressed.
		assertEquals(Color.RED, centre(activity.mBitmap2));
		assertEquals(Color.WHITE, activity.mBitmap2.getPixel(0, 0));
		assertPlayed(activity, R.raw.pip2);

		// Focus leaves and comes back, as around a menu or dialog: the colouring and its one view stay.
		activity.onWindowFocusChanged(false);
		activity.onWindowFocusChanged(true);
		assertEquals(Color.RED, centre(activity.mBitmap2));
		// Regaining focus adds no second touch view: the layout keeps its 2 children.
		assertEquals(2, ((RelativeLayout) activity.findViewById(R.id.relative_layout)).getChildCount());
	}

	@Test
	public void fillStopsAtOutlinesAndIgnoresLinesAndOutside() {
		FillColorActivity activity = open("11");
		activity.btn_mau6.performClick();
		Bitmap picture = activity.mBitmap2;
		int w = picture.getWidth(), h = picture.getHeight();
		// Taken before any fill, to prove the outlined shape is left alone.
		int inside = centre(picture);

		// The ground is filled to the very edges, the shape behind its outline is not.
		tap(activity, 0, 0);
		assertEquals(Color.GREEN, picture.getPixel(0, 0));
		assertEquals(Color.GREEN, picture.getPixel(w - 1, h - 1));
		assertEquals(inside, centre(picture));

		int[] before = new int[w * h];
		picture.getPixels(before, 0, w, 0, 0, w, h);
		int lineY = h / 2;
		// Walks up from the centre to the first black pixel, an outline; with none above, lineY
		// goes below 0 and getPixel throws, failing the test.
		while (picture.getPixel(w / 2, lineY) != Color.BLACK) {
			lineY--;
		}
		tap(activity, w / 2, lineY);
		// x = w + 5 lies past the right edge of the bitmap.
		tap(activity, w + 5, h / 2);
		int[] after = new int[w * h];
		picture.getPixels(after, 0, w, 0, 0, w, h);
		// Neither the outline tap nor the outside tap changed a pixel.
		assertArrayEquals(before, after);
	}

	/** "Không" keeps the screen; the positive answer opens the next one and finishes it. */
	static void asksThenOpens(int item, Class<?> next) {
		FillColorActivity activity = open("1");
		menu(activity, item);
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		int[] destroyed = { 0 };
		// The proxy answers every lifecycle callback and counts only onActivityDestroyed; its
		// return value is dropped, as all these methods return void.
		activity.getApplication().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
				Application.class.getClassLoader(), new Class<?>[] { Application.ActivityLifecycleCallbacks.class },
				(proxy, method, args) -> destroyed[0] += method.getName().equals("onActivityDestroyed") ? 1 : 0));
		menu(activity, item);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertOpened(activity, next);
		// The screen is only finishing: its destroy hook has not run yet.
		assertEquals(0, destroyed[0]);
	}

	@Test
	public void showSavedWorksAsksFirst() {
		asksThenOpens(R.id.action_show, DisplayImageActivity.class);
	}

	@Test
	public void choosingAnotherPictureAsksFirst() {
		asksThenOpens(R.id.action_settings, ListChonAnh.class);
	}

	@Test
	public void saveWritesColouredPictureAndShowsSavedWorks() {
		FillColorActivity activity = open("5");
		colourCentre(activity, activity.btn_mau9);
		menu(activity, R.id.action_save);
		assertPlayed(activity, R.raw.chupanh);

		File[] saved = new File(Environment.getExternalStorageDirectory(), "BeToMau").listFiles();
		assertEquals(1, saved.length);
		// SAVE_, then only digits or dashes, then .jpg.
		assertTrue(saved[0].getName().matches("SAVE_[-0-9]+\\.jpg"));
		assertTrue(near(Color.BLUE, centre(BitmapFactory.decodeFile(saved[0].getPath()))));
		// The toast ends with the saved file's path under BeToMau.
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("/BeToMau/" + saved[0].getName()));
		assertOpened(activity, DisplayImageActivity.class);
	}

	@Test
	public void saveThatCannotBeWrittenIsNotReportedAsSaved() throws Exception {
		// A file where the folder should be keeps the picture from being written.
		Environment.getExternalStorageDirectory().mkdirs();
		// createNewFile needs the storage root made on the line above, or it throws IOException.
		new File(Environment.getExternalStorageDirectory(), "BeToMau").createNewFile();
		FillColorActivity activity = open("5");
		menu(activity, R.id.action_save);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not saved: "));
	}

	@Test
	public void backOffersGameOrLeaving() {
		FillColorActivity activity = open("1");
		activity.onBackPressed();
		answer(AlertDialog.BUTTON_POSITIVE);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertTrue(market.getData().toString().startsWith("market://details?id="));
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}
}
