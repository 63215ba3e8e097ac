/*
 * Gives typed access to the views of the chip_form layout: inflate builds the layout, bind finds
 * each required child by id, and the constructor stores them in final fields. The root must be a
 * NestedScrollView, and it fills both rootScrollView and contentScrollView. Two ChipGroups hold
 * fifteen chips in all: seven in the first group and eight in the second. Each group has a
 * question layout beside it, and the form also has a floating action button and a footer. Every
 * lookup must succeed, or bind throws before any binding exists, so a caller never gets a partly
 * filled object.
 */
package regform.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChipFormBinding implements ViewBinding {

    /**
     * The root of the inflated layout; it is the same object as contentScrollView.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;

    /**
     * Not looked up by id: bind passes the root here a second time, so this never refers to a
     * separate inner scroll view.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView contentScrollView;

    @NonNull
    public final com.google.android.material.chip.ChipGroup firstChipGroup;

    /**
     * chipOption1 through chipOption7 come from the ids first_chip_1 through first_chip_7, and the
     * numbers match one to one.
     */
    @NonNull
    public final com.google.android.material.chip.Chip chipOption1;

    @NonNull
    public final com.google.android.material.chip.Chip chipOption2;

    @NonNull
    public final com.google.android.material.chip.Chip chipOption3;

    @NonNull
    public final com.google.android.material.chip.Chip chipOption4;

    @NonNull
    public final com.google.android.material.chip.Chip chipOption5;

    @NonNull
    public final com.google.android.material.chip.Chip chipOption6;

    @NonNull
    public final com.google.android.material.chip.Chip chipOption7;

    @NonNull
    public final net.jalvivia.android.reg.form.ui.LaraQuestionLayout questionLayout;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;

    @NonNull
    public final com.google.android.material.chip.ChipGroup secondChipGroup;

    /**
     * The numbering of the second group runs on from the first, so id second_chip_n lands in
     * chipOption(n+7). For example, second_chip_1 gives chipOption8 and second_chip_8 gives
     * chipOption15.
     */
    @NonNull
    public final com.google.android.material.chip.Chip chipOption8;

    @NonNull
    public final com.google.android.material.chip.Chip chipOption9;

    @NonNull
    public final com.google.android.material.chip.Chip chipOption10;

    @NonNull
    public final com.google.android.material.chip.Chip chipOption11;

    @NonNull
    public final com.google.android.material.chip.Chip chipOption12;

    @NonNull
    public final com.google.android.material.chip.Chip chipOption13;

    @NonNull
    public final com.google.android.material.chip.Chip chipOption14;

    @NonNull
    public final com.google.android.material.chip.Chip chipOption15;

    @NonNull
    public final net.jalvivia.android.reg.form.ui.LaraQuestionLayout secondQuestionLayout;

    @NonNull
    public final android.widget.LinearLayout footerLayout;

    public ChipFormBinding(@NonNull androidx.core.widget.NestedScrollView rootScrollView, @NonNull androidx.core.widget.NestedScrollView contentScrollView, @NonNull com.google.android.material.chip.ChipGroup firstChipGroup, @NonNull com.google.android.material.chip.Chip chipOption1, @NonNull com.google.android.material.chip.Chip chipOption2, @NonNull com.google.android.material.chip.Chip chipOption3, @NonNull com.google.android.material.chip.Chip chipOption4, @NonNull com.google.android.material.chip.Chip chipOption5, @NonNull com.google.android.material.chip.Chip chipOption6, @NonNull com.google.android.material.chip.Chip chipOption7, @NonNull net.jalvivia.android.reg.form.ui.LaraQuestionLayout questionLayout, @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton fab, @NonNull com.google.android.material.chip.ChipGroup secondChipGroup, @NonNull com.google.android.material.chip.Chip chipOption8, @NonNull com.google.android.material.chip.Chip chipOption9, @NonNull com.google.android.material.chip.Chip chipOption10, @NonNull com.google.android.material.chip.Chip chipOption11, @NonNull com.google.android.material.chip.Chip chipOption12, @NonNull com.google.android.material.chip.Chip chipOption13, @NonNull com.google.android.material.chip.Chip chipOption14, @NonNull com.google.android.material.chip.Chip chipOption15, @NonNull net.jalvivia.android.reg.form.ui.LaraQuestionLayout secondQuestionLayout, @NonNull android.widget.LinearLayout footerLayout) {
        this.rootScrollView = rootScrollView;
        this.contentScrollView = contentScrollView;
        this.firstChipGroup = firstChipGroup;
        this.chipOption1 = chipOption1;
        this.chipOption2 = chipOption2;
        this.chipOption3 = chipOption3;
        this.chipOption4 = chipOption4;
        this.chipOption5 = chipOption5;
        this.chipOption6 = chipOption6;
        this.chipOption7 = chipOption7;
        this.questionLayout = questionLayout;
        this.fab = fab;
        this.secondChipGroup = secondChipGroup;
        this.chipOption8 = chipOption8;
        this.chipOption9 = chipOption9;
        this.chipOption10 = chipOption10;
        this.chipOption11 = chipOption11;
        this.chipOption12 = chipOption12;
        this.chipOption13 = chipOption13;
        this.chipOption14 = chipOption14;
        this.chipOption15 = chipOption15;
        this.secondQuestionLayout = secondQuestionLayout;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the inflated root, the same object that getRootScrollView and contentScrollView
        // give.
        return rootScrollView;
    }

    @NonNull
    public static ChipFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout_* attributes from the XML are not turned into params here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChipFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater make layout params that fit
        // parent without adding the view. The add, if wanted, is done just below.
        View root = inflater.inflate(net.jalvivia.android.reg.form.FormResources.LayoutResources.chip_form, parent, false);
        // When attachToParent is true, parent must not be null, or the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required child is missing the exception is
        // thrown while the root is already in parent.
        return bind(root);
    }

    @NonNull
    public static ChipFormBinding bind(@NonNull View rootView) {
        int id;
        // The cast runs before any lookup, so a root of another type fails here with a
        // ClassCastException even when every child id is present.
        androidx.core.widget.NestedScrollView rootView2 = (androidx.core.widget.NestedScrollView) rootView;
        // Leaving this block means a required child view was not found; id holds the missing one.
        missingId: {
            // The lookups run in a fixed order and the first absent id ends the block. For
            // example, if second_chip_2 and chip_form_footer are both missing, the error names
            // second_chip_2.
            id = net.jalvivia.android.reg.form.FormResources.id.first_chip_group;
            // The result type is inferred from the variable, so a view with the right id but the
            // wrong class fails at this assignment with a ClassCastException, not with the
            // missing-view error.
            com.google.android.material.chip.ChipGroup firstChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstChipGroup == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.first_chip_1;
            com.google.android.material.chip.Chip chipOption1 = ViewBindings.findChildViewById(rootView, id);
            if (chipOption1 == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.first_chip_2;
            com.google.android.material.chip.Chip chipOption2 = ViewBindings.findChildViewById(rootView, id);
            if (chipOption2 == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.first_chip_3;
            com.google.android.material.chip.Chip chipOption3 = ViewBindings.findChildViewById(rootView, id);
            if (chipOption3 == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.first_chip_4;
            com.google.android.material.chip.Chip chipOption4 = ViewBindings.findChildViewById(rootView, id);
            if (chipOption4 == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.first_chip_5;
            com.google.android.material.chip.Chip chipOption5 = ViewBindings.findChildViewById(rootView, id);
            if (chipOption5 == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.first_chip_6;
            com.google.android.material.chip.Chip chipOption6 = ViewBindings.findChildViewById(rootView, id);
            if (chipOption6 == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.first_chip_7;
            com.google.android.material.chip.Chip chipOption7 = ViewBindings.findChildViewById(rootView, id);
            if (chipOption7 == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.first_question_layout;
            net.jalvivia.android.reg.form.ui.LaraQuestionLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
            if (questionLayout == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.chip_form_fab;
            com.google.android.material.floatingactionbutton.FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            // The second group's lookups start here and fill chipOption8 through chipOption15 in
            // id order.
            id = net.jalvivia.android.reg.form.FormResources.id.second_chip_group;
            com.google.android.material.chip.ChipGroup secondChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondChipGroup == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.second_chip_1;
            com.google.android.material.chip.Chip chipOption8 = ViewBindings.findChildViewById(rootView, id);
            if (chipOption8 == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.second_chip_2;
            com.google.android.material.chip.Chip chipOption9 = ViewBindings.findChildViewById(rootView, id);
            if (chipOption9 == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.second_chip_3;
            com.google.android.material.chip.Chip chipOption10 = ViewBindings.findChildViewById(rootView, id);
            if (chipOption10 == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.second_chip_4;
            com.google.android.material.chip.Chip chipOption11 = ViewBindings.findChildViewById(rootView, id);
            if (chipOption11 == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.second_chip_5;
            com.google.android.material.chip.Chip chipOption12 = ViewBindings.findChildViewById(rootView, id);
            if (chipOption12 == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.second_chip_6;
            com.google.android.material.chip.Chip chipOption13 = ViewBindings.findChildViewById(rootView, id);
            if (chipOption13 == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.second_chip_7;
            com.google.android.material.chip.Chip chipOption14 = ViewBindings.findChildViewById(rootView, id);
            if (chipOption14 == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.second_chip_8;
            com.google.android.material.chip.Chip chipOption15 = ViewBindings.findChildViewById(rootView, id);
            if (chipOption15 == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.second_question_layout;
            net.jalvivia.android.reg.form.ui.LaraQuestionLayout secondQuestionLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondQuestionLayout == null) {
                break missingId;
            }

            id = net.jalvivia.android.reg.form.FormResources.id.chip_form_footer;
            android.widget.LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // rootView is cast again for the first argument and rootView2 is passed second, so
            // rootScrollView and contentScrollView end up as one object.
            return new ChipFormBinding((androidx.core.widget.NestedScrollView) rootView, rootView2, firstChipGroup, chipOption1, chipOption2, chipOption3, chipOption4, chipOption5, chipOption6, chipOption7, questionLayout, fab, secondChipGroup, chipOption8, chipOption9, chipOption10, chipOption11, chipOption12, chipOption13, chipOption14, chipOption15, secondQuestionLayout, footerLayout);
        }
        // The resource name is looked up only on this failure path, and it gives the full
        // package:type/entry form for the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so a caller either gets
        // every field filled or no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public androidx.core.widget.NestedScrollView getRootScrollView() {
        // Gives the same object as getRoot, but typed as NestedScrollView so callers need no cast.
        return rootScrollView;
    }

}
