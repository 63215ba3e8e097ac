/*
 * Gives typed access to the views of the constraint_content layout: a ConstraintLayout root
 * holding a frame, an included section, a ViewPager, a TabLayout and a bottom LinearLayout.
 * inflate builds the tree and hands the root to bind. bind resolves each child by ID in a fixed
 * order and stops at the first one it cannot find. The included section is not kept as a plain
 * view: its root is passed to ContentBinding.bind, so this holder nests that binding.
 */
package app.ui.binding19;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import content.ContentBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import favorites.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintContentBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Binding for the included section, built from the view found under the content ID rather than
   * from a separate inflate.
   */
  @NonNull
  public final ContentBinding contentBinding;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  public ConstraintContentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout,
      @NonNull ContentBinding contentBinding,
      @NonNull ViewPager pager,
      @NonNull TabLayout tabLayout,
      @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.contentBinding = contentBinding;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachment off gives the root layout params from parent
    // without adding it. The add below happens only when asked, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.constraint_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintContentBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.content;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // The included root is bound only after its own lookup succeeds, so ContentBinding.bind
      // never receives null here.
      ContentBinding binding_contentBinding = ContentBinding.bind(contentBinding);

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-ID exception.
      return new ConstraintContentBinding((ConstraintLayout) rootView, frameLayout, binding_contentBinding, pager, tabLayout, bottomLayout);
    }

    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
