/*
 * Wraps a ScrollView layout holding an image, a title text, a message text, two plain buttons and
 * a ButtonLoadingLayout. inflate builds the layout and calls bind. bind resolves the six children
 * in field order and returns a binding only when all are present. Otherwise it throws with the
 * resource name of the first absent id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.loading.layout.ButtonLoadingLayout;

import resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingButtonBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Filled from the view id image, which RadioOptionsBinding also looks up.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from loadingFirstButton; secondButton comes from loadingSecondButton, and titleText and
   * messageText from loadingTitle and loadingMessage.
   */
  @NonNull
  public final Button button;

  /**
   * Found under the id loadingButton. Because the lookup result is assigned to this type, the view
   * with that id must be a ButtonLoadingLayout or a subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final ButtonLoadingLayout loadingButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView messageText;

  public LoadingButtonBinding(@NonNull ScrollView rootView, @NonNull ImageView image,
      @NonNull TextView titleText, @NonNull Button button,
      @NonNull ButtonLoadingLayout loadingButton, @NonNull Button secondButton,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.button = button;
    this.loadingButton = loadingButton;
    this.secondButton = secondButton;
    this.messageText = messageText;
  }

  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, leaving placement to the caller.
   */
  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when a parent is given. A true flag then calls addView on
    // parent, so parent must not be null in that case.
    View root = inflater.inflate(ResourceIds.LayoutIds.loadingButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one ends up in the exception.
    int id;
    // If, say, the first button and the message are both missing, the break at the button lookup
    // fires first and the exception names loadingFirstButton.
    missingId: {
      id = ResourceIds.ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.loadingTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.loadingFirstButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.loadingButton;
      ButtonLoadingLayout loadingButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingButton == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.loadingSecondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.loadingMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new LoadingButtonBinding((ScrollView) rootView, image, titleText, button,
          loadingButton, secondButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
