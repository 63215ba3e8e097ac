package net.jalvivia.android.user.profile.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.jalvivia.android.R;
import net.jalvivia.android.common.profile.audio.prompt.player.ElneTorView;
import net.jalvivia.android.common.profile.call.badges.ProfileBeldeRexView;
import net.jalvivia.android.common.profile.deal.breakers.GarteVexView;
import net.jalvivia.android.common.profile.full.header.ProfileH2LHeaderView;
import net.jalvivia.android.common.profile.reflist.view.ProfileReflistAboutH2LView;
import net.jalvivia.android.common.profile.reflist.view.ProfileReflistH2LView;
import net.jalvivia.android.common.profile.thematic.announce.view.PriraVanView;

/**
 * Binds the {@code profile_user_content} layout: the sections of the user's own profile.
 */
public final class ProfileUserContentBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ProfileH2LHeaderView profileHeader;

    @NonNull
    public final GarteVexView profileGarteVex;

    @NonNull
    public final ProfileBeldeRexView profileBeldeRex;

    @NonNull
    public final ProfileReflistAboutH2LView profileDescription;

    @NonNull
    public final ImageView profilePhotoOneImageView;

    @NonNull
    public final ElneTorView profileElneTor;

    @NonNull
    public final PriraVanView profileThematicAnnounces;

    @NonNull
    public final ImageView profilePhotoTwoImageView;

    @NonNull
    public final ProfileReflistH2LView profilePersonalRefs;

    @NonNull
    public final ImageView profilePhotoThreeImageView;

    @NonNull
    public final ProfileReflistH2LView profileLookingForRefs;

    @NonNull
    public final ImageView profilePhotoFourImageView;

    private ProfileUserContentBinding(@NonNull NestedScrollView rootView, @NonNull ProfileH2LHeaderView profileHeader, @NonNull GarteVexView profileGarteVex, @NonNull ProfileBeldeRexView profileBeldeRex, @NonNull ProfileReflistAboutH2LView profileDescription, @NonNull ImageView profilePhotoOneImageView, @NonNull ElneTorView profileElneTor, @NonNull PriraVanView profileThematicAnnounces, @NonNull ImageView profilePhotoTwoImageView, @NonNull ProfileReflistH2LView profilePersonalRefs, @NonNull ImageView profilePhotoThreeImageView, @NonNull ProfileReflistH2LView profileLookingForRefs, @NonNull ImageView profilePhotoFourImageView) {
        this.rootView = rootView;
        this.profileHeader = profileHeader;
        this.profileGarteVex = profileGarteVex;
        this.profileBeldeRex = profileBeldeRex;
        this.profileDescription = profileDescription;
        this.profilePhotoOneImageView = profilePhotoOneImageView;
        this.profileElneTor = profileElneTor;
        this.profileThematicAnnounces = profileThematicAnnounces;
        this.profilePhotoTwoImageView = profilePhotoTwoImageView;
        this.profilePersonalRefs = profilePersonalRefs;
        this.profilePhotoThreeImageView = profilePhotoThreeImageView;
        this.profileLookingForRefs = profileLookingForRefs;
        this.profilePhotoFourImageView = profilePhotoFourImageView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileUserContentBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.profileHeader;
            ProfileH2LHeaderView profileHeader = ViewBindings.findChildViewById(rootView, id);
            if (profileHeader == null) {
                break missingId;
            }
            id = R.id.profileGarteVex;
            GarteVexView profileGarteVex = ViewBindings.findChildViewById(rootView, id);
            if (profileGarteVex == null) {
                break missingId;
            }
            id = R.id.profileBeldeRex;
            ProfileBeldeRexView profileBeldeRex = ViewBindings.findChildViewById(rootView, id);
            if (profileBeldeRex == null) {
                break missingId;
            }
            id = R.id.profileDescription;
            ProfileReflistAboutH2LView profileDescription = ViewBindings.findChildViewById(rootView, id);
            if (profileDescription == null) {
                break missingId;
            }
            id = R.id.profilePhotoOneImageView;
            ImageView profilePhotoOneImageView = ViewBindings.findChildViewById(rootView, id);
            if (profilePhotoOneImageView == null) {
                break missingId;
            }
            id = R.id.profileElneTor;
            ElneTorView profileElneTor = ViewBindings.findChildViewById(rootView, id);
            if (profileElneTor == null) {
                break missingId;
            }
            id = R.id.profileThematicAnnounces;
            PriraVanView profileThematicAnnounces = ViewBindings.findChildViewById(rootView, id);
            if (profileThematicAnnounces == null) {
                break missingId;
            }
            id = R.id.profilePhotoTwoImageView;
            ImageView profilePhotoTwoImageView = ViewBindings.findChildViewById(rootView, id);
            if (profilePhotoTwoImageView == null) {
                break missingId;
            }
            id = R.id.profilePersonalRefs;
            ProfileReflistH2LView profilePersonalRefs = ViewBindings.findChildViewById(rootView, id);
            if (profilePersonalRefs == null) {
                break missingId;
            }
            id = R.id.profilePhotoThreeImageView;
            ImageView profilePhotoThreeImageView = ViewBindings.findChildViewById(rootView, id);
            if (profilePhotoThreeImageView == null) {
                break missingId;
            }
            id = R.id.profileLookingForRefs;
            ProfileReflistH2LView profileLookingForRefs = ViewBindings.findChildViewById(rootView, id);
            if (profileLookingForRefs == null) {
                break missingId;
            }
            id = R.id.profilePhotoFourImageView;
            ImageView profilePhotoFourImageView = ViewBindings.findChildViewById(rootView, id);
            if (profilePhotoFourImageView == null) {
                break missingId;
            }
            return new ProfileUserContentBinding((NestedScrollView) rootView, profileHeader, profileGarteVex, profileBeldeRex, profileDescription, profilePhotoOneImageView, profileElneTor, profileThematicAnnounces, profilePhotoTwoImageView, profilePersonalRefs, profilePhotoThreeImageView, profileLookingForRefs, profilePhotoFourImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
