/*
 * Wraps an inflated empty-state layout, a FrameLayout root holding a nested pager-scroll body, an
 * EmptyView and a ViewFlipper. inflate and inflateAttach both end in bind, which is also the entry
 * point for an existing view tree. bind resolves each child by id, wraps the body through
 * PagerScrollBinding.bind, and throws if any child is absent.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.design.EmptyView;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout layout;

  /**
   * Holds a child binding rather than a view, so the body's title, list, pager and button are
   * reached through it.
   */
  @NonNull
  public final PagerScrollBinding body;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final ViewFlipper flipper;

  public EmptyStateBinding(@NonNull FrameLayout layout, @NonNull PagerScrollBinding body,
      @NonNull EmptyView empty, @NonNull ViewFlipper flipper) {
    this.layout = layout;
    this.body = body;
    this.empty = empty;
    this.flipper = flipper;
  }

  @NonNull
  public FrameLayout getLayout() {
    return layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return layout;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return EmptyStateBinding.inflateAttach(inflater, (ViewGroup) null, false);
  }

  @NonNull
  public static EmptyStateBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false lets root supply layout parameters while attachment
    // happens by hand below, so bind always receives the layout's own root rather than the parent.
    View rootView = inflater.inflate(profile.R.layout.view_empty_state, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Children are looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = profile.R.id.body;
      View body = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      // The nested bind runs before empty and flipper are looked up, so a body missing one of its
      // own children throws first, naming that inner id.
      PagerScrollBinding bodyBinding = PagerScrollBinding.bind(body);

      id = profile.R.id.empty;
      EmptyView empty = (EmptyView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = profile.R.id.state_flipper;
      ViewFlipper flipper = (ViewFlipper) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      return new EmptyStateBinding((FrameLayout) rootView, bodyBinding, empty, flipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
