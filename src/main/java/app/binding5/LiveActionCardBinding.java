/*
 * Binds the live_action_card layout, a card root with a title, a button, an image and a content
 * child. The content child holds the live_card layout and gets its own nested binding. bind
 * resolves all four direct children first and only then hands content to LiveCardBinding.bind. A
 * failure inside content therefore comes from that nested call and names an inner id, not one from
 * this layout.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.date.area.live.R;

public final class LiveActionCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Button button;

  /**
   * Nested binding whose root is the view with id content, not this card; its fields reach the
   * inner views.
   */
  @NonNull
  public final LiveCardBinding content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the lookup order in bind (title, button, image, content) rather than the
   * field order, so adding a view means changing both together.
   */
  public LiveActionCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView title,
      @NonNull Button button, @NonNull ImageView image, @NonNull LiveCardBinding content) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_action_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActionCardBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and reports its id.
    int id;
    missingId:
    {
      id = R.id.action_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Lookups stop at the first missing id in the order title, button, image, content, and that
      // id is the one reported.
      id = R.id.action_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.content;
      // Fetched as a plain View; its concrete type is checked only by the ConstraintLayout cast
      // inside the nested bind.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Throws its own NullPointerException naming a missing inner id, or ClassCastException if
      // content is not a ConstraintLayout.
      LiveCardBinding binding_content = LiveCardBinding.bind(content);

      return new LiveActionCardBinding((MaterialCardView) rootView, title, button, image,
          binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
