/*
 * Binds a FrameLayout layout that holds a ViewFlipper, an overlay view, two buttons and three
 * nested sections. Each section is bound by the matching section binding's own bind method. bind
 * finds each section container by id and immediately binds its contents, so the nested bindings
 * are complete when this binding is built. Any absent view, in this layout or inside a section,
 * ends binding with a NullPointerException.
 */
package databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eventdetail.ResourceIds;

public final class DiscoverFlipperBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound on the container found under the discoverSection id, not inflated separately;
   * errorBinding and chipBinding work the same way for their sections.
   */
  @NonNull
  public final DiscoverResultsBinding contentBinding;

  @NonNull
  public final ErrorPageBinding errorBinding;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ChipScrollBinding chipBinding;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final View overlay;

  /**
   * The parameter order differs from the field order; bind passes its arguments in this parameter
   * order.
   */
  public DiscoverFlipperBinding(@NonNull FrameLayout rootView, @NonNull View overlay,
      @NonNull DiscoverResultsBinding contentBinding, @NonNull ErrorPageBinding errorBinding,
      @NonNull ChipScrollBinding chipBinding, @NonNull ViewFlipper flipper,
      @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.errorBinding = errorBinding;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.chipBinding = chipBinding;
    this.flipper = flipper;
    this.overlay = overlay;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root; when attaching,
    // parent must then be non-null for addView.
    View root = inflater.inflate(ResourceIds.Layouts.discoverFlipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverFlipperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in this order: overlay, the three sections, flipper, then the buttons. A nested
    // bind that fails throws its own exception naming the id inside that section, before flipper
    // and the buttons are ever checked.
    missingId: {
      id = ResourceIds.Ids.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIds.Ids.discoverSection;
      View viewsectiondiscover_binding = ViewBindings.findChildViewById(rootView, id);
      if (viewsectiondiscover_binding == null) {
        break missingId;
      }
      // Runs right after the container check; any exception from the section's bind is not caught
      // and passes straight to the caller.
      DiscoverResultsBinding contentBinding = DiscoverResultsBinding.bind(viewsectiondiscover_binding);

      id = ResourceIds.Ids.errorSection;
      View view_error_page = ViewBindings.findChildViewById(rootView, id);
      if (view_error_page == null) {
        break missingId;
      }
      ErrorPageBinding errorBinding = ErrorPageBinding.bind(view_error_page);

      id = ResourceIds.Ids.chipSection;
      View viewsectiondiscover_chip_scroll_binding = ViewBindings.findChildViewById(rootView, id);
      if (viewsectiondiscover_chip_scroll_binding == null) {
        break missingId;
      }
      ChipScrollBinding chipBinding = ChipScrollBinding.bind(viewsectiondiscover_chip_scroll_binding);

      id = ResourceIds.Ids.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = ResourceIds.Ids.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.Ids.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new DiscoverFlipperBinding((FrameLayout) rootView, overlay, contentBinding,
          errorBinding, chipBinding, flipper, primaryButton, secondaryButton);
    }
    // Only reached by a break, when id holds the first absent id at this level; absent ids inside
    // a section are reported by that section's bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
