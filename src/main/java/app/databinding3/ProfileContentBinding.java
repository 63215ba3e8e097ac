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

import l0.o0_2;
import l0.q0_2;

import lb.b_2;
import lb.c_2;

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

/**
 * Holds the views of R.layout.profile_content. The root is a NestedScrollView, and content_layout
 * is bound to the field named layout.
 */
public final class ProfileContentBinding implements b_2 {
  @o0_2
  public final Guideline guideline;

  @o0_2
  public final ConstraintLayout layout;

  @o0_2
  public final ProfileBeldeRexView beldeRex;

  @o0_2
  public final ShapeableImageView photoFourth;

  @o0_2
  public final ShapeableImageView photoSecond;

  @o0_2
  public final ShapeableImageView photoThird;

  @o0_2
  public final BannerView banner;

  @o0_2
  public final ProfileReflistH2LView reflistFirst;

  @o0_2
  public final ProfileReflistH2LView reflistSecond;

  @o0_2
  public final RecyclerView recyclerView;

  @o0_2
  public final ProfileH2LHeaderView header;

  @o0_2
  public final GarteVexView garteVex;

  @o0_2
  public final ProfileReflistAboutH2LView aboutList;

  @o0_2
  public final ShapeableImageView photoFirst;

  @o0_2
  public final FrameLayout frame;

  @o0_2
  public final SimilaritiesH2LView similarities;

  @o0_2
  public final ElneTorView elneTor;

  @o0_2
  public final PriraVanView announce;

  @o0_2
  public final NestedScrollView rootView;

  /**
   * The parameter order differs from the field declaration order. bind passes the arguments in
   * this constructor's order.
   */
  public ProfileContentBinding(@o0_2 NestedScrollView rootView,
                               @o0_2 ElneTorView elneTor,
                               @o0_2 ProfileBeldeRexView beldeRex,
                               @o0_2 GarteVexView garteVex,
                               @o0_2 RecyclerView recyclerView,
                               @o0_2 Guideline guideline,
                               @o0_2 ProfileH2LHeaderView header,
                               @o0_2 ConstraintLayout layout,
                               @o0_2 ShapeableImageView photoFirst,
                               @o0_2 ShapeableImageView photoSecond,
                               @o0_2 ShapeableImageView photoThird,
                               @o0_2 ShapeableImageView photoFourth,
                               @o0_2 ProfileReflistAboutH2LView aboutList,
                               @o0_2 ProfileReflistH2LView reflistFirst,
                               @o0_2 ProfileReflistH2LView reflistSecond,
                               @o0_2 SimilaritiesH2LView similarities,
                               @o0_2 FrameLayout frame,
                               @o0_2 PriraVanView announce,
                               @o0_2 BannerView banner) {
    // The scroll view is kept as rootView and returned by both getRoot and getRootScrollView.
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
  @o0_2
  public View getRoot() {
    return rootView;
  }

  @o0_2
  public NestedScrollView getRootScrollView() {
    return rootView;
  }

  @o0_2
  public static ProfileContentBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ProfileContentBinding inflate(@o0_2 LayoutInflater inflater, @q0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind gets this layout's own root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.profile_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ProfileContentBinding bind(@o0_2 View rootView) {
    // The lookups form one chain in the order audio_prompt, call_badges, deal_breakers,
    // recycler_view, guideline, header, content_layout, the four photos, about_list,
    // reflist_first, reflist_second, similarities, frame, announce and banner. The first null
    // result stops the chain, and `id` then names that view.
    int id = R.id.audio_prompt;
    // Each cast throws ClassCastException if the view with that id has a different type, which
    // happens before the null check.
    ElneTorView elneTor = (ElneTorView)c_2.a(rootView, id);
    if (elneTor != null) {
      id = R.id.call_badges;
      ProfileBeldeRexView beldeRex = (ProfileBeldeRexView)c_2.a(rootView, id);
      if (beldeRex != null) {
        id = R.id.deal_breakers;
        GarteVexView garteVex = (GarteVexView)c_2.a(rootView, id);
        if (garteVex != null) {
          id = R.id.recycler_view;
          RecyclerView recyclerView = (RecyclerView)c_2.a(rootView, id);
          if (recyclerView != null) {
            id = R.id.guideline;
            Guideline guideline = (Guideline)c_2.a(rootView, id);
            if (guideline != null) {
              id = R.id.header;
              ProfileH2LHeaderView header = (ProfileH2LHeaderView)c_2.a(rootView, id);
              if (header != null) {
                // The id is content_layout, but the field is named layout.
                id = R.id.content_layout;
                ConstraintLayout layout = (ConstraintLayout)c_2.a(rootView, id);
                if (layout != null) {
                  id = R.id.photo_first;
                  ShapeableImageView photoFirst = (ShapeableImageView)c_2.a(rootView, id);
                  if (photoFirst != null) {
                    id = R.id.photo_second;
                    ShapeableImageView photoSecond = (ShapeableImageView)c_2.a(rootView, id);
                    if (photoSecond != null) {
                      id = R.id.photo_third;
                      ShapeableImageView photoThird = (ShapeableImageView)c_2.a(rootView, id);
                      if (photoThird != null) {
                        id = R.id.photo_fourth;
                        ShapeableImageView photoFourth = (ShapeableImageView)c_2.a(rootView, id);
                        if (photoFourth != null) {
                          id = R.id.about_list;
                          ProfileReflistAboutH2LView aboutList = (ProfileReflistAboutH2LView)c_2.a(rootView, id);
                          if (aboutList != null) {
                            id = R.id.reflist_first;
                            ProfileReflistH2LView reflistFirst = (ProfileReflistH2LView)c_2.a(rootView, id);
                            if (reflistFirst != null) {
                              id = R.id.reflist_second;
                              ProfileReflistH2LView reflistSecond = (ProfileReflistH2LView)c_2.a(rootView, id);
                              if (reflistSecond != null) {
                                id = R.id.similarities;
                                SimilaritiesH2LView similarities = (SimilaritiesH2LView)c_2.a(rootView, id);
                                if (similarities != null) {
                                  id = R.id.frame;
                                  FrameLayout frame = (FrameLayout)c_2.a(rootView, id);
                                  if (frame != null) {
                                    id = R.id.announce;
                                    PriraVanView announce = (PriraVanView)c_2.a(rootView, id);
                                    if (announce != null) {
                                      id = R.id.banner;
                                      BannerView banner = (BannerView)c_2.a(rootView, id);
                                      if (banner != null) {
                                        // The root is cast to NestedScrollView only after all
                                        // eighteen children are found. A different root type
                                        // throws here.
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
    // The message uses the resource name of `id`, which at this point is the view that was
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
