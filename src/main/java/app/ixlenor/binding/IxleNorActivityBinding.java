/*
 * Holds typed references to the views of the profile_capture_activity layout: a FrameLayout root
 * with a fragment container, a progress bar, a toolbar and a flipper. inflate builds the layout
 * and hands its root to bind. bind looks up each required child by id and either returns a fully
 * populated binding or throws a NullPointerException that names the first id it could not find.
 * The fields are set once in the constructor and never change afterwards.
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

import net.jalvivia.android.ixlenor.R;

public final class IxleNorActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewFlipper flipper;

  public IxleNorActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ProgressBar progressBar,
      @NonNull MaterialToolbar toolbar, @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxleNorActivityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the error message below names
    // the view that was not found.
    int id;
    // Each lookup that returns null breaks out of this labeled block to the throw after it. The
    // return inside the block is reached only when all four views exist. The lookups run in a
    // fixed order: fragment_container, progress_bar, toolbar, then flipper.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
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

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is any other type fails here with
      // a ClassCastException.
      return new IxleNorActivityBinding((FrameLayout) rootView, fragmentContainer,
          progressBar, toolbar, flipper);
    }
    // getResourceName turns the numeric id into its resource name. For example, if the toolbar
    // lookup fails, id still equals R.id.toolbar, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IxleNorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view has no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxleNorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false, so parent only supplies layout params.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.profile_capture_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
