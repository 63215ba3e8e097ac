package net.jalvivia.android.bouncingbutton.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import design.R;

/**
 * Binds bouncing_button: a bottom image, a top image over it and a label.
 */
public final class BouncingButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bottomImageView;

  @NonNull
  public final ImageView topImageView;

  @NonNull
  public final TextView textView;

  private BouncingButtonBinding(@NonNull View rootView, @NonNull ImageView bottomImageView,
      @NonNull ImageView topImageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.bottomImageView = bottomImageView;
    this.topImageView = topImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BouncingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bouncing_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BouncingButtonBinding bind(@NonNull View rootView) {
    int id = R.id.bottomImageView;
    ImageView bottomImageView = ViewBindings.findChildViewById(rootView, id);
    if (bottomImageView != null) {
      id = R.id.topImageView;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView != null) {
        id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
          return new BouncingButtonBinding(rootView, bottomImageView, topImageView, textView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
