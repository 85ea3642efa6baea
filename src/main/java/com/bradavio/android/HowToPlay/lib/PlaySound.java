/*
 * Plays a pitch by resampling one of two SoundPool samples of known pitch; init must load them
 * before play.
 */
package com.bradavio.android.HowToPlay.lib;

import android.content.Context;
import android.media.SoundPool;

public class PlaySound {
	private Context mContext;
	private int[] mRes, mHz, mSample = new int[2];
	SoundPool mPool;

	public PlaySound(Context context, int highRes, int highHz, int lowRes, int lowHz) {
		mContext = context;
		mRes = new int[] {highRes, lowRes};
		mHz = new int[] {highHz, lowHz};
	}

	public void init() {
		mPool = new SoundPool.Builder().build();
		for (int i = 0; i < 2; i++)
			mSample[i] = mPool.load(mContext, mRes[i], 1);
	}

	public void play(double hz) {
		// Comparing hz squared with the product of the two pitches picks the sample by their
		// geometric mean; the rate is hz over that sample's pitch.
		int i = hz * hz >= mHz[0] * mHz[1] ? 0 : 1;
		mPool.play(mSample[i], 1, 1, 1, 0, (float) (hz / mHz[i]));
	}
}
