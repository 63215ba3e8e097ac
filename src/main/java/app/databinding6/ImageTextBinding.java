/*
 * Wraps the views of layout_image_text in final fields: two icon and label pairs, one on the left
 * and one on the right, plus an action button, all under a ConstraintLayout root. The inflate
 * overloads create the tree and then call bind. bind finds each child and builds the object only
 * when all five are present.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Liaison typée des vues du layout layout_image_text : remplace les appels
 * findViewById par des champs typés.
 */
public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final TextView labelLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final TextView labelRight;

  @NonNull
  public final Button actionButton;

  /**
   * Only assigns the references; it does not check whether the views come from the same layout.
   */
  public ImageTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconLeft,
      @NonNull TextView labelLeft, @NonNull ImageView iconRight, @NonNull TextView labelRight,
      @NonNull Button actionButton) {
    this.rootLayout = rootLayout;
    this.iconLeft = iconLeft;
    this.labelLeft = labelLeft;
    this.iconRight = iconRight;
    this.labelRight = labelRight;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result has no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent, if given, only shapes the root's layout parameters.
    // Attaching happens separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups go left icon, left label, right icon, right label, then button. id keeps
    // the identifier of the one being tried, so if the right label is missing the message names
    // label_right.
    id = R.id.icon_left;
    ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
    if (iconLeft != null) {
      id = R.id.label_left;
      TextView labelLeft = ViewBindings.findChildViewById(rootView, id);
      if (labelLeft != null) {
        id = R.id.icon_right;
        ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
        if (iconRight != null) {
          id = R.id.label_right;
          TextView labelRight = ViewBindings.findChildViewById(rootView, id);
          if (labelRight != null) {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
              // A root that is not a ConstraintLayout throws ClassCastException here even when all
              // five children were found.
              return new ImageTextBinding((ConstraintLayout) rootView, iconLeft, labelLeft, iconRight, labelRight, actionButton);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
