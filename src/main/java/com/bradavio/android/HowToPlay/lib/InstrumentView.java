/*
 * A plain view that hands its drawing to its parent InstrumentViewSwitcher, which reads the
 * fingerprint and window stored here.
 */
package com.bradavio.android.HowToPlay.lib;

import android.content.*;
import android.graphics.*;
import android.view.*;

public class InstrumentView extends View {
	public RectF window = new RectF();
	public String mFingerprint;

	public InstrumentView(Context context) {
		super(context);
	}

	protected void onDraw(Canvas canvas) {
		((InstrumentViewSwitcher) getParent()).onDraw(canvas, this);
	}
}
