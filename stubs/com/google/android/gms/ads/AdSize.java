// Stand-in for the AdMob SDK's ad size, which is not rebuilt: only the banner's height in dp.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(50);

	final int height;

	private AdSize(int height) {
		this.height = height;
	}
}
