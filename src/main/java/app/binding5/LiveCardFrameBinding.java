/*
 * Binds the live_card_frame layout, a card that wraps a single content child holding the live_card
 * layout. bind checks that the child exists and then hands it to LiveCardBinding.bind. The result
 * exposes the frame root plus the nested binding, which reaches every inner view. There are no
 * direct views here besides the root, so all real lookups happen in the nested call.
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

public final class LiveCardFrameBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Nested binding rooted at the view with id content; the frame itself is rootView.
   */
  @NonNull
  public final LiveCardBinding content;

  public LiveCardFrameBinding(@NonNull MaterialCardView rootView,
      @NonNull LiveCardBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCardFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCardFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the returned root is this card. bind's MaterialCardView cast
    // needs that, and it would fail on the parent.
    View root = inflater.inflate(R.layout.live_card_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCardFrameBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and reports its id.
    int id;
    missingId:
    {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Any error past this point comes from the nested bind and names a missing inner id, not
      // content.
      LiveCardBinding binding_content = LiveCardBinding.bind(content);

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new LiveCardFrameBinding((MaterialCardView) rootView, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
