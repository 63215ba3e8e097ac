/*
 * Binds the swipe_profile screen: a ConstraintLayout root that holds nested section layouts
 * alongside plain views. bind walks eleven ids in a fixed order. For six of them (card, header,
 * content, actions, buttons, panel) the found view is passed to that section's own bind and the
 * resulting binding is kept. For the other five, the typed view itself is kept. The root object is
 * stored as both rootView and contentLayout. inflate builds the tree and delegates to bind, and a
 * missing view stops binding with a NullPointerException naming it.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.one.profile.view.swipe.view.GestureView;

import app.members.factory.AppIds;
import app.ui.binding13.ActionSectionBinding;

public final class SwipeProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Binding for the card section. It is built by CardBinding.bind on the view found under
     * swipe_card, so its views live inside that subtree.
     */
    @NonNull
    public final CardBinding cardSection;

    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final FabMenuBinding contentSection;

    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ActionSectionBinding actionSection;
    @NonNull
    public final GestureView gestureView;
    /**
     * Header section bound by LottieCardBinding. Its title and animation are looked up inside the
     * swipe_header view, not from this root.
     */
    @NonNull
    public final LottieCardBinding headerSection;
    /**
     * ButtonBarBinding for the swipe_buttons view. That binding casts its root to LinearLayout, so
     * the view under that id must be one.
     */
    @NonNull
    public final ButtonBarBinding buttonsSection;

    /**
     * ButtonPanelBinding for swipe_panel. That binding needs the view to be a ConstraintLayout
     * containing a button container and a button.
     */
    @NonNull
    public final ButtonPanelBinding panelSection;

    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final FragmentContainerView overlayContainer;

    /**
     * The parameter order differs from the field order (header comes second, overlayContainer
     * last). bind matches it by position, so changing the order means updating that call too.
     */
    public SwipeProfileBinding(@NonNull ConstraintLayout rootView, @NonNull CardBinding cardSection,
                                @NonNull LottieCardBinding headerSection, @NonNull FabMenuBinding contentSection,
                                @NonNull ViewPager2 pager, @NonNull FragmentContainerView fragmentContainer,
                                @NonNull ActionSectionBinding actionSection, @NonNull GestureView gestureView,
                                @NonNull ButtonBarBinding buttonsSection, @NonNull ButtonPanelBinding panelSection,
                                @NonNull ViewFlipper flipper, @NonNull ConstraintLayout contentLayout,
                                @NonNull FragmentContainerView overlayContainer) {
        this.rootView = rootView;
        this.cardSection = cardSection;
        this.headerSection = headerSection;
        this.contentSection = contentSection;
        this.pager = pager;
        this.overlayContainer = overlayContainer;
        this.fragmentContainer = fragmentContainer;
        this.actionSection = actionSection;
        this.gestureView = gestureView;
        this.buttonsSection = buttonsSection;
        this.panelSection = panelSection;
        this.flipper = flipper;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View root = inflater.inflate(AppIds.layout.swipe_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeProfileBinding bind(@NonNull View rootView) {
        int id = AppIds.RemoteConfig.swipe_card;

        // Sections are fetched as plain Views because their concrete type is checked by each
        // section's own bind rather than here.
        View cardSection = ViewBindings.findChildViewById(rootView, id);

        if (cardSection != null) {
            // This nested bind can throw its own NullPointerException naming one of the card's
            // views, before any later id here is checked.
            CardBinding cardSectionBinding = CardBinding.bind(cardSection);

            // id is reassigned before every lookup so the final throw reports the first missing
            // view. For example, with card and header found but no swipe_content, id holds
            // swipe_content when control falls out of the nesting.
            id = AppIds.RemoteConfig.swipe_header;

            View headerSection = ViewBindings.findChildViewById(rootView, id);

            if (headerSection != null) {
                LottieCardBinding headerSectionBinding = LottieCardBinding.bind(headerSection);

                id = AppIds.RemoteConfig.swipe_content;

                View contentSection = ViewBindings.findChildViewById(rootView, id);

                if (contentSection != null) {
                    FabMenuBinding contentSectionBinding = FabMenuBinding.bind(contentSection);

                    id = AppIds.RemoteConfig.swipe_pager;

                    ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);

                    if (pager != null) {
                        id = AppIds.RemoteConfig.swipe_fragment_container;

                        FragmentContainerView fragmentContainer =
                                ViewBindings.findChildViewById(rootView, id);

                        if (fragmentContainer != null) {
                            id = AppIds.RemoteConfig.swipe_actions;

                            final View actionSection = ViewBindings.findChildViewById(rootView, id);

                            if (actionSection != null) {
                                ActionSectionBinding actionSectionBinding = ActionSectionBinding.bind(actionSection);

                                id = AppIds.RemoteConfig.swipe_gesture_view;

                                GestureView gestureView = ViewBindings.findChildViewById(rootView, id);

                                if (gestureView != null) {
                                    id = AppIds.RemoteConfig.swipe_buttons;

                                    View buttonsSection = ViewBindings.findChildViewById(rootView, id);

                                    if (buttonsSection != null) {
                                        // ButtonBarBinding.bind casts this section to LinearLayout
                                        // and requires a button inside it, so a mismatch here
                                        // fails before the panel is looked up.
                                        ButtonBarBinding buttonsSectionBinding = ButtonBarBinding.bind(buttonsSection);

                                        id = AppIds.RemoteConfig.swipe_panel;

                                        final View panelSection =
                                                ViewBindings.findChildViewById(rootView, id);

                                        if (panelSection != null) {
                                            ButtonPanelBinding panelSectionBinding =
                                                    ButtonPanelBinding.bind(panelSection);

                                            id = AppIds.RemoteConfig.swipe_flipper;

                                            ViewFlipper flipper =
                                                    ViewBindings.findChildViewById(rootView, id);

                                            if (flipper != null) {
                                                // The root cast happens only after ten lookups
                                                // succeeded. The same object fills both rootView and
                                                // contentLayout in the constructor call below.
                                                ConstraintLayout contentLayout = (ConstraintLayout) rootView;

                                                id = AppIds.RemoteConfig.overlay_container;

                                                // Last required view: a second
                                                // FragmentContainerView, separate from
                                                // fragmentContainer.
                                                FragmentContainerView overlayContainer =
                                                        ViewBindings.findChildViewById(rootView, id);

                                                if (overlayContainer != null) {

                                                    // Arguments follow the constructor's parameter
                                                    // order, not the field order. contentLayout is
                                                    // passed twice, as the root and as the content
                                                    // layout.
                                                    return new SwipeProfileBinding(
                                                            contentLayout,
                                                            cardSectionBinding,
                                                            headerSectionBinding,
                                                            contentSectionBinding,
                                                            pager, fragmentContainer,
                                                            actionSectionBinding,
                                                            gestureView,
                                                            buttonsSectionBinding,
                                                            panelSectionBinding,
                                                            flipper,
                                                            contentLayout,
                                                            overlayContainer);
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

        // Reached from any failed null test above. id still holds the id of the lookup that
        // failed, which getResourceName resolves to its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
