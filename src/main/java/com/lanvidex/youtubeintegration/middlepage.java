/*
 * Shows one video's title and thumbnail, and opens VideoActivity for that video when either the
 * thumbnail or the Play button is tapped. The video ID and title arrive as intent extras, and the
 * same ID is passed unchanged to VideoActivity. onCreate also loads two banners and asks App to
 * show its shared interstitial if one is ready.
 */
package com.lanvidex.youtubeintegration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

public class middlepage extends Activity {
    public LinearLayout adMobLayout;
    public LinearLayout adMobLayout1;

    public AdView adView,adView1;
    Button	button;
    ImageView imageview;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.middlepage);
        LoadAds();
        // Uses the interstitial held by App. If it has not finished loading, nothing is shown
        // here.
        App.getInstance().showAdForceFully();

        TextView txt = findViewById(R.id.txtmsg);
        // The starting intent must carry extras, because the bundle is used without a null check.
        // The keys videoId and imgtitle are read from it.
        Bundle bundle = getIntent().getExtras();
        String showVideo =  bundle.getString("videoId");
        String imgtitle = bundle.getString("imgtitle");
        txt.setText(imgtitle);
        button=findViewById(R.id.PlayVideo);
        imageview=findViewById(R.id.video_image);
        //THIS IS THE THUMBNAIL URL ASSOCIATED WITH THE VIDEO
        String img_url="http://img.youtube.com/vi/"+showVideo+"/0.jpg";
        // This Library is used to load image lazyely in the app
        Picasso.with(this).load(img_url).placeholder(R.mipmap.ic_launcher).into(imageview);
        //THIS FUNCTION IS FOR RESPONDING TO IMAGEVIEW CLICK.HENCE VIDEO WILL PLAY
        imageview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // showVideo is captured from onCreate, so every tap sends the ID that came in with
                // the extras.
                Intent intent = new Intent(v.getContext(), VideoActivity.class);
                //ADD VIDEO ID TO THE INTENT
                intent.putExtra("videoId",showVideo);
                v.getContext().startActivity(intent);
            }
        });
        //THIS FUNCTION IS FOR RESPONDING TO PLAY BUTTON CLICK.HENCE VIDEO WILL PLAY
        button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                Intent intent = new Intent(arg0.getContext(), VideoActivity.class);
                //ADD VIDEO ID TO THE INTENT
                intent.putExtra("videoId",showVideo);
                arg0.getContext().startActivity(intent);
            }
        });
    }
    /**
     * Works like the menu's banner loader but uses the banner 4 and 5 unit IDs. The lifecycle
     * overrides below call into adView and adView1, so this method must run in onCreate first.
     */
    public void LoadAds() {
        adMobLayout =  findViewById(R.id.main_adTopBanner);
        adView = new AdView(this);


        adView.setAdSize(AdSize.SMART_BANNER);

        adView.setAdUnitId("YOUR_BANNER4_AD_UNIT_ID");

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

        adView1.setAdUnitId("YOUR_BANNER5_AD_UNIT_ID");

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
        // The banners are paused before the superclass call and resumed after it in onResume,
        // matching the activity's lifecycle order.
        adView.pause();
        adView1.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        adView1.destroy();
        super.onDestroy();
    }

}
