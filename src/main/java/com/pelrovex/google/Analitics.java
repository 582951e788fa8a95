package com.pelrovex.google;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;

/**
 * Holds one process-wide tracker. Init must run before any other method here, or m_tracker is
 * still null and every send throws a NullPointerException.
 */
public class Analitics 
{
	static private GoogleAnalytics m_analytics;
	static private Tracker m_tracker;
	
	/**
	 * Each call replaces the previous tracker with a new one.
	 */
	static public void Init(Activity _activity, String _idAnalitics, boolean _isTest, boolean _isRemarking, String _formMarket )
	{		 
	m_analytics = GoogleAnalytics.getInstance(_activity);
	// dispatch queued hits every 180 seconds
	m_analytics.setLocalDispatchPeriod(180);
	// If this is set to true, no data will be sent to Google Analytics. 
	m_analytics.setDryRun(_isTest);
	// create new tracker
	m_tracker = m_analytics.newTracker(_idAnalitics);
	m_tracker.enableExceptionReporting(true);
	m_tracker.enableAdvertisingIdCollection(_isRemarking);
	m_tracker.enableAutoActivityTracking(true);	
	
	// the device's Android ID is used as the client id
	m_tracker.setClientId(Settings.Secure.getString(_activity.getContentResolver(), Settings.Secure.ANDROID_ID));
	// seconds the app can stay in the background before the session times out (30 minutes)
	m_tracker.setSessionTimeout(30 * 60);
	
	// market + package name + version name
	m_tracker.setAppVersion(_formMarket + "_" + _activity.getPackageName()+ "_" + GetVersionName(_activity));
	m_tracker.setAppName(_activity.getPackageName());
	// The first screen view carries this name, e.g. "pkg >>> 2.3".
	m_tracker.setScreenName(_activity.getPackageName() + " >>> " + GetVersionName(_activity));
	 // These are display names in the default locale, e.g. "English" and "United States", not ISO
	 // codes.
	 m_tracker.setLanguage(Locale.getDefault().getDisplayLanguage());
	 m_tracker.setLocation(Locale.getDefault().getDisplayCountry());
	 
	 // Getting the pixel size of the device screen
	    DisplayMetrics displaymetrics = new DisplayMetrics();
	    // For a 1080x1920 screen, the viewport below becomes "1080-1920".
	    _activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	    // track screen resolution
	    m_tracker.setScreenResolution(displaymetrics.widthPixels, displaymetrics.heightPixels);
	    
	    
	// Sets the size of the screen/window in pixels that the visitor sees.
	 m_tracker.setViewportSize(displaymetrics.widthPixels + "-" + displaymetrics.heightPixels); 
	   
	 // send current data
	 m_tracker.send(new HitBuilders.ScreenViewBuilder().setNewSession().build());	
	}
	
	private static String GetVersionName(Activity _activity) 
	{
	    // Returned unchanged when the package lookup fails.
	    String m_myVersion = "1.0.1";
	    try 
	    {
	        PackageInfo pi = _activity.getPackageManager().getPackageInfo(_activity.getPackageName(), 0);
	        // If versionName is null, this yields the string "null", not the fallback.
	        m_myVersion = String.valueOf(pi.versionName);           
	    } 
	    catch (PackageManager.NameNotFoundException e) 
	    {
	        e.printStackTrace();
	    } 
	    return m_myVersion;
	}
	
	static public void ScreenCur(String _screenCur)
	{		
		// send current data
		m_tracker.setScreenName(_screenCur);
		// The screen name stays set on the tracker, so later events also carry it until the next
		// call.
		m_tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}		
	

// -------------------------- EVENT ------------------------
	static public void SendEvent(String _category, String _action)
	{
		
		m_tracker.send(new HitBuilders.EventBuilder()
			      .setCategory(_category)
			      .setAction(_action).build());
	}	
	static public void SendEvent(String _category, String _action, String _label)
	{
		m_tracker.send(new HitBuilders.EventBuilder()
			      .setCategory(_category)
			      .setAction(_action)
			      .setLabel(_label).build());
	}	
	static public void SendEvent(String _category, String _action, String _label, String _value)
	{
		// Long.parseLong throws NumberFormatException for a null or non-numeric _value, so no
		// event is sent in that case.
		m_tracker.send(new HitBuilders.EventBuilder()
			      .setCategory(_category)
			      .setAction(_action)
			      .setLabel(_label)
			      .setValue(Long.parseLong(_value)).build());
	}
//-------------------------- EVENT ------------------------
	
	
//-------------------------- EVENT PUBLIC ------------------
	static public void SendEvent_GoogleRate()
	{
		SendEvent("GoTo","Google");
	}
	static public void SendEvent_YovoSite()
	{
		SendEvent("GoTo","YovoGames");
	}
	
	static public void SendEvent_GoogleBilling()
	{
		SendEvent("Buy","admob");
	}
//-------------------------- EVENT PUBLIC ------------------
	
// Send a hit containing a transaction to Analytics.
	static public void Transaction(String _transactionID, String _category, double _allRevenue, double _nds, double _shipping, String _codeValute)
	{
		m_tracker.send(new HitBuilders.TransactionBuilder()
			.setTransactionId(_transactionID)
			.setAffiliation(_category)
			.setRevenue(_allRevenue)
			.setTax(_nds)
			.setShipping(_shipping)
			.setCurrencyCode(_codeValute).build());
	}

	/**
	 * Item hits are tied to a Transaction hit only by an identical _transactionID. A null
	 * _tovarCount throws when it is unboxed for setQuantity.
	 */
	static public void Item(String _transactionID, String _tovarName, String _tovarCode, double _price, Long _tovarCount, String _codeValute)
	{
		m_tracker.send(new HitBuilders.ItemBuilder()
			.setTransactionId(_transactionID)
			.setName(_tovarName)
			.setSku(_tovarCode)
			.setPrice(_price)
			.setQuantity(_tovarCount)
			.setCurrencyCode(_codeValute).build());
	}
}
