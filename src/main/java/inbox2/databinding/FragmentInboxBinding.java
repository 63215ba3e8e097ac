package inbox2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import inbox2.R;

/**
 * Holds the fragment_inbox layout: the promo, payment rescue and reactivation slots, the thread list and its empty, error and
 * loading views.
 */
public final class FragmentInboxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FragmentContainerView inboxPromoContainer;
    @NonNull
    public final FragmentContainerView inboxRescueContainer;
    @NonNull
    public final FragmentContainerView inboxBreakerContainer;
    @NonNull
    public final RecyclerView inboxThreadsList;
    @NonNull
    public final TextView inboxEmptyText;
    @NonNull
    public final TextView inboxErrorText;
    @NonNull
    public final ProgressBar inboxLoading;

    private FragmentInboxBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentContainerView inboxPromoContainer,
            @NonNull FragmentContainerView inboxRescueContainer,
            @NonNull FragmentContainerView inboxBreakerContainer,
            @NonNull RecyclerView inboxThreadsList,
            @NonNull TextView inboxEmptyText,
            @NonNull TextView inboxErrorText,
            @NonNull ProgressBar inboxLoading) {
        this.rootView = rootView;
        this.inboxPromoContainer = inboxPromoContainer;
        this.inboxRescueContainer = inboxRescueContainer;
        this.inboxBreakerContainer = inboxBreakerContainer;
        this.inboxThreadsList = inboxThreadsList;
        this.inboxEmptyText = inboxEmptyText;
        this.inboxErrorText = inboxErrorText;
        this.inboxLoading = inboxLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInboxBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.inbox_promo_container;
            FragmentContainerView inboxPromoContainer = ViewBindings.findChildViewById(rootView, id);
            if (inboxPromoContainer == null) {
                break missingId;
            }
            id = R.id.inbox_rescue_container;
            FragmentContainerView inboxRescueContainer = ViewBindings.findChildViewById(rootView, id);
            if (inboxRescueContainer == null) {
                break missingId;
            }
            id = R.id.inbox_breaker_container;
            FragmentContainerView inboxBreakerContainer = ViewBindings.findChildViewById(rootView, id);
            if (inboxBreakerContainer == null) {
                break missingId;
            }
            id = R.id.inbox_threads_list;
            RecyclerView inboxThreadsList = ViewBindings.findChildViewById(rootView, id);
            if (inboxThreadsList == null) {
                break missingId;
            }
            id = R.id.inbox_empty_text;
            TextView inboxEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (inboxEmptyText == null) {
                break missingId;
            }
            id = R.id.inbox_error_text;
            TextView inboxErrorText = ViewBindings.findChildViewById(rootView, id);
            if (inboxErrorText == null) {
                break missingId;
            }
            id = R.id.inbox_loading;
            ProgressBar inboxLoading = ViewBindings.findChildViewById(rootView, id);
            if (inboxLoading == null) {
                break missingId;
            }
            return new FragmentInboxBinding((LinearLayout) rootView, inboxPromoContainer, inboxRescueContainer,
                    inboxBreakerContainer, inboxThreadsList,
                    inboxEmptyText, inboxErrorText, inboxLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
