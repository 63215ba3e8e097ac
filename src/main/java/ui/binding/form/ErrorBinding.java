/*
 * Wraps an error page, a LinearLayout holding a CenteredToolbar and an ErrorPageView, and exposes
 * those views as final fields. Both inflate overloads inflate the error layout and pass its root
 * to bind. bind finds each child by id and builds the instance, or throws if a child is absent.
 * FlipperBinding calls bind directly on a view it already holds.
 */
package ui.binding.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import registration.EventRegistrationR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.design.CenteredToolbar;
import net.jalvivia.android.design.ErrorPageView;

public final class ErrorBinding implements ViewBinding {

   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final ErrorPageView noInternetContainer;

   @NonNull
   public final CenteredToolbar errorToolbar;

   /**
    * Takes the toolbar before the container, unlike the field order above, and bind passes them in
    * this order.
    */
   public ErrorBinding(@NonNull LinearLayout rootView,
       @NonNull CenteredToolbar errorToolbar,
       @NonNull ErrorPageView noInternetContainer) {
      this.rootView = rootView;
      this.noInternetContainer = noInternetContainer;
      this.errorToolbar = errorToolbar;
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

   /**
    * Looks up ids in a fixed order and leaves the labeled block at the first lookup that returns
    * null, so id still holds that id for the message. For example, with the toolbar present but
    * no_internet_container absent, the message ends with the container's resource name. A root
    * that is not a LinearLayout fails the cast with ClassCastException.
    */
   @NonNull
   public static ErrorBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // error_toolbar does not clash with the toolbar ID used in other layouts.
         id = EventRegistrationR.id.error_toolbar;
         CenteredToolbar errorToolbar = ViewBindings.findChildViewById(rootView, id);
         if (errorToolbar == null) {
            break missingId;
         }

         id = EventRegistrationR.id.no_internet_container;
         ErrorPageView noInternetContainer = ViewBindings.findChildViewById(rootView, id);
         if (noInternetContainer == null) {
            break missingId;
         }

         return new ErrorBinding((LinearLayout) rootView, errorToolbar, noInternetContainer);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ErrorBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ErrorBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(EventRegistrationR.Layout2.error, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
