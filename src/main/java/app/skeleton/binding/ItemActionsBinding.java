/*
 * Binds the item actions layout, where a back button, an icon, primary and secondary buttons and a
 * title sit under a ConstraintLayout root. inflate builds that layout and passes the root to bind.
 * bind checks each child in turn and returns one holder of final fields, or throws naming the
 * first id it could not find.
 */
package app.skeleton.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import skeleton.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemActionsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleText;

  public ItemActionsBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final ImageButton backButton,
      @NonNull final ImageView iconView,
      @NonNull final Button primaryButton,
      @NonNull final Button secondaryButton,
      @NonNull final TextView titleText) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.iconView = iconView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public static ItemActionsBinding bind(@NonNull final View rootView) {
    // Updated before every lookup, so on failure it still holds the id of the child that came back
    // null.
    int id;
    missingId:
    {
      id =
          R.id.back_button;
      final ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      // These checks nest with no break in between, so any null falls out of the chain to the
      // single break at the end of the block.
      if (backButton != null) {
        id =
            R.id.icon_view;
        final ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
          id =
              R.id.primary_button;
          final Button primaryButton = ViewBindings.findChildViewById(rootView, id);
          if (primaryButton != null) {
            id =
                R.id.secondary_button;
            final Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton != null) {
              id =
                  R.id.title_text;
              final TextView titleText = ViewBindings.findChildViewById(rootView, id);
              if (titleText != null) {
                // The root is cast to ConstraintLayout only after all five children are found.
                return new ItemActionsBinding((ConstraintLayout) rootView, backButton, iconView, primaryButton, secondaryButton, titleText);
              }
            }
          }
        }
      }
      break missingId;
    }
    // For example, if primary_button is missing, id still equals R.id.primary_button here and the
    // message names that entry.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemActionsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout params. The root is added to the
    // parent afterwards when asked, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.item_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Same root as getRoot, with its ConstraintLayout type kept.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return this.rootLayout;
  }
}
