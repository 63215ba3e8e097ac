/*
 * Binds a screen layout made of a toolbar, a fragment container for the toolbar, a main fragment
 * container and an included loading subtree bound through ContentBinding. bind checks those four
 * children in order and throws, naming the first missing ID. The constructor then receives the
 * root twice, once as rootView and once as bodyLayout.
 */
package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import content.ContentBinding;

import net.jalvivia.android.design.CenteredToolbar;

public final class ScreenWithToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is not looked up by ID: bind sets it to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ContentBinding bodyLoading;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final CenteredToolbar toolbar;

  @NonNull
  public final FragmentContainerView toolbarFragmentContainer;

  /**
   * The parameters come in a different order from the fields, with bodyLayout fifth after toolbar,
   * so positional calls must follow this signature.
   */
  public ScreenWithToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentBinding bodyLoading, @NonNull FragmentContainerView fragmentContainer,
      @NonNull CenteredToolbar toolbar, @NonNull ConstraintLayout bodyLayout,
      @NonNull FragmentContainerView toolbarFragmentContainer) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.bodyLoading = bodyLoading;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.toolbarFragmentContainer = toolbarFragmentContainer;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(res.AppResources.Layout2.screen_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenWithToolbarBinding bind(@NonNull View rootView) {
    int id = res.AppResources.Id.body_loading;
    missingId: {
      View bodyLoading = ViewBindings.findChildViewById(rootView, id);
      if (bodyLoading == null) {
        break missingId;
      }
      // ContentBinding.bind can itself throw for a missing child of the loading subtree before any
      // later lookup here runs.
      ContentBinding bodyBinding = ContentBinding.bind(bodyLoading);

      id = res.AppResources.Id.fragment_container;
      FragmentContainerView fragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = res.AppResources.Id.toolbar;
      CenteredToolbar toolbar = (CenteredToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view itself also serves as the body layout.
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

      // The root was already cast to ConstraintLayout above, so a root of another type fails with
      // ClassCastException before this last lookup runs.
      id = res.AppResources.Id.toolbar_fragment_container;
      FragmentContainerView toolbarFragmentContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentContainer == null) {
        break missingId;
      }

      // The root is passed as both rootView and bodyLayout, so the two fields refer to one object,
      // and a change made through either affects the other.
      return new ScreenWithToolbarBinding(bodyLayout, bodyBinding, fragmentContainer, toolbar,
          bodyLayout, toolbarFragmentContainer);
    }
    // id holds the ID of the lookup that failed, the same labelled-break pattern the other
    // bindings use.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
