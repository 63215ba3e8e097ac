/*
 * Ties the views of R.layout.criteria_range to typed final fields so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, which finds a
 * CriteriaDoubleRangeView and two container views by id. The containers are wrapped in their own
 * bindings, ChoiceHeaderBinding and FabCaptionSecondBinding, so their children are reached through
 * those objects. The binding is built once and holds no other state, and a missing child stops
 * construction with an exception that names its resource id.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.criteria.range.CriteriaDoubleRangeView;
import net.jalvivia.android.ixlenor.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CriteriaRangeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CriteriaDoubleRangeView doubleRangeView;

    /**
     * Binding of the views under the container with id contentLayout, produced by
     * ChoiceHeaderBinding.bind rather than stored as a plain view.
     */
    @NonNull
    public final ChoiceHeaderBinding contentLayout;

    /**
     * Nested binding whose own bind needs fab and fabCaption views inside the fabCaptionLayout
     * container.
     */
    @NonNull
    public final FabCaptionSecondBinding fabCaptionLayout;

    public CriteriaRangeBinding(@NonNull ConstraintLayout rootView,
            @NonNull CriteriaDoubleRangeView doubleRangeView,
            @NonNull ChoiceHeaderBinding contentLayout,
            @NonNull FabCaptionSecondBinding fabCaptionLayout) {
        this.rootView = rootView;
        this.doubleRangeView = doubleRangeView;
        this.contentLayout = contentLayout;
        this.fabCaptionLayout = fabCaptionLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CriteriaRangeBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.doubleRangeView;
            // Lookups run in field order, and that order decides which id is reported. For
            // example, if both doubleRangeView and contentLayout are absent, id still holds
            // R.id.doubleRangeView when the block is left.
            CriteriaDoubleRangeView doubleRangeView = ViewBindings.findChildViewById(rootView, id);
            if (doubleRangeView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            View contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            // This nested bind runs before fabCaptionLayout is looked up, so anything it throws
            // surfaces ahead of a missing fabCaptionLayout.
            ChoiceHeaderBinding binding_contentLayout = ChoiceHeaderBinding.bind(contentLayout);

            id = R.id.fabCaptionLayout;
            View fabCaptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (fabCaptionLayout == null) {
                break missingId;
            }
            // If fab or fabCaption is absent inside this container, FabCaptionSecondBinding.bind
            // throws its own NullPointerException naming that inner id.
            FabCaptionSecondBinding binding_fabCaptionLayout =
                    FabCaptionSecondBinding.bind(fabCaptionLayout);

            // The cast throws ClassCastException when the given view is not a ConstraintLayout,
            // even if every child was found.
            return new CriteriaRangeBinding((ConstraintLayout) rootView, doubleRangeView,
                    binding_contentLayout, binding_fabCaptionLayout);
        }
        // This line is reached only through a break, so id holds the resource whose lookup
        // returned null. getResourceName expands it to its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CriteriaRangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CriteriaRangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // while parent still supplies layout params. Adding the view by hand afterwards keeps that
        // result, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.criteria_range, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
