/* Stand-in for svg-android's SVGParser: AndroidSVG parses and draws. */
package com.larvalabs.svgandroid;

import java.util.Scanner;
import android.content.res.Resources;

public class SVGParser {
	static {
		System.setProperty("javax.xml.parsers.SAXParserFactory", "com.fasterxml.aalto.sax.SAXParserFactoryImpl");
	}

	public static SVG getSVGFromResource(Resources resources, int resId) {
		return getSVGFromString(new Scanner(resources.openRawResource(resId)).useDelimiter("\\A").next());
	}

	public static SVG getSVGFromString(String svg) {
		try {
			// Renders through AndroidSVG, unlike svg-android's own SAX-based parser.
			return new SVG(com.caverock.androidsvg.SVG.getFromString(svg).renderToPicture());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
