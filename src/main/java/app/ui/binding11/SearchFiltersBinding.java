/*
 * Binds the search_filters layout: a LinearLayout root holding labels, a list item, an age range
 * view, a results RecyclerView, a card, buttons, an error view, a ViewFlipper, a toolbar and four
 * included sub-layouts. bind walks the required ids one after another. For each included
 * sub-layout it hands the found view to that layout's own binding class, so SliderBinding,
 * SwitchRowBinding, FieldLayoutBinding and DetailLayoutBinding nest inside this one. The inflate
 * overloads build the view tree and then go through bind as well. Fields are set once in the
 * constructor and never change.
 */
package app.ui.binding11;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import net.jalvivia.android.design.CenteredToolbar;
import net.jalvivia.android.design.ErrorView;
import net.jalvivia.android.design.ListItemView;
import net.jalvivia.android.search.filters.view.SearchDoubleRangeAgeView;

public final class SearchFiltersBinding implements ViewBinding
{
    @NonNull
    public final SearchDoubleRangeAgeView ageRangeView;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Binding for the included detail_layout, built by DetailLayoutBinding.bind over that subtree.
     */
    @NonNull
    public final DetailLayoutBinding detailLayout;
    @NonNull
    public final ErrorView errorView;
    /**
     * Binding for the included field_layout subtree.
     */
    @NonNull
    public final FieldLayoutBinding fieldLayout;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final ViewFlipper flipper;
    @NonNull
    public final TextView footerLabel;
    @NonNull
    public final Button leftButton;
    @NonNull
    public final ListItemView listItem;
    /**
     * Root of the bound tree, returned by both getRootLayout and getRoot.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final MaterialButton submitButton;
    /**
     * Binding for the included slider_layout; its slider and label are reached through this
     * object.
     */
    @NonNull
    public final SliderBinding sliderLayout;
    @NonNull
    public final TextView summaryText;
    /**
     * Binding for the included switch_layout; its title, icon, switch and subtitle are reached
     * through this object.
     */
    @NonNull
    public final SwitchRowBinding switchLayout;
    @NonNull
    public final CenteredToolbar toolbar;

    /**
     * Takes the root first, then every child and nested binding in the order bind resolves them.
     * It does no lookups or checks of its own.
     */
    public SearchFiltersBinding(@NonNull final LinearLayout rootLayout, @NonNull final TextView firstLabel, @NonNull final TextView secondLabel, @NonNull final ListItemView listItem, @NonNull final LinearLayout contentLayout, @NonNull final TextView footerLabel, @NonNull final SearchDoubleRangeAgeView ageRangeView, @NonNull final RecyclerView resultsList, @NonNull final MaterialCardView cardView, @NonNull final TextView summaryText, @NonNull final Button leftButton, @NonNull final Button rightButton, @NonNull final SliderBinding sliderLayout, @NonNull final SwitchRowBinding switchLayout, @NonNull final FieldLayoutBinding fieldLayout, @NonNull final DetailLayoutBinding detailLayout, @NonNull final MaterialButton submitButton, @NonNull final ErrorView errorView, @NonNull final ViewFlipper flipper, @NonNull final CenteredToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.listItem = listItem;
        this.contentLayout = contentLayout;
        this.footerLabel = footerLabel;
        this.ageRangeView = ageRangeView;
        this.resultsList = resultsList;
        this.cardView = cardView;
        this.summaryText = summaryText;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.sliderLayout = sliderLayout;
        this.switchLayout = switchLayout;
        this.fieldLayout = fieldLayout;
        this.detailLayout = detailLayout;
        this.submitButton = submitButton;
        this.errorView = errorView;
        this.flipper = flipper;
        this.toolbar = toolbar;
    }

