/*
 * Holds the views of the imageTabsFragment layout: an ImageView, a FragmentContainerView and a
 * TabLayout under a ConstraintLayout root. bind looks up each one by id and aborts with an
 * exception naming the first missing one, and the inflate overloads create the root and then call
 * bind. It has the same shape as ImageTabsBinding, differing in the layout resource and in the
 * container and tab layout ids.
 */
package app.ui.binding15;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.counters.ui.AppResources;

public final class ImageTabsFragmentBinding implements ViewBinding {

/**
 * Assignment only; bind is what ensures each view was found.
 */
public ImageTabsFragmentBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
                                @NonNull FragmentContainerView fragmentContainer,
                                @NonNull TabLayout tabLayout) {
  this.root = root;
  this.image = image;
  this.fragmentContainer = fragmentContainer;
  this.tabLayout = tabLayout;
}

@NonNull
public final ConstraintLayout root;

/** Refers to view with id 'image'. */
@NonNull
public final ImageView image;

/** Refers to view with id 'imageTabsFragmentContainer'. */
@NonNull
public final FragmentContainerView fragmentContainer;

/** Refers to view with id 'imageTabsFragmentTabLayout'. */
@NonNull
public final TabLayout tabLayout;

@NonNull
public static ImageTabsFragmentBinding bind(@NonNull View view) {
    ImageView image;
    FragmentContainerView fragmentContainer;
    TabLayout tabLayout;
    int id;
    // Each lookup that returns null breaks here and leaves id on that view, so the code after the
    // block can name it.
    missingId: {
      id = AppResources.Id.image;
    image = ViewBindings.findChildViewById(view, id);
        if (image == null) {
          break missingId;
        }
      id = AppResources.Id.imageTabsFragmentContainer;
    fragmentContainer = ViewBindings.findChildViewById(view, id);
        if (fragmentContainer == null) {
          break missingId;
        }
      id = AppResources.Id.imageTabsFragmentTabLayout;
    tabLayout = ViewBindings.findChildViewById(view, id);
        if (tabLayout == null) {
          break missingId;
        }
      // Throws a ClassCastException if the bound view is not a ConstraintLayout, even when all
      // children were found.
      return new ImageTabsFragmentBinding((ConstraintLayout) view, image, fragmentContainer, tabLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@NonNull
public static ImageTabsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ImageTabsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false sizes the root for the parent without adding it, so
    // bind receives the root itself.
    View root = inflater.inflate(AppResources.Layout.imageTabsFragment, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public ConstraintLayout getRootLayout() {
  return root;
}

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }
}
