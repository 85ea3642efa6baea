/*
 * Base activity for an instrument screen: touching the piano sets mNote, and forcedPlayUpdate
 * turns it into the sounding pitch, refreshes the name, frequency and staff views, passes the
 * written pitch to the subclass's show and plays it unless muted. Subclasses must fill the
 * protected views, sound and menuId before any update.
 */
package com.bradavio.android.HowToPlay.lib;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;

public abstract class HowToPlayInstrumentActivity extends Activity {
	protected int menuId, Transposition, noteNameStyle;
	protected SharedPreferences prefs;
	protected PianoView piano;
	protected TextView noteNameView1, frequencyView;
	protected NoteView noteView;
	protected ImageView playButton;
	protected PlaySound sound;
	protected boolean concertMode;
	protected Dialog mSplash;
	protected Note mNote;
	private int mAdViewId;
	private boolean mMuted, mFlat;

	protected void onCreate(Bundle savedInstanceState, int adAppIdString, int adViewId) {
		super.onCreate(savedInstanceState);
		mAdViewId = adViewId;
	}

	protected void onRestart() {
		super.onRestart();
		refresh();
	}

	protected void loadAd() {
		((TextView) findViewById(mAdViewId)).setText("Ad");
	}

	public abstract void refresh();

	public abstract void show(Note note);

	public void play(View view) {
		forcedPlayUpdate(true);
	}

	public void forcedPlayUpdate(boolean play) {
		// Outside concert mode mNote is the written note and sounds Transposition semitones away:
		// A3 (57) with Transposition -2 sounds at 55, which is 196.0 Hz. In concert mode mNote
		// already sounds as given.
		Note sounding = mNote == null || concertMode ? mNote : new Note(0, mNote.value + Transposition);
		noteNameView1.setText(mNote == null ? "" : mNote.getName(noteNameStyle, mFlat));
		frequencyView.setText(mNote == null ? "" : String.format("%.1f Hz", sounding.frequency()));
		noteView.setNote(mNote, mFlat);
		piano.invalidate();
		// show always receives the written pitch: mNote itself, or mNote minus Transposition in
		// concert mode.
		show(mNote == null ? null : new Note(0, sounding.value - Transposition));
		if (play && !mMuted && mNote != null)
			sound.play(sounding.frequency());
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(menuId, menu);
		return true;
	}

	/**
	 * Takes the subclass's menu ids; toggling sharp/flat redraws without replaying.
	 */
	public boolean onOptionsItemSelected(MenuItem item, int muteId, int sharpFlatId) {
		if (item.getItemId() == muteId)
			item.setChecked(mMuted = !mMuted);
		else if (item.getItemId() == sharpFlatId) {
			mFlat = !mFlat;
			forcedPlayUpdate(false);
		} else
			return super.onOptionsItemSelected(item);
		return true;
	}
}
