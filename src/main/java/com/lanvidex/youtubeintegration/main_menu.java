/*
 * Shows the main menu. Three buttons each open a different channel screen and close the menu, and
 * both the exit button and the back key ask for confirmation before finishing. onCreate inflates
 * the layout, and LoadAds then fills two banner containers before the buttons are wired. The
 * resume, pause and destroy callbacks forward to both banners, so they rely on LoadAds having run.
 * CheckForUpdate and RateApp form a separate path that sends the user to the store listing for
 * this app.
 */
package com.lanvidex.youtubeintegration;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class main_menu extends AppCompatActivity   {

    public LinearLayout adMobLayout;
    public LinearLayout adMobLayout1;

    public AdView adView,adView1;



    /**
     * Despite the names, each button only chooses which channel screen start opens.
     */
    Button one_player, two_player, three_player, exit_game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_menu);
        // LoadAds must come after setContentView because it looks up the banner containers in this
        // layout.
        LoadAds();
        one_player = findViewById(R.id.one_player);
        two_player = findViewById(R.id.two_player);
        three_player = findViewById(R.id.three_player);
        exit_game = findViewById(R.id.exit_game);



        one_player.setOnClickListener(new OnClickListener() {



            @Override

            public void onClick(View v) {
                start(1);

            }

        });



        two_player.setOnClickListener(new OnClickListener() {

            @Override

            public void onClick(View v) {
                start(2);

            }

        });



        three_player.setOnClickListener(new OnClickListener() {

            @Override

            public void onClick(View v) {
                start(3);
            }

        });



        exit_game.setOnClickListener(new OnClickListener() {

            @Override

            public void onClick(View v) {
                exitByBackKey("Are you sure you want to quit?");

            }

        });

    }




    /**
     * The dialog cannot be dismissed with the back key or a tap outside, and it has only an Update
     * button. The only way out is to open the store, which also closes this activity.
     */
    protected void CheckForUpdate(final String AlertMsg) {


        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(AlertMsg)

                .setCancelable(false)
                .setPositiveButton("Update",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {


                                    RateApp();
                                finish();

                            }
                        });


        AlertDialog alert = builder.create();


        alert.setTitle("Update !!");

        alert.show();

    }

    public void RateApp() {



        // Builds the store link from the running package name, so it follows whatever ID the app
        // is installed under.
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());


        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // To count with Play market backstack, After pressing back button,

        // to taken back to our application, we need to add following flags to intent.

        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        // If no app handles the market scheme, startActivity throws ActivityNotFoundException, and
        // the same listing is opened as a web address instead.
        try {
            startActivity(goToMarket);

        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }


    }

    /**
     * Maps 1, 2 and 3 to ChannelActivity, ChannelActivityOne and ChannelActivityTwo. Any other
     * value opens nothing, but finish still runs and the menu closes.
     */
    public void start(int player) {

        if (player == 1) {
            Intent intent=new Intent(this,ChannelActivity.class);
            startActivity(intent);
        }
        else if (player == 2) {

            Intent intent=new Intent(this,ChannelActivityOne.class);
            startActivity(intent);

        }

        else if (player == 3) {
            Intent intent=new Intent(this,ChannelActivityTwo.class);
            startActivity(intent);
        }
        // Finishing here removes the menu from the back stack, so pressing back on a channel
        // screen does not return to it.
        finish();
    }



    /**
     * The exit button and the back key share this confirmation dialog. Yes finishes only this
     * activity. No dismisses the dialog and leaves the menu unchanged.
     */
    protected void exitByBackKey(String AlertMsg) {



        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(AlertMsg)

                .setCancelable(false)

                .setPositiveButton("Yes",

                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {


                                finish();

                            }

                        })

                .setNegativeButton("No",

                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {



                                dialog.cancel();



                            }

                        });


        AlertDialog alert = builder.create();


        alert.setTitle("Quit?");


        alert.show();



    }

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {



        // Returning true consumes the back key, so the default handling does not finish the
        // activity before the user answers.
        if (keyCode == KeyEvent.KEYCODE_BACK) {


            exitByBackKey("Are you sure you want to quit?");


            return true;

        } else {

            return super.onKeyDown(keyCode, event);


        }

    }


    /**
     * Creates two smart-sized banners with separate ad unit IDs. Each request carries a G
     * content-rating extra and child-directed tagging, and each banner is added to its container
     * and starts loading. adView and adView1 are assigned only here, so the lifecycle overrides
     * below depend on this method running in onCreate.
     */
    public void LoadAds() {
        adMobLayout =  findViewById(R.id.main_adTopBanner);
        adView = new AdView(this);


        adView.setAdSize(AdSize.SMART_BANNER);

        adView.setAdUnitId("YOUR_BANNER3_AD_UNIT_ID");

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        AdRequest	adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .tagForChildDirectedTreatment(true)
                .build();

        adMobLayout.addView(adView);
        adView.loadAd(adRequest);

        adMobLayout1 =  findViewById(R.id.main_adTopBanner1);
        adView1 = new AdView(this);
        adView1.setAdSize(AdSize.SMART_BANNER);

        adView1.setAdUnitId("YOUR_BANNER4_AD_UNIT_ID");

        Bundle extras1 = new Bundle();
        extras1.putString("max_ad_content_rating", "G");

        AdRequest	adRequest1 = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras1)
                .tagForChildDirectedTreatment(true)
                .build();

        adMobLayout1.addView(adView1);
        adView1.loadAd(adRequest1);


    }
    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
        adView1.resume();
    }

    @Override
    protected void onPause() {
        // The banners are paused before the superclass call and resumed after it, mirroring the
        // activity's own pause and resume order.
        adView.pause();
        adView1.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Destroying both banners releases their ad resources when the menu goes away.
        adView.destroy();
        adView1.destroy();
        super.onDestroy();
    }
}
