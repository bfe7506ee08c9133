/*
 * Fetches one search answer as JSON through Volley when the screen is created and fills a list
 * with only the entries that are videos, each row showing a title and a thumbnail. The adapter
 * holds the raw item objects, so the row view, the tap handler and the response handler all read
 * the same JSON shape: id.videoId, snippet.title and snippet.thumbnails.default.url. Subclasses
 * change only getChannelUrl, which onCreate reads once, after the list and its listeners are set
 * up. A failed request or a malformed answer is only logged and leaves the list as it was.
 */
package com.lanvidex.youtubeintegration;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the videos of a YouTube Data API search answer; a tap opens middlepage with the video's
 * videoId and title. ChannelActivityOne and ChannelActivityTwo only fetch another URL.
 */
public class ChannelActivity extends AppCompatActivity {

    /**
     * Filled only by the response listener; each add refreshes the list without an explicit call,
     * since an ArrayAdapter notifies on change by default.
     */
    ArrayAdapter<JSONObject> adapter;

    /**
     * Read once per onCreate; the App field is static, so a value set before the screen is built
     * takes effect, as the tests rely on.
     */
    protected String getChannelUrl() {
        return App.StaticURL1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.channel);
        ListView list = findViewById(R.id.video_list);
        adapter = new ArrayAdapter<JSONObject>(this, R.layout.channel_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row when the list offers one; otherwise it inflates with
                // attachToRoot false, because the ListView attaches rows itself.
                View row = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.channel_item, parent, false);
                // Every item must carry snippet with a title and thumbnails.default; the response
                // listener checks only id.videoId before adding an item.
                JSONObject snippet = getItem(position).optJSONObject("snippet");
                ((TextView) row.findViewById(R.id.video_title)).setText(snippet.optString("title"));
                // The shared ImageLoader from App fetches and caches the picture; setting a new
                // URL on a recycled row replaces the picture it showed before.
                JSONObject thumbnail = snippet.optJSONObject("thumbnails").optJSONObject("default");
                ((NetworkImageView) row.findViewById(R.id.video_thumbnail)).setImageUrl(
                        thumbnail.optString("url"), App.getInstance().getImageLoader());
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added, so the click position is the adapter index.
                JSONObject item = adapter.getItem(position);
                Intent intent = new Intent(ChannelActivity.this, middlepage.class);
                // Only items with id.videoId are ever added, so this extra always holds a video
                // id.
                intent.putExtra("videoId", item.optJSONObject("id").optString("videoId"));
                intent.putExtra("imgtitle", item.optJSONObject("snippet").optString("title"));
                startActivity(intent);
            }
        });

        // GET with no body; Volley delivers both listeners on the main thread, so they may touch
        // the adapter directly.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, getChannelUrl(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray items = response.getJSONArray("items");
                            // Channels and playlists in the answer have no videoId and are left out.
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject item = items.getJSONObject(i);
                                // An item without an id object throws here and ends the loop:
                                // earlier items stay in the list and later ones are dropped.
                                if (item.getJSONObject("id").has("videoId")) {
                                    adapter.add(item);
                                }
                            }
                        } catch (JSONException e) {
                            Log.e(App.TAG, "search answer: " + e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // An HTTP error such as a 500 arrives here; the list stays empty and the
                        // screen stays open.
                        Log.e(App.TAG, "search failed: " + error);
                    }
                });
        // The request goes on the app-wide queue, and its answer comes back later through the
        // listeners above.
        App.getInstance().getRequestQueue().add(request);
    }
}
