/*
 * Wraps a layout whose root is a `FrameLayout` holding one text view. `inflate` builds it
 * detached, optionally attaches it, and then binds the root. It looks up the same
 * `frame_text_view` ID as `FrameTextBinding` but inflates a different layout resource.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feature.R;

public final class FrameTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  public FrameTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload never attaches, so the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with false leaves attaching to `addView` below. A null parent together with a true
    // flag fails there with `NullPointerException`.
    View root = inflater.inflate(R.layout.frame_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FrameTitleBinding.bind(root);
  }

  @NonNull
  public static FrameTitleBinding bind(@NonNull View rootView) {
    int id = R.id.frame_text_view;
    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The root must be a `FrameLayout`. Any other type throws `ClassCastException` here, after the
    // text lookup succeeded.
    return new FrameTitleBinding((FrameLayout) rootView, textView);
  }
}
