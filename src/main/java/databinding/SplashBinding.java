/*
 * Gives the splash layout's root RelativeLayout and its six child views as final fields, so
 * callers reach each view without repeated lookups. Both inflate methods inflate R.layout.splash
 * and hand the root to bind. bind looks up each child by ID under that root, then builds the
 * binding or throws if a child is absent. getRoot returns the same RelativeLayout passed to the
 * constructor.
 */
package databinding;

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

import net.jalvivia.android.unlogged.splash.R;

public final class SplashBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootLayout;

  @NonNull public final ImageView         imageView;

  @NonNull public final View              separator;

  @NonNull public final Button            actionButton;

  @NonNull public final TextView          titleText;

  @NonNull public final TextView          messageText;

  @NonNull public final ProgressBar       progressBar;

  public SplashBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imageView,
      @NonNull View separator, @NonNull Button actionButton, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull ProgressBar progressBar) {
    this.rootLayout = rootLayout;

    this.imageView = imageView;

    this.separator = separator;

    this.actionButton = actionButton;

    this.titleText = titleText;

    this.messageText = messageText;

    this.progressBar = progressBar;

  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block tries the six lookups in a fixed order and sets id before each one. The
    // first lookup that returns null breaks out with id still holding the failing ID, so the code
    // after the block can name it. If all six are found, the method returns inside the block and
    // the throw is not reached.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here, not the missing-view error.
      return new SplashBinding((RelativeLayout) rootView, imageView, separator, actionButton,
          titleText, messageText, progressBar);
    }
    // getResourceName turns the number into a "package:type/entry" name, so the message names the
    // absent view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps root as the layout's own root, which
    // bind needs. With attachToParent true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
