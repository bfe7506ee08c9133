/*
 * Runs ChannelActivity and its two subclasses against a local JDK HTTP server that answers every
 * path with the same search JSON and records each requested path. The server binds port 0 so the
 * OS picks a free port, and root is then built into both the URLs set on App and the thumbnail
 * URLs inside the answer. Volley works on its own threads, so each test polls with await and idles
 * the main looper, which lets responses reach the list.
 */
package com.lanvidex.youtubeintegration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {

    /**
     * Single quotes keep the literal readable and are turned into double quotes afterwards; each
     * format call fills %1$s with root. The third item has no videoId, so the screen should show
     * two rows.
     */
    private static final String SEARCH = ("{'items': ["
            + "{'id': {'videoId': 'v1'}, 'snippet': {'title': 'First video', 'thumbnails': {'default': {'url': '%1$s/v1.jpg'}}}},"
            + "{'id': {'videoId': 'v2'}, 'snippet': {'title': 'Second video', 'thumbnails': {'default': {'url': '%1$s/v2.jpg'}}}},"
            + "{'id': {'channelId': 'c1'}, 'snippet': {'title': 'A channel'}}]}").replace('\'', '"');

    private HttpServer server;
    private String root;
    /**
     * Written from the server's thread and read on the test thread, hence the concurrent list.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        root = "http://127.0.0.1:" + server.getAddress().getPort();
        // Every path gets the same JSON, thumbnail paths included; the tests check only that the
        // image paths were requested.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            byte[] body = String.format(SEARCH, root).getBytes(StandardCharsets.UTF_8);
            // /fail still sends the body, but with status 500, which Volley reports through the
            // error listener.
            exchange.sendResponseHeaders(path.equals("/fail") ? 500 : 200, body.length);
            // Closing the body stream ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 400 rounds of 25 ms, about 10 seconds, before the final assert fails the
        // test.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Runs the work Volley posted to the main thread, such as delivering a response.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listShowsTheVideosAndOpensTheTappedOne() throws Exception {
        // Set before the activity is built, since getChannelUrl is read in onCreate.
        App.StaticURL1 = root + "/one";
        ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        ListView list = (ListView) channel.findViewById(R.id.video_list);
        // Two rows and not three, because the channel entry is dropped.
        await(() -> list.getChildCount() == 2);
        assertEquals("/one", paths.get(0));
        assertEquals("First video", ((TextView) list.getChildAt(0).findViewById(R.id.video_title)).getText());
        assertEquals("Second video", ((TextView) list.getChildAt(1).findViewById(R.id.video_title)).getText());
        // The thumbnails are requested once the rows are bound, so both image paths must reach the
        // server.
        await(() -> paths.contains("/v1.jpg") && paths.contains("/v2.jpg"));

        // Position 1 is the second video, so the extras must carry v2 and its title.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent page = shadowOf(channel).getNextStartedActivity();
        assertEquals(middlepage.class.getName(), page.getComponent().getClassName());
        assertEquals("v2", page.getStringExtra("videoId"));
        assertEquals("Second video", page.getStringExtra("imgtitle"));
    }

    @Test
    public void failedFetchLeavesTheListEmpty() throws Exception {
        App.StaticURL1 = root + "/fail";
        ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        // The error listener logs under App.TAG, so the first entry there shows that the failure
        // was handled.
        await(() -> !ShadowLog.getLogsForTag(App.TAG).isEmpty());
        assertEquals(0, ((ListView) channel.findViewById(R.id.video_list)).getAdapter().getCount());
        assertFalse(channel.isFinishing());
    }

    @Test
    public void otherChannelsFetchTheirOwnUrls() throws Exception {
        App.StaticURL2 = root + "/two";
        App.StaticURL3 = root + "/three";
        // Both screens are started before waiting, so their requests share the queue at the same
        // time.
        Robolectric.buildActivity(ChannelActivityOne.class).setup();
        Robolectric.buildActivity(ChannelActivityTwo.class).setup();
        await(() -> paths.contains("/two") && paths.contains("/three"));
    }
}
