/*
 * Binds chat cells whose content is a GIF id. The id goes to the message view with the URL and
 * item reset, and a tap opens the GIF screen through the router taken from the service locator.
 * The update and alignment callbacks do nothing here.
 */
package net.jalvivia.android.inboxplugin.giphy;

import android.content.Context;
import android.view.View;

import app.giphy.model.GiphyItem;
import locator.ServiceLocator;
import incognito.onboarding.callbacks.CallMessageCellBinder;
import app.navigation.AppRouter;
import net.jalvivia.android.inboxplugin.giphy.detail.view.GiphyMessageView;

public class GiphyMessageBinder implements CallMessageCellBinder {

    @Override
    public int getLayoutId() {
        return R.layout.item_giphy_message;
    }

    @Override
    public void bind(View holder, CharSequence content) {
        GiphyMessageView giphyView = holder.findViewById(R.id.giphy_view);
        giphyView.setGiphyId(content.toString());
        // The URL and item are reset to null on every bind, so the view is left holding only this
        // message's id.
        giphyView.setGiphyUrl(null);
        giphyView.setGiphy(null);
        giphyView.setOnGiphyClickListener(giphyItem -> openGiphy(giphyView, giphyItem));
        giphyView.setClipToOutline(true);
    }

    @Override
    public void onUpdate(View holder, String state) {
        // Not needed
    }

    @Override
    public void alignStart(View holder) {
        // Not needed
    }

    @Override
    public void alignEnd(View holder) {
        // Not needed
    }

    public static void openGiphy(GiphyMessageView view, GiphyItem giphyItem) {
        // A null item opens nothing; otherwise the router builds a GIF intent from the item's URL
        // and it is started from the view's context.
        if (giphyItem != null) {
            Context context = view.getContext();
            final AppRouter navigator = ServiceLocator.INSTANCE.get(AppRouter.class);
            context.startActivity(navigator.getGifNavigation().createGifIntent(giphyItem.getUrl()));
        }
    }

}
