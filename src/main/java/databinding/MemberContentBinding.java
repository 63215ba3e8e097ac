package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import databinding.BreakerAffinitiesBinding;
import databinding.R;
import net.jalvivia.android.common.profile.audio.prompt.player.ElneTorView;
import net.jalvivia.android.common.profile.call.badges.ProfileBeldeRexView;
import net.jalvivia.android.common.profile.deal.breakers.GarteVexView;
import net.jalvivia.android.common.profile.full.header.ProfileH2LHeaderView;
import net.jalvivia.android.common.profile.reflist.view.ProfileReflistAboutH2LView;
import net.jalvivia.android.common.profile.reflist.view.ProfileReflistH2LView;
import net.jalvivia.android.common.profile.thematic.announce.view.PriraVanView;
import net.jalvivia.android.common.similarities.view.SimilaritiesView;

/**
 * Binds the {@code member_content} layout: the sections of a member's profile.
 */
public final class MemberContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProfileH2LHeaderView profileHeader;

    @NonNull
    public final TextView profileVerifiedBanner;

    @NonNull
    public final GarteVexView garteVex;

    @NonNull
    public final ProfileBeldeRexView beldeRex;

    @NonNull
    public final BreakerAffinitiesBinding breakerAffinities;

    @NonNull
    public final ProfileReflistAboutH2LView description;

    @NonNull
    public final ImageView profilePhotoOneImageView;

    @NonNull
    public final ElneTorView elneTor;

    @NonNull
    public final PriraVanView thematicAnnouncements;

    @NonNull
    public final ImageView profilePhotoTwoImageView;

    @NonNull
    public final ProfileReflistH2LView daily;

    @NonNull
    public final ImageView profilePhotoThreeImageView;

    @NonNull
    public final ProfileReflistH2LView myInterests;

    @NonNull
    public final SimilaritiesView similarities;

    @NonNull
    public final ImageView profilePhotoFourImageView;

    @NonNull
    public final FrameLayout spotifyPlayer;

    private MemberContentBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView scrollView, @NonNull LinearLayout container, @NonNull ProfileH2LHeaderView profileHeader, @NonNull TextView profileVerifiedBanner, @NonNull GarteVexView garteVex, @NonNull ProfileBeldeRexView beldeRex, @NonNull BreakerAffinitiesBinding breakerAffinities, @NonNull ProfileReflistAboutH2LView description, @NonNull ImageView profilePhotoOneImageView, @NonNull ElneTorView elneTor, @NonNull PriraVanView thematicAnnouncements, @NonNull ImageView profilePhotoTwoImageView, @NonNull ProfileReflistH2LView daily, @NonNull ImageView profilePhotoThreeImageView, @NonNull ProfileReflistH2LView myInterests, @NonNull SimilaritiesView similarities, @NonNull ImageView profilePhotoFourImageView, @NonNull FrameLayout spotifyPlayer) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.container = container;
        this.profileHeader = profileHeader;
        this.profileVerifiedBanner = profileVerifiedBanner;
        this.garteVex = garteVex;
        this.beldeRex = beldeRex;
        this.breakerAffinities = breakerAffinities;
        this.description = description;
        this.profilePhotoOneImageView = profilePhotoOneImageView;
        this.elneTor = elneTor;
        this.thematicAnnouncements = thematicAnnouncements;
        this.profilePhotoTwoImageView = profilePhotoTwoImageView;
        this.daily = daily;
        this.profilePhotoThreeImageView = profilePhotoThreeImageView;
        this.myInterests = myInterests;
        this.similarities = similarities;
        this.profilePhotoFourImageView = profilePhotoFourImageView;
        this.spotifyPlayer = spotifyPlayer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.member_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberContentBinding bind(@NonNull View rootView) {
        // id names the first view that is missing when the lookup fails.
        int id;
        missingId: {
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.profileHeader;
            ProfileH2LHeaderView profileHeader = ViewBindings.findChildViewById(rootView, id);
            if (profileHeader == null) {
                break missingId;
            }
            id = R.id.profileVerifiedBanner;
            TextView profileVerifiedBanner = ViewBindings.findChildViewById(rootView, id);
            if (profileVerifiedBanner == null) {
                break missingId;
            }
            id = R.id.garteVex;
            GarteVexView garteVex = ViewBindings.findChildViewById(rootView, id);
            if (garteVex == null) {
                break missingId;
            }
            id = R.id.beldeRex;
            ProfileBeldeRexView beldeRex = ViewBindings.findChildViewById(rootView, id);
            if (beldeRex == null) {
                break missingId;
            }
            id = R.id.breakerAffinities;
            View breakerAffinitiesRoot = ViewBindings.findChildViewById(rootView, id);
            if (breakerAffinitiesRoot == null) {
                break missingId;
            }
            BreakerAffinitiesBinding breakerAffinities = BreakerAffinitiesBinding.bind(breakerAffinitiesRoot);
            id = R.id.description;
            ProfileReflistAboutH2LView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.profilePhotoOneImageView;
            ImageView profilePhotoOneImageView = ViewBindings.findChildViewById(rootView, id);
            if (profilePhotoOneImageView == null) {
                break missingId;
            }
            id = R.id.elneTor;
            ElneTorView elneTor = ViewBindings.findChildViewById(rootView, id);
            if (elneTor == null) {
                break missingId;
            }
            id = R.id.thematicAnnouncements;
            PriraVanView thematicAnnouncements = ViewBindings.findChildViewById(rootView, id);
            if (thematicAnnouncements == null) {
                break missingId;
            }
            id = R.id.profilePhotoTwoImageView;
            ImageView profilePhotoTwoImageView = ViewBindings.findChildViewById(rootView, id);
            if (profilePhotoTwoImageView == null) {
                break missingId;
            }
            id = R.id.daily;
            ProfileReflistH2LView daily = ViewBindings.findChildViewById(rootView, id);
            if (daily == null) {
                break missingId;
            }
            id = R.id.profilePhotoThreeImageView;
            ImageView profilePhotoThreeImageView = ViewBindings.findChildViewById(rootView, id);
            if (profilePhotoThreeImageView == null) {
                break missingId;
            }
            id = R.id.myInterests;
            ProfileReflistH2LView myInterests = ViewBindings.findChildViewById(rootView, id);
            if (myInterests == null) {
                break missingId;
            }
            id = R.id.similarities;
            SimilaritiesView similarities = ViewBindings.findChildViewById(rootView, id);
            if (similarities == null) {
                break missingId;
            }
            id = R.id.profilePhotoFourImageView;
            ImageView profilePhotoFourImageView = ViewBindings.findChildViewById(rootView, id);
            if (profilePhotoFourImageView == null) {
                break missingId;
            }
            id = R.id.spotifyPlayer;
            FrameLayout spotifyPlayer = ViewBindings.findChildViewById(rootView, id);
            if (spotifyPlayer == null) {
                break missingId;
            }
            return new MemberContentBinding((FrameLayout) rootView, scrollView, container, profileHeader, profileVerifiedBanner, garteVex, beldeRex, breakerAffinities, description, profilePhotoOneImageView, elneTor, thematicAnnouncements, profilePhotoTwoImageView, daily, profilePhotoThreeImageView, myInterests, similarities, profilePhotoFourImageView, spotifyPlayer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
