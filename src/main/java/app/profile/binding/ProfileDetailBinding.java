/*
 * Holds typed references to the fourteen views of the profile_detail layout, whose root is a
 * CoordinatorLayout, so callers reach them through fields instead of id lookups. Both inflate
 * overloads inflate the layout detached, optionally add it to a parent, and pass the root to bind.
 * bind looks up each required id in a fixed order and builds the instance only once every view is
 * found. Otherwise it throws a NullPointerException naming the first missing id, so a partly
 * filled binding is never returned.
 */
package app.profile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.common.profile.audio.prompt.player.ElneTorView;
import net.jalvivia.android.common.profile.call.badges.ProfileBeldeRexView;
import net.jalvivia.android.common.profile.deal.breakers.GarteVexView;
import net.jalvivia.android.common.profile.full.header.ProfileH2LHeaderView;
import net.jalvivia.android.common.profile.reflist.view.ProfileReflistAboutH2LView;
import net.jalvivia.android.common.profile.reflist.view.ProfileReflistH2LView;
import net.jalvivia.android.common.profile.thematic.announce.view.PriraVanView;

import profilefull.AudioService;

public final class ProfileDetailBinding implements androidx.viewbinding.ViewBinding {
   /**
    * bind casts the view it receives to CoordinatorLayout, so the layout's top element must be
    * one.
    */
   @NonNull
   public final CoordinatorLayout rootView;

   /**
    * Filled from the id audio_prompt_call_to_action. garteVexProfile and viewPriraVanProfile
    * likewise come from deal_breakers_profile and view_thematic_announce_profile, so a search of
    * the layout must use the ids, not the field names.
    */
   @NonNull
   public final ElneTorView elneTorCallToAction;

   @NonNull
   public final ProfileBeldeRexView badgesCallToAction;

   @NonNull
   public final GarteVexView garteVexProfile;

   @NonNull
   public final NestedScrollView scrollProfile;

   @NonNull
   public final FrameLayout viewAnchor;

   @NonNull
   public final ProfileH2LHeaderView viewHeaderCallToAction;

   @NonNull
   public final ShapeableImageView viewPhotoOneProfile;

   @NonNull
   public final ShapeableImageView viewPhotoThreeCallToAction;

   @NonNull
   public final ShapeableImageView viewPhotoThreeProfile;

   @NonNull
   public final ShapeableImageView viewPhotoTwoCallToAction;

   @NonNull
   public final ProfileReflistAboutH2LView viewReflistAboutCallToAction;

   @NonNull
   public final ProfileReflistH2LView viewReflistHightLightCallToAction;

   @NonNull
   public final ProfileReflistH2LView viewReflistHightLightProfile;

   @NonNull
   public final PriraVanView viewPriraVanProfile;

   public ProfileDetailBinding(@NonNull CoordinatorLayout rootView,
       @NonNull ElneTorView elneTorCallToAction, @NonNull ProfileBeldeRexView badgesCallToAction,
       @NonNull GarteVexView garteVexProfile, @NonNull NestedScrollView scrollProfile,
       @NonNull FrameLayout viewAnchor, @NonNull ProfileH2LHeaderView viewHeaderCallToAction,
       @NonNull ShapeableImageView viewPhotoOneProfile,
       @NonNull ShapeableImageView viewPhotoThreeCallToAction,
       @NonNull ShapeableImageView viewPhotoThreeProfile,
       @NonNull ShapeableImageView viewPhotoTwoCallToAction,
       @NonNull ProfileReflistAboutH2LView viewReflistAboutCallToAction,
       @NonNull ProfileReflistH2LView viewReflistHightLightCallToAction,
       @NonNull ProfileReflistH2LView viewReflistHightLightProfile,
       @NonNull PriraVanView viewPriraVanProfile) {
     this.rootView = rootView;
     this.elneTorCallToAction = elneTorCallToAction;
     this.badgesCallToAction = badgesCallToAction;
     this.garteVexProfile = garteVexProfile;
     this.scrollProfile = scrollProfile;
     this.viewAnchor = viewAnchor;
     this.viewHeaderCallToAction = viewHeaderCallToAction;
     this.viewPhotoOneProfile = viewPhotoOneProfile;
     this.viewPhotoThreeCallToAction = viewPhotoThreeCallToAction;
     this.viewPhotoThreeProfile = viewPhotoThreeProfile;
     this.viewPhotoTwoCallToAction = viewPhotoTwoCallToAction;
     this.viewReflistAboutCallToAction = viewReflistAboutCallToAction;
     this.viewReflistHightLightCallToAction = viewReflistHightLightCallToAction;
     this.viewReflistHightLightProfile = viewReflistHightLightProfile;
     this.viewPriraVanProfile = viewPriraVanProfile;
   }

   /**
    * Returns the same object as getRoot, typed as CoordinatorLayout so callers need no cast.
    */
   @NonNull
   public CoordinatorLayout getRootView() {
     return rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }

