/*
 * Binds a layout with a CoordinatorLayout root that contains an included app bar layout, a
 * fragment container and a bubble view. inflate creates the tree and hands its root to bind. bind
 * finds each child by id and wraps the app bar subtree in its own ProfileFlipperBinding. It then
 * either returns the binding or throws, naming the first id that was missing.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

import net.jalvivia.android.interactions.bubble.view.H2LSuperHeaderInvitationBubbleView;

public final class BubbleLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Holds the binding of the included app bar layout rather than a plain view, so the app bar's
   * children are reached through it.
   */
  @NonNull
  public final ProfileFlipperBinding appBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final H2LSuperHeaderInvitationBubbleView bubble;

  public BubbleLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProfileFlipperBinding appBar,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull H2LSuperHeaderInvitationBubbleView bubble) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fragmentContainer = fragmentContainer;
    this.bubble = bubble;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the result is the layout root itself. The root is attached below
    // only when the caller asks for it.
    View root = inflater.inflate(R.layout.l4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.m5;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and any exception it throws passes
      // through unchanged. A view missing inside the app bar is therefore reported before a
      // missing fragment container.
      ProfileFlipperBinding appBarBinding = ProfileFlipperBinding.bind(appBar);

      id = R.id.ed;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.rd;
      H2LSuperHeaderInvitationBubbleView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      return new BubbleLayoutBinding((CoordinatorLayout) rootView, appBarBinding, fragmentContainer,
          bubble);
    }
    // id still holds the lookup that failed. For example, it is R.id.ed when the fragment
    // container is absent, and getResourceName turns it into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
