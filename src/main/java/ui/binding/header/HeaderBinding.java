/*
 * Binds a header rooted in a ConstraintLayout: a description text, an image, a job title text and
 * a CenteredToolbar. Its ids and layout come from R2, so its toolbar id is R2.id.toolbar, a
 * separate constant from the EventRegistrationR.id.toolbar that ToolbarBinding uses. As in the
 * form bindings, inflate creates the layout and bind looks up each id in turn, failing with a
 * NullPointerException on the first miss.
 */
package ui.binding.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import headerresources.R2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.design.CenteredToolbar;

public final class HeaderBinding implements ViewBinding {

   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final TextView description;

   @NonNull
   public final ImageView dogImage;

   @NonNull
   public final TextView jobTitle;

   @NonNull
   public final CenteredToolbar toolbar;

   public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
       @NonNull ImageView dogImage, @NonNull TextView jobTitle,
       @NonNull CenteredToolbar toolbar) {
      this.rootView = rootView;
      this.description = description;
      this.dogImage = dogImage;
      this.jobTitle = jobTitle;
      this.toolbar = toolbar;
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

   /**
    * Looks up description, dog_image, job_title and toolbar in that order and breaks out at the
    * first null. For example, if job_title and toolbar are both absent, only job_title appears in
    * the message. The final cast requires a ConstraintLayout root.
    */
   @NonNull
   public static HeaderBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = R2.id.description;
         TextView description = ViewBindings.findChildViewById(rootView, id);
         if (description == null) {
            break missingId;
         }

         id = R2.id.dog_image;
         ImageView dogImage = ViewBindings.findChildViewById(rootView, id);
         if (dogImage == null) {
            break missingId;
         }

         id = R2.id.job_title;
         TextView jobTitle = ViewBindings.findChildViewById(rootView, id);
         if (jobTitle == null) {
            break missingId;
         }

         id = R2.id.toolbar;
         CenteredToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }

         return new HeaderBinding((ConstraintLayout) rootView, description, dogImage, jobTitle,
             toolbar);
      }
      // id still holds the failed lookup, so getResourceName gives its full resource name for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates R2.Layout2.header without attaching, so the result is the header's own root and
      // parent contributes only layout parameters.
      View root = inflater.inflate(R2.Layout2.header, parent, false);
      // attachToParent true calls addView on parent, so a null parent is only valid when not
      // attaching.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
