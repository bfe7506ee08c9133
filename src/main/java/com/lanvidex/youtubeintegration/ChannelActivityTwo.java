/*
 * The same list screen as ChannelActivity, filled from the third static URL instead.
 */
package com.lanvidex.youtubeintegration;

/**
 * The third channel: the videos of App.StaticURL3.
 */
public class ChannelActivityTwo extends ChannelActivity {

    @Override
    protected String getChannelUrl() {
        return App.StaticURL3;
    }
}
