/*
 * Binds the profile_full layout: a NestedScrollView root whose content holds a ConstraintLayout
 * container, several profile views, four photo image views, a banner, a frame and a nested details
 * layout. bind looks up each required view in a fixed order, building the details include through
 * ProfileDetailsBinding. It throws on the first id it cannot find. inflate creates the tree from
 * the layout resource and then calls bind.
 */
package app.profile.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.jalvivia.android.common.profile.audio.prompt.player.ElneTorView;
import net.jalvivia.android.common.profile.call.badges.ProfileBeldeRexView;
import net.jalvivia.android.common.profile.deal.breakers.GarteVexView;
import net.jalvivia.android.common.profile.full.header.ProfileH2LHeaderView;
import net.jalvivia.android.common.profile.reflist.view.ProfileReflistAboutH2LView;
import net.jalvivia.android.common.profile.reflist.view.ProfileReflistH2LView;
import net.jalvivia.android.common.profile.thematic.announce.view.PriraVanView;
import net.jalvivia.android.common.similarities.view.SimilaritiesH2LView;
import net.jalvivia.android.design.BannerView;

import details.ProfileDetailsBinding;

import res.R;

public final class ProfileFullBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ElneTorView elneTor;

  /**
   * A nested binding built from the view under R.id.detailsContainer, not a view itself.
   */
  @NonNull
  public final ProfileDetailsBinding detailsBinding;

  @NonNull
  public final ProfileBeldeRexView beldeRex;

  @NonNull
  public final GarteVexView garteVex;

  /**
   * Looked up by R.id.headerH2L.
   */
  @NonNull
  public final ProfileH2LHeaderView header;

  /**
   * Not looked up: bind passes the root NestedScrollView, so this field and scrollView are the
   * same object.
   */
  @NonNull
  public final NestedScrollView reflistScroll;

  @NonNull
  public final ShapeableImageView photoOne;

  @NonNull
  public final ShapeableImageView photoTwo;

  @NonNull
  public final ShapeableImageView photoThree;

  @NonNull
  public final ShapeableImageView photoFour;

  @NonNull
  public final BannerView banner;

  /**
   * Filled from the view with id R.id.similarities.
   */
  @NonNull
  public final ProfileReflistAboutH2LView reflistAbout;

  /**
   * reflistFirst and reflistSecond come from R.id.matchingProfile and R.id.matchingLooks, in that
   * order.
   */
  @NonNull
  public final ProfileReflistH2LView reflistFirst;

  @NonNull
  public final ProfileReflistH2LView reflistSecond;

  /**
   * Filled from R.id.similaritiesH2L. R.id.similarities feeds reflistAbout instead.
   */
  @NonNull
  public final SimilaritiesH2LView similarities;

  /**
   * Filled from R.id.thematic.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final PriraVanView announce;

  /**
   * Adjacent parameters share types: two NestedScrollViews, four ShapeableImageViews and two
   * ProfileReflistH2LViews. Swapped arguments would still compile, so the declared order must be
   * kept.
   */
  public ProfileFullBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout container, @NonNull ElneTorView elneTor,
      @NonNull ProfileDetailsBinding detailsBinding, @NonNull ProfileBeldeRexView beldeRex,
      @NonNull GarteVexView garteVex, @NonNull ProfileH2LHeaderView header,
      @NonNull NestedScrollView reflistScroll, @NonNull ShapeableImageView photoOne,
      @NonNull ShapeableImageView photoTwo, @NonNull ShapeableImageView photoThree,
      @NonNull ShapeableImageView photoFour, @NonNull BannerView banner,
      @NonNull ProfileReflistAboutH2LView reflistAbout, @NonNull ProfileReflistH2LView reflistFirst,
      @NonNull ProfileReflistH2LView reflistSecond, @NonNull SimilaritiesH2LView similarities,
      @NonNull FrameLayout frame, @NonNull PriraVanView announce) {
    this.scrollView = rootView;
    this.container = container;
    this.elneTor = elneTor;
    this.detailsBinding = detailsBinding;
    this.beldeRex = beldeRex;
    this.garteVex = garteVex;
    this.header = header;
    this.reflistScroll = reflistScroll;
    this.photoOne = photoOne;
    this.photoTwo = photoTwo;
    this.photoThree = photoThree;
    this.photoFour = photoFour;
    this.banner = banner;
    this.reflistAbout = reflistAbout;
    this.reflistFirst = reflistFirst;
    this.reflistSecond = reflistSecond;
    this.similarities = similarities;
    this.frame = frame;
    this.announce = announce;
  }

  @NonNull
  public NestedScrollView getRootLayout() {
    return scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return scrollView;
  }

  @NonNull
  public static ProfileFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. A true attachToParent needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.profile_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is assigned before each search, so a break leaves it naming the absent view. For example,
    // if container, elneTor and the details include are found but beldeRex is not, the message
    // names R.id.beldeRex and nothing after it is checked.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.elneTor;
      ElneTorView elneTor = (ElneTorView) ViewBindings.findChildViewById(rootView, id);
      if (elneTor == null) {
        break missingId;
      }

      id = R.id.detailsContainer;
      View detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }
      // If the details layout lacks one of its own views, ProfileDetailsBinding.bind throws before
      // beldeRex is checked. That message names the inner id.
      ProfileDetailsBinding binding_detailsContainer = ProfileDetailsBinding.bind(detailsContainer);

      id = R.id.beldeRex;
      ProfileBeldeRexView beldeRex = (ProfileBeldeRexView) ViewBindings.findChildViewById(rootView, id);
      if (beldeRex == null) {
        break missingId;
      }

      id = R.id.garteVex;
      GarteVexView garteVex = (GarteVexView) ViewBindings.findChildViewById(rootView, id);
      if (garteVex == null) {
        break missingId;
      }

      id = R.id.headerH2L;
      ProfileH2LHeaderView headerH2L = (ProfileH2LHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (headerH2L == null) {
        break missingId;
      }

      // Cast before the photo lookups, so a root that is not a NestedScrollView throws
      // ClassCastException here instead of a missing-id error.
      NestedScrollView subScroll = (NestedScrollView) rootView;

      id = R.id.photoOne;
      ShapeableImageView photoOne = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoOne == null) {
        break missingId;
      }

      id = R.id.photoTwo;
      ShapeableImageView photoTwo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoTwo == null) {
        break missingId;
      }

      id = R.id.photoThree;
      ShapeableImageView photoThree = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoThree == null) {
        break missingId;
      }

      id = R.id.photoFour;
      ShapeableImageView photoFour = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoFour == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerView banner = (BannerView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The local named similarities holds the about-reflist view. The SimilaritiesH2LView comes
      // from the later similaritiesH2L lookup.
      id = R.id.similarities;
      ProfileReflistAboutH2LView similarities = (ProfileReflistAboutH2LView) ViewBindings.findChildViewById(rootView, id);
      if (similarities == null) {
        break missingId;
      }

      id = R.id.matchingProfile;
      ProfileReflistH2LView matchingProfile = (ProfileReflistH2LView) ViewBindings.findChildViewById(rootView, id);
      if (matchingProfile == null) {
        break missingId;
      }

      id = R.id.matchingLooks;
      ProfileReflistH2LView matchingLooks = (ProfileReflistH2LView) ViewBindings.findChildViewById(rootView, id);
      if (matchingLooks == null) {
        break missingId;
      }

      id = R.id.similaritiesH2L;
      SimilaritiesH2LView similaritiesH2L = (SimilaritiesH2LView) ViewBindings.findChildViewById(rootView, id);
      if (similaritiesH2L == null) {
        break missingId;
      }

      id = R.id.thematic;
      FrameLayout thematic = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (thematic == null) {
        break missingId;
      }

      id = R.id.announce;
      PriraVanView announce = (PriraVanView) ViewBindings.findChildViewById(rootView, id);
      if (announce == null) {
        break missingId;
      }

      // rootView fills both the scrollView field and, through subScroll, reflistScroll. The other
      // locals map to fields by position: headerH2L to header, matchingProfile and matchingLooks
      // to the reflists, similaritiesH2L to similarities, and thematic to frame.
      return new ProfileFullBinding((NestedScrollView) rootView, container, elneTor,
          binding_detailsContainer, beldeRex, garteVex, headerH2L, subScroll, photoOne,
          photoTwo, photoThree, photoFour, banner, similarities, matchingProfile, matchingLooks,
          similaritiesH2L, thematic, announce);
    }
    // Reached only through a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
