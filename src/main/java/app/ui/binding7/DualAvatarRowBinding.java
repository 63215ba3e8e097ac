/*
 * Binds the dual_avatar_row layout: two nested AvatarRowBinding rows and a title label under a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind. bind resolves and
 * binds the first row, then the second row, then the title. Any ID that cannot be found ends in a
 * NullPointerException, thrown from this class or from the nested AvatarRowBinding.bind.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import affinity.R;

public final class DualAvatarRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * firstRow and secondRow have the same type but wrap different subtrees, found under first_row
     * and second_row.
     */
    @NonNull
    public final AvatarRowBinding firstRow;

    @NonNull
    public final AvatarRowBinding secondRow;

    @NonNull
    public final TextView titleText;

    public DualAvatarRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull AvatarRowBinding firstRow, @NonNull AvatarRowBinding secondRow,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DualAvatarRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualAvatarRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so that bind receives this layout's root. A null parent with
        // attachToParent set to true fails at addView.
        View root = inflater.inflate(R.layout.dual_avatar_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualAvatarRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.first_row;
            View firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }
            // AvatarRowBinding.bind searches only under firstRow. The two rows can therefore reuse
            // the same child IDs, such as name_text, without one row picking up the other's views.
            AvatarRowBinding binding_firstRow = AvatarRowBinding.bind(firstRow);

            id = R.id.second_row;
            View secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }
            // The first row is already fully bound here. A missing child inside the second row
            // throws from this call, naming that child's ID rather than second_row.
            AvatarRowBinding binding_secondRow = AvatarRowBinding.bind(secondRow);

            // The title is taken from ID header_text, not from an ID named after this field.
            id = R.id.header_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Requires the root passed to bind to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new DualAvatarRowBinding((ConstraintLayout) rootView, binding_firstRow,
                    binding_secondRow, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
