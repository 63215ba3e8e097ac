/*
 * Wraps the fab_card layout with typed references to a floating action button, title, image and
 * subtitle under a ConstraintLayout root. Its lookups match FabCardAltBinding id for id and differ
 * only in the inflated layout. FabCardContainerBinding hands its embedded card view to bind here,
 * so that view must be a ConstraintLayout holding all four ids.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.jalvivia.android.ixlenor.R2;

public final class FabCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Fields are assigned as given with no checks; only bind guarantees that none is null.
   */
  public FabCardBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull TextView titleView, @NonNull ImageView imageView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.fab = fab;
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FabCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards still attaches it, but
    // ensures the inflater returns the new root rather than the parent, so bind always receives
    // the card itself.
    View root = inflater.inflate(R2.Layout.fab_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.Id.fab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R2.Id.card_title;
      // findChildViewById walks the root's descendants, so these ids may sit at any depth below
      // the root, but not on the root itself.
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R2.Id.card_image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R2.Id.card_subtitle;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new FabCardBinding((ConstraintLayout) rootView, fab, titleView, imageView,
          subtitleView);
    }
    // For instance, with fab and card_title present but card_image absent, id still holds
    // card_image when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
