/*
 * Binds a LinearLayout that holds one CenteredToolbar found under the id toolbar. FlipperBinding
 * passes its toolbar_page include to bind, and inflate builds the same pair from the toolbar
 * layout.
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

public final class ToolbarBinding implements ViewBinding {

   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final CenteredToolbar toolbar;

   public ToolbarBinding(@NonNull LinearLayout rootView, @NonNull CenteredToolbar toolbar) {
      this.rootView = rootView;
      this.toolbar = toolbar;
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
    * With a single lookup there is no labeled block: the null check throws at once and names the
    * toolbar id. The cast afterward still requires a LinearLayout root, or it throws
    * ClassCastException.
    */
   @NonNull
   public static ToolbarBinding bind(@NonNull View rootView) {
      int id = EventRegistrationR.id.toolbar;
      CenteredToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      return new ToolbarBinding((LinearLayout) rootView, toolbar);
   }

   @NonNull
   public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so the returned view is the LinearLayout that bind casts, not the
      // parent.
      View root = inflater.inflate(EventRegistrationR.Layout2.toolbar, parent, false);
      // The parent is used only when attaching, and attaching with a null parent throws.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
