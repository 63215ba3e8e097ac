/*
 * Binds the imageTabs layout, a ConstraintLayout root holding an image, a FragmentContainerView
 * and a TabLayout, all required. inflate creates the root, and bind finds the three children by id
 * and throws if one is absent. ImageTabsFragmentBinding looks up the same image id but different
 * container and tab ids.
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

public final class ImageTabsBinding implements ViewBinding {

/**
 * Stores the references unchanged; no view here is checked against the root.
 */
public ImageTabsBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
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

/** Refers to view with id 'imageTabsContainer'. */
@NonNull
public final FragmentContainerView fragmentContainer;

/** Refers to view with id 'imageTabsTabLayout'. */
@NonNull
public final TabLayout tabLayout;

@NonNull
public static ImageTabsBinding bind(@NonNull View view) {
    ImageView image;
    FragmentContainerView fragmentContainer;
    TabLayout tabLayout;
    int id;
    // The order is image, container, tab layout, and the first one not found ends the block and is
    // the one named. For example, a layout lacking only imageTabsTabLayout passes two lookups and
    // reports that id.
    missingId: {
      id = AppResources.Id.image;
    image = ViewBindings.findChildViewById(view, id);
        if (image == null) {
          break missingId;
        }
      id = AppResources.Id.imageTabsContainer;
    fragmentContainer = ViewBindings.findChildViewById(view, id);
        if (fragmentContainer == null) {
          break missingId;
        }
      id = AppResources.Id.imageTabsTabLayout;
    tabLayout = ViewBindings.findChildViewById(view, id);
        if (tabLayout == null) {
          break missingId;
        }
      // The root must be a ConstraintLayout for this cast to succeed.
      return new ImageTabsBinding((ConstraintLayout) view, image, fragmentContainer, tabLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@NonNull
public static ImageTabsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ImageTabsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value as the layout root. Attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout.imageTabs, parent, false);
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
