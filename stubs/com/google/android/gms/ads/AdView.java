// Stand-in for the AdMob SDK's banner view, which is not rebuilt: it takes a banner's height
// and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		int height = adSize == null ? 0 : (int) (adSize.height * density);
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height);
	}
}
