/*
 * Holds a NestedScrollView root and three views found beneath it by resource id: an
 * IllustrationLayer, a ProgressBar and a ViewFlipper. The inflate methods build the tree from a
 * layout resource and pass the root to bind. bind looks the three up in that order and stops at
 * the first absent one, so the binding exists only when all three were found.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.design.layer.IllustrationLayer;

import resources.ResourceIds;

public final class IllustrationProgressBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final IllustrationLayer illustrationLayer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * Assigns all four references unchecked; bind supplies only views it has found.
   */
  public IllustrationProgressBinding(@NonNull NestedScrollView rootView,
      @NonNull IllustrationLayer illustrationLayer, @NonNull ProgressBar progressBar,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.illustrationLayer = illustrationLayer;
    this.progressBar = progressBar;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public NestedScrollView getRootView() {
    return rootView;
  }

  /**
   * Lookup order decides what is reported when several views are absent. For example, with both
   * progressBar and flipper missing, the layer is found, progressBar fails second, and the message
   * names progressBar's id while flipper is never checked.
   */
  @NonNull
  public static IllustrationProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.ViewIds.illustrationLayer;
      IllustrationLayer illustrationLayer = ViewBindings.findChildViewById(rootView, id);
      if (illustrationLayer == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; the cast throws ClassCastException for a root
      // that is not a NestedScrollView.
      return new IllustrationProgressBinding((NestedScrollView) rootView, illustrationLayer,
          progressBar, flipper);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IllustrationProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IllustrationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of the parent.
    View root = inflater.inflate(ResourceIds.LayoutIds.illustrationProgress, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at addView; otherwise the root is attached
      // before bind checks its children.
      parent.addView(root);
    }
    return bind(root);
  }
}
