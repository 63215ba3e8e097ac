/*
 * Binds the question_form layout: a NestedScrollView root holding three LaraQuestionLayout
 * questions, three check boxes in a LinearLayout, a submit button with a ButtonLoadingLayout, and
 * title, subtitle and footer text. inflate creates the view tree and hands it to bind. bind looks
 * up each child by id in a fixed order and builds the binding only when all of them are found. The
 * fields are final and set once, so a binding reflects only the tree it was built from.
 */
package regform.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.loading.layout.ButtonLoadingLayout;
import net.jalvivia.android.reg.form.R;
import net.jalvivia.android.reg.form.ui.LaraQuestionLayout;

public final class QuestionFormBinding implements ViewBinding {

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LaraQuestionLayout firstQuestion;

  @NonNull
  public final LaraQuestionLayout secondQuestion;

  @NonNull
  public final LaraQuestionLayout thirdQuestion;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final CheckBox thirdCheckBox;

  @NonNull
  public final LinearLayout checkBoxContainer;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ButtonLoadingLayout submitLoadingLayout;

  /**
   * This is the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes views that are already resolved, and nothing here checks that they belong to one tree.
   */
  public QuestionFormBinding(@NonNull NestedScrollView rootView,
      @NonNull LaraQuestionLayout firstQuestion, @NonNull LaraQuestionLayout secondQuestion,
      @NonNull LaraQuestionLayout thirdQuestion, @NonNull CheckBox firstCheckBox,
      @NonNull CheckBox secondCheckBox, @NonNull CheckBox thirdCheckBox,
      @NonNull LinearLayout checkBoxContainer, @NonNull Button submitButton,
      @NonNull ButtonLoadingLayout submitLoadingLayout, @NonNull NestedScrollView contentScrollView,
      @NonNull TextView subtitleText, @NonNull TextView footerText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstQuestion = firstQuestion;
    this.secondQuestion = secondQuestion;
    this.thirdQuestion = thirdQuestion;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.checkBoxContainer = checkBoxContainer;
    this.submitButton = submitButton;
    this.submitLoadingLayout = submitLoadingLayout;
    this.contentScrollView = contentScrollView;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.question_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionFormBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first absent view. For example, if both
    // second_question and footer_text are missing, id still holds second_question when the block
    // is left, so only that view is named.
    missingId: {
      id = R.id.first_question;
      LaraQuestionLayout firstQuestion = ViewBindings.findChildViewById(rootView, id);
      if (firstQuestion == null) {
        break missingId;
      }

      id = R.id.second_question;
      LaraQuestionLayout secondQuestion = ViewBindings.findChildViewById(rootView, id);
      if (secondQuestion == null) {
        break missingId;
      }

      id = R.id.third_question;
      LaraQuestionLayout thirdQuestion = ViewBindings.findChildViewById(rootView, id);
      if (thirdQuestion == null) {
        break missingId;
      }

      id = R.id.first_check_box;
      // The typed assignment relies on the layout declaring a CheckBox under this id. A view of
      // another type would surface as ClassCastException rather than as the missing-view message.
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.second_check_box;
      CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.third_check_box;
      CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckBox == null) {
        break missingId;
      }

      id = R.id.check_box_container;
      LinearLayout checkBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxContainer == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submit_loading_layout;
      ButtonLoadingLayout submitLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLoadingLayout == null) {
        break missingId;
      }

      // No lookup is needed because the scroll view is the root itself. id keeps its previous
      // value, which does no harm because the next step overwrites it before any break.
      NestedScrollView contentScrollView = (NestedScrollView) rootView;

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new QuestionFormBinding((NestedScrollView) rootView, firstQuestion, secondQuestion,
          thirdQuestion, firstCheckBox, secondCheckBox, thirdCheckBox, checkBoxContainer,
          submitButton, submitLoadingLayout, contentScrollView, subtitleText, footerText,
          titleText);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so handlers catching that type also
    // catch layout mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
