package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds a merge-style layout whose four containers are inflated straight into a caller-supplied
 * parent, so the parent acts as the root.
 */
public final class FragmentContainersBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FragmentContainerView firstFragment;

  @NonNull
  public final FragmentContainerView secondFragment;

  @NonNull
  public final FragmentContainerView thirdFragment;

  @NonNull
  public final FragmentContainerView fourthFragment;

  public FragmentContainersBinding(@NonNull View rootView,
      @NonNull FragmentContainerView firstFragment, @NonNull FragmentContainerView secondFragment,
      @NonNull FragmentContainerView thirdFragment, @NonNull FragmentContainerView fourthFragment) {
    this.rootView = rootView;
    this.firstFragment = firstFragment;
    this.secondFragment = secondFragment;
    this.thirdFragment = thirdFragment;
    this.fourthFragment = fourthFragment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflating into the parent is the only way to attach the children here, so a null parent is
    // refused even though the annotation already forbids it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to it, which is why the
    // parent and not the return value is what gets bound.
    inflater.inflate(R.layout.fragmentContainers, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentContainersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fields named firstFragment and the rest map to the IDs firstContainer through
      // fourthContainer, not to IDs that share the field names.
      id = R.id.firstContainer;
      FragmentContainerView firstFragment = ViewBindings.findChildViewById(rootView, id);
      if (firstFragment == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      FragmentContainerView secondFragment = ViewBindings.findChildViewById(rootView, id);
      if (secondFragment == null) {
        break missingId;
      }

      id = R.id.thirdContainer;
      FragmentContainerView thirdFragment = ViewBindings.findChildViewById(rootView, id);
      if (thirdFragment == null) {
        break missingId;
      }

      id = R.id.fourthContainer;
      FragmentContainerView fourthFragment = ViewBindings.findChildViewById(rootView, id);
      if (fourthFragment == null) {
        break missingId;
      }

      // The root is whatever view was passed in; no cast is made, so any ViewGroup that holds the
      // four containers will bind.
      return new FragmentContainersBinding(rootView, firstFragment, secondFragment,
          thirdFragment, fourthFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
