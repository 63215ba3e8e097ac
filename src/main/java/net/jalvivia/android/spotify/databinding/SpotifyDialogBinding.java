package net.jalvivia.android.spotify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.popup.PromoDialogView;
import net.jalvivia.android.spotify.R;

/**
 * Holds the views of the spotify_dialog layout.
 */
public final class SpotifyDialogBinding implements ViewBinding {
    @NonNull
    private final PromoDialogView rootView;
    @NonNull
    public final PromoDialogView promoView;

    private SpotifyDialogBinding(@NonNull PromoDialogView rootView, @NonNull PromoDialogView promoView) {
        this.rootView = rootView;
        this.promoView = promoView;
    }

    @Override
    @NonNull
    public PromoDialogView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpotifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpotifyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.spotify_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpotifyDialogBinding bind(@NonNull View rootView) {
        PromoDialogView promoView = (PromoDialogView) rootView;
        return new SpotifyDialogBinding((PromoDialogView) rootView, promoView);
    }
}
