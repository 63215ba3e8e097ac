/*
 * Binds a layout with a ConstraintLayout root that holds a header, a content card, a ViewFlipper
 * and a footer. It looks up the same ids as FlipperAltLayoutBinding, but it inflates a different
 * layout and binds the header with BubbleScreenBinding. inflate hands the new root to bind. bind
 * resolves the children in the order header, content, flipper, footer and throws on the first one
 * missing.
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

public final class FlipperLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding for the included header subtree rather than a plain view.
   */
  @NonNull
  public final BubbleScreenBinding header;

  /**
   * Built by ActionCardBinding.bind, so the included card's own children must all be present too.
   */
  @NonNull
  public final ActionCardBinding content;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final SingleRootBinding footer;

  public FlipperLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleScreenBinding header, @NonNull ActionCardBinding content,
      @NonNull ViewFlipper flipper, @NonNull SingleRootBinding footer) {
    this.rootView = rootView;
    this.header = header;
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
  public static FlipperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that the returned view is this layout's root. A non-null parent is
    // required if attachToParent is true.
    View root = inflater.inflate(R.layout.k4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipperLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      // If R.id.B4 is absent, the block is left straight away and R.id.B4 is named in the message.
      // No nested bind runs in that case.
      id = R.id.B4;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // A failure inside the header's own bind throws from here, before the content is searched
      // for.
      BubbleScreenBinding headerBinding = BubbleScreenBinding.bind(header);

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

      // The cast needs a ConstraintLayout root; otherwise it throws ClassCastException.
      return new FlipperLayoutBinding((ConstraintLayout) rootView, headerBinding, contentBinding,
          flipper, footerBinding);
    }
    // id names the lookup that returned null, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
