package net.jalvivia.android.live.speed.dating.one.to.one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import net.jalvivia.android.live.speed.dating.one.to.one.R;

public final class OneToOneModerationMenuDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MaterialButton solraNexButton;
    @NonNull
    public final MaterialButton roomIdButton;
    @NonNull
    public final MaterialButton dismissButton;

    private OneToOneModerationMenuDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton solraNexButton, @NonNull MaterialButton roomIdButton, @NonNull MaterialButton dismissButton) {
        this.rootView = rootView;
        this.solraNexButton = solraNexButton;
        this.roomIdButton = roomIdButton;
        this.dismissButton = dismissButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OneToOneModerationMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneToOneModerationMenuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.one_to_one_moderation_menu_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneToOneModerationMenuDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.solra_nex_button;
            MaterialButton solraNexButton = ViewBindings.findChildViewById(rootView, id);
            if (solraNexButton == null) {
                break missingId;
            }
            id = R.id.room_id_button;
            MaterialButton roomIdButton = ViewBindings.findChildViewById(rootView, id);
            if (roomIdButton == null) {
                break missingId;
            }
            id = R.id.dismiss_button;
            MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }
            return new OneToOneModerationMenuDialogBinding((LinearLayout) rootView, solraNexButton, roomIdButton, dismissButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
