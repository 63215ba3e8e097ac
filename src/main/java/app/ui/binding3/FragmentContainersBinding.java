/*
 * Builds a binding over a layout that is inflated straight into a parent the caller supplies, and
 * exposes four FragmentContainerView views as fields. inflate adds the layout to that parent, then
 * passes the parent itself to bind. bind looks up each container by id under that root and either
 * builds the binding or throws, naming the first id it cannot find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FragmentContainersBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the caller's parent, not a view created from
   * the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FragmentContainerView firstContainer;

  @NonNull
  public final FragmentContainerView secondContainer;

  @NonNull
  public final FragmentContainerView thirdContainer;

  @NonNull
  public final FragmentContainerView fourthContainer;

  /**
   * Stores its arguments as given without checking them; bind is what ensures none of them is
   * null.
   */
  public FragmentContainersBinding(@NonNull View rootView,
      @NonNull FragmentContainerView firstContainer, @NonNull FragmentContainerView secondContainer,
      @NonNull FragmentContainerView thirdContainer, @NonNull FragmentContainerView fourthContainer) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflation needs an existing parent to attach to, so a null parent fails here with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its return value is ignored
    // because bind works from parent.
    inflater.inflate(R.layout.fragmentContainers, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentContainersBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a null result breaks out carrying that id to
    // the error below. Lookups run first to fourth, so when several views are missing, the
    // earliest one is reported.
    missingId: {
      id = R.id.firstContainer;
      FragmentContainerView firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      FragmentContainerView secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.thirdContainer;
      FragmentContainerView thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.fourthContainer;
      FragmentContainerView fourthContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourthContainer == null) {
        break missingId;
      }

      return new FragmentContainersBinding(rootView, firstContainer, secondContainer,
          thirdContainer, fourthContainer);
    }
    // Turns the numeric id into its resource name for the message; a missing thirdContainer gives
    // "Missing required view with ID: " followed by the name of R.id.thirdContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
