/*
 * Merges a progress-row layout into a caller-supplied parent and exposes two icons, a progress
 * bar, a title and a subtitle. `inflate` adds the views to the parent and then binds the parent,
 * so `rootView` and `getRoot` are that parent. `bind` checks the five children in a fixed order
 * and constructs the binding only when all of them resolve.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feature.R;

public final class ProgressRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ProgressRowBinding(@NonNull View rootView, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull ProgressBar progressBar,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflation, since it is both where
    // the views go and what gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.progress_row, parent);
    return ProgressRowBinding.bind(parent);
  }

  @NonNull
  public static ProgressRowBinding bind(@NonNull View rootView) {
    // Children are looked up in order; the first missing ID is reported.
    int id = R.id.progress_left_icon;
    // A view carrying this ID but of another type throws `ClassCastException`, not the
    // missing-view error.
    ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (leftIcon != null) {
      id = R.id.progress_right_icon;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon != null) {
        id = R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
          id = R.id.progress_title;
          TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (titleText != null) {
            id = R.id.progress_subtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
              return new ProgressRowBinding(rootView, leftIcon, rightIcon, progressBar, titleText, subtitleText);
            }
          }
        }
      }
    }
    // `id` keeps the first ID that failed. For example, if both icons resolve but `progress_bar`
    // does not, the message names `progress_bar`, and neither text view is looked up.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
