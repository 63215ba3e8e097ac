package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;
import app.ui.layout.DialogActionBinding;
import app.ui.layout.EmptyFeedBinding;
import net.jalvivia.android.members.list.ui.ErrorListLayout;
import net.jalvivia.android.members.list.ui.MembersListLayout;

/**
 * View binding for favorites_sent_list: the sent favorites list and its states.
 */
public final class FragmentFavoritesSentListBinding implements ViewBinding {
    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final EmptyFeedBinding emptyFeedBinding;

    @NonNull
    public final ErrorListLayout errorList;

    @NonNull
    public final MembersListLayout membersList;

    @NonNull
    public final DialogActionBinding mnmFeedBinding;

    private FragmentFavoritesSentListBinding(@NonNull ViewFlipper flipper,
            @NonNull EmptyFeedBinding emptyFeedBinding, @NonNull ErrorListLayout errorList,
            @NonNull MembersListLayout membersList, @NonNull DialogActionBinding mnmFeedBinding) {
        this.flipper = flipper;
        this.emptyFeedBinding = emptyFeedBinding;
        this.errorList = errorList;
        this.membersList = membersList;
        this.mnmFeedBinding = mnmFeedBinding;
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return flipper;
    }

    @NonNull
    public static FragmentFavoritesSentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.favorites_sent_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavoritesSentListBinding bind(@NonNull View rootView) {
        int id = R.id.favorites_sent_empty;
        missingId: {
            View empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }
            id = R.id.favorites_sent_error;
            ErrorListLayout errorList = ViewBindings.findChildViewById(rootView, id);
            if (errorList == null) {
                break missingId;
            }
            id = R.id.favorites_sent_members;
            MembersListLayout membersList = ViewBindings.findChildViewById(rootView, id);
            if (membersList == null) {
                break missingId;
            }
            id = R.id.favorites_sent_mnm;
            View mnm = ViewBindings.findChildViewById(rootView, id);
            if (mnm == null) {
                break missingId;
            }
            return new FragmentFavoritesSentListBinding((ViewFlipper) rootView,
                    EmptyFeedBinding.bind(empty), errorList, membersList, DialogActionBinding.bind(mnm));
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
