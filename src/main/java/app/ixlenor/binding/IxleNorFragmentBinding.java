/*
 * Holds typed references to the views of the profile_capture_fragment layout: a FrameLayout root
 * with a fragment container, an ErrorView, a flipper, a progress bar and a toolbar. inflate
 * creates the layout and passes its root to bind. bind looks up the five children in a fixed order
 * and returns the binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first id it could not find. Some field names differ from their ids; in particular,
 * fragmentContainer and flipper are bound from fragment_host and error_flipper.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import net.jalvivia.android.design.ErrorView;
import net.jalvivia.android.ixlenor.R;

public final class IxleNorFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  public IxleNorFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ErrorView errorView,
      @NonNull ViewFlipper flipper, @NonNull ProgressBar progressBar,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.errorView = errorView;
    this.flipper = flipper;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxleNorFragmentBinding bind(@NonNull View rootView) {
    // Records which id is being looked up, for use in the error message.
    int id;
    // A null result from any lookup breaks out to the throw after this block. Reaching the return
    // means all five views were found.
    missingId: {
      // Unlike the activity binding, which uses fragment_container, this fragmentContainer is
      // found under R.id.fragment_host.
      id = R.id.fragment_host;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The flipper field is bound from R.id.error_flipper.
      id = R.id.error_flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new IxleNorFragmentBinding((FrameLayout) rootView, fragmentContainer, errorView,
          flipper, progressBar, toolbar);
    }
    // Names the id that failed. For example, if error_view is absent, id still holds
    // R.id.error_view when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IxleNorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxleNorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent used only for layout params.
    View root = inflater.inflate(R.layout.profile_capture_fragment, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent, otherwise it throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
