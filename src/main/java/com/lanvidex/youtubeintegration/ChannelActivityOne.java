/*
 * The same list screen as ChannelActivity, filled from the second static URL instead.
 */
package com.lanvidex.youtubeintegration;

/**
 * The second channel: the videos of App.StaticURL2.
 */
public class ChannelActivityOne extends ChannelActivity {

    @Override
    protected String getChannelUrl() {
        return App.StaticURL2;
    }
}
