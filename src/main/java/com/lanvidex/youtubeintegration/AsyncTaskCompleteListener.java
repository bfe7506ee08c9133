/*
 * Callbacks a background task reports through; requestCode lets one listener tell apart the
 * answers of several tasks.
 */
package com.lanvidex.youtubeintegration;

/**
 * Told by a background task when it ends: with its result and the request code it was started
 * with, or that it failed.
 */
public interface AsyncTaskCompleteListener {

    void onError();

    void onTaskCompleted(String result, int requestCode);
}
