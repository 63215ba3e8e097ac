/*
 * Binds the edit_profile layout, a ConstraintLayout root holding a header, a toolbar, a scroll
 * view, a fragment container and many profile editor views of app-specific types. inflate creates
 * the root from R.layout.edit_profile without attaching it and passes it to bind; bind may also be
 * called on an existing tree. bind looks up sixteen descendants by ID in a fixed order and stops
 * at the first absent one, throwing with its resource name. A binding is therefore either complete
 * or not created. The container field is not a lookup but the root itself.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.app.ui.profile.EditProfileAudioView;
import net.jalvivia.android.app.ui.profile.EditProfileDealBreakerView;
import net.jalvivia.android.app.ui.profile.EditProfileEssayView;
import net.jalvivia.android.app.ui.profile.EditProfilePhotoView;
import net.jalvivia.android.app.ui.profile.EditProfileRefListView;
import net.jalvivia.android.app.ui.profile.EditProfileSpotifyView;
import net.jalvivia.android.app.ui.profile.EditProfileThematicAnnouncesView;
import net.jalvivia.android.app.ui.profile.EditProfileVerifiedView;
import net.jalvivia.android.app.ui.profile.EditSearchRefListView;
import net.jalvivia.android.design.CenteredToolbar;

import res.R;

/**
 * Every field is final and assigned once in the constructor. The class has no method that changes
 * or detaches the views it references.
 */
