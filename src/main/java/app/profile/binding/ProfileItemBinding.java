/*
 * Binds the profile_item layout, which exposes only its ConstraintLayout root; inflate inflates it
 * detached, optionally adds it to a parent, and hands it to bind.
 */
package app.profile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import profilefull.AudioService;

public final class ProfileItemBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   public ProfileItemBinding(@NonNull ConstraintLayout rootView) {
     this.rootView = rootView;
   }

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
   public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(AudioService.layout.profile_item, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ProfileItemBinding bind(@NonNull View rootView) {
     // With no child ids to look up, this explicit check is what rejects a null root, with the
     // message "rootView", before the cast.
     if (rootView == null) {
       throw new NullPointerException("rootView");
     }

     // A root of any other type throws ClassCastException here.
     return new ProfileItemBinding((ConstraintLayout) rootView);
   }
 }
