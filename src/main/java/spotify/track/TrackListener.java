/*
 * Callback interface that receives a TrackViewData through its single method onTrackChanged.
 */
package spotify.track;

import viewdata.TrackViewData;

public interface TrackListener {
    void onTrackChanged(TrackViewData trackViewData);
}
