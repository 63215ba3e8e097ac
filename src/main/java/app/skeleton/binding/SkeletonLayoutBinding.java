/*
 * Binds the skeleton_layout layout. Its ConstraintLayout root holds three ShimmerLoadingView
 * instances, nine included cards each bound as a SwitchBinding, three labels, an image, a switch,
 * a ConstraintLayout and a MaterialCardView. inflate inflates it detached, optionally attaches it,
 * and calls bind. bind resolves nineteen ids in a fixed order, binding each include as soon as it
 * is found, and builds the instance only if all succeed; the first absent id ends the lookup with
 * a NullPointerException naming it.
 */
package app.skeleton.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.utils.ui.ShimmerLoadingView;

import app.filter.ChatMessage;

public final class SkeletonLayoutBinding implements androidx.viewbinding.ViewBinding {
   /**
    * This is the cast target for bind's root; a layout whose root is another type fails with
    * ClassCastException after all lookups.
    */
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * firstShimmerView, secondShimmerView and thirdShimmerView are declared apart but resolved
    * first, one after another, in bind.
    */
   @NonNull
   public final ShimmerLoadingView firstShimmerView;

   /**
    * Built by SwitchBinding.bind from the view with id include_card1; include_card2 through
    * include_card9 feed the next eight fields the same way.
    */
   @NonNull
   public final SwitchBinding includeCard1;

   @NonNull
   public final SwitchBinding includeCard2;

   @NonNull
   public final SwitchBinding includeCard3;

   @NonNull
   public final SwitchBinding includeCard4;

   @NonNull
   public final SwitchBinding includeCard5;

   @NonNull
   public final SwitchBinding includeCard6;

   @NonNull
   public final SwitchBinding includeCard7;

   @NonNull
   public final SwitchBinding includeCard8;

   @NonNull
   public final SwitchBinding includeCard9;

   /**
    * labelView, labelView1 and labelView2 are all TextView and differ only by id, so swapped ids
    * would still bind without error.
    */
   @NonNull
   public final TextView labelView;

   @NonNull
   public final ImageView layoutSkeletonIv;

   /**
    * bind casts the view with id layout_skeleton_rl to ConstraintLayout, so the layout element
    * must be one.
    */
   @NonNull
   public final ConstraintLayout layoutSkeletonRl;

   @NonNull
   public final SwitchMaterial layoutSkeletonSm;

   @NonNull
   public final TextView labelView1;

   @NonNull
   public final TextView labelView2;

   /**
    * Named with _cl but typed MaterialCardView; bind casts the layout_skeleton_title_cl view to
    * MaterialCardView.
    */
   @NonNull
   public final MaterialCardView layoutSkeletonTitleCl;

   @NonNull
   public final ShimmerLoadingView secondShimmerView;

   @NonNull
   public final ShimmerLoadingView thirdShimmerView;

   /**
    * Parameter order follows bind's lookup order, not field order: the three shimmer views come
    * right after the root, then the nine cards, then the remaining seven views. Each argument is
    * stored unchecked.
    */
   public SkeletonLayoutBinding(@NonNull ConstraintLayout rootView,
       @NonNull ShimmerLoadingView firstShimmerView, @NonNull ShimmerLoadingView secondShimmerView,
       @NonNull ShimmerLoadingView thirdShimmerView, @NonNull SwitchBinding includeCard1,
       @NonNull SwitchBinding includeCard2, @NonNull SwitchBinding includeCard3,
       @NonNull SwitchBinding includeCard4, @NonNull SwitchBinding includeCard5,
       @NonNull SwitchBinding includeCard6, @NonNull SwitchBinding includeCard7,
       @NonNull SwitchBinding includeCard8, @NonNull SwitchBinding includeCard9, @NonNull TextView labelView,
       @NonNull ImageView layoutSkeletonIv, @NonNull ConstraintLayout layoutSkeletonRl,
       @NonNull SwitchMaterial layoutSkeletonSm, @NonNull TextView labelView1, @NonNull TextView labelView2,
       @NonNull MaterialCardView layoutSkeletonTitleCl) {
     this.rootView = rootView;
     this.firstShimmerView = firstShimmerView;
     this.secondShimmerView = secondShimmerView;
     this.thirdShimmerView = thirdShimmerView;
     this.includeCard1 = includeCard1;
     this.includeCard2 = includeCard2;
     this.includeCard3 = includeCard3;
     this.includeCard4 = includeCard4;
     this.includeCard5 = includeCard5;
     this.includeCard6 = includeCard6;
     this.includeCard7 = includeCard7;
     this.includeCard8 = includeCard8;
     this.includeCard9 = includeCard9;
     this.labelView = labelView;
     this.layoutSkeletonIv = layoutSkeletonIv;
     this.layoutSkeletonRl = layoutSkeletonRl;
     this.layoutSkeletonSm = layoutSkeletonSm;
     this.labelView1 = labelView1;
     this.labelView2 = labelView2;
     this.layoutSkeletonTitleCl = layoutSkeletonTitleCl;
   }

   /**
    * Returns the same object as getRoot, typed as ConstraintLayout.
    */
   @NonNull
   public ConstraintLayout getRootView() {
     return rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }

