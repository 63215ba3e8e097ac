/*
 * Binds the condensed double-range component: a LinearLayout root with a title TextView, a
 * CriteriaDoubleRangeCondensedView and a divider. inflate creates the
 * criteria_double_range_condensed layout detached, attaches it on request, and delegates to bind.
 * bind fetches the three children by ID and throws on the first missing one. The fields are final
 * and set only by the constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import criteria.R;

import net.jalvivia.android.criteria.redesign.doublerange.CriteriaDoubleRangeCondensedView;

/** Composant "Doublerange" affichage "condensé" */
public final class CriteriaDoubleRangeCondensedBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final CriteriaDoubleRangeCondensedView rangeView;

    /**
     * Any View class is accepted for the divider, since it is declared and looked up as plain
     * View.
     */
    @NonNull
    public final View divider;

    public CriteriaDoubleRangeCondensedBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleView,
            @NonNull CriteriaDoubleRangeCondensedView rangeView,
            @NonNull View divider
    ) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.rangeView = rangeView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static CriteriaDoubleRangeCondensedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CriteriaDoubleRangeCondensedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Detached inflation returns the LinearLayout itself. Parent, when given, still lends
        // layout params so the root is sized for that container.
        View root = inflater.inflate(
                R.layout.criteria_double_range_condensed,
                parent,
                false
        );
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CriteriaDoubleRangeCondensedBinding bind(@NonNull View rootView) {
        int id;

        // Lookups run title, range view, divider. A missing view throws NullPointerException
        // carrying the ID's resource name, found through the root's Resources.
        id = R.id.criteria_title;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        // The full double-range screen binding also uses this ID but expects a
        // CriteriaDoubleRangeView there. Here the view must be the condensed class, or the generic
        // lookup's cast fails with ClassCastException.
        id = R.id.double_range_view;
        CriteriaDoubleRangeCondensedView rangeView = ViewBindings.findChildViewById(rootView, id);
        if (rangeView == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            String resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: "+resName);
        }

        // The root is cast, not looked up, so the layout's top element must be a LinearLayout or a
        // ClassCastException follows.
        return new CriteriaDoubleRangeCondensedBinding(
                (LinearLayout)rootView,
                titleView,
                rangeView,
                divider
        );

    }
}
