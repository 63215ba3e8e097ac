/*
 * Binds the giphy_message_view layout, whose root is itself a GiphyMessageView. bind casts that
 * root view and stores it in both fields, so primaryMessage and secondaryMessage refer to the same
 * object, and getRoot returns it.
 */
package app.giphy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.inboxplugin.giphy.R;
import net.jalvivia.android.inboxplugin.giphy.detail.view.GiphyMessageView;

public final class GiphyMessageViewBinding implements ViewBinding {
    @NonNull
    public final GiphyMessageView primaryMessage;

    @NonNull
    public final GiphyMessageView secondaryMessage;

    public GiphyMessageViewBinding(@NonNull final GiphyMessageView primaryMessage,
                                   @NonNull final GiphyMessageView secondaryMessage) {
        this.primaryMessage = primaryMessage;
        this.secondaryMessage = secondaryMessage;
    }

    @NonNull
    public GiphyMessageView getPrimaryMessage() {
        return primaryMessage;
    }

    @NonNull
    public static GiphyMessageViewBinding bind(@NonNull final View view) {
        // The null check comes before the casts, so a null root fails with a NullPointerException
        // named rootView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is not a GiphyMessageView.
        return new GiphyMessageViewBinding((GiphyMessageView) view, (GiphyMessageView) view);
    }

    @NonNull
    public static GiphyMessageViewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiphyMessageViewBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The layout is inflated unattached; when attachToParent is true, the parent must be
        // non-null.
        final View view = inflater.inflate(R.layout.giphy_message_view, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return primaryMessage;
    }
}
