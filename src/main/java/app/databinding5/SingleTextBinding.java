/*
 * Binds the single_text layout, whose root is itself a TextView. bind looks up no ids. It rejects
 * a null root with a NullPointerException, then uses the root as both rootView and firstText.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import inbox.conversation.messages.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {

  @NonNull
  public final TextView rootView;

  /**
   * The same TextView object as rootView.
   */
  @NonNull
  public final TextView firstText;

  public SingleTextBinding(@NonNull TextView rootView, @NonNull TextView firstText) {
    this.rootView = rootView;
    this.firstText = firstText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root reaches bind. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    // Unlike the other bindings there is no missing-id path, so this null check is one of this
    // method's two failure points.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The other failure point: this cast throws ClassCastException if the root is not a TextView.
    TextView firstText = (TextView) rootView;

    return new SingleTextBinding((TextView) rootView, firstText);
  }
}
