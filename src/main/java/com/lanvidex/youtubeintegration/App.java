/*
 * Keeps process-wide state for the app: a static reference to the running Application, one
 * interstitial ad that reloads itself, a lazily built Volley queue and image loader, and static
 * configuration strings filled from a JSON reply. onCreate registers the instance and starts the
 * first ad load, so getInstance and showAdForceFully can be used from any activity once the
 * process is up. getImageLoader builds on the queue from getRequestQueue. onTaskCompleted copies a
 * JSON object into the static fields only when request code 1 arrives.
 */
package com.lanvidex.youtubeintegration;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONException;
import org.json.JSONObject;

public class App extends Application implements AsyncTaskCompleteListener {
	
	/**
	 * Sets the public static instance field. getInstance reads mInstance instead, and onCreate
	 * assigns both.
	 */
	public void setInstance(App instance) {
		App.instance = instance;
	}

	public static App instance;
	public static String URL="url";
	/**
	 * These strings start empty and stay empty until onTaskCompleted parses a complete reply for
	 * request code 1.
	 */
	static  String AppID ="", Banner1 ="", Banner2 ="",Banner3 ="",Banner4 ="",Banner5 =""
			,Intersial1 ="",Intersial2 ="", IFlag ="",BFlag="",
			OtherFlag="",URL1="",URL2="",URL3="",URL4="";
	
	static String StaticURL1="https://www.googleapis.com/youtube/v3/search?part=snippet&maxResults=20&q=+Smackdown%20live%202018+&key=YOUR_API_KEY";
	static String StaticURL2="https://www.googleapis.com/youtube/v3/search?part=snippet&maxResults=20&order=rating&q=+SmackDown+&key=YOUR_API_KEY";
	static String StaticURL3="https://www.googleapis.com/youtube/v3/search?part=snippet&maxResults=20&q=+WWESmackDown+&key=YOUR_API_KEY";

	public static final String TAG =App.class.getSimpleName();
	public InterstitialAd interstitialAd;
	@Override
	public void onCreate() {
		super.onCreate();
		setInstance(this);
		// The interstitial is created once per process and reused for every show. Its ad unit ID
		// is set before requestAd runs.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL1_AD_UNIT_ID");
		requestAd();
		mInstance = this;
	}
	
	
	/**
	 * Builds a request limited to G-rated content and tagged for child-directed treatment, starts
	 * loading it, then attaches a listener. onAdClosed and onAdFailedToLoad both call requestAd
	 * again, so a shown ad is followed by a fresh load and a failed load is retried at once. Each
	 * call replaces the previous listener.
	 */
	public void requestAd() {
		Bundle extras = new Bundle();
		extras.putString("max_ad_content_rating", "G");

		AdRequest	adRequest = new AdRequest.Builder()
				.addNetworkExtrasBundle(AdMobAdapter.class, extras)
				.tagForChildDirectedTreatment(true)
				.build();
		interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				Log.e("","onAdLoaded");
			}

			@Override
			public void onAdOpened() {
				super.onAdOpened();
				Log.e("","onAdOpened");
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				requestAd();
				Log.e("","onAdClosed");
			}

			@Override
			public void onAdFailedToLoad(int i) {
				super.onAdFailedToLoad(i);
				requestAd();
				Log.e("","onAdFailedToLoad"+i);
			}

			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();
				Log.e("","onAdLeftApplication");
			}
		});
	}
	
	public static synchronized App getInstance() {
		return mInstance;
	}

	/**
	 * Creates the queue on the first call using the application context, so it is not tied to any
	 * one activity. Later calls return the same queue.
	 */
	public RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(getApplicationContext());
		}

		return mRequestQueue;
	}

	public ImageLoader getImageLoader() {
		// Called only for its side effect, so that mRequestQueue is non-null before the loader is
		// built on it.
		getRequestQueue();
		if (mImageLoader == null) {
			mImageLoader = new ImageLoader(mRequestQueue, new LruBitmapCache());
		}
		return this.mImageLoader;
	}

	
	@Override
	public void onError() {
		
	}

	@Override
	public void onTaskCompleted(String result, int requestCode) { 

		// Only request code 1 carries the configuration object. Any other code is ignored.
		switch (requestCode) { 
		case 1: 

			try {
		    	JSONObject catObj = new JSONObject(result);
		    	

		    	String strAppID = catObj.getString("AppID");
		    	
		    	String strBanner1 = catObj.getString("YOUR_BANNER1_AD_UNIT_ID");
		    	String strBanner2 = catObj.getString("YOUR_BANNER2_AD_UNIT_ID");
		    	String strBanner3 = catObj.getString("YOUR_BANNER3_AD_UNIT_ID");
		    	String strBanner4 = catObj.getString("YOUR_BANNER4_AD_UNIT_ID");
		    	String strBanner5 = catObj.getString("YOUR_BANNER5_AD_UNIT_ID");
		    	String strIntersial1 = catObj.getString("YOUR_INTERSTITIAL1_AD_UNIT_ID");
		    	String strIntersial2 = catObj.getString("YOUR_INTERSTITIAL2_AD_UNIT_ID");
		    	String strIFlag = catObj.getString("IFlag");
		    	String strBFlag = catObj.getString("BFlag");
		    	String strOtherFlag = catObj.getString("OtherFlag");
		    	String strURL1 = catObj.getString("URL1");
		    	String strURL2 =  catObj.getString("URL2");
				String strURL3 =  catObj.getString("URL3");
				String strURL4 =  catObj.getString("URL4");
		    	
		    	// Every key is read before any field is assigned. If one key is missing, getString
		    	// throws, the catch runs, and all static fields keep their previous values instead
		    	// of being half updated.
		    	AppID = strAppID;
		    	Banner1=strBanner1;
		    	Banner2=strBanner2;
		    	Banner3=strBanner3;
		    	Banner4=strBanner4;
		    	Banner5=strBanner5;
		    	Intersial1=strIntersial1;
		    	Intersial2=strIntersial2;
		    	IFlag=strIFlag;
		    	BFlag=strBFlag;
		    	OtherFlag=strOtherFlag;
		    	URL1=strURL1;
		    	URL2=strURL2;
				URL3=strURL3;
				URL4=strURL4;

		    	
		    	
		      } catch (JSONException e) {
		      e.printStackTrace();
		      }  
 
			break; 

		default:  
			break; 
		}
	}
	
	
	/**
	 * Returns true as soon as any network reports CONNECTED. A missing connectivity service, a
	 * null list or an empty list all give false.
	 */
	public static boolean isNetworkAvailable(Context activity) {
		ConnectivityManager connectivity = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}
	private static App mInstance;
	private ImageLoader mImageLoader;
	private RequestQueue mRequestQueue;


	/**
	 * Shows the interstitial only when a load has finished. Otherwise the call does nothing and
	 * starts no new load.
	 */
	public void showAdForceFully() {
		if ( interstitialAd.isLoaded() )
		{
			interstitialAd.show();
		}
	}
}
