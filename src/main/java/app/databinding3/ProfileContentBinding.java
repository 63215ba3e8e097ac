/*
 * Binds the profile_content layout, whose root is a NestedScrollView, to eighteen typed child
 * views found by id. Both inflate overloads lead to bind, which looks the children up one after
 * another and builds the binding only when every lookup succeeds. Otherwise it throws, naming the
 * first missing id. The root is cast last and is stored once in rootView, which both getRoot and
 * getRootScrollView return.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.common.profile.audio.prompt.player.ElneTorView;
import net.jalvivia.android.common.profile.call.badges.ProfileBeldeRexView;
import net.jalvivia.android.common.profile.deal.breakers.GarteVexView;
import net.jalvivia.android.common.profile.full.header.ProfileH2LHeaderView;
import net.jalvivia.android.common.profile.reflist.view.ProfileReflistAboutH2LView;
import net.jalvivia.android.common.profile.reflist.view.ProfileReflistH2LView;
import net.jalvivia.android.common.profile.thematic.announce.view.PriraVanView;
import net.jalvivia.android.common.similarities.view.SimilaritiesH2LView;
import net.jalvivia.android.design.BannerView;

import profile.R;

public final class ProfileContentBinding implements ViewBinding {
  @NonNull
  public final Guideline guideline;

  /**
   * Found under R.id.content_layout. It is a looked-up child; the root itself is kept in rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Found under R.id.call_badges.
   */
  @NonNull
  public final ProfileBeldeRexView beldeRex;

  @NonNull
  public final ShapeableImageView photoFourth;

  @NonNull
  public final ShapeableImageView photoSecond;

  @NonNull
  public final ShapeableImageView photoThird;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final ProfileReflistH2LView reflistFirst;

  @NonNull
  public final ProfileReflistH2LView reflistSecond;

  /**
   * Found under R.id.recycler_view. As with every child here, a null result aborts the whole bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProfileH2LHeaderView header;

  /**
   * Found under R.id.deal_breakers.
   */
  @NonNull
  public final GarteVexView garteVex;

  @NonNull
  public final ProfileReflistAboutH2LView aboutList;

  @NonNull
  public final ShapeableImageView photoFirst;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final SimilaritiesH2LView similarities;

  /**
   * Found under R.id.audio_prompt.
   */
  @NonNull
  public final ElneTorView elneTor;

  @NonNull
  public final PriraVanView announce;

  /**
   * bind fills this by casting the view it was given, not by a child lookup.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Parameter order differs from field order. The four ShapeableImageView and two
   * ProfileReflistH2LView parameters share types, so swapping them in a direct call still compiles
   * and wires photos or lists to the wrong fields.
   */
  public ProfileContentBinding(@NonNull NestedScrollView rootView,
                               @NonNull ElneTorView elneTor,
                               @NonNull ProfileBeldeRexView beldeRex,
                               @NonNull GarteVexView garteVex,
                               @NonNull RecyclerView recyclerView,
                               @NonNull Guideline guideline,
                               @NonNull ProfileH2LHeaderView header,
                               @NonNull ConstraintLayout layout,
                               @NonNull ShapeableImageView photoFirst,
                               @NonNull ShapeableImageView photoSecond,
                               @NonNull ShapeableImageView photoThird,
                               @NonNull ShapeableImageView photoFourth,
                               @NonNull ProfileReflistAboutH2LView aboutList,
                               @NonNull ProfileReflistH2LView reflistFirst,
                               @NonNull ProfileReflistH2LView reflistSecond,
                               @NonNull SimilaritiesH2LView similarities,
                               @NonNull FrameLayout frame,
                               @NonNull PriraVanView announce,
                               @NonNull BannerView banner) {
    this.rootView = rootView;
    this.layout = layout;
    this.beldeRex = beldeRex;
    this.photoFourth = photoFourth;
    this.photoSecond = photoSecond;
    this.photoThird = photoThird;
    this.banner = banner;
    this.reflistFirst = reflistFirst;
    this.reflistSecond = reflistSecond;
    this.recyclerView = recyclerView;
    this.header = header;
    this.garteVex = garteVex;
    this.aboutList = aboutList;
    this.photoFirst = photoFirst;
    this.frame = frame;
    this.elneTor = elneTor;
    this.similarities = similarities;
    this.guideline = guideline;
    this.announce = announce;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Typed access to the same object getRoot returns, so callers need no cast to NestedScrollView.
   */
  @NonNull
  public NestedScrollView getRootScrollView() {
    return rootView;
  }

  @NonNull
  public static ProfileContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from XML are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment follows the flag below, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileContentBinding bind(@NonNull View rootView) {
    // Each step reassigns id before its lookup, so when a find returns null, id names exactly that
    // view. The nesting stops searching at the first failure.
    int id = R.id.audio_prompt;
    ElneTorView elneTor = (ElneTorView)ViewBindings.findChildViewById(rootView, id);
    if (elneTor != null) {
      id = R.id.call_badges;
      ProfileBeldeRexView beldeRex = (ProfileBeldeRexView)ViewBindings.findChildViewById(rootView, id);
      if (beldeRex != null) {
        id = R.id.deal_breakers;
        GarteVexView garteVex = (GarteVexView)ViewBindings.findChildViewById(rootView, id);
        if (garteVex != null) {
          id = R.id.recycler_view;
          RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
          if (recyclerView != null) {
            id = R.id.guideline;
            // The Guideline is required like the visible views: if it is removed from the layout,
            // bind throws here.
            Guideline guideline = (Guideline)ViewBindings.findChildViewById(rootView, id);
            if (guideline != null) {
              id = R.id.header;
              ProfileH2LHeaderView header = (ProfileH2LHeaderView)ViewBindings.findChildViewById(rootView, id);
              if (header != null) {
                id = R.id.content_layout;
                ConstraintLayout layout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                if (layout != null) {
                  // The four photos are looked up in order from first to fourth, and each one must
                  // exist.
                  id = R.id.photo_first;
                  ShapeableImageView photoFirst = (ShapeableImageView)ViewBindings.findChildViewById(rootView, id);
                  if (photoFirst != null) {
                    id = R.id.photo_second;
                    ShapeableImageView photoSecond = (ShapeableImageView)ViewBindings.findChildViewById(rootView, id);
                    if (photoSecond != null) {
                      id = R.id.photo_third;
                      ShapeableImageView photoThird = (ShapeableImageView)ViewBindings.findChildViewById(rootView, id);
                      if (photoThird != null) {
                        id = R.id.photo_fourth;
                        ShapeableImageView photoFourth = (ShapeableImageView)ViewBindings.findChildViewById(rootView, id);
                        if (photoFourth != null) {
                          id = R.id.about_list;
                          ProfileReflistAboutH2LView aboutList = (ProfileReflistAboutH2LView)ViewBindings.findChildViewById(rootView, id);
                          if (aboutList != null) {
                            id = R.id.reflist_first;
                            ProfileReflistH2LView reflistFirst = (ProfileReflistH2LView)ViewBindings.findChildViewById(rootView, id);
                            if (reflistFirst != null) {
                              id = R.id.reflist_second;
                              ProfileReflistH2LView reflistSecond = (ProfileReflistH2LView)ViewBindings.findChildViewById(rootView, id);
                              if (reflistSecond != null) {
                                id = R.id.similarities;
                                SimilaritiesH2LView similarities = (SimilaritiesH2LView)ViewBindings.findChildViewById(rootView, id);
                                if (similarities != null) {
                                  id = R.id.frame;
                                  FrameLayout frame = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                                  if (frame != null) {
                                    id = R.id.announce;
                                    PriraVanView announce = (PriraVanView)ViewBindings.findChildViewById(rootView, id);
                                    if (announce != null) {
                                      id = R.id.banner;
                                      // This is the last required child, so reaching its check
                                      // means the seventeen earlier lookups all succeeded.
                                      BannerView banner = (BannerView)ViewBindings.findChildViewById(rootView, id);
                                      if (banner != null) {
                                        // The root is cast only after every child is found, so a
                                        // missing child is reported before a wrong root type
                                        // raises ClassCastException.
                                        return new ProfileContentBinding((NestedScrollView) rootView,
                                                elneTor, beldeRex, garteVex, recyclerView,
                                                guideline, header, layout, photoFirst, photoSecond,
                                                photoThird, photoFourth, aboutList, reflistFirst,
                                                reflistSecond, similarities, frame, announce,
                                                banner);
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
    // Worked case: if photo_third is absent, the nine lookups before it succeed and id holds
    // R.id.photo_third. The message is then the fixed prefix plus that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
