/*
 * Inflates a layout whose root must be a ScrollView containing a LinearLayout and four
 * FragmentContainerView views, and collects them in one binding. The one-argument inflate
 * delegates to the three-argument form. That form inflates the layout, optionally adds the root to
 * a parent, and hands the root to bind. bind finds each child by id, casts the root to ScrollView,
 * and throws NullPointerException naming the first child it cannot find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ScrollFragmentsBinding implements ViewBinding {
  /**
   * rootView and scrollView below hold the same object, because bind passes the root for both.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FragmentContainerView firstFragment;

  @NonNull
  public final FragmentContainerView secondFragment;

  @NonNull
  public final FragmentContainerView thirdFragment;

  @NonNull
  public final FragmentContainerView fourthFragment;

  public ScrollFragmentsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentLayout, @NonNull ScrollView scrollView,
      @NonNull FragmentContainerView firstFragment, @NonNull FragmentContainerView secondFragment,
      @NonNull FragmentContainerView thirdFragment, @NonNull FragmentContainerView fourthFragment) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.firstFragment = firstFragment;
    this.secondFragment = secondFragment;
    this.thirdFragment = thirdFragment;
    this.fourthFragment = fourthFragment;
  }

  /**
   * Returns the same object as getRoot, typed as ScrollView.
   */
  @NonNull
  public ScrollView getRootScrollView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that the root's layout params can be resolved against it, but never lets
    // the inflater attach. That way the returned view is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.scrollFragments, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFragmentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is looked up before the root is cast, so a missing contentLayout is reported
      // even when the root is not a ScrollView.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // scrollView needs no lookup because it is the root itself; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.firstFragment;
      FragmentContainerView firstFragment = ViewBindings.findChildViewById(rootView, id);
      if (firstFragment == null) {
        break missingId;
      }

      id = R.id.secondFragment;
      FragmentContainerView secondFragment = ViewBindings.findChildViewById(rootView, id);
      if (secondFragment == null) {
        break missingId;
      }

      id = R.id.thirdFragment;
      FragmentContainerView thirdFragment = ViewBindings.findChildViewById(rootView, id);
      if (thirdFragment == null) {
        break missingId;
      }

      id = R.id.fourthFragment;
      FragmentContainerView fourthFragment = ViewBindings.findChildViewById(rootView, id);
      if (fourthFragment == null) {
        break missingId;
      }

      // The same cast as above, so rootView and scrollView end up as one reference.
      return new ScrollFragmentsBinding((ScrollView) rootView, contentLayout, scrollView,
          firstFragment, secondFragment, thirdFragment, fourthFragment);
    }
    // Names the first missing id in lookup order: contentLayout, then firstFragment through
    // fourthFragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