    @NonNull
    public static SearchFiltersBinding bind(@NonNull final View view) {
        // Each step assigns id before its lookup, so when a view is missing the nested ifs fall
        // through with id naming exactly that view. Lookups run from first_label to toolbar and
        // stop at the first miss.
        int id = search.filters.R.id.first_label;
        final TextView firstLabel = (TextView)ViewBindings.findChildViewById(view, id);
        if (firstLabel != null) {
            id = search.filters.R.id.second_label;
            final TextView secondLabel = (TextView)ViewBindings.findChildViewById(view, id);
            if (secondLabel != null) {
                id = search.filters.R.id.list_item;
                final ListItemView listItem = (ListItemView)ViewBindings.findChildViewById(view, id);
                if (listItem != null) {
                    id = search.filters.R.id.content_layout;
                    final LinearLayout contentLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                    if (contentLayout != null) {
                        id = search.filters.R.id.footer_label;
                        final TextView footerLabel = (TextView)ViewBindings.findChildViewById(view, id);
                        if (footerLabel != null) {
                            // The cast expects this id to hold a SearchDoubleRangeAgeView; any
                            // other view type throws ClassCastException here.
                            id = search.filters.R.id.age_range_view;
                            final SearchDoubleRangeAgeView ageRangeView = (SearchDoubleRangeAgeView)ViewBindings.findChildViewById(view, id);
                            if (ageRangeView != null) {
                                id = search.filters.R.id.results_list;
                                final RecyclerView resultsList = (RecyclerView)ViewBindings.findChildViewById(view, id);
                                if (resultsList != null) {
                                    id = search.filters.R.id.card_view;
                                    final MaterialCardView cardView = (MaterialCardView)ViewBindings.findChildViewById(view, id);
                                    if (cardView != null) {
                                        id = search.filters.R.id.summary_text;
                                        final TextView summaryText = (TextView)ViewBindings.findChildViewById(view, id);
                                        if (summaryText != null) {
                                            id = search.filters.R.id.left_button;
                                            final Button leftButton = (Button)ViewBindings.findChildViewById(view, id);
                                            if (leftButton != null) {
                                                id = search.filters.R.id.right_button;
                                                final Button rightButton = (Button)ViewBindings.findChildViewById(view, id);
                                                if (rightButton != null) {
                                                    id = search.filters.R.id.slider_layout;
                                                    // An include is found as a plain View and then
                                                    // bound. SliderBinding.bind searches only within
                                                    // that subtree, and a missing child there throws
                                                    // from SliderBinding, with its own id, before
                                                    // switch_layout is even looked up.
                                                    final View sliderView = ViewBindings.findChildViewById(view, id);
                                                    if (sliderView != null) {
                                                        final SliderBinding sliderBinding = SliderBinding.bind(sliderView);
                                                        id = search.filters.R.id.switch_layout;
                                                        final View switchView = ViewBindings.findChildViewById(view, id);
                                                        if (switchView != null) {
                                                            // Bound right after being found, so errors inside
                                                            // the switch row surface before field_layout is
                                                            // checked.
                                                            final SwitchRowBinding switchBinding = SwitchRowBinding.bind(switchView);
                                                            id = search.filters.R.id.field_layout;
                                                            final View fieldView = ViewBindings.findChildViewById(view, id);
                                                            if (fieldView != null) {
                                                                // The field layout is bound against its own subtree
                                                                // as soon as it is found.
                                                                final FieldLayoutBinding fieldBinding = FieldLayoutBinding.bind(fieldView);
                                                                id = search.filters.R.id.detail_layout;
                                                                final View detailView = ViewBindings.findChildViewById(view, id);
                                                                if (detailView != null) {
                                                                    // The last of the four includes; the remaining
                                                                    // lookups are plain views again.
                                                                    final DetailLayoutBinding detailBinding = DetailLayoutBinding.bind(detailView);
                                                                    id = search.filters.R.id.submit_button;
                                                                    final MaterialButton submitButton = (MaterialButton)ViewBindings.findChildViewById(view, id);
                                                                    if (submitButton != null) {
                                                                        id = search.filters.R.id.error_view;
                                                                        final ErrorView errorView = (ErrorView)ViewBindings.findChildViewById(view, id);
                                                                        if (errorView != null) {
                                                                            id = search.filters.R.id.flipper;
                                                                            final ViewFlipper flipper = (ViewFlipper)ViewBindings.findChildViewById(view, id);
                                                                            if (flipper != null) {
                                                                                id = search.filters.R.id.toolbar;
                                                                                final CenteredToolbar toolbar = (CenteredToolbar)ViewBindings.findChildViewById(view, id);
                                                                                if (toolbar != null) {
                                                                                    // Reached only when all nineteen child lookups
                                                                                    // succeed. The root must be a LinearLayout, or the
                                                                                    // cast throws ClassCastException.
                                                                                    return new SearchFiltersBinding((LinearLayout)view, firstLabel, secondLabel, listItem, contentLayout, footerLabel, ageRangeView, resultsList, cardView, summaryText, leftButton, rightButton, sliderBinding, switchBinding, fieldBinding, detailBinding, submitButton, errorView, flipper, toolbar);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the missing view by resource name. Because include lookups bind at once, a
        // failure inside an include throws from the nested binding instead of here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SearchFiltersBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no parent layout params until it is added
        // somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SearchFiltersBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params. With attachToParent
        // true the view is added by hand, which needs a non-null parent.
        final View inflate = layoutInflater.inflate(search.filters.R.layout.search_filters, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Same object as getRootLayout, typed as View for the ViewBinding interface.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
