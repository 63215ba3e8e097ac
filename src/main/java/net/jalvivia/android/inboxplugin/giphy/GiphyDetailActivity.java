/*
 * Shows a GIF full screen. It loads the URL from the "BUNDLE_GIF_URL" intent extra into the
 * GiphyView, closes on the close button, and passes the launching intent to the tracker.
 */
package net.jalvivia.android.inboxplugin.giphy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import giphyplugin.TrackerProvider;
import app.tracker.AppTrackerUtils;
import app.tracker.EventTracker;

import net.jalvivia.android.inboxplugin.giphy.detail.view.GiphyView;

public class GiphyDetailActivity extends Activity {

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giphy_detail);

        final GiphyView giphyView = findViewById(R.id.giphy_view);
        giphyView.setGiphyUrl(getIntent().getStringExtra("BUNDLE_GIF_URL"));

        findViewById(R.id.close_button).setOnClickListener(GiphyDetailActivity.this::onCloseClicked);

        bindGiphyFromIntent();
    }

    public final void bindGiphyFromIntent() {
        // The provider may return no tracker. In that case the intent is not tracked and the
        // screen still works.
        EventTracker analytics = TrackerProvider.getInstance().getTracker();
        if (analytics != null) {
            AppTrackerUtils.trackIntent(analytics, getIntent());
        }
    }
}
