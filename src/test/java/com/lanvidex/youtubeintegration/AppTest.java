/*
 * Robolectric tests of App's settings parsing and of its network check, run on the App instance
 * the runner creates from the manifest.
 */
package com.lanvidex.youtubeintegration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Reads the static settings fields in the same order as the keys below, so one assertEquals
     * compares them all.
     */
    private static List<String> settings() {
        return Arrays.asList(App.AppID, App.Banner1, App.Banner2, App.Banner3, App.Banner4, App.Banner5,
                App.Intersial1, App.Intersial2, App.IFlag, App.BFlag, App.OtherFlag,
                App.URL1, App.URL2, App.URL3, App.URL4);
    }

    @Test
    public void settingsAreTakenOnlyWholeAndOnlyForCodeOne() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The JSON names the settings are read from, in the order of settings(). Each value is set
        // to its own name, so the test can see which field took which key.
        List<String> keys = Arrays.asList("AppID", "YOUR_BANNER1_AD_UNIT_ID", "YOUR_BANNER2_AD_UNIT_ID",
                "YOUR_BANNER3_AD_UNIT_ID", "YOUR_BANNER4_AD_UNIT_ID", "YOUR_BANNER5_AD_UNIT_ID",
                "YOUR_INTERSTITIAL1_AD_UNIT_ID", "YOUR_INTERSTITIAL2_AD_UNIT_ID", "IFlag", "BFlag",
                "OtherFlag", "URL1", "URL2", "URL3", "URL4");
        JSONObject json = new JSONObject();
        for (String key : keys) {
            json.put(key, key);
        }
        List<String> before = settings();
        // Request code 2 must leave every field untouched, even when the answer is complete.
        app.onTaskCompleted(json.toString(), 2);
        assertEquals(before, settings());
        // Renaming URL4 to URL5 removes one expected key. Code 1 with an incomplete answer must
        // also change nothing, so the settings are applied all or none.
        app.onTaskCompleted(json.toString().replace("URL4", "URL5"), 1);
        assertEquals(before, settings());
        app.onTaskCompleted(json.toString(), 1);
        // Only a complete answer with code 1 sets each field to the value of its key.
        assertEquals(keys, settings());
    }

    @Test
    public void networkIsAvailableOnlyWhenOneIsConnected() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's default ConnectivityManager reports a connected network, so the check
        // starts out true.
        assertTrue(App.isNetworkAvailable(context));
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            // Replaces every known network type with a disconnected one that is still flagged
            // available, so the check must look at the connection state and not at availability.
            shadowOf(connectivity).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
        }
        assertFalse(App.isNetworkAvailable(context));
    }
}
