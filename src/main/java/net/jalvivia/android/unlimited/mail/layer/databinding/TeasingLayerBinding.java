package net.jalvivia.android.unlimited.mail.layer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.design.layer.IllustrationLayer;
import net.jalvivia.android.unlimited.mail.layer.R;

/**
 * Binding of teasing_layer: the teasing dialog's illustration layer, which is the layout's root.
 */
public final class TeasingLayerBinding implements ViewBinding {

    @NonNull
    public final IllustrationLayer illustrationLayer;

    private TeasingLayerBinding(@NonNull IllustrationLayer illustrationLayer) {
        this.illustrationLayer = illustrationLayer;
    }

    @NonNull
    @Override
    public IllustrationLayer getRoot() {
        return illustrationLayer;
    }

    @NonNull
    public static TeasingLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.teasing_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeasingLayerBinding bind(@NonNull View rootView) {
        return new TeasingLayerBinding((IllustrationLayer) rootView);
    }
}
