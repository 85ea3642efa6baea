/*
 * Holds two InstrumentViews and a fingering table indexed by note value minus offset, with one
 * array of alternative fingerprint strings per note. show picks the row, the bound seek bar
 * chooses an alternative, and select writes it into the hidden child and displays it. init must
 * run after SVG_keys and keys are set, to fill the per-key picture cache. bindToSeekbar and
 * mOvertoneView must be set before show.
 */
package com.bradavio.android.HowToPlay.lib;

import java.util.*;
import java.util.concurrent.*;
import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.View;
import android.widget.*;
import com.larvalabs.svgandroid.*;

public abstract class InstrumentViewSwitcher extends ViewSwitcher {
	protected int SVG_keys, offset;
	protected String keys;
	protected String[][] fingering;
	protected TextView mOvertoneView;
	protected boolean mMirrored;
	protected Map<String, SVG> cache = new ConcurrentHashMap<>();
	private SeekBar mSeekBar;
	private TextView mVariantView, mVariantHeaderView;
	private String[] mAlternatives;

	public InstrumentViewSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);
		addView(new InstrumentView(context));
		addView(new InstrumentView(context));
	}

	public void bindToSeekbar(SeekBar seekBar, TextView variantView, TextView variantHeaderView) {
		mSeekBar = seekBar;
		mVariantView = variantView;
		mVariantHeaderView = variantHeaderView;
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				select(progress);
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	public void init() {
		// The \\A delimiter reads the whole raw resource as one string. For each comma-separated
		// key, every <g id=...>...</g> group whose id is not exactly that key is cut before
		// parsing. Only groups on one line match, since . stops at line breaks.
		String svg = new Scanner(getResources().openRawResource(SVG_keys)).useDelimiter("\\A").next();
		for (String key : keys.split(","))
			cache.put(key, SVGParser.getSVGFromString(svg.replaceAll("<g id=\"(?!" + key + "\").*?</g>", "")));
	}

	public void show(Note note) {
		int i = note == null ? -1 : note.value - offset;
		// A null note, or one outside the table, gets a single empty fingerprint, which hides the
		// variant controls.
		mAlternatives = i >= 0 && i < fingering.length ? fingering[i] : new String[] {""};
		for (View view : new View[] {mSeekBar, mVariantView, mVariantHeaderView})
			view.setVisibility(mAlternatives.length > 1 ? VISIBLE : INVISIBLE);
		mSeekBar.setProgress(0);
		mSeekBar.setMax(mAlternatives.length - 1);
		// Called directly because setProgress(0) does not notify the listener when progress is
		// already 0.
		select(0);
	}

	private void select(int variant) {
		String fingerprint = mAlternatives[variant];
		mVariantView.setText(variant + 1 + "/" + mAlternatives.length);
		// Only the first character counts, read as a base-17 digit, so "2ddu" shows Partial 2.
		mOvertoneView.setText(fingerprint.isEmpty() ? "" : "Partial " + Character.digit(fingerprint.charAt(0), 17));
		int next = 1 - getDisplayedChild();
		((InstrumentView) getChildAt(next)).mFingerprint = fingerprint;
		setDisplayedChild(next);
	}

	public void setMirror(boolean mirrored) {
		mMirrored = mirrored;
	}

	public int getRange() {
		return fingering.length;
	}

	public void bestFit(Canvas canvas, RectF box, RectF window, boolean mirrored, float fill) {
		Matrix matrix = new Matrix();
		matrix.setRectToRect(box, window, Matrix.ScaleToFit.CENTER);
		matrix.postScale(mirrored ? -fill : fill, fill, window.centerX(), window.centerY());
		canvas.concat(matrix);
	}

	public abstract void onDraw(Canvas canvas, InstrumentView drawableView);
}
