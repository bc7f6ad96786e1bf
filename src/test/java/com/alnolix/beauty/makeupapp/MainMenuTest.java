/*
 * Robolectric tests of MainMenu's two buttons and its banner. Enter starts ChoosePic and finishes
 * the menu, and More starts an ACTION_VIEW intent whose data is the url_more_games string. The
 * layAdmob layout's first child must be an AdView.
 */
package com.alnolix.beauty.makeupapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.alnolix.beauty.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	private final MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();

	@Test
	public void enterOpensChoosePicAndFinishes() {
		menu.findViewById(R.id.imgbtnEnter).performClick();

		assertEquals(ChoosePic.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void moreViewsTheLink() {
		menu.findViewById(R.id.imgbtnMore).performClick();

		Intent view = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The link is compared with the string resource, so the test does not depend on its text.
		assertEquals(menu.getString(R.string.url_more_games), view.getDataString());
	}

	@Test
	public void bannerSitsInLayAdmob() {
		LinearLayout layAdmob = menu.findViewById(R.id.layAdmob);

		assertTrue(layAdmob.getChildAt(0) instanceof AdView);
	}
}
