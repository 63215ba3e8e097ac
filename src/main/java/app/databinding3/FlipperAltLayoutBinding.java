/*
 * Binds a layout with a ConstraintLayout root that holds three included layouts and a ViewFlipper.
 * Each included layout is located by id and then bound with its own binding class. bind works
 * through bubble, content, flipper and footer in that order. It returns the assembled binding or
 * throws on the first id found missing. A nested bind throws its own exception, which is not
 * caught here.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class FlipperAltLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding of the included bubble layout; BubbleLayoutBinding.bind in turn binds an app bar
   * binding of its own inside it.
   */
  @NonNull
  public final BubbleLayoutBinding bubble;

  /**
   * Binding of the included card layout, built by ActionCardBinding.bind, which requires a
   * ConstraintLayout root.
   */
  @NonNull
  public final ActionCardBinding content;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * The footer is only checked for presence and wrapped; SingleRootBinding exposes no children.
   */
  @NonNull
  public final SingleRootBinding footer;

  public FlipperAltLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleLayoutBinding bubble, @NonNull ActionCardBinding content,
      @NonNull ViewFlipper flipper, @NonNull SingleRootBinding footer) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.content = content;
    this.flipper = flipper;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperAltLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperAltLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.m4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipperAltLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      // The first missing id at this level stops the search. For example, if R.id.j7 is missing,
      // the flipper and footer are never looked up, and R.id.j7 is the name in the message.
      id = R.id.B4;
      View bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }
      // This runs only after the bubble view exists, and it may throw for a missing view inside
      // the bubble before the content lookup starts.
      BubbleLayoutBinding bubbleBinding = BubbleLayoutBinding.bind(bubble);

      id = R.id.j7;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ActionCardBinding contentBinding = ActionCardBinding.bind(content);

      id = R.id.g8;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.jc;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      SingleRootBinding footerBinding = SingleRootBinding.bind(footer);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FlipperAltLayoutBinding((ConstraintLayout) rootView, bubbleBinding, contentBinding,
          flipper, footerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
