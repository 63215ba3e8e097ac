/*
 * Gives typed access to a LinearLayout-rooted layout holding a fragment container, a progress bar,
 * a material toolbar and a view flipper. inflate builds that layout and passes its root to bind.
 * bind finds each of the four children by id and either returns a complete binding or throws,
 * naming the first id not found.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import resources.ResourceIds;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentToolbarBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Filled from the view id viewFlipper, the same id used by the cancellation bindings.
   */
  @NonNull
  public final ViewFlipper flipper;

  public FragmentToolbarBinding2(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ProgressBar progressBar,
      @NonNull MaterialToolbar toolbar, @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.flipper = flipper;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Null parent and false flag: nothing is attached and no parent layout params are generated.
   */
  @NonNull
  public static FragmentToolbarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the flag decides only whether addView runs afterward, and that
    // call needs a non-null parent.
    View root = inflater.inflate(ResourceIds.LayoutIds.fragmentToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolbarBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one ends up in the exception.
    int id;
    // Lookups run in the order fragmentContainer, progressBar, toolbar, viewFlipper, so if both
    // the toolbar and the flipper are missing the exception names the toolbar.
    missingId: {
      id = ResourceIds.ViewIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.viewFlipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentToolbarBinding2((LinearLayout) rootView, fragmentContainer, progressBar,
          toolbar, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
