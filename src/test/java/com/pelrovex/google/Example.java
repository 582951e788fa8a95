/*
 * Runs a sample activity that shows the call order: Init first, then screen, events and a
 * purchase's transaction and item. Its hits are printed instead of asserted.
 */
package com.pelrovex.google;

import android.app.Activity;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Example
{
	static public class GameActivity extends Activity
	{
		@Override
		protected void onCreate(Bundle _state)
		{
			super.onCreate(_state);
			Analitics.Init(this, "UA-000000-1", true, false, "google");
			Analitics.ScreenCur("Menu");
			Analitics.SendEvent("Level", "Start", "1", "10");
			Analitics.SendEvent_GoogleRate();
			Analitics.Transaction("T1", "Shop", 1.2, 0.2, 1.0, "USD");
			Analitics.Item("T1", "Coins", "coins_100", 1.2, 1L, "USD");
		}
	}

	@Test
	public void run()
	{
		// This must be set before the activity is created, so the hits that onCreate logs are
		// echoed to standard output.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(GameActivity.class).create();
	}
}
