/*
 * Drives the Analitics facade under Robolectric and checks each hit by reading the newest message
 * that the Tracker stub logs under Tracker.TAG. Before every test, init builds an activity, sets
 * the Android ID and version name that the tests expect in cid, av and cd, and then calls Init. So
 * each test starts after a session-start screenview has been logged. Parameters are matched as
 * text inside the logged map, not as parsed values.
 */
package com.pelrovex.google;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;

import com.google.android.gms.analytics.Tracker;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnaliticsTest
{
	private Activity m_activity;

	@Before
	public void init()
	{
		m_activity = Robolectric.buildActivity(Activity.class).create().get();
		Settings.Secure.putString(m_activity.getContentResolver(), Settings.Secure.ANDROID_ID, "client-7");
		// The tests expect this version name in two places: av as google_<package>_2.3 and cd as
		// <package> >>> 2.3.
		shadowOf(m_activity.getPackageManager()).getInternalMutablePackageInfo(m_activity.getPackageName()).versionName = "2.3";
		Analitics.Init(m_activity, "UA-1-1", false, false, "google");
	}

	/**
	 * Fails with an index exception if nothing has been logged under the tag yet, because
	 * hits.size() - 1 is then -1.
	 */
	private static String last()
	{
		List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag(Tracker.TAG);
		return hits.get(hits.size() - 1).msg;
	}

	private static void assertLast(String... _params)
	{
		// Each pair is matched whole, so a key cannot match as part of another. For example,
		// {t=event, ec=Level} becomes " t=event, ec=Level,", so " ec=Level," matches but "ec=Lev"
		// does not.
		for (String param : _params)
			assertTrue(last(), last().replace('{', ' ').replace('}', ',').contains(" " + param + ","));
	}

	@Test
	public void initSendsNewSessionWithAppAndDevice()
	{
		String pkg = m_activity.getPackageName();
		assertLast("t=screenview", "sc=start", "tid=UA-1-1", "cid=client-7", "av=google_" + pkg + "_2.3", "an=" + pkg,
			"cd=" + pkg + " >>> 2.3", "ul=English", "location=United States", "sr=320x470", "vp=320-470");
		assertFalse(last().startsWith("dry run"));
		// Calling Init again with the third argument true makes the next logged hit carry the
		// stub's dry-run prefix.
		Analitics.Init(m_activity, "UA-1-1", true, false, "google");
		assertTrue(last().startsWith("dry run"));
	}

	@Test
	public void screenNameStaysOnLaterHits()
	{
		Analitics.ScreenCur("Menu");
		assertLast("t=screenview", "cd=Menu");
		// A screen change logs a screenview without sc, so only the hit from Init marks a new
		// session.
		assertFalse(last().contains("sc="));
		// The screen name set by ScreenCur stays in the tracker, so later hits of other types
		// still carry cd.
		Analitics.SendEvent("Level", "Start");
		assertLast("t=event", "cd=Menu");
	}

	@Test
	public void eventCarriesLabelAndValueOnlyWhenGiven()
	{
		Analitics.SendEvent("Level", "Start");
		assertLast("ec=Level", "ea=Start");
		assertFalse(last().contains("el=") || last().contains("ev="));
		Analitics.SendEvent("Level", "Start", "1");
		assertLast("el=1");
		assertFalse(last().contains("ev="));
		Analitics.SendEvent("Level", "Win", "1", "10");
		assertLast("ea=Win", "el=1", "ev=10");
		// A value that is not numeric throws before any hit is logged, so the newest hit is still
		// the Win event.
		assertThrows(NumberFormatException.class, () -> Analitics.SendEvent("Level", "Lose", "1", "ten"));
		assertLast("ea=Win");
	}

	@Test
	public void presetEvents()
	{
		Analitics.SendEvent_GoogleRate();
		assertLast("ec=GoTo", "ea=Google");
		Analitics.SendEvent_YovoSite();
		assertLast("ec=GoTo", "ea=YovoGames");
		Analitics.SendEvent_GoogleBilling();
		assertLast("ec=Buy", "ea=admob");
	}

	@Test
	public void transactionAndItemShareTheId()
	{
		Analitics.Transaction("T1", "Shop", 3.5, 0.5, 3.0, "USD");
		assertLast("t=transaction", "ti=T1", "ta=Shop", "tr=3.5", "tt=0.5", "ts=3.0", "cu=USD");
		// The item repeats the transaction id but gives its own currency, which may differ from
		// the transaction's.
		Analitics.Item("T1", "Coins", "coins_100", 1.5, 2L, "EUR");
		assertLast("t=item", "ti=T1", "in=Coins", "ic=coins_100", "ip=1.5", "iq=2", "cu=EUR");
	}
}
