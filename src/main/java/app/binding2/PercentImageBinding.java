/*
 * Binds a RelativeLayout root that contains an image, two icon views, a percent-based inner
 * layout, a FrameLayout slot and a nested player panel layout. bind resolves six ids in a fixed
 * order and stops at the first one it cannot find, reporting that id in a NullPointerException.
 * Only when all six are found does it cast the root and build the binding. The player panel view
 * is wrapped by PlayerPanelBinding rather than stored raw. inflate only adds creation of the tree
 * before bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spotify.R;

public final class PercentImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout container;

  /**
   * Holds the view with id glide_image.
   */
  @NonNull
  public final ImageView glide;

  @NonNull
  public final AppCompatImageView startIconView;

  @NonNull
  public final AppCompatImageView endIconView;

  @NonNull
  public final PercentRelativeLayout innerLayout;

  @NonNull
  public final FrameLayout customview;

  /**
   * Holds the binding for the child with id player_panel, not the child view itself.
   */
  @NonNull
  public final PlayerPanelBinding playerPanel;

  public PercentImageBinding(@NonNull RelativeLayout container, @NonNull ImageView glide,
      @NonNull AppCompatImageView startIconView, @NonNull AppCompatImageView endIconView,
      @NonNull PercentRelativeLayout innerLayout, @NonNull FrameLayout customview,
      @NonNull PlayerPanelBinding playerPanel) {
    this.container = container;
    this.glide = glide;
    this.startIconView = startIconView;
    this.endIconView = endIconView;
    this.innerLayout = innerLayout;
    this.customview = customview;
    this.playerPanel = playerPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return container;
  }

  @NonNull
  public static PercentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PercentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params while attachment follows the flag
    // below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.percent_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PercentImageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set.
    int id;
    // A break leaves id set to the lookup that failed, and the throw after the block reports that
    // id. If all six lookups succeed, the return inside the block is reached instead.
    missingId: {
      id = R.id.glide_image;
      // findChildViewById is generic, so the assignment casts the result. A view with this id but
      // of another type throws ClassCastException rather than being reported as absent.
      ImageView glide = ViewBindings.findChildViewById(rootView, id);
      if (glide == null) {
        break missingId;
      }

      id = R.id.start_icon;
      AppCompatImageView startIconView = ViewBindings.findChildViewById(rootView, id);
      if (startIconView == null) {
        break missingId;
      }

      id = R.id.end_icon;
      AppCompatImageView endIconView = ViewBindings.findChildViewById(rootView, id);
      if (endIconView == null) {
        break missingId;
      }

      id = R.id.inner_layout;
      PercentRelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.custom_view;
      FrameLayout customview = ViewBindings.findChildViewById(rootView, id);
      if (customview == null) {
        break missingId;
      }

      id = R.id.player_panel;
      // This child is looked up as a plain View because only PlayerPanelBinding.bind uses it
      // directly.
      View playerPanel = ViewBindings.findChildViewById(rootView, id);
      if (playerPanel == null) {
        break missingId;
      }
      PlayerPanelBinding binding_playerPanel = PlayerPanelBinding.bind(playerPanel);

      // The root is cast last, so an absent child is reported before a root of the wrong type
      // would throw ClassCastException.
      return new PercentImageBinding((RelativeLayout) rootView, glide, startIconView, endIconView,
          innerLayout, customview, binding_playerPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