   @NonNull
   public static SkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static SkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot false keeps the returned view the skeleton root that bind expects. The parent
     // only supplies layout params, and attaching is done by addView below.
     View root = inflater.inflate(ChatMessage.layout.skeleton_layout, parent, false);
     // A true attachToParent with a null parent throws at addView, before bind runs.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static SkeletonLayoutBinding bind(@NonNull View rootView) {
     // Each missing view breaks out with its id so the exception can name it.
     int id;
     missingId: {
       // The shimmer views are checked first, so a missing one is reported even if an include is
       // missing too.
       id = ChatMessage.id.first_shimmer_view;
       ShimmerLoadingView firstShimmerView = (ShimmerLoadingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (firstShimmerView == null) {
         break missingId;
       }

       id = ChatMessage.id.second_shimmer_view;
       ShimmerLoadingView secondShimmerView = (ShimmerLoadingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (secondShimmerView == null) {
         break missingId;
       }

       id = ChatMessage.id.third_shimmer_view;
       ShimmerLoadingView thirdShimmerView = (ShimmerLoadingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (thirdShimmerView == null) {
         break missingId;
       }

       id = ChatMessage.id.include_card1;
       // Looked up as a plain View since only SwitchBinding.bind uses it; the lookup still stops
       // here first if the include id is absent.
       View includeCard1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (includeCard1 == null) {
         break missingId;
       }
       // Runs before include_card2 is checked. Any exception from SwitchBinding.bind propagates
       // out of this method at once, skipping the later lookups and the missingId message.
       SwitchBinding binding_includeCard1 = SwitchBinding.bind(includeCard1);

       id = ChatMessage.id.include_card2;
       View includeCard2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (includeCard2 == null) {
         break missingId;
       }
       SwitchBinding binding_includeCard2 = SwitchBinding.bind(includeCard2);

       id = ChatMessage.id.include_card3;
       View includeCard3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (includeCard3 == null) {
         break missingId;
       }
       SwitchBinding binding_includeCard3 = SwitchBinding.bind(includeCard3);

       id = ChatMessage.id.include_card4;
       View includeCard4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (includeCard4 == null) {
         break missingId;
       }
       SwitchBinding binding_includeCard4 = SwitchBinding.bind(includeCard4);

       id = ChatMessage.id.include_card5;
       View includeCard5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (includeCard5 == null) {
         break missingId;
       }
       SwitchBinding binding_includeCard5 = SwitchBinding.bind(includeCard5);

       id = ChatMessage.id.include_card6;
       View includeCard6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (includeCard6 == null) {
         break missingId;
       }
       SwitchBinding binding_includeCard6 = SwitchBinding.bind(includeCard6);

       id = ChatMessage.id.include_card7;
       View includeCard7 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (includeCard7 == null) {
         break missingId;
       }
       SwitchBinding binding_includeCard7 = SwitchBinding.bind(includeCard7);

       id = ChatMessage.id.include_card8;
       View includeCard8 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (includeCard8 == null) {
         break missingId;
       }
       SwitchBinding binding_includeCard8 = SwitchBinding.bind(includeCard8);

       id = ChatMessage.id.include_card9;
       View includeCard9 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (includeCard9 == null) {
         break missingId;
       }
       // After this all nine nested bindings exist, but a later missing id still throws and
       // discards them.
       SwitchBinding binding_includeCard9 = SwitchBinding.bind(includeCard9);

       // The remaining seven ids follow the same stop-at-first-null rule.
       id = ChatMessage.id.label_view;
       TextView labelView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (labelView == null) {
         break missingId;
       }

       id = ChatMessage.id.layout_skeleton_iv;
       ImageView layoutSkeletonIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (layoutSkeletonIv == null) {
         break missingId;
       }

       id = ChatMessage.id.layout_skeleton_rl;
       ConstraintLayout layoutSkeletonRl = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (layoutSkeletonRl == null) {
         break missingId;
       }

       id = ChatMessage.id.layout_skeleton_sm;
       // The cast throws ClassCastException if layout_skeleton_sm exists but is not a
       // SwitchMaterial.
       SwitchMaterial layoutSkeletonSm = (SwitchMaterial) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (layoutSkeletonSm == null) {
         break missingId;
       }

       id = ChatMessage.id.label_view1;
       TextView labelView1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (labelView1 == null) {
         break missingId;
       }

       id = ChatMessage.id.label_view2;
       TextView labelView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (labelView2 == null) {
         break missingId;
       }

       id = ChatMessage.id.layout_skeleton_title_cl;
       MaterialCardView layoutSkeletonTitleCl = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (layoutSkeletonTitleCl == null) {
         break missingId;
       }

       // Reached only when all nineteen lookups and nine nested binds succeeded; the root cast
       // happens here.
       return new SkeletonLayoutBinding((ConstraintLayout) rootView, firstShimmerView, secondShimmerView,
           thirdShimmerView, binding_includeCard1, binding_includeCard2, binding_includeCard3,
           binding_includeCard4, binding_includeCard5, binding_includeCard6, binding_includeCard7,
           binding_includeCard8, binding_includeCard9, labelView, layoutSkeletonIv, layoutSkeletonRl,
           layoutSkeletonSm, labelView1, labelView2, layoutSkeletonTitleCl);
     }
     // The resource name has the form package:type/entry, for example ending in
     // ":id/include_card4" when that include is absent. An id unknown to these resources makes
     // getResourceName throw Resources.NotFoundException instead.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
