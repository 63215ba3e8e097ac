package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.app.ui.profile.AnswerView;

import app.R2;

/**
 * Holds the views of the answer_view layout, whose root is itself the only bound view, so rootView
 * and secondAnswer are always the same object.
 */
public final class AnswerViewBinding implements ViewBinding {
  @NonNull
  public final AnswerView rootView;

  @NonNull
  public final AnswerView secondAnswer;

  public AnswerViewBinding(@NonNull AnswerView rootView, @NonNull AnswerView secondAnswer) {
    this.rootView = rootView;
    this.secondAnswer = secondAnswer;
  }

  @Override
  @NonNull
  public AnswerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout params from parent while letting this
    // method decide on attaching; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R2.LayoutId.answer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the secondAnswer view; a root of another type fails here with
    // ClassCastException.
    AnswerView secondAnswer = (AnswerView) rootView;

    return new AnswerViewBinding((AnswerView) rootView, secondAnswer);
  }
}
