/*
 * Callback that receives one track's view data through onSession.
 */
package network.spotify;

import viewdata.TrackViewData;

public interface SessionListener {
    public void onSession(TrackViewData track);
}
