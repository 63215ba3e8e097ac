/*
 * Binds a section layout rooted in a ConstraintLayout. The section holds its own cancel and save
 * buttons, two text input layouts, three labels, a card, a linear layout, and a RecyclerView with
 * a reset button. FormBinding calls bind on the view it finds at section_view, and inflate builds
 * the same binding from the section layout. bind checks ids one at a time and throws a
 * NullPointerException naming the first one not found.
 */
package ui.binding.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import registration.EventRegistrationR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionBinding implements ViewBinding {

   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final Button sectionCancelButton;

   @NonNull
   public final Button sectionSaveButton;

   /**
    * Same object as rootView; bind takes it from the cast root, not from an id.
    */
   @NonNull
   public final ConstraintLayout constraintLayout;

   @NonNull
   public final TextInputLayout inputLayoutFirst;

   @NonNull
   public final TextInputLayout inputLayoutSecond;

   @NonNull
   public final TextView labelFirst;

   @NonNull
   public final TextView labelSecond;

   @NonNull
   public final TextView labelThird;

   /**
    * Declared as a MaterialCardView despite its name, and bind requires that class at linear_first
    * or the assignment fails with ClassCastException.
    */
   @NonNull
   public final MaterialCardView linearFirst;

   @NonNull
   public final LinearLayout linearLayout;

   /**
    * bind only finds this list; it sets no adapter or layout manager on it.
    */
   @NonNull
   public final RecyclerView listView;

   @NonNull
   public final Button listViewResetButton;

   /**
    * Arguments are stored as given without checks, so a direct call can pair views from different
    * hierarchies; bind always passes views found under one root.
    */
   public SectionBinding(@NonNull ConstraintLayout rootView,
       @NonNull Button sectionCancelButton, @NonNull Button sectionSaveButton,
       @NonNull ConstraintLayout constraintLayout,
       @NonNull TextInputLayout inputLayoutFirst,
       @NonNull TextInputLayout inputLayoutSecond,
       @NonNull TextView labelFirst,
       @NonNull TextView labelSecond,
       @NonNull TextView labelThird,
       @NonNull MaterialCardView linearFirst,
       @NonNull LinearLayout linearLayout,
       @NonNull RecyclerView listView,
       @NonNull Button listViewResetButton) {
      this.rootView = rootView;
      this.sectionCancelButton = sectionCancelButton;
      this.sectionSaveButton = sectionSaveButton;
      this.constraintLayout = constraintLayout;
      this.inputLayoutFirst = inputLayoutFirst;
      this.inputLayoutSecond = inputLayoutSecond;
      this.labelFirst = labelFirst;
      this.labelSecond = labelSecond;
      this.labelThird = labelThird;
      this.linearFirst = linearFirst;
      this.linearLayout = linearLayout;
      this.listView = listView;
      this.listViewResetButton = listViewResetButton;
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
    * The lookups run in field order except for constraintLayout, which is the root cast at the
    * point it appears. For example, with label_second and list_view both missing, the message
    * names label_second. A view of the wrong class at a looked-up id throws ClassCastException at
    * its assignment instead of reaching the labeled break.
    */
   @NonNull
   public static SectionBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // section_cancel_button and section_save_button are separate from the form's own bottom
         // buttons.
         id = EventRegistrationR.id.section_cancel_button;
         Button sectionCancelButton = ViewBindings.findChildViewById(rootView, id);
         if (sectionCancelButton == null) {
            break missingId;
         }

         id = EventRegistrationR.id.section_save_button;
         Button sectionSaveButton = ViewBindings.findChildViewById(rootView, id);
         if (sectionSaveButton == null) {
            break missingId;
         }

         // Cast before any further lookups, so a root that is not a ConstraintLayout fails here
         // even if the remaining ids would be found.
         ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
         id = EventRegistrationR.id.input_layout_first;
         TextInputLayout inputLayoutFirst = ViewBindings.findChildViewById(rootView, id);
         if (inputLayoutFirst == null) {
            break missingId;
         }

         id = EventRegistrationR.id.input_layout_second;
         TextInputLayout inputLayoutSecond = ViewBindings.findChildViewById(rootView, id);
         if (inputLayoutSecond == null) {
            break missingId;
         }

         id = EventRegistrationR.id.label_first;
         TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
         if (labelFirst == null) {
            break missingId;
         }

         id = EventRegistrationR.id.label_second;
         TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
         if (labelSecond == null) {
            break missingId;
         }

         id = EventRegistrationR.id.label_third;
         TextView labelThird = ViewBindings.findChildViewById(rootView, id);
         if (labelThird == null) {
            break missingId;
         }

         id = EventRegistrationR.id.linear_first;
         MaterialCardView linearFirst = ViewBindings.findChildViewById(rootView, id);
         if (linearFirst == null) {
            break missingId;
         }

         id = EventRegistrationR.id.linear_layout;
         LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
         if (linearLayout == null) {
            break missingId;
         }

         id = EventRegistrationR.id.list_view;
         RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
         if (listView == null) {
            break missingId;
         }

         // Last lookup; once it succeeds every required view is present and the constructor call
         // below cannot reach the throw.
         id = EventRegistrationR.id.list_view_reset_button;
         Button listViewResetButton = ViewBindings.findChildViewById(rootView, id);
         if (listViewResetButton == null) {
            break missingId;
         }

         // rootView is cast again for the first argument, so rootView and constraintLayout refer
         // to one object.
         return new SectionBinding((ConstraintLayout) rootView, sectionCancelButton,
             sectionSaveButton, constraintLayout, inputLayoutFirst, inputLayoutSecond, labelFirst,
             labelSecond, labelThird, linearFirst, linearLayout, listView, listViewResetButton);
      }
      // Only a break reaches this line, and id then holds the first id whose lookup returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static SectionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SectionBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching so the returned view is the section's own ConstraintLayout, the
      // root bind expects.
      View root = inflater.inflate(EventRegistrationR.Layout2.section, parent, false);
      // A true attachToParent with a null parent makes addView throw, so callers attaching must
      // pass a parent.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
