/*
 * Binds the profile_flipper layout: a LinearLayout root with an error view, a ViewFlipper, a
 * toolbar, and an included container that is bound in turn as a ProfileDetailBinding. inflate
 * inflates it detached, optionally attaches it, and calls bind. bind looks up the four ids in
 * order and throws a NullPointerException naming the first one missing.
 */
package app.profile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.design.CenteredToolbar;
import net.jalvivia.android.design.ErrorView;

import profilefull.AudioService;

public final class ProfileFlipperBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   /**
    * A nested binding rather than a view, built by ProfileDetailBinding.bind from the view with id
    * container_profile.
    */
   @NonNull
   public final ProfileDetailBinding containerProfile;

   @NonNull
   public final ErrorView errorViewProfile;

   @NonNull
   public final ViewFlipper flipperProfile;

   @NonNull
   public final CenteredToolbar toolbarProfile;

   public ProfileFlipperBinding(@NonNull LinearLayout rootView,
       @NonNull ProfileDetailBinding containerProfile, @NonNull ErrorView errorViewProfile,
       @NonNull ViewFlipper flipperProfile, @NonNull CenteredToolbar toolbarProfile) {
     this.rootView = rootView;
     this.containerProfile = containerProfile;
     this.errorViewProfile = errorViewProfile;
     this.flipperProfile = flipperProfile;
     this.toolbarProfile = toolbarProfile;
   }

   @NonNull
   public LinearLayout getRootView() {
     return rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }

   @NonNull
   public static ProfileFlipperBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ProfileFlipperBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot false keeps the returned view the layout root, which bind needs; the parent
     // only supplies layout params.
     View root = inflater.inflate(AudioService.layout.profile_flipper, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ProfileFlipperBinding bind(@NonNull View rootView) {
     // Each missing view breaks out with its id so the exception can name it.
     int id;
     missingId: {
       id = AudioService.id.container_profile;
       // Kept as a plain View because it is only handed to ProfileDetailBinding.bind, which casts
       // it to CoordinatorLayout itself.
       View containerProfile = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (containerProfile == null) {
         break missingId;
       }
       // This nested bind runs before the remaining ids are checked. If any of the container's
       // fourteen views is absent, that bind throws naming the inner id, and error_view_profile,
       // flipper_profile and toolbar_profile are never checked.
       ProfileDetailBinding binding_containerProfile = ProfileDetailBinding.bind(containerProfile);

       id = AudioService.id.error_view_profile;
       ErrorView errorViewProfile = (ErrorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (errorViewProfile == null) {
         break missingId;
       }

       id = AudioService.id.flipper_profile;
       ViewFlipper flipperProfile = (ViewFlipper) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (flipperProfile == null) {
         break missingId;
       }

       id = AudioService.id.toolbar_profile;
       CenteredToolbar toolbarProfile = (CenteredToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
       if (toolbarProfile == null) {
         break missingId;
       }

       // The root is cast to LinearLayout last, only after all lookups succeed.
       return new ProfileFlipperBinding((LinearLayout) rootView, binding_containerProfile,
           errorViewProfile, flipperProfile, toolbarProfile);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
