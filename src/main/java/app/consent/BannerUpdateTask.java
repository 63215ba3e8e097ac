/*
 * Wraps one banner render call as a Runnable so that it can run later. The constructor keeps the
 * renderer, the preference syncer, the snackbar, the views and the OTConfiguration in final
 * fields. run then passes them on unchanged to host.render, so rendering uses exactly the objects
 * given at construction.
 */
package app.consent;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.Snackbar;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;

public final class BannerUpdateTask implements Runnable {

    public final BannerRenderer host;
    public final PreferenceSyncer store;
    public final Snackbar snackbar;
    public final CardView headerCard;
    public final CardView footerCard;
    public final TextView titleText;
    public final TextView messageText;
    public final Button acceptButton;
    public final ImageView logoImage;
    public final ImageView closeImage;
    public final OTConfiguration otConfig;

    /**
     * Stores each argument without checks, so a null reference reaches render as it is.
     */
    public BannerUpdateTask(BannerRenderer host, PreferenceSyncer store, Snackbar snackbar,
                     CardView headerCard, CardView footerCard,
                     TextView titleText, TextView messageText,
                     Button acceptButton, ImageView logoImage,
                     ImageView closeImage, OTConfiguration otConfig) {
        this.host = host;
        this.store = store;
        this.snackbar = snackbar;
        this.headerCard = headerCard;
        this.footerCard = footerCard;
        this.titleText = titleText;
        this.messageText = messageText;
        this.acceptButton = acceptButton;
        this.logoImage = logoImage;
        this.closeImage = closeImage;
        this.otConfig = otConfig;
    }

    @Override
    public final void run() {
        // The argument order here must match render's parameter list: the store, the snackbar,
        // both cards, both texts, the button, the two images, then the configuration.
        host.render(
                store, snackbar,
                headerCard, footerCard,
                titleText, messageText,
                acceptButton, logoImage,
                closeImage, otConfig);
    }
}
