/*
 * Binds the criteria_form layout, a ConstraintLayout root holding a toolbar, a header, scrolling
 * content, an answer input and a submit button, to twelve final fields. The inflate overloads only
 * produce the view tree; bind finds ten children by id, throws NullPointerException for the first
 * one absent, and passes the root twice, as rootView and as rootLayout. The constructor's
 * parameter order differs from the field order, and bind relies on that positional order.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.design.CenteredToolbar;
import net.jalvivia.android.ixlenor.criteria.IxleNorCriteriaHeader;

import app.R2;

public final class CriteriaFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText answerInput;

  @NonNull
  public final TextInputLayout answerInputLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final IxleNorCriteriaHeader criteriaHeader;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CenteredToolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Several parameters share a type: titleText and subtitleText are both TextView, and rootView,
   * contentLayout and rootLayout are all ConstraintLayout, so a reordered argument list would
   * still compile but store views in the wrong fields.
   */
  public CriteriaFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView subtitleText, @NonNull TextInputEditText answerInput,
      @NonNull TextInputLayout answerInputLayout, @NonNull IxleNorCriteriaHeader criteriaHeader,
      @NonNull ScrollView scrollView, @NonNull CenteredToolbar toolbar,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.answerInput = answerInput;
    this.answerInputLayout = answerInputLayout;
    this.criteriaHeader = criteriaHeader;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CriteriaFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CriteriaFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.LayoutId.criteria_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CriteriaFormBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R2.ViewId.header_icon;
      ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R2.ViewId.criteria_content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R2.ViewId.criteria_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after header_icon, criteria_content_layout and criteria_title_text
      // were all found; an absent one of those three is reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R2.ViewId.criteria_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R2.ViewId.answer_input;
      TextInputEditText answerInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (answerInput == null) {
        break missingId;
      }

      id = R2.ViewId.answer_input_layout;
      TextInputLayout answerInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (answerInputLayout == null) {
        break missingId;
      }

      id = R2.ViewId.criteria_header;
      IxleNorCriteriaHeader criteriaHeader = (IxleNorCriteriaHeader) ViewBindings.findChildViewById(rootView, id);
      if (criteriaHeader == null) {
        break missingId;
      }

      id = R2.ViewId.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // R2.ViewId.toolbar is the same id RecyclerToolbarBinding looks up, but each bind searches
      // only under its own root, so the two layouts can both use it.
      id = R2.ViewId.toolbar;
      CenteredToolbar toolbar = (CenteredToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R2.ViewId.submit_button;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the field order, and rootLayout fills both
      // the first and the fifth slot, which is why rootView and rootLayout are one object.
      return new CriteriaFormBinding(rootLayout, headerIcon, contentLayout, titleText,
          rootLayout, subtitleText, answerInput, answerInputLayout, criteriaHeader, scrollView,
          toolbar, submitButton);
    }
    // Example: with scroll_view and submit_button both absent, the block exits at scroll_view, so
    // the message names only scroll_view and submit_button shows up only once scroll_view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
