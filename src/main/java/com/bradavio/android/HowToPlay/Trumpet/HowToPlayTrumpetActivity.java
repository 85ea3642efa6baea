/*
 * Main trumpet screen: onCreate wires the piano keyboard, note labels, play button and fingering
 * switcher from the layout, then shows a non-cancelable splash dialog while a background thread
 * pre-renders the note and fingering views and loads the sound samples. When that work ends, the
 * UI thread dismisses the splash and calls refresh, which reads the note-name, mirror and
 * concert-mode preferences and resets the piano range when the transposition or concert mode
 * changed. show forwards a chosen note to the switcher, and the options menu opens the options or
 * about screens or falls back to the base class handler.
 */
package com.bradavio.android.HowToPlay.Trumpet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;

import com.bradavio.android.HowToPlay.lib.HowToPlayInstrumentActivity;
import com.bradavio.android.HowToPlay.lib.Note;
import com.bradavio.android.HowToPlay.lib.PlaySound;

public class HowToPlayTrumpetActivity extends HowToPlayInstrumentActivity
{
    private TrumpetViewSwitcher trumpetViewSwitcher;

    public void show(Note note) {
        trumpetViewSwitcher.show(note);
    }

    /**
     * Lowest note given to the piano range; in concert mode refresh adds the transposition, so 54
     * + -2 = 52 becomes the start.
     */
    private final int referenceNote = 54; // F#3
    
    public HowToPlayTrumpetActivity() {
    	menuId = R.menu.mainmenu;
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState, R.string.ADMOB_APP_ID, R.id.adView); 
        Log.d("create", "onCreate");
        setContentView(R.layout.main);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        piano = findViewById(R.id.PianoView);
        piano.setListener(this);
        noteNameView1 = findViewById(R.id.NoteNameView1);
        frequencyView = findViewById(R.id.FrequencyView);
        noteView = findViewById(R.id.NoteView);
        trumpetViewSwitcher = findViewById(R.id.TrumpetViewSwitcher);
        playButton = findViewById(R.id.PlayButton);
        sound      = new PlaySound(this, R.raw.trumpet880hz, 880, R.raw.trumpet220hz, 220);

        Transposition = 0; // defer transposition update until refresh()
        trumpetViewSwitcher.bindToSeekbar(findViewById(R.id.SeekBar), findViewById(R.id.VariantView), findViewById(R.id.VariantViewHdr), findViewById(R.id.OvertoneView));
        
		mSplash = new Dialog(this,R.style.Theme_Splash);
		mSplash.setContentView(R.layout.splash);
		mSplash.setCancelable(false);
		mSplash.show();
    	new Thread(new Runnable(){public void run(){
    	        /*
    	         * Pre-rendering is done in an extra thread while the splash
    	         * dialog is shown.
    	         */
    			noteView.init();
    			trumpetViewSwitcher.init();
    			sound.init(); // initialize Sound
    	        runOnUiThread(new Runnable() {
    	            @Override
    	            public void run() {
        		        // An IllegalArgumentException from dismiss is swallowed so that refresh
        		        // still runs afterwards.
        		        try{
        		        	mSplash.dismiss();
        		        }catch(IllegalArgumentException ex){}  				 
    	            	refresh();//run a refresh after splash ends
    	            }
    	        });
    	}}).start();
    	loadAd();
    }

    @Override
    public void refresh()
    {
        noteNameStyle = Integer.parseInt(prefs.getString("NoteNames", "0"));
        
        trumpetViewSwitcher.setMirror(prefs.getBoolean("Mirror", false));
        boolean c = prefs.getBoolean("ConcertMode", false);
        // The reset runs only when Transposition is not yet -2 or the concert-mode setting
        // changed; the first refresh always resets, because onCreate leaves Transposition at 0,
        // and clearing mNote drops the current note.
        if(!(Transposition == -2 && concertMode == c)) {
        	mNote = null;
            Transposition = -2;
            concertMode = c;
            piano.setRange(new Note(0, referenceNote + (concertMode ? Transposition : 0)), trumpetViewSwitcher.getRange());
        }
        forcedPlayUpdate(false);
    }

    public @Override boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
        case R.id.item_options:
            startActivity(new Intent(this, OptionsActivity.class));
            return true;
        case R.id.item_about:
            showAbout();
            return true;
        }
        // Items not handled above go to the base handler, which is given the mute and sharp/flat
        // item ids.
        return super.onOptionsItemSelected(item, R.id.item_mute, R.id.item_sharp_flat);
    }

    void showAbout()
    {
        startActivity(new Intent(this, AboutActivity.class));
    }

}
