/*
 * Exposes the named views of a form page rooted in a CoordinatorLayout: buttons, a toolbar, cards,
 * text fields, guidelines, a scroll wrapper and a nested section bound through SectionBinding.
 * bind resolves all of them against one root in a fixed order and stops at the first id that finds
 * nothing, throwing a NullPointerException that names it. inflate only inflates the form layout
 * and defers to bind. Each bind call builds a new object whose fields point into that single view
 * hierarchy.
 */
package ui.binding.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import registration.EventRegistrationR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.design.CenteredToolbar;

/**
 * Holds references only; it registers no listeners and sets no text, so any behaviour of these
 * views is set up by whoever holds the binding.
 */
public final class FormBinding implements ViewBinding {

   @NonNull
   public final CoordinatorLayout rootView;

   @NonNull
   public final Button bottomCancelButton;

   @NonNull
   public final Button bottomSaveButton;

   @NonNull
   public final CenteredToolbar centeredToolbar;

   /**
    * Same object as rootView; bind assigns it from the cast root instead of looking up an id.
    */
   @NonNull
   public final CoordinatorLayout coordinatorLayout;

   @NonNull
   public final MaterialCardView firstCardView;

   @NonNull
   public final CheckBox firstCheckBox;

   @NonNull
   public final ConstraintLayout firstConstraintLayout;

   @NonNull
   public final TextView firstField;

   @NonNull
   public final TextView firstInput;

   @NonNull
   public final TextInputLayout firstInputLayout;

   @NonNull
   public final TextView firstLabel;

   @NonNull
   public final TextView firstValue;

   @NonNull
   public final TextInputLayout firstValueInputLayout;

   @NonNull
   public final TextView floatingLabelFirst;

   @NonNull
   public final TextView floatingLabelSecond;

   @NonNull
   public final TextInputLayout floatingLabelView;

   @NonNull
   public final TextView floatingValueForth;

   @NonNull
   public final MaterialCardView fourthCardView;

   @NonNull
   public final FrameLayout homeCtaContainer;

   @NonNull
   public final TextView labelValueFirst;

   @NonNull
   public final TextView labelValueSubtitle;

   /**
    * Typed as a plain View, so whatever view class sits at reservation_button_background passes
    * the lookup, unlike the typed fields, which require a matching class.
    */
   @NonNull
   public final View reservationButtonBackground;

   @NonNull
   public final TextView reservationButtonText;

   @NonNull
   public final TextView reservationTextView;

   @NonNull
   public final FrameLayout reservationWrapper;

   @NonNull
   public final TextView searchCriteria;

   /**
    * sectionEnd and sectionStart are ConstraintLayout guidelines; they are looked up like the
    * visible views, and a missing one fails bind just the same.
    */
   @NonNull
   public final Guideline sectionEnd;

   @NonNull
   public final Guideline sectionStart;

   /**
    * A nested binding, not a view: its fields cover the subtree under section_view, and its own
    * root is that view.
    */
   @NonNull
   public final SectionBinding sectionView;

   @NonNull
   public final TextView serviceFeesMessage;

   @NonNull
   public final TextView serviceFeesValue;

   @NonNull
   public final ScrollView wrapper;

