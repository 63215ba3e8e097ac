/*
 * View binding for the flipper_view layout, whose root is a ViewFlipper containing four included
 * layouts with ids header, body, footer and side. bind finds each include by id and binds it with
 * the matching nested binding class, giving typed access to the views inside every include. A
 * missing include id raises NullPointerException naming it here. A missing view inside an include
 * raises the same exception from the nested bind, naming that inner id.
 */
package ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import obtetro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FlipperViewBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final ButtonImageTextBinding headerBinding;

  @NonNull
  public final TwoTextBinding bodyBinding;

  @NonNull
  public final ButtonImageTwoTextBinding footerBinding;

  @NonNull
  public final SideBinding sideBinding;

  @NonNull
  public final ViewFlipper secondFlipper;

  public FlipperViewBinding(@NonNull ViewFlipper rootView,
      @NonNull ButtonImageTextBinding headerBinding, @NonNull TwoTextBinding bodyBinding,
      @NonNull ButtonImageTwoTextBinding footerBinding, @NonNull SideBinding sideBinding,
      @NonNull ViewFlipper secondFlipper) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.bodyBinding = bodyBinding;
    this.footerBinding = footerBinding;
    this.sideBinding = sideBinding;
    this.secondFlipper = secondFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flipper_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipperViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // The include's root view is found here and handed to ButtonImageTextBinding.bind, which
      // also requires that root to be a NestedScrollView.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Runs before body is looked up, so a missing view inside header is reported even when later
      // includes are missing too.
      ButtonImageTextBinding binding_headerBinding = ButtonImageTextBinding.bind(headerBinding);

      id = R.id.body;
      View bodyBinding = ViewBindings.findChildViewById(rootView, id);
      if (bodyBinding == null) {
        break missingId;
      }
      // The body include must hold the views TwoTextBinding needs: primary_action_button,
      // primary_text, text_image and secondary_text.
      TwoTextBinding binding_bodyBinding = TwoTextBinding.bind(bodyBinding);

      id = R.id.footer;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // The footer include is searched for footer_button, footer_image, footer_title and
      // footer_subtitle.
      ButtonImageTwoTextBinding binding_footerBinding = ButtonImageTwoTextBinding.bind(footerBinding);

      id = R.id.side;
      View sideBinding = ViewBindings.findChildViewById(rootView, id);
      if (sideBinding == null) {
        break missingId;
      }
      SideBinding binding_sideBinding = SideBinding.bind(sideBinding);

      // secondFlipper is the root cast again, so it refers to the same ViewFlipper as rootView.
      ViewFlipper secondFlipper = (ViewFlipper) rootView;

      return new FlipperViewBinding((ViewFlipper) rootView, binding_headerBinding, binding_bodyBinding, binding_footerBinding, binding_sideBinding, secondFlipper);
    }
    // Reached only through a break, with id holding the include id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
