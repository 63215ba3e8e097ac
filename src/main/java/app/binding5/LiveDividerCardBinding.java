/*
 * Binds the live_divider_card layout, a card holding its own divider, found by content_divider,
 * and a content child bound as live_card. This divider is separate from the one inside
 * LiveCardBinding, which uses the id divider. The result therefore exposes two divider views: this
 * one directly and the inner one through content.divider. bind resolves both direct children
 * before building the nested binding.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.date.area.live.R;

public final class LiveDividerCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LiveCardBinding content;

  @NonNull
  public final View divider;

  /**
   * Takes divider before content, matching the order bind resolves them.
   */
  public LiveDividerCardBinding(@NonNull MaterialCardView rootView, @NonNull View divider,
      @NonNull LiveCardBinding content) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDividerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDividerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_divider_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDividerCardBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and reports its id.
    int id;
    missingId:
    {
      // Checked first, so a layout that lacks both children reports content_divider.
      id = R.id.content_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Runs only after both direct children are found; inner failures throw from here with an
      // inner id.
      LiveCardBinding binding_content = LiveCardBinding.bind(content);

      return new LiveDividerCardBinding((MaterialCardView) rootView, divider, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
