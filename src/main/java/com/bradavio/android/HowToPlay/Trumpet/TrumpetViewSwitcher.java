/*
 * Trumpet fingering view: the constructor loads the body drawing, names the SVG layers for the
 * valves and fills a table of fingering strings, where each inner array holds the alternative
 * fingerings for one entry. onDraw clears to white, fits the body into the view inset by 5 pixels
 * on each side and draws it, then overlays one cached up or down layer for each of the three
 * valves, chosen from the current fingerprint. bindToSeekbar adds an overtone text view on top of
 * the base binding.
 */
package com.bradavio.android.HowToPlay.Trumpet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.SeekBar;
import android.widget.TextView;

import com.larvalabs.svgandroid.SVG;
import com.larvalabs.svgandroid.SVGParser;
import com.bradavio.android.HowToPlay.lib.InstrumentView;
import com.bradavio.android.HowToPlay.lib.InstrumentViewSwitcher;

public class TrumpetViewSwitcher extends InstrumentViewSwitcher {
	private SVG trumpetSVG;

	public TrumpetViewSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);

		trumpetSVG = SVGParser.getSVGFromResource(getResources(), R.raw.trumpet_body);
		
		SVG_keys = R.raw.trumpet_keys;
		// onDraw builds names like p2d from the fingerprint to fetch these layers from cache, so
		// these names must match the layer names.
		keys = "body,p1u,p1d,p2u,p2d,p3u,p3d";
        // U = up
        // D = down
		offset = 54;
		// In each string, characters 1 to 3 give valves 1 to 3 as u or d, read by onDraw; an inner
		// array with several strings lists alternative fingerings.
		fingering = new String[][] {
    			{"2ddd"},       {"2dud"},           {"2udd"},       {"2ddu", "2uud"},  {"2duu"},     {"2udu"},         {"2uuu"},
    			{"3ddd"},       {"3dud"},           {"3udd"},       {"3ddu", "3uud"},  {"3duu"},     {"3udu","4ddd"},  {"3uuu","4dud"},
    			{"4udd"},       {"4ddu", "4uud"},   {"4duu","5ddd"},{"4udu","5dud"},   {"4uuu","5udd"},{"5ddu","5uud","6ddd"}, {"5duu","6dud"},
    			{"5udu","6udd"},{"5uuu","6ddu","6uud"},{"6duu"},{"6udu","8ddd"},{"6uuu","8dud"},{"8udd", "9ddd"}, {"8ddu", "8uud", "9dud"},
    			{"8duu","9udd","Addd"},{"8udu","9ddu", "9uud", "Adud"},{"8uuu", "9duu", "Audd"},{"9udu", "Addu", "Auud", "Cddd"}, {"9uuu", "Aduu", "Cdud"},
    			{"Audu","Cudd"},{"Auuu", "Cddu", "Cuud"},{"Cduu"},{"Cudu","Gddd"},{"Cuuu","Gdud"},{"Gudd"}, {"Gddu","Guud"}, {"Gduu"}, {"Gudu"}, {"Guuu"}
    	};
    }

	public void bindToSeekbar(SeekBar seekBar, TextView variantView, TextView variantHeaderView, TextView overtoneView) {
		super.bindToSeekbar(seekBar, variantView, variantHeaderView);
		mOvertoneView = overtoneView;
	}

	/******************************************************************************************
	 * Drawing
	 ******************************************************************************************/

	public void onDraw(Canvas canvas, InstrumentView drawableView) {
		canvas.drawColor(Color.WHITE);
		RectF boundingBox = trumpetSVG.getLimits();
		int height = getHeight();
		int width = getWidth();
		drawableView.window.set(5, 5, width-5, height-5);
		bestFit(canvas, boundingBox, drawableView.window, mMirrored, 0.95F);
		canvas.drawPicture(trumpetSVG.getPicture());
		
		// A null or empty fingerprint falls back to 0uuu so all three valves draw up; for example,
		// 3udu gives the keys p1u, p2d and p3u.
		String fp = (drawableView.mFingerprint != null && drawableView.mFingerprint.compareTo("") != 0) ? drawableView.mFingerprint : "0uuu";

		for(int i = 1; i <= 3; i++) {
			String key = "p" + i + fp.charAt(i);
			if(cache.containsKey(key))
				canvas.drawPicture(cache.get(key).getPicture());
		}
	}
}
