package app.ui.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.jalvivia.android.design.layer.IllustrationLayer;

/**
 * Binding for lobby_error_dialog: the layer shown when the lobby fails.
 */
public final class LobbyErrorDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final IllustrationLayer dialogView;

    private LobbyErrorDialogBinding(@NonNull FrameLayout rootView, @NonNull IllustrationLayer dialogView) {
        this.rootView = rootView;
        this.dialogView = dialogView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LobbyErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LobbyErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.lobby_error_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LobbyErrorDialogBinding bind(@NonNull View rootView) {
        int id = R.id.dialog_view;
        IllustrationLayer dialogView = ViewBindings.findChildViewById(rootView, id);
        if (dialogView != null) {
            return new LobbyErrorDialogBinding((FrameLayout) rootView, dialogView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
