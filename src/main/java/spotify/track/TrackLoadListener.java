/*
 * Callback interface that receives a TrackViewData through its single method onTrackLoaded.
 */
package spotify.track;

import viewdata.TrackViewData;

public interface TrackLoadListener {
    void onTrackLoaded(TrackViewData trackViewData);
}
