/*
 * Checks middlepage, the screen between the list and the player, and checks how VideoActivity sets
 * up its WebView. The first test relies on App having loaded the interstitial at start, on
 * middlepage showing it when created, and on the log lines the ad listener writes under the empty
 * tag. The second test reads the WebView back out of the activity's content frame.
 */
package com.lanvidex.youtubeintegration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class VideoPageTest {

    @Test
    public void pageShowsTheVideoAndTheAdsAndPlays() {
        App app = (App) RuntimeEnvironment.getApplication();
        // App loads the interstitial at startup, so it is ready before any page opens.
        assertTrue(app.interstitialAd.isLoaded());
        Intent intent = new Intent(app, middlepage.class)
                .putExtra("videoId", "abc123").putExtra("imgtitle", "A video");
        middlepage page = Robolectric.buildActivity(middlepage.class, intent).setup().get();

        assertEquals("A video", ((TextView) page.findViewById(R.id.txtmsg)).getText().toString());
        // Some drawable must already be set on the image view.
        assertNotNull(((ImageView) page.findViewById(R.id.video_image)).getDrawable());
        MainMenuTest.assertBanners(page);
        // The loaded interstitial was shown and used up, and closing it loaded the next.
        assertFalse(app.interstitialAd.isLoaded());
        // Exactly these three lines, in this order. onAdLoaded falls between opened and closed, so
        // the close callback starts the next load before it writes its own line.
        assertEquals(List.of("onAdOpened", "onAdLoaded", "onAdClosed"),
                ShadowLog.getLogsForTag("").stream().map(item -> item.msg).collect(Collectors.toList()));

        // Both the play button and the image must start the player with the same id.
        for (int view : new int[] {R.id.PlayVideo, R.id.video_image}) {
            page.findViewById(view).performClick();
            Intent play = shadowOf(page).getNextStartedActivity();
            assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
            assertEquals("abc123", play.getStringExtra("videoId"));
        }
    }

    @Test
    public void videoPlaysInTheEmbeddedPlayer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("videoId", "abc123");
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // VideoActivity gives the WebView no id, so it is taken as the only child of the content
        // frame.
        WebView web = (WebView) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The shadow records the URL instead of loading it.
        assertEquals("https://www.youtube.com/embed/abc123", shadowOf(web).getLastLoadedUrl());
    }
}
