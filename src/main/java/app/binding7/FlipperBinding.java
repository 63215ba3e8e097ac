/*
 * Binds the flipper layout, a ViewFlipper root whose four pages are each wrapped in their own
 * binding. bind finds each page by its page ID beneath the root and passes that page view to the
 * matching child bind. Each child bind then searches only within its own page, so IDs such as icon
 * and subtitle, which several pages use, resolve within that page. Binding stops at the first
 * missing page or missing inner view.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import call.activation.ui.R2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlipperBinding implements ViewBinding {

    @NonNull
    public final ViewFlipper rootLayout;

    /**
     * Refers to the same ViewFlipper object as rootLayout; the constructor receives that object
     * twice.
     */
    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final DualButtonBinding dualButtons;

    @NonNull
    public final ConstraintCardBinding cardSection;

    @NonNull
    public final ActionRowBinding actionSection;

    @NonNull
    public final ConstraintFormBinding formSection;

    /**
     * flipper is the last parameter although its field is declared second, so arguments must be
     * passed in this parameter order.
     */
    public FlipperBinding(
            @NonNull ViewFlipper rootLayout,
            @NonNull DualButtonBinding dualButtons,
            @NonNull ConstraintCardBinding cardSection,
            @NonNull ActionRowBinding actionSection,
            @NonNull ConstraintFormBinding formSection,
            @NonNull ViewFlipper flipper
    ) {
        this.rootLayout = rootLayout;
        this.dualButtons = dualButtons;
        this.cardSection = cardSection;
        this.actionSection = actionSection;
        this.formSection = formSection;
        this.flipper = flipper;
    }

    /**
     * Returns rootLayout, which is the same object as flipper.
     */
    @NonNull
    public ViewFlipper getFlipper() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FlipperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlipperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        View root = inflater.inflate(R2.Layout2.flipper, parent, false);

        if (attachToParent)
            parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static FlipperBinding bind(@NonNull View view) {

        int id;

        // Each page is located first and then bound. A missing page is reported with the page ID,
        // while a missing view inside a found page throws from that child binding with the inner
        // ID.
        id = R2.Id.dual_button_page;
        View dualButtons = ViewBindings.findChildViewById(view, id);
        if (dualButtons == null)
            throw missing(view, id);

        // Each child bind casts its page to its own root type. The dual-button and action pages
        // must therefore be LinearLayouts, and the card and form pages must be ConstraintLayouts.
        DualButtonBinding dualButtonsBinding =
                DualButtonBinding.bind(dualButtons);

        id = R2.Id.card_page;
        View cardSection = ViewBindings.findChildViewById(view, id);
        if (cardSection == null)
            throw missing(view, id);

        ConstraintCardBinding cardBinding =
                ConstraintCardBinding.bind(cardSection);

        id = R2.Id.action_page;
        View actionSection = ViewBindings.findChildViewById(view, id);
        if (actionSection == null)
            throw missing(view, id);

        ActionRowBinding actionBinding =
                ActionRowBinding.bind(actionSection);

        id = R2.Id.form_page;
        View formSection = ViewBindings.findChildViewById(view, id);
        if (formSection == null)
            throw missing(view, id);

        ConstraintFormBinding formBinding =
                ConstraintFormBinding.bind(formSection);

        // The root view is also exposed as the flipper itself.
        return new FlipperBinding(
                (ViewFlipper) view,
                dualButtonsBinding,
                cardBinding,
                actionBinding,
                formBinding,
                (ViewFlipper) view
        );
    }

    /**
     * Used only for the four page IDs; the child bindings report their own missing children.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
