/*
 * Turns a track into view data, attaching the URL of the middle-width album image when the album
 * has any images.
 */
package network.spotify;

import app.catalog.Track;
import app.catalog.TrackImage;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import viewdata.TrackViewData;

public class ArtworkSelector {
    public static final int MEDIAN_DIVISOR = 2;

    public static TrackViewData selectArtwork(Track track) {
        List<TrackImage> images = track.getAlbum().getImages();
        // An empty list returns early, so selectMiddleUrl never indexes an empty list.
        if (images.isEmpty()) return TrackViewData.withoutArtwork(track);
        return TrackViewData.withArtwork(track, selectMiddleUrl(images));
    }

    // Sorts the images by width and returns the URL of the middle one.
    public static String selectMiddleUrl(List<TrackImage> images) {
        Collections.sort(images, new Comparator<TrackImage>() {
            @Override
            public int compare(TrackImage trackImage1, TrackImage trackImage2) {
                return trackImage1.getWidth() - trackImage2.getWidth();
            }
        });
        // Integer division already floors: three images give position 1, four give position 2, the
        // upper of the two middle ones.
        int position = (int) Math.floor(images.size() / MEDIAN_DIVISOR);
        return images.get(position).getUrl();
    }
}
