/*
 * Binds the screen layout under a LinearLayout root, which holds a toolbar, an error view, a view
 * flipper and two included layouts. The included layouts become a nested ContentBinding and a
 * SkeletonLayoutBinding. bind finds the children in a fixed order and binds each included layout
 * as soon as it is found, so a view missing inside either one throws from that nested bind.
 * inflate creates the layout and passes its root to bind.
 */
package app.skeleton.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.design.CenteredToolbar;
import net.jalvivia.android.design.ErrorView;

import skeleton.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenLayoutBinding implements ViewBinding {

  /**
   * Set to the root view itself, so it is the same object as rootLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CenteredToolbar toolbar;

  @NonNull
  public final ErrorView errorView;

  /**
   * ContentBinding over the state_layout child, giving access to that layout's own fields through
   * one reference.
   */
  @NonNull
  public final ContentBinding stateLayout;

  @NonNull
  public final SkeletonLayoutBinding emptyStateLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final LinearLayout rootLayout;

  public ScreenLayoutBinding(@NonNull final LinearLayout rootLayout,
      @NonNull final LinearLayout contentLayout,
      @NonNull final CenteredToolbar toolbar,
      @NonNull final ErrorView errorView,
      @NonNull final ContentBinding stateLayout,
      @NonNull final SkeletonLayoutBinding emptyStateLayout,
      @NonNull final ViewFlipper viewFlipper) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.errorView = errorView;
    this.stateLayout = stateLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public static ScreenLayoutBinding bind(@NonNull final View rootView) {
    int id;
    missingId:
    {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than a missing-view error.
      final LinearLayout contentLayout = (LinearLayout) rootView;
      id =
          R.id.toolbar;
      final CenteredToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar != null) {
        id =
            R.id.error_view;
        final ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
        if (errorView != null) {
          id =
              R.id.state_layout;
          final View stateLayout = ViewBindings.findChildViewById(rootView, id);
          if (stateLayout != null) {
            // ContentBinding.bind throws for its own missing children, so the error may name an id
            // from the content layout, and empty_state_layout has not yet been looked up at that
            // point.
            final ContentBinding stateLayoutBinding = ContentBinding.bind(stateLayout);
            id =
                R.id.empty_state_layout;
            final View emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateLayout != null) {
              final SkeletonLayoutBinding emptyStateLayoutBinding = SkeletonLayoutBinding.bind(emptyStateLayout);
              id =
                  R.id.view_flipper;
              final ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
              if (viewFlipper != null) {
                // The root is passed twice, once as rootLayout and once as contentLayout.
                return new ScreenLayoutBinding((LinearLayout) rootView, contentLayout, toolbar, errorView, stateLayoutBinding, emptyStateLayoutBinding, viewFlipper);
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // id holds the last lookup attempted, which is the one that returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScreenLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached, with the parent only shaping layout params. attachToParent true needs a
    // non-null parent for addView.
    final View root = inflater.inflate(R.layout.screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return this.rootLayout;
  }
}
