/*
 * Holds typed references to the cancellation panel layout: a NestedScrollView root with two
 * buttons, a progress bar, a top view and a view flipper. inflate creates the layout and hands its
 * root to bind. bind looks up the five children, stops at the first one that is absent and throws
 * with its resource name. Otherwise it builds the binding through the constructor.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.payment.auto.renewal.cancellation.olddesign.ARCancellationTopView;

import resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CancellationPanelBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Filled from the view id panelButton; secondButton comes from panelSecondButton.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from the view id cancellationTopView, the same id the cancellation options binding
   * uses.
   */
  @NonNull
  public final ARCancellationTopView cancellationView;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ViewFlipper flipper;

  public CancellationPanelBinding(@NonNull NestedScrollView rootView, @NonNull Button button,
      @NonNull ProgressBar progressBar, @NonNull ARCancellationTopView cancellationView,
      @NonNull Button secondButton, @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
    this.cancellationView = cancellationView;
    this.secondButton = secondButton;
    this.flipper = flipper;
  }

  @NonNull
  public NestedScrollView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching; the caller places the
   * returned root.
   */
  @NonNull
  public static CancellationPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the inflater's attach flag is false lets it take layout params from
    // parent without adding the view. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(ResourceIds.LayoutIds.cancellationPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one ends up in the exception.
    int id;
    // A break sends control past the return to the throw below, with id still set to the lookup
    // that failed. If all five lookups succeed, the block returns and the throw is never reached.
    missingId: {
      id = ResourceIds.ViewIds.panelButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.cancellationTopView;
      ARCancellationTopView cancellationView = ViewBindings.findChildViewById(rootView, id);
      if (cancellationView == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.panelSecondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.viewFlipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; another root type throws
      // ClassCastException here, after all children were found.
      return new CancellationPanelBinding((NestedScrollView) rootView, button, progressBar,
          cancellationView, secondButton, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
