/*
 * Wraps a layout whose root is a `FrameLayout` holding one text view. `inflate` builds it
 * detached, attaches it only on request and then binds the root. `bind` requires the text child
 * and a `FrameLayout` root before it constructs the binding.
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

public final class FrameTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Null and false return a tree that is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view, so `addView` alone decides placement. A
    // true flag with a null parent throws `NullPointerException` there.
    View root = inflater.inflate(R.layout.frame_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FrameTextBinding.bind(root);
  }

  @NonNull
  public static FrameTextBinding bind(@NonNull View rootView) {
    int id = R.id.frame_text_view;
    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
    // A single required child means the first failed lookup is also the only one, and its ID is
    // what the message reports.
    if (textView == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // A root that is not a `FrameLayout` throws `ClassCastException` here, after the text child
    // was found.
    return new FrameTextBinding((FrameLayout) rootView, textView);
  }
}
