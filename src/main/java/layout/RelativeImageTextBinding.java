/*
 * Gives typed access to a relative layout with an image and title and subtitle texts. The inflate
 * overloads create the views from the relative_image_text layout and pass the root to bind, which
 * resolves the three children by ID in a fixed order.
 */
package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.R;

/**
 * The root view of this binding class is a relative layout containing an image, a title text and a
 * subtitle text.
 */
public final class RelativeImageTextBinding implements ViewBinding {

  /**
   * The root relative layout.
   */
  @NonNull
  public final RelativeLayout relativeLayout;
  /**
   * The image.
   */
  @NonNull
  public final AppCompatImageView imageView;
  /**
   * The text reserved for the title.
   */
  @NonNull
  public final TextView titleText;
  /**
   * The text reserved for the subtitle.
   */
  @NonNull
  public final TextView subtitleText;

  public RelativeImageTextBinding(@NonNull RelativeLayout relativeLayout, @NonNull AppCompatImageView imageView,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.relativeLayout = relativeLayout;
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
  public static RelativeImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return this layout's root for bind. attachToParent true
    // then adds it to the parent, which must not be null.
    View root = inflater.inflate(R.layout.relative_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeImageTextBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id holding the ID that was not found, so the error names the first
    // missing child. If title is missing, for example, subtitle is not looked up.
    missingId: {
      id = R.id.image;
      // The view with this ID must be an AppCompatImageView, or the assignment from the generic
      // lookup throws ClassCastException.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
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
      return new RelativeImageTextBinding((RelativeLayout) rootView, imageView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