public final class EditProfileBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The inflated root; bind stores this same object in container too.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditProfileAudioView audio;

    /**
     * Same object as rootView for a binding made by bind. It comes from casting the root, not from
     * an ID lookup, so no missing-view check applies to it.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final EditProfileDealBreakerView editProfileItem8;

    @NonNull
    public final EditProfileEssayView editProfileItem9;

    @NonNull
    public final EditProfilePhotoView photo;

    /**
     * picto1, picto2 and picto3 share one view type and are told apart only by their IDs picto1,
     * picto2 and picto3.
     */
    @NonNull
    public final EditProfileRefListView picto1;

    @NonNull
    public final EditProfileRefListView picto2;

    @NonNull
    public final EditProfileRefListView picto3;

    @NonNull
    public final EditProfileSpotifyView spotify;

    @NonNull
    public final EditProfileThematicAnnouncesView thematicAnnounces;

    @NonNull
    public final EditProfileVerifiedView verified;

    /**
     * Found by the fragment_container ID like the other views. The binding only references it, and
     * nothing here adds a fragment to it.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final TextView headerText;

    /**
     * Looked up by scroll_for_acp. A view of a type other than NestedScrollView under that ID
     * makes bind fail with ClassCastException.
     */
    @NonNull
    public final NestedScrollView scrollForACP;

    @NonNull
    public final TextView txtBottomPlacementEditProfile;

    /**
     * Has a different type from the picto fields, so bind's cast depends on the layout declaring
     * exactly EditSearchRefListView under view_list_suggestion.
     */
    @NonNull
    public final EditSearchRefListView viewListSuggestion;

    @NonNull
    public final CenteredToolbar vgacToolbar;

    public EditProfileBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull EditProfileAudioView audio,
        @NonNull ConstraintLayout container,
        @NonNull EditProfileDealBreakerView editProfileItem8,
        @NonNull EditProfileEssayView editProfileItem9,
        @NonNull EditProfilePhotoView photo,
        @NonNull EditProfileRefListView picto1,
        @NonNull EditProfileRefListView picto2,
        @NonNull EditProfileRefListView picto3,
        @NonNull EditProfileSpotifyView spotify,
        @NonNull EditProfileThematicAnnouncesView thematicAnnounces,
        @NonNull EditProfileVerifiedView verified,
        @NonNull FragmentContainerView fragmentContainer,
        @NonNull TextView headerText,
        @NonNull NestedScrollView scrollForACP,
        @NonNull TextView txtBottomPlacementEditProfile,
        @NonNull EditSearchRefListView viewListSuggestion,
        @NonNull CenteredToolbar vgacToolbar
    ) {
        this.rootView = rootView;
        this.audio = audio;
        this.container = container;
        this.editProfileItem8 = editProfileItem8;
        this.editProfileItem9 = editProfileItem9;
        this.photo = photo;
        this.picto1 = picto1;
        this.picto2 = picto2;
        this.picto3 = picto3;
        this.spotify = spotify;
        this.thematicAnnounces = thematicAnnounces;
        this.verified = verified;
        this.fragmentContainer = fragmentContainer;
        this.headerText = headerText;
        this.scrollForACP = scrollForACP;
        this.txtBottomPlacementEditProfile = txtBottomPlacementEditProfile;
        this.viewListSuggestion = viewListSuggestion;
        this.vgacToolbar = vgacToolbar;
    }

    /**
     * Returns the root already typed as ConstraintLayout, sparing callers the cast that getRoot
     * would need.
     */
    @NonNull
    public ConstraintLayout getTypedRoot() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no parent-derived layout params and stays detached.
     */
    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        int layoutResId = R.layout.edit_profile;
        // attachToRoot is false even when attaching, so inflate returns the layout root instead of
        // the parent. Attaching is done just below with addView.
        View rootView = inflater.inflate(layoutResId, parent, false);
        // parent is dereferenced without a check, so it must be non-null whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static EditProfileBinding bind(@NonNull View rootView) {
        // id is set before every lookup so that, on failure, it names the view that was not found.
        int id;
        missingId:
        {
            // Lookups follow field order, except container, which needs no lookup because it is
            // the root. The first null ends the search: with photo and spotify both absent, the
            // message names photo.
            id = R.id.audio;
            EditProfileAudioView audio = (EditProfileAudioView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (audio != null) {
                // Runs only once audio is found. If the root is not a ConstraintLayout, bind fails
                // here with ClassCastException rather than the missing-view message.
                ConstraintLayout container = (ConstraintLayout) rootView;
                id = R.id.edit_profile_item8;
                // Each cast relies on the layout's declared class. A view of another type under
                // the same ID throws ClassCastException instead of being reported as missing.
                EditProfileDealBreakerView editProfileItem8 = (EditProfileDealBreakerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (editProfileItem8 != null) {
                    id = R.id.edit_profile_item9;
                    EditProfileEssayView editProfileItem9 = (EditProfileEssayView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (editProfileItem9 != null) {
                        id = R.id.photo;
                        EditProfilePhotoView photo = (EditProfilePhotoView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (photo != null) {
                            id = R.id.picto1;
                            EditProfileRefListView picto1 = (EditProfileRefListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (picto1 != null) {
                                id = R.id.picto2;
                                EditProfileRefListView picto2 = (EditProfileRefListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (picto2 != null) {
                                    id = R.id.picto3;
                                    EditProfileRefListView picto3 = (EditProfileRefListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (picto3 != null) {
                                        id = R.id.spotify;
                                        EditProfileSpotifyView spotify = (EditProfileSpotifyView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (spotify != null) {
                                            id = R.id.thematic_announces;
                                            EditProfileThematicAnnouncesView thematicAnnounces =
                                                (EditProfileThematicAnnouncesView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (thematicAnnounces != null) {
                                                id = R.id.verified;
                                                EditProfileVerifiedView verified = (EditProfileVerifiedView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (verified != null) {
                                                    id = R.id.fragment_container;
                                                    FragmentContainerView fragmentContainer = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (fragmentContainer != null) {
                                                        id = R.id.header_text;
                                                        TextView headerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (headerText != null) {
                                                            id = R.id.scroll_for_acp;
                                                            NestedScrollView scrollForACP = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (scrollForACP != null) {
                                                                id = R.id.txt_bottom_placement_edit_profile;
                                                                TextView txtBottomPlacementEditProfile =
                                                                    (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                if (txtBottomPlacementEditProfile != null) {
                                                                    id = R.id.view_list_suggestion;
                                                                    EditSearchRefListView viewListSuggestion =
                                                                        (EditSearchRefListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                    if (viewListSuggestion != null) {
                                                                        // vgac_toolbar is the last lookup, so it is reported
                                                                        // missing only when every earlier view exists.
                                                                        id = R.id.vgac_toolbar;
                                                                        CenteredToolbar vgacToolbar =
                                                                            (CenteredToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                        if (vgacToolbar != null) {
                                                                            // Reached only when all sixteen lookups succeeded.
                                                                            // The root is passed twice, as rootView and as
                                                                            // container.
                                                                            return new EditProfileBinding((ConstraintLayout) rootView,
                                                                                    audio, container, editProfileItem8,
                                                                                    editProfileItem9, photo, picto1, picto2,
                                                                                    picto3, spotify, thematicAnnounces,
                                                                                    verified, fragmentContainer, headerText,
                                                                                    scrollForACP, txtBottomPlacementEditProfile,
                                                                                    viewListSuggestion, vgacToolbar);
                                                                        }
                                                                        // Each break leaves the labelled block with id
                                                                        // unchanged, so the throw below reports the lookup
                                                                        // that just returned null.
                                                                        break missingId;
                                                                    }
                                                                    break missingId;
                                                                }
                                                                break missingId;
                                                            }
                                                            break missingId;
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName turns the integer ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, and no partially filled binding is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
