package com.ixvinix.user.hair_salon;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdView;

/**
 * Base of every screen: the preferences that hold the logo's picture path, and the ad banner.
 */
public class MainActivity extends Activity {
    /**
     * Neither field is set here; Man_Women assigns sharedPreferences in its own onCreate.
     */
    SharedPreferences sharedPreferences;
    AdView mAdView;
}
