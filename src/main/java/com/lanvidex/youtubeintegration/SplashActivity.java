/*
 * Shows the splash layout for 2.5 seconds on a background thread, then opens main_menu and
 * finishes itself. onDestroy interrupts the thread, so if the splash is destroyed before the delay
 * ends, sleep throws and the menu is never started.
 */
package com.lanvidex.youtubeintegration;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    private Thread myThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashfile);

        myThread = new Thread(){
            @Override
            public void run() {
                try {

                sleep(2500);
                    Intent homeIntent = new Intent(getApplicationContext(),main_menu.class);
                    startActivity(homeIntent);
                finish();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        };
        myThread.start();

    }

    @Override
    protected void onDestroy() {
        myThread.interrupt();
        super.onDestroy();
    }
}