   public FormBinding(@NonNull CoordinatorLayout rootView,
       @NonNull Button bottomCancelButton, @NonNull Button bottomSaveButton,
       @NonNull CenteredToolbar centeredToolbar,
       @NonNull CoordinatorLayout coordinatorLayout,
       @NonNull MaterialCardView firstCardView, @NonNull CheckBox firstCheckBox,
       @NonNull ConstraintLayout firstConstraintLayout,
       @NonNull TextView firstField,
       @NonNull TextView firstInput,
       @NonNull TextInputLayout firstInputLayout,
       @NonNull TextView firstLabel,
       @NonNull TextView firstValue,
       @NonNull TextInputLayout firstValueInputLayout,
       @NonNull TextView floatingLabelFirst,
       @NonNull TextView floatingLabelSecond,
       @NonNull TextInputLayout floatingLabelView,
       @NonNull TextView floatingValueForth,
       @NonNull MaterialCardView fourthCardView,
       @NonNull FrameLayout homeCtaContainer,
       @NonNull TextView labelValueFirst,
       @NonNull TextView labelValueSubtitle,
       @NonNull View reservationButtonBackground,
       @NonNull TextView reservationButtonText,
       @NonNull TextView reservationTextView,
       @NonNull FrameLayout reservationWrapper,
       @NonNull TextView searchCriteria,
       @NonNull Guideline sectionEnd, @NonNull Guideline sectionStart,
       @NonNull SectionBinding sectionView,
       @NonNull TextView serviceFeesMessage,
       @NonNull TextView serviceFeesValue,
       @NonNull ScrollView wrapper) {
      this.rootView = rootView;
      this.bottomCancelButton = bottomCancelButton;
      this.bottomSaveButton = bottomSaveButton;
      this.centeredToolbar = centeredToolbar;
      this.coordinatorLayout = coordinatorLayout;
      this.firstCardView = firstCardView;
      this.firstCheckBox = firstCheckBox;
      this.firstConstraintLayout = firstConstraintLayout;
      this.firstField = firstField;
      this.firstInput = firstInput;
      this.firstInputLayout = firstInputLayout;
      this.firstLabel = firstLabel;
      this.firstValue = firstValue;
      this.firstValueInputLayout = firstValueInputLayout;
      this.floatingLabelFirst = floatingLabelFirst;
      this.floatingLabelSecond = floatingLabelSecond;
      this.floatingLabelView = floatingLabelView;
      this.floatingValueForth = floatingValueForth;
      this.fourthCardView = fourthCardView;
      this.homeCtaContainer = homeCtaContainer;
      this.labelValueFirst = labelValueFirst;
      this.labelValueSubtitle = labelValueSubtitle;
      this.reservationButtonBackground = reservationButtonBackground;
      this.reservationButtonText = reservationButtonText;
      this.reservationTextView = reservationTextView;
      this.reservationWrapper = reservationWrapper;
      this.searchCriteria = searchCriteria;
      this.sectionEnd = sectionEnd;
      this.sectionStart = sectionStart;
      this.sectionView = sectionView;
      this.serviceFeesMessage = serviceFeesMessage;
      this.serviceFeesValue = serviceFeesValue;
      this.wrapper = wrapper;
   }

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
    * Each findChildViewById result is assigned to a typed local, so a view of the wrong class at
    * an expected id throws ClassCastException rather than counting as missing. The checks run in
    * field order, apart from the cast that yields coordinatorLayout. For example, if first_label
    * and wrapper are both absent, only first_label is named, because the block is left at the
    * first miss.
    */
   @NonNull
   public static FormBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // The first lookup; from here each step overwrites id before searching, so id always
         // names the view currently being sought.
         id = EventRegistrationR.id.bottom_cancel_button;
         Button bottomCancelButton = ViewBindings.findChildViewById(rootView, id);
         if (bottomCancelButton == null) {
            break missingId;
         }

         id = EventRegistrationR.id.bottom_save_button;
         Button bottomSaveButton = ViewBindings.findChildViewById(rootView, id);
         if (bottomSaveButton == null) {
            break missingId;
         }

         id = EventRegistrationR.id.centered_toolbar;
         CenteredToolbar centeredToolbar = ViewBindings.findChildViewById(rootView, id);
         if (centeredToolbar == null) {
            break missingId;
         }

         // No lookup here: the root itself is the coordinator layout, and a form root of any other
         // type fails this cast.
         CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
         id = EventRegistrationR.id.first_card_view;
         MaterialCardView firstCardView = ViewBindings.findChildViewById(rootView, id);
         if (firstCardView == null) {
            break missingId;
         }

         id = EventRegistrationR.id.first_check_box;
         CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
         if (firstCheckBox == null) {
            break missingId;
         }

         id = EventRegistrationR.id.first_constraint_layout;
         ConstraintLayout firstConstraintLayout = ViewBindings.findChildViewById(rootView, id);
         if (firstConstraintLayout == null) {
            break missingId;
         }

         id = EventRegistrationR.id.first_field;
         TextView firstField = ViewBindings.findChildViewById(rootView, id);
         if (firstField == null) {
            break missingId;
         }

         id = EventRegistrationR.id.first_input;
         TextView firstInput = ViewBindings.findChildViewById(rootView, id);
         if (firstInput == null) {
            break missingId;
         }

         id = EventRegistrationR.id.first_input_layout;
         TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
         if (firstInputLayout == null) {
            break missingId;
         }

         id = EventRegistrationR.id.first_label;
         TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
         if (firstLabel == null) {
            break missingId;
         }

         id = EventRegistrationR.id.first_value;
         TextView firstValue = ViewBindings.findChildViewById(rootView, id);
         if (firstValue == null) {
            break missingId;
         }

         id = EventRegistrationR.id.first_value_input_layout;
         TextInputLayout firstValueInputLayout = ViewBindings.findChildViewById(rootView, id);
         if (firstValueInputLayout == null) {
            break missingId;
         }

         id = EventRegistrationR.id.floating_label_first;
         TextView floatingLabelFirst = ViewBindings.findChildViewById(rootView, id);
         if (floatingLabelFirst == null) {
            break missingId;
         }

         id = EventRegistrationR.id.floating_label_second;
         TextView floatingLabelSecond = ViewBindings.findChildViewById(rootView, id);
         if (floatingLabelSecond == null) {
            break missingId;
         }

         id = EventRegistrationR.id.floating_label_view;
         TextInputLayout floatingLabelView = ViewBindings.findChildViewById(rootView, id);
         if (floatingLabelView == null) {
            break missingId;
         }

