/*
 * Binds a ViewFlipper page whose children are three included layouts: a form, an error page and a
 * toolbar. bind finds each include by id and hands it to FormBinding, ErrorBinding or
 * ToolbarBinding, so one call builds the whole tree of nested bindings. A missing view at either
 * level ends in a NullPointerException from whichever bind found it missing.
 */
package ui.binding.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import registration.EventRegistrationR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FlipperBinding implements ViewBinding {

   @NonNull
   public final ViewFlipper rootView;

   @NonNull
   public final FormBinding form;

   @NonNull
   public final ErrorBinding noInternet;

   /**
    * Same object as rootView, and bind fills it by casting the root again rather than by an id
    * lookup.
    */
   @NonNull
   public final ViewFlipper profileEditPageFlipper;

   @NonNull
   public final ToolbarBinding toolbar1;

   /**
    * Parameter order (form, noInternet, toolbar1, profileEditPageFlipper) differs from the field
    * order, and bind passes its arguments in this order.
    */
   public FlipperBinding(@NonNull ViewFlipper rootView, @NonNull FormBinding form,
       @NonNull ErrorBinding noInternet,
       @NonNull ToolbarBinding toolbar1,
       @NonNull ViewFlipper profileEditPageFlipper) {
      this.rootView = rootView;
      this.form = form;
      this.noInternet = noInternet;
      this.toolbar1 = toolbar1;
      this.profileEditPageFlipper = profileEditPageFlipper;
   }

   @NonNull
   public ViewFlipper getRootView() {
      return rootView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   /**
    * Each nested bind runs right after its include is found. So a view missing inside the form is
    * reported before a missing no_internet include, and a nested exception leaves this method
    * unchanged. The toolbar include is found by toolbar_page, and ToolbarBinding then looks for
    * its own toolbar id inside it.
    */
   @NonNull
   public static FlipperBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = EventRegistrationR.id.form;
         View form = ViewBindings.findChildViewById(rootView, id);
         if (form == null) {
            break missingId;
         }
         FormBinding form1 = FormBinding.bind(form);

         id = EventRegistrationR.id.no_internet;
         View noInternet = ViewBindings.findChildViewById(rootView, id);
         if (noInternet == null) {
            break missingId;
         }
         ErrorBinding noInternet1 = ErrorBinding.bind(noInternet);

         id = EventRegistrationR.id.toolbar_page;
         View toolbar = ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }
         ToolbarBinding toolbar1 = ToolbarBinding.bind(toolbar);

         ViewFlipper profileEditPageFlipper = (ViewFlipper) rootView;
         return new FlipperBinding((ViewFlipper) rootView, form1, noInternet1, toolbar1,
             profileEditPageFlipper);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FlipperBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FlipperBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so the inflater returns the layout's own ViewFlipper root rather
      // than parent, which the casts in bind need.
      View root = inflater.inflate(EventRegistrationR.Layout2.flipper, parent, false);
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
