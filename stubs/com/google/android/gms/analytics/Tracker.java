// Stand-in for Google's analytics SDK (not served here): logs each hit with the tracker's settings under TAG.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker
{
	static public final String TAG = "GAv4";
	private final GoogleAnalytics m_analytics;
	private final Map<String, String> m_params = new TreeMap<>();

	Tracker(GoogleAnalytics _analytics, String _trackingId)
	{
		m_analytics = _analytics;
		put("tid", _trackingId);
	}

	private void put(String _name, Object _value) { m_params.put(_name, String.valueOf(_value)); }

	public void enableExceptionReporting(boolean _enable) { put("exceptions", _enable); }
	public void enableAdvertisingIdCollection(boolean _enable) { put("adid", _enable); }
	public void enableAutoActivityTracking(boolean _enable) { put("autoActivity", _enable); }
	public void setSessionTimeout(long _seconds) { put("sessionTimeout", _seconds); }
	public void setClientId(String _id) { put("cid", _id); }
	public void setAppVersion(String _version) { put("av", _version); }
	public void setAppName(String _name) { put("an", _name); }
	public void setScreenName(String _name) { put("cd", _name); }
	public void setLanguage(String _language) { put("ul", _language); }
	public void setLocation(String _location) { put("location", _location); }
	public void setScreenResolution(int _width, int _height) { put("sr", _width + "x" + _height); }
	public void setViewportSize(String _size) { put("vp", _size); }

	/**
	 * This only logs the tracker's settings merged with the hit, with hit values winning, whereas
	 * the real Tracker queues the hit for dispatch unless dry run is on.
	 */
	public void send(Map<String, String> _hit)
	{
		Map<String, String> hit = new TreeMap<>(m_params);
		hit.putAll(_hit);
		Log.i(TAG, (m_analytics.m_dryRun ? "dry run " : "") + hit);
	}
}
