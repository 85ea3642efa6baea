/*
 * Robolectric tests that launch the Trumpet app's main activity and wait for its splash to close.
 * They then touch piano keys and compare a comma-joined snapshot of the shown fingering, texts and
 * playback count with expected strings. One test also saves a screenshot.
 */
package com.bradavio.android.HowToPlay.lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.FileOutputStream;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import com.bradavio.android.HowToPlay.Trumpet.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private HowToPlayInstrumentActivity mActivity;

	@Before
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.bradavio.android.HowToPlay.Trumpet");
		mActivity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(HowToPlayInstrumentActivity.class), intent).setup().get();
		// Waits at most 500 rounds of 20 ms, running queued main-looper tasks each round so the
		// splash can close.
		for (int i = 0; i < 500 && mActivity.mSplash.isShowing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private String touch(int key) {
		if (key >= 0)
			mActivity.piano.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, mActivity.piano.getWidth() * (key + .5f) / 43, 1, 0));
		String shown = ((InstrumentView) ((ViewAnimator) mActivity.findViewById(R.id.TrumpetViewSwitcher)).getCurrentView()).mFingerprint;
		for (int id : new int[] {R.id.NoteNameView1, R.id.FrequencyView, R.id.OvertoneView, R.id.VariantView, R.id.adView})
			shown += "," + ((TextView) mActivity.findViewById(id)).getText();
		// The last field counts playbacks of the 220 Hz sample, so a muted touch leaves it
		// unchanged.
		return shown + "," + shadowOf(mActivity.sound.mPool).getResourcePlaybacks(R.raw.trumpet220hz).size();
	}

	@Test
	public void mainScreen() throws Exception {
		assertEquals(",,,,1/1,Ad,0", touch(-1));
		touch(3);
		View root = mActivity.getWindow().getDecorView();
		root.setDrawingCacheEnabled(true);
		root.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/main-screen.png"));
	}

	@Test
	public void pianoPlayAndMenu() {
		assertEquals("2ddu,A3,196.0 Hz,Partial 2,1/2,Ad,1", touch(3));
		mActivity.findViewById(R.id.PlayButton).performClick();
		mActivity.findViewById(R.id.SeekBar).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		// The play button added a second playback, and the D-pad moved the seek bar to the second
		// fingering.
		assertEquals("2uud,A3,196.0 Hz,Partial 2,2/2,Ad,2", touch(-1));
		shadowOf(mActivity).clickMenuItem(R.id.item_mute);
		shadowOf(mActivity).clickMenuItem(R.id.item_sharp_flat);
		// Sound is muted now, so the count stays at 2, and flat names turn key 0 into Gb3.
		assertEquals("2ddd,Gb3,164.8 Hz,Partial 2,1/1,Ad,2", touch(0));
	}

	@Test
	public void optionsAndAbout() {
		Robolectric.setupActivity(AboutActivity.class);
		mActivity.prefs.edit().putString("NoteNames", "1").putBoolean("ConcertMode", true).commit();
		shadowOf(mActivity).clickMenuItem(R.id.item_options);
		assertEquals("German\nC D E F G A H", Robolectric.buildActivity(OptionsActivity.class, shadowOf(mActivity).getNextStartedActivity()).setup().get().findPreference("NoteNames").getSummary());
		mActivity.onRestart();
		// In concert mode the name and frequency agree, Fis3 at 185.0 Hz, since the note sounds as
		// written.
		assertEquals("2udd,Fis3,185.0 Hz,Partial 2,1/1,Ad,1", touch(2));
	}
}
