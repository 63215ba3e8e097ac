/*
 * Mutable screen-share options; by default the leader-video flag is off and no configuration is
 * set.
 */
package io.hce.rtcengine.screenshare;

public class ScreenShareOptions {

    public boolean useLeaderVideo = false;

    public ScreenShareConfiguration configuration = null;

}
