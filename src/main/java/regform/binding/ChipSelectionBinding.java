/*
 * Binds the chip-selection layout: a ConstraintLayout root with two LinearLayouts, two ChipGroups,
 * two LaraQuestionLayouts, a FloatingActionButton and five Chips. inflate builds the view tree and
 * hands its root to bind. bind resolves the twelve children by id in a fixed order and stores them
 * with the root in final fields. The first child not found stops the lookups and raises a
 * NullPointerException naming its id, so a binding returned by bind holds all thirteen views.
 */
package regform.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.reg.form.FormResources;
import net.jalvivia.android.reg.form.ui.LaraQuestionLayout;

/**
 * <p>
 *   {@code fragment_chip_selection} 레이아웃을 위한 ViewBinding.
 * </p>
 */
public final class ChipSelectionBinding implements ViewBinding {
    
    /**
     * This is the root view passed to bind, cast rather than looked up. getRootLayout and getRoot
     * both return it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final LaraQuestionLayout questionLayout;

    @NonNull
    public final LinearLayout secondContentLayout;

    @NonNull
    public final ChipGroup secondChipGroup;

    @NonNull
    public final LaraQuestionLayout secondQuestionLayout;

    @NonNull
    public final FloatingActionButton actionButton;

    /**
     * All five chips are looked up by their own ids across the whole root. The binding therefore
     * does not record which ChipGroup each chip sits in.
     */
    @NonNull
    public final Chip chip1;

    @NonNull
    public final Chip chip2;

    @NonNull
    public final Chip chip3;

    @NonNull
    public final Chip chip4;

    @NonNull
    public final Chip chip5;

    public ChipSelectionBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull LinearLayout contentLayout,
        @NonNull ChipGroup chipGroup,
        @NonNull LaraQuestionLayout questionLayout,
        @NonNull LinearLayout secondContentLayout,
        @NonNull ChipGroup secondChipGroup,
        @NonNull LaraQuestionLayout secondQuestionLayout,
        @NonNull FloatingActionButton actionButton,
        @NonNull Chip chip1,
        @NonNull Chip chip2,
        @NonNull Chip chip3,
        @NonNull Chip chip4,
        @NonNull Chip chip5
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.chipGroup = chipGroup;
        this.questionLayout = questionLayout;
        this.secondContentLayout = secondContentLayout;
        this.secondChipGroup = secondChipGroup;
        this.secondQuestionLayout = secondQuestionLayout;
        this.actionButton = actionButton;
        this.chip1 = chip1;
        this.chip2 = chip2;
        this.chip3 = chip3;
        this.chip4 = chip4;
        this.chip5 = chip5;
    }

    /**
     * Returns the root with its ConstraintLayout type. getRoot returns the same object typed as
     * View to satisfy ViewBinding.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChipSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attaching, so the caller must add getRoot to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChipSelectionBinding inflate(
        @NonNull LayoutInflater inflater, 
        @Nullable ViewGroup parent, 
        boolean attachToParent
    ) {
        // Attach is always false here so the inflater returns this layout's root and not the
        // parent. The parent only supplies layout params. A true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(FormResources.LayoutResources.fragment_chip_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipSelectionBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id before it runs, so after a failed lookup id names exactly the
        // view that was not found.
        int id;
        // Order is content layout, chip group and question layout for the first section, then the
        // same three for the second, then the action button, then chip1 to chip5. Reordering
        // changes only which id is reported when several views are missing.
        id = FormResources.id.chipContentLayout;
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = FormResources.id.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup != null) {
                id = FormResources.id.chipQuestionLayout;
                LaraQuestionLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
                if (questionLayout != null) {
                    id = FormResources.id.secondChipContentLayout;
                    LinearLayout secondContentLayout = ViewBindings.findChildViewById(rootView, id);
                    if (secondContentLayout != null) {
                        id = FormResources.id.secondChipGroup;
                        ChipGroup secondChipGroup = ViewBindings.findChildViewById(rootView, id);
                        if (secondChipGroup != null) {
                            id = FormResources.id.secondChipQuestionLayout;
                            LaraQuestionLayout secondQuestionLayout = ViewBindings.findChildViewById(rootView, id);
                            if (secondQuestionLayout != null) {
                                id = FormResources.id.chipActionButton;
                                FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
                                if (actionButton != null) {
                                    id = FormResources.id.chip1;
                                    Chip chip1 = ViewBindings.findChildViewById(rootView, id);
                                    if (chip1 != null) {
                                        id = FormResources.id.chip2;
                                        Chip chip2 = ViewBindings.findChildViewById(rootView, id);
                                        if (chip2 != null) {
                                            id = FormResources.id.chip3;
                                            Chip chip3 = ViewBindings.findChildViewById(rootView, id);
                                            if (chip3 != null) {
                                                id = FormResources.id.chip4;
                                                Chip chip4 = ViewBindings.findChildViewById(rootView, id);
                                                if (chip4 != null) {
                                                    id = FormResources.id.chip5;
                                                    Chip chip5 = ViewBindings.findChildViewById(rootView, id);
                                                    if (chip5 != null) {
                                                        // The cast assumes the root is a ConstraintLayout.
                                                        // Any other root type throws ClassCastException
                                                        // here, and only after all twelve lookups have
                                                        // succeeded.
                                                        return new ChipSelectionBinding(
                                                            (ConstraintLayout) rootView,
                                                            contentLayout,
                                                            chipGroup,
                                                            questionLayout,
                                                            secondContentLayout,
                                                            secondChipGroup,
                                                            secondQuestionLayout,
                                                            actionButton,
                                                            chip1,
                                                            chip2,
                                                            chip3,
                                                            chip4,
                                                            chip5
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if chip1 to chip3 resolve but chip4 is missing, id was last set to chip4, so
        // the message ends with that resource's name. If the id is unknown to the root's
        // resources, getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
