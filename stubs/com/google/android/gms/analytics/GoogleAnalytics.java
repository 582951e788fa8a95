// Stand-in for Google's analytics SDK (not served here): makes trackers, keeps dry run and dispatch period.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics
{
	static private GoogleAnalytics m_instance;
	boolean m_dryRun;
	int m_dispatchPeriod;

	static public synchronized GoogleAnalytics getInstance(Context _context)
	{
		if (m_instance == null)
			m_instance = new GoogleAnalytics();
		return m_instance;
	}

	public void setLocalDispatchPeriod(int _seconds) { m_dispatchPeriod = _seconds; }

	public void setDryRun(boolean _dryRun) { m_dryRun = _dryRun; }

	public Tracker newTracker(String _trackingId) { return new Tracker(this, _trackingId); }
}
