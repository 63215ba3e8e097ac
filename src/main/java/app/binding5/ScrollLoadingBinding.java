/*
 * Binds the scroll_loading layout, a NestedScrollView root that holds a header card, a body
 * container, an error view, a list, a progress bar and a ViewFlipper. bind builds four nested
 * bindings from their included views, MaterialCardTextBinding, ConstraintContainerBinding,
 * ErrorViewBinding and RecyclerListBinding, and through ConstraintContainerBinding also
 * FlipperCardBinding and CardButtonBinding. Any absent id at any depth ends in a
 * NullPointerException naming that id, so this binding is the entry point for the whole tree.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the scroll_loading layout. */
public final class ScrollLoadingBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Built from header_card by MaterialCardTextBinding.bind.
   */
  @NonNull
  public final MaterialCardTextBinding headerBinding;

  /**
   * Built from body_container; it carries its own slot and footer bindings.
   */
  @NonNull
  public final ConstraintContainerBinding bodyBinding;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Built from the error_view id; ErrorViewBinding casts that view to ErrorView.
   */
  @NonNull
  public final ErrorViewBinding errorBinding;

  @NonNull
  public final RecyclerListBinding listBinding;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, since bind casts the root once more for this field.
   */
  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final ViewFlipper flipper;

  public ScrollLoadingBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardTextBinding headerBinding,
      @NonNull ConstraintContainerBinding bodyBinding, @NonNull LinearLayout contentLayout,
      @NonNull ErrorViewBinding errorBinding, @NonNull RecyclerListBinding listBinding,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView contentScroll,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.bodyBinding = bodyBinding;
    this.contentLayout = contentLayout;
    this.errorBinding = errorBinding;
    this.listBinding = listBinding;
    this.progressBar = progressBar;
    this.contentScroll = contentScroll;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout params unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int id = net.jalvivia.android.date.area.live.R.layout.scroll_loading;
    // Attachment happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View view = inflater.inflate(id,parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ScrollLoadingBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its id below.
    int id;
    missing_id: {
      id = net.jalvivia.android.date.area.live.R.id.header_card;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      MaterialCardTextBinding headerBindingBinding;
      if (headerBinding == null) {
        break missing_id;
      }
      // Nested binds throw for their own missing ids; for example, a header card without card_text
      // fails here with a message naming card_text, before body_container is looked up.
      headerBindingBinding = MaterialCardTextBinding.bind(headerBinding);

      id = net.jalvivia.android.date.area.live.R.id.body_container;
      View bodyBinding = ViewBindings.findChildViewById(rootView, id);
      ConstraintContainerBinding bodyBindingBinding;
      if (bodyBinding == null) {
        break missing_id;
      }
      // This single call reaches into three layouts: constraint_container, then flipper_card and
      // card_button below it, so a missing id from any of them surfaces here.
      bodyBindingBinding = ConstraintContainerBinding.bind(bodyBinding);

      id = net.jalvivia.android.date.area.live.R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missing_id;
      }
      id = net.jalvivia.android.date.area.live.R.id.error_view;
      View errorBinding = ViewBindings.findChildViewById(rootView, id);
      ErrorViewBinding errorBindingBinding;
      if (errorBinding == null) {
        break missing_id;
      }
      // ErrorViewBinding.bind does no child lookups, so this step fails only on a wrong view type,
      // with ClassCastException.
      errorBindingBinding = ErrorViewBinding.bind(errorBinding);

      id = net.jalvivia.android.date.area.live.R.id.list_container;
      View listBinding = ViewBindings.findChildViewById(rootView, id);
      RecyclerListBinding listBindingBinding;
      if (listBinding == null) {
        break missing_id;
      }
      // Any failure in the header or lists of the recycler_list layout propagates from this call.
      listBindingBinding = RecyclerListBinding.bind(listBinding);

      id = net.jalvivia.android.date.area.live.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missing_id;
      }
      // The root is cast here, after six lookups succeeded, so a wrong root type is reported only
      // once those children exist.
      NestedScrollView contentScroll = (NestedScrollView) rootView;
      id = net.jalvivia.android.date.area.live.R.id.view_flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missing_id;
      }
      // rootView is cast again here, so rootView and contentScroll always hold the same object.
      return new ScrollLoadingBinding((NestedScrollView) rootView, headerBindingBinding,
          bodyBindingBinding, contentLayout, errorBindingBinding, listBindingBinding, progressBar,
          contentScroll, flipper);
    }
    // The message names only the first missing id, by the order of the lookups above; ids missing
    // later are not reported until that one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
