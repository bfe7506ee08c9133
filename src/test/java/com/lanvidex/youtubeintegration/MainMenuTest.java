/*
 * Robolectric tests of main_menu: each channel button starts its list screen and closes the menu,
 * quit and back ask through the same dialog, and the update and rate actions open the store.
 * Dialogs are found as ShadowDialog's latest dialog and driven through their buttons, with the
 * main looper idled after each click so that dismiss and finish work can run. assertBanners is
 * shared with VideoPageTest, which checks the same two banner holders on middlepage.
 */
package com.lanvidex.youtubeintegration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * A fresh menu each time, since a button press finishes the menu it was pressed on.
     */
    private static main_menu menu() {
        return Robolectric.buildActivity(main_menu.class).setup().get();
    }

    /**
     * Finds the title by appcompat's alertTitle id, the one the support AlertDialog layout uses.
     */
    private static AlertDialog shownDialog(String title) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle))
                .getText().toString());
        return dialog;
    }

    static void assertBanners(Activity activity) {
        for (int holder : new int[] {R.id.main_adTopBanner, R.id.main_adTopBanner1}) {
            ViewGroup layout = (ViewGroup) activity.findViewById(holder);
            assertEquals(1, layout.getChildCount());
            // Each holder must contain exactly one banner, and lastRequest is the request the
            // screen passed to its loadAd.
            AdRequest request = ((AdView) layout.getChildAt(0)).lastRequest;
            // Each banner request must carry an AdMob extras bundle with a content rating of G.
            assertEquals("G", request.getNetworkExtrasBundle(AdMobAdapter.class).getString("max_ad_content_rating"));
        }
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void channelButtonsOpenTheirScreensUnderTwoBanners() {
        int[] buttons = {R.id.one_player, R.id.two_player, R.id.three_player};
        Class<?>[] screens = {ChannelActivity.class, ChannelActivityOne.class, ChannelActivityTwo.class};
        for (int i = 0; i < buttons.length; i++) {
            main_menu menu = menu();
            // Button i must start screens[i] and finish the menu.
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            assertTrue(menu.isFinishing());
        }

        main_menu menu = menu();
        assertBanners(menu);
        // Code 4 starts no screen but still finishes the menu.
        menu.start(4);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void quitAndBackAskBeforeClosing() {
        main_menu menu = menu();
        menu.findViewById(R.id.exit_game).performClick();
        AlertDialog dialog = shownDialog("Quit?");
        // The negative answer dismisses the dialog and keeps the menu open.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        // Back is consumed and only shows the dialog, so the menu must still be open afterwards.
        assertTrue(menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(menu.isFinishing());
        // The positive answer closes the menu.
        click(shownDialog("Quit?"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void updateOpensTheStoreAndCloses() {
        main_menu menu = menu();
        menu.CheckForUpdate("A new version is out");
        // The positive button must open the store app's page for this package and then close the
        // menu.
        click(shownDialog("Update !!"), DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lanvidex.youtubeintegration", store.getDataString());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void rateFallsBackToTheWebStore() {
        String page = "http://play.google.com/store/apps/details?id=com.lanvidex.youtubeintegration";
        // Registers a browser as the only handler of the web page, and checkActivities makes
        // startActivity throw for intents nothing handles. The market link therefore fails, and
        // RateApp must fall back to the http link.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        main_menu menu = menu();
        menu.RateApp();
        assertEquals(page, shadowOf(menu).getNextStartedActivity().getDataString());
    }
}
