package net.jalvivia.android.welvivel.layer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.welvivel.R;

/**
 * View binding of h2l_rollout_communication_dialog: the layer's title, its close cross and its go
 * button.
 */
public final class H2lRolloutCommunicationDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final Button goButton;

    @NonNull
    public final TextView title;

    private H2lRolloutCommunicationDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton,
            @NonNull Button goButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.goButton = goButton;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static H2lRolloutCommunicationDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.h2l_rollout_communication_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static H2lRolloutCommunicationDialogBinding bind(@NonNull View rootView) {
        int id = R.id.close_button;
        ImageButton closeButton = rootView.findViewById(id);
        if (closeButton != null) {
            id = R.id.go_button;
            Button goButton = rootView.findViewById(id);
            if (goButton != null) {
                id = R.id.title;
                TextView title = rootView.findViewById(id);
                if (title != null) {
                    return new H2lRolloutCommunicationDialogBinding((LinearLayout) rootView, closeButton, goButton, title);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