   /**
    * Shorthand for inflating with no parent and no attaching, so no parent generates layout params
    * for the root.
    */
   @NonNull
   public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent is passed only so the root's layout params are generated from it. attachToRoot
     // stays false so the returned view is the layout root, not the parent, which bind needs;
     // attaching is done by hand below.
     View root = inflater.inflate(AudioService.layout.profile_detail, parent, false);
     // A true attachToParent with a null parent fails at addView with a NullPointerException, so
     // callers that attach must pass a parent.
     if (attachToParent) {
       parent.addView(root);
     }
     // bind runs after any attaching, so if a lookup fails the inflated view has already been
     // added to parent.
     return bind(root);
   }

   @NonNull
   public static ProfileDetailBinding bind(@NonNull View rootView) {
     // Each missing view breaks out with its id so the exception can name it.
     int id;
     // The label and the later String can share the name missingId because Java keeps labels and
     // variables in separate namespaces. A break leaves id holding the id that failed.
     missingId: {
       // Lookups run in this fixed order and stop at the first null, so when several views are
       // missing only the first in this order is reported.
       id = AudioService.id.audio_prompt_call_to_action;
       // findChildViewById returns null when no view below rootView has the id. If the view exists
       // but is not an ElneTorView, the explicit cast throws ClassCastException instead.
       ElneTorView elneTorCallToAction = (ElneTorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (elneTorCallToAction == null) {
         break missingId;
       }

       id = AudioService.id.badges_call_to_action;
       ProfileBeldeRexView badgesCallToAction = (ProfileBeldeRexView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (badgesCallToAction == null) {
         break missingId;
       }

       id = AudioService.id.deal_breakers_profile;
       GarteVexView garteVexProfile = (GarteVexView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (garteVexProfile == null) {
         break missingId;
       }

       id = AudioService.id.scroll_profile;
       NestedScrollView scrollProfile = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (scrollProfile == null) {
         break missingId;
       }

       id = AudioService.id.view_anchor;
       FrameLayout viewAnchor = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (viewAnchor == null) {
         break missingId;
       }

       id = AudioService.id.view_header_call_to_action;
       ProfileH2LHeaderView viewHeaderCallToAction = (ProfileH2LHeaderView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (viewHeaderCallToAction == null) {
         break missingId;
       }

       // All four photo fields share the type ShapeableImageView, so two swapped ids would still
       // cast and bind without error; only the ids tell them apart.
       id = AudioService.id.view_photo_one_profile;
       ShapeableImageView viewPhotoOneProfile = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (viewPhotoOneProfile == null) {
         break missingId;
       }

       id = AudioService.id.view_photo_three_call_to_action;
       ShapeableImageView viewPhotoThreeCallToAction = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (viewPhotoThreeCallToAction == null) {
         break missingId;
       }

       id = AudioService.id.view_photo_three_profile;
       ShapeableImageView viewPhotoThreeProfile = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (viewPhotoThreeProfile == null) {
         break missingId;
       }

       id = AudioService.id.view_photo_two_call_to_action;
       ShapeableImageView viewPhotoTwoCallToAction = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (viewPhotoTwoCallToAction == null) {
         break missingId;
       }

       id = AudioService.id.view_reflist_about_call_to_action;
       ProfileReflistAboutH2LView viewReflistAboutCallToAction = (ProfileReflistAboutH2LView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (viewReflistAboutCallToAction == null) {
         break missingId;
       }

       // This field and viewReflistHightLightProfile share the type ProfileReflistH2LView and
       // differ only by their ids.
       id = AudioService.id.view_reflist_hight_light_call_to_action;
       ProfileReflistH2LView viewReflistHightLightCallToAction = (ProfileReflistH2LView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (viewReflistHightLightCallToAction == null) {
         break missingId;
       }

       id = AudioService.id.view_reflist_hight_light_profile;
       ProfileReflistH2LView viewReflistHightLightProfile = (ProfileReflistH2LView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (viewReflistHightLightProfile == null) {
         break missingId;
       }

       id = AudioService.id.view_thematic_announce_profile;
       PriraVanView viewPriraVanProfile = (PriraVanView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (viewPriraVanProfile == null) {
         break missingId;
       }

       // Reached only when all fourteen lookups succeeded. The root is cast to CoordinatorLayout
       // here, so a wrongly typed root fails with ClassCastException only after every child is
       // found.
       return new ProfileDetailBinding((CoordinatorLayout) rootView, elneTorCallToAction,
           badgesCallToAction, garteVexProfile, scrollProfile, viewAnchor, viewHeaderCallToAction,
           viewPhotoOneProfile, viewPhotoThreeCallToAction, viewPhotoThreeProfile,
           viewPhotoTwoCallToAction, viewReflistAboutCallToAction, viewReflistHightLightCallToAction,
           viewReflistHightLightProfile, viewPriraVanProfile);
     }
     // getResourceName gives a name of the form package:type/entry, so a missing scroll view
     // yields a message ending in ":id/scroll_profile". If the id is unknown to these resources,
     // getResourceName throws Resources.NotFoundException instead.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
