/* Stand-in for svg-android's SVG: a picture that AndroidSVG drew. */
package com.larvalabs.svgandroid;

import android.graphics.*;

public class SVG extends Picture {
	SVG(Picture picture) {
		super(picture);
	}

	public Picture getPicture() {
		return this;
	}

	public RectF getLimits() {
		return new RectF(0, 0, getWidth(), getHeight());
	}
}
