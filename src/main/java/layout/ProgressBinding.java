/*
 * Gives typed access to a relative layout holding an action button, a progress bar, an image and
 * title and subtitle texts. The inflate overloads create the views from the progress layout
 * resource and pass the root to bind. bind looks up each child by ID in a fixed order and fails on
 * the first one it cannot find. Its image, title and subtitle IDs are the same ones
 * RelativeImageTextBinding looks up.
 */
package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.R;

/**
 * The root view of this binding class is a relative layout containing an action button, a progress
 * bar, an image, a title text and a subtitle text.
 */
public final class ProgressBinding implements ViewBinding {

  /**
   * The root relative layout.
   */
  @NonNull
  public final RelativeLayout relativeLayout;
  @NonNull
  public final Button actionButton;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;

  public ProgressBinding(@NonNull RelativeLayout relativeLayout, @NonNull Button actionButton,
      @NonNull ProgressBar progressBar, @NonNull ImageView imageView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.relativeLayout = relativeLayout;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return relativeLayout;
  }

  @NonNull
  public RelativeLayout getRelativeLayout() {
    return relativeLayout;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return this layout's own root, which bind needs.
    // Attaching is done separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID whose lookup returned null, and the remaining lookups are
    // skipped. If progress_bar is missing, for example, the message names progress_bar and image,
    // title and subtitle are never searched.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ProgressBinding((RelativeLayout) rootView, actionButton, progressBar,
          imageView, titleText, subtitleText);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
