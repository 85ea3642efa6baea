/*
 * Draws a five-line staff, recorded once in a 100 by 16 unit space and scaled to the view, with an
 * oval for the current note; init must run to record the lines.
 */
package com.bradavio.android.HowToPlay.lib;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.View;

public class NoteView extends View {
	private Picture mStaff = new Picture();
	private Paint mPaint = new Paint();
	private Note mNote;
	private boolean mFlat;

	public NoteView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init() {
		Picture staff = new Picture();
		Canvas canvas = staff.beginRecording(100, 16);
		for (int l = 8; l <= 12; l++)
			canvas.drawLine(0, l, 100, l, mPaint);
		staff.endRecording();
		mStaff = staff;
	}

	public void setNote(Note note, boolean flat) {
		mNote = note;
		mFlat = flat;
		invalidate();
	}

	protected void onDraw(Canvas canvas) {
		canvas.scale(getWidth() / 100f, getHeight() / 16f);
		canvas.drawPicture(mStaff);
		if (mNote != null) {
			// Each diatonic step is half a unit, so step 37 (E4, value 64) lands on the bottom
			// line at y 12.
			float u = 12 - (mNote.step(mFlat) - 37) / 2f;
			canvas.drawOval(45, u - .5f, 55, u + .5f, mPaint);
		}
	}
}