         id = EventRegistrationR.id.floating_value_forth;
         TextView floatingValueForth = ViewBindings.findChildViewById(rootView, id);
         if (floatingValueForth == null) {
            break missingId;
         }

         id = EventRegistrationR.id.fourth_card_view;
         MaterialCardView fourthCardView = ViewBindings.findChildViewById(rootView, id);
         if (fourthCardView == null) {
            break missingId;
         }

         id = EventRegistrationR.id.home_cta_container;
         FrameLayout homeCtaContainer = ViewBindings.findChildViewById(rootView, id);
         if (homeCtaContainer == null) {
            break missingId;
         }

         id = EventRegistrationR.id.label_value_first;
         TextView labelValueFirst = ViewBindings.findChildViewById(rootView, id);
         if (labelValueFirst == null) {
            break missingId;
         }

         id = EventRegistrationR.id.label_value_subtitle;
         TextView labelValueSubtitle = ViewBindings.findChildViewById(rootView, id);
         if (labelValueSubtitle == null) {
            break missingId;
         }

         id = EventRegistrationR.id.reservation_button_background;
         View reservationButtonBackground = ViewBindings.findChildViewById(rootView, id);
         if (reservationButtonBackground == null) {
            break missingId;
         }

         id = EventRegistrationR.id.reservation_button_text;
         TextView reservationButtonText = ViewBindings.findChildViewById(rootView, id);
         if (reservationButtonText == null) {
            break missingId;
         }

         id = EventRegistrationR.id.reservation_text_view;
         TextView reservationTextView = ViewBindings.findChildViewById(rootView, id);
         if (reservationTextView == null) {
            break missingId;
         }

         id = EventRegistrationR.id.reservation_wrapper;
         FrameLayout reservationWrapper = ViewBindings.findChildViewById(rootView, id);
         if (reservationWrapper == null) {
            break missingId;
         }

         id = EventRegistrationR.id.search_criteria;
         TextView searchCriteria = ViewBindings.findChildViewById(rootView, id);
         if (searchCriteria == null) {
            break missingId;
         }

         // Guideline lookups run between search_criteria and section_view, so a missing guideline
         // is reported before any problem inside the section.
         id = EventRegistrationR.id.section_end;
         Guideline sectionEnd = ViewBindings.findChildViewById(rootView, id);
         if (sectionEnd == null) {
            break missingId;
         }

         id = EventRegistrationR.id.section_start;
         Guideline sectionStart = ViewBindings.findChildViewById(rootView, id);
         if (sectionStart == null) {
            break missingId;
         }

         id = EventRegistrationR.id.section_view;
         // Found as a plain View and handed to SectionBinding.bind. That call may throw for an id
         // missing inside the section before service_fees_message is ever checked.
         View sectionView = ViewBindings.findChildViewById(rootView, id);
         if (sectionView == null) {
            break missingId;
         }
         SectionBinding sectionView1 = SectionBinding.bind(sectionView);

         id = EventRegistrationR.id.service_fees_message;
         TextView serviceFeesMessage = ViewBindings.findChildViewById(rootView, id);
         if (serviceFeesMessage == null) {
            break missingId;
         }

         id = EventRegistrationR.id.service_fees_value;
         TextView serviceFeesValue = ViewBindings.findChildViewById(rootView, id);
         if (serviceFeesValue == null) {
            break missingId;
         }

         id = EventRegistrationR.id.wrapper;
         ScrollView wrapper = ViewBindings.findChildViewById(rootView, id);
         if (wrapper == null) {
            break missingId;
         }

         // rootView is cast again for the first argument, so rootView and coordinatorLayout end up
         // as the same object.
         return new FormBinding((CoordinatorLayout) rootView, bottomCancelButton, bottomSaveButton,
             centeredToolbar, coordinatorLayout, firstCardView, firstCheckBox,
             firstConstraintLayout, firstField, firstInput, firstInputLayout, firstLabel,
             firstValue, firstValueInputLayout, floatingLabelFirst, floatingLabelSecond,
             floatingLabelView, floatingValueForth, fourthCardView, homeCtaContainer, labelValueFirst,
             labelValueSubtitle, reservationButtonBackground, reservationButtonText, reservationTextView,
             reservationWrapper, searchCriteria, sectionEnd, sectionStart, sectionView1,
             serviceFeesMessage, serviceFeesValue, wrapper);
      }
      // Reached only through a break, with id left at the failed lookup. For example, it is
      // wrapper if every earlier view was found.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FormBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FormBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false makes the inflater return the inflated CoordinatorLayout itself; the
      // optional parent only supplies layout parameters for it.
      View root = inflater.inflate(EventRegistrationR.Layout2.form, parent, false);
      // addView on a null parent would throw, so attachToParent true requires a parent.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
