package app.ui.binding13;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import net.jalvivia.android.loading.layout.FloatingActionButtonLoadingLayout;

/**
 * Binding for one_profile_view_interactions, the member's action bar on a profile from the feed:
 * pass (negative), like (positive), the message button in its loading layout, and the super-message
 * button.
 */
public final class InteractionsBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FloatingActionButton negativeActionButton;
    @NonNull
    public final FloatingActionButton positiveActionButton;
    @NonNull
    public final FloatingActionButtonLoadingLayout inboxActionButtonLayout;
    @NonNull
    public final FloatingActionButton mailActionButton;
    @NonNull
    public final FloatingActionButton galbeZaActionButton;

    private InteractionsBarBinding(@NonNull LinearLayout rootView, @NonNull FloatingActionButton negativeActionButton, @NonNull FloatingActionButton positiveActionButton, @NonNull FloatingActionButtonLoadingLayout inboxActionButtonLayout, @NonNull FloatingActionButton mailActionButton, @NonNull FloatingActionButton galbeZaActionButton) {
        this.rootView = rootView;
        this.negativeActionButton = negativeActionButton;
        this.positiveActionButton = positiveActionButton;
        this.inboxActionButtonLayout = inboxActionButtonLayout;
        this.mailActionButton = mailActionButton;
        this.galbeZaActionButton = galbeZaActionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InteractionsBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InteractionsBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.one_profile_view_interactions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InteractionsBarBinding bind(@NonNull View rootView) {
        int id = R.id.negative_action_button;
        FloatingActionButton negativeActionButton = ViewBindings.findChildViewById(rootView, id);
        if (negativeActionButton != null) {
            id = R.id.positive_action_button;
            FloatingActionButton positiveActionButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveActionButton != null) {
                id = R.id.inbox_action_button_layout;
                FloatingActionButtonLoadingLayout inboxActionButtonLayout = ViewBindings.findChildViewById(rootView, id);
                if (inboxActionButtonLayout != null) {
                    id = R.id.mail_action_button;
                    FloatingActionButton mailActionButton = ViewBindings.findChildViewById(rootView, id);
                    if (mailActionButton != null) {
                        id = R.id.galbeza_action_button;
                        FloatingActionButton galbeZaActionButton = ViewBindings.findChildViewById(rootView, id);
                        if (galbeZaActionButton != null) {
                            return new InteractionsBarBinding((LinearLayout) rootView, negativeActionButton, positiveActionButton, inboxActionButtonLayout, mailActionButton, galbeZaActionButton);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
