/*
 * Binds the content layout's views to typed fields so callers can reach them without their own
 * lookups. Either inflate method creates that layout and hands the root to bind. bind finds each
 * required child by id in a fixed order, builds the nested LoadingBinding and CardSwitchBinding
 * for the header and footer children, and returns one holder of final fields. A missing child
 * stops binding with an exception naming its id, and getRoot and getRootLayout return the same
 * root FrameLayout.
 */
package app.skeleton.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import skeleton.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final View divider;

  /**
   * Nested binding built from the header_state child, so the views inside that child are reached
   * through this field.
   */
  @NonNull
  public final LoadingBinding headerState;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  /**
   * Bound to R.id.title_text, a different view from title, which is bound to R.id.title.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Nested binding built from the footer_state child once every other lookup has succeeded.
   */
  @NonNull
  public final CardSwitchBinding footerState;

  public ContentBinding(@NonNull final FrameLayout rootLayout,
      @NonNull final View divider,
      @NonNull final LoadingBinding headerState,
      @NonNull final TextView title,
      @NonNull final ConstraintLayout contentLayout,
      @NonNull final RecyclerView recyclerView,
      @NonNull final TextView subtitle,
      @NonNull final TextView titleText,
      @NonNull final CardSwitchBinding footerState) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.headerState = headerState;
    this.title = title;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.titleText = titleText;
    this.footerState = footerState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public static ContentBinding bind(@NonNull final View rootView) {
    // Holds the id of the lookup in progress, so when a step finds nothing the code after the
    // labeled block reports exactly that id.
    int id;
    // Each failed check breaks out of this block, and only full success returns from inside it.
    missingId:
    {
      id =
          R.id.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider != null) {
        id =
            R.id.header_state;
        final View headerState = ViewBindings.findChildViewById(rootView, id);
        if (headerState != null) {
          // Binding the header child here runs LoadingBinding's own lookups, so a view missing
          // inside it throws from that call with an id from the loading layout, before title is
          // looked up.
          final LoadingBinding headerStateBinding = LoadingBinding.bind(headerState);
          id =
              R.id.title;
          final TextView title = ViewBindings.findChildViewById(rootView, id);
          if (title != null) {
            id =
                R.id.content_layout;
            final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
              id =
                  R.id.recycler_view;
              final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
              if (recyclerView != null) {
                id =
                    R.id.subtitle;
                final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                  id =
                      R.id.title_text;
                  // This view is required, and if it is missing the error names title_text.
                  final TextView titleText = ViewBindings.findChildViewById(rootView, id);
                  if (titleText != null) {
                    id =
                        R.id.footer_state;
                    final View footerState = ViewBindings.findChildViewById(rootView, id);
                    if (footerState != null) {
                      final CardSwitchBinding footerStateBinding = CardSwitchBinding.bind(footerState);
                      // The root is cast to FrameLayout only now, after every child is found, so a
                      // root of another type fails here with ClassCastException instead of the
                      // missing-view error.
                      return new ContentBinding((FrameLayout) rootView, divider, headerStateBinding, title, contentLayout, recyclerView, subtitle, titleText, footerStateBinding);
                    }
                    break missingId;
                  }
                  break missingId;
                }
                break missingId;
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // getResourceName gives the full package:type/entry form, so a missing header_state yields a
    // message ending in id/header_state.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ContentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent-based layout params are created for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attachToRoot
    // stays false and attaching is done below. With attachToParent true the parent must be
    // non-null, or addView throws.
    final View root = inflater.inflate(R.layout.content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the same object as getRoot, typed as FrameLayout.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return this.rootLayout;
  }
}
