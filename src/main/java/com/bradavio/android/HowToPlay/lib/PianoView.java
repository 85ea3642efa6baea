/*
 * A strip of mCount equal-width keys starting at mFirst, one per semitone, with black keys drawn
 * at 60% height and the listener's current note in red. A touch sets that note on the listener
 * activity and plays it. setRange and setListener must be called before the strip draws or is
 * touched.
 */
package com.bradavio.android.HowToPlay.lib;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.*;

public class PianoView extends View {
	private HowToPlayInstrumentActivity mListener;
	private int mFirst, mCount;
	private Paint mPaint = new Paint();

	public PianoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListener(HowToPlayInstrumentActivity listener) {
		mListener = listener;
	}

	public void setRange(Note first, int count) {
		mFirst = first.value;
		mCount = count;
	}

	protected void onDraw(Canvas canvas) {
		float w = getWidth() / (float) mCount;
		for (int i = 0; i < mCount; i++) {
			Note note = new Note(0, mFirst + i);
			mPaint.setColor(mListener.mNote != null && mListener.mNote.value == note.value ? Color.RED : note.isBlack() ? Color.BLACK : Color.WHITE);
			canvas.drawRect(i * w + 1, 0, i * w + w, getHeight() * (note.isBlack() ? .6f : 1), mPaint);
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The key index is x times mCount over width: with 43 keys, x at 3.5/43 of the width
			// gives key 3.
			mListener.mNote = new Note(0, mFirst + (int) (event.getX() * mCount / getWidth()));
			mListener.forcedPlayUpdate(true);
		}
		return true;
	}
}
