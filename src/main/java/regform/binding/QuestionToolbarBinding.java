/*
 * Binds the question_toolbar layout, holding its ConstraintLayout root, one LaraQuestionLayout,
 * two buttons and a MaterialToolbar. inflate builds the tree and defers to bind. bind resolves the
 * four children in order and either returns a complete binding or throws, naming the first id it
 * did not find.
 */
package regform.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.reg.form.R;
import net.jalvivia.android.reg.form.ui.LaraQuestionLayout;

public final class QuestionToolbarBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LaraQuestionLayout questionLayout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final MaterialToolbar toolbar;

  public QuestionToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LaraQuestionLayout questionLayout, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.questionLayout = questionLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back rather than parent. With
    // attachToParent true the root is then added by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.question_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionToolbarBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Example: if first_button is present but second_button is absent, id equals second_button at
    // the break, and toolbar is never looked up.
    missingId: {
      id = R.id.question_layout;
      LaraQuestionLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a ConstraintLayout; otherwise
      // it throws ClassCastException, not the missing-view message.
      return new QuestionToolbarBinding((ConstraintLayout) rootView, questionLayout, firstButton,
          secondButton, toolbar);
    }
    // Runs only after a break and turns the remembered id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
