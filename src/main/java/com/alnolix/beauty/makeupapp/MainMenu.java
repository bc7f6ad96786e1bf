/*
 * The entry menu screen. One button opens ChoosePic and closes this screen. The other opens a web
 * address read from string resources. A banner ad is built in code when the screen is created and
 * is destroyed along with the activity.
 */
package com.alnolix.beauty.makeupapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.alnolix.beauty.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainMenu extends Activity implements View.OnClickListener {
	ImageButton imgbtnEnter, imgbtnMore;
	private static final String AD_UNIT_ID_BANNER = "YOUR_BANNER_AD_UNIT_ID";
	private AdView adView;
	String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);

		// Listeners are attached before url is read, but clicks can only be dispatched after
		// onCreate returns, so url is always set by the time more() runs.
		intiViews();
		
		url = getResources().getString(R.string.url_more_games);
		
		//Admob
				adView = new AdView(this);
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(AD_UNIT_ID_BANNER);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
				LinearLayout layout = findViewById(R.id.layAdmob);
				layout.addView(adView);
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.imgbtnEnter:
			Intent intent = new Intent(MainMenu.this, ChoosePic.class);
			startActivity(intent);
			// Finishing removes the menu from the back stack. ChoosePic's back handler then starts
			// a fresh MainMenu to return here.
			finish();
			break;
		case R.id.imgbtnMore:
			more();
			break;

		}

	}

	
	private void more() {
		// An ACTION_VIEW intent with the parsed address lets the system choose which app opens it.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}

	private void intiViews() {

		imgbtnEnter = findViewById(R.id.imgbtnEnter);
		imgbtnMore = findViewById(R.id.imgbtnMore);
		imgbtnEnter.setOnClickListener(this);
		imgbtnMore.setOnClickListener(this);

	}

	

}
