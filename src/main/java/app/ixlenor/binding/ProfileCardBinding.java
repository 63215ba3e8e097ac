/*
 * Binds the profile card layout: a FrameLayout root whose children include an overlay, a
 * MaterialCardView, a nested button layout, four TextViews, an inner FrameLayout container and an
 * ImageView. inflate builds the view tree and passes it to bind. bind finds each child in a fixed
 * order and wraps the nested button layout in a ButtonLayoutBinding. A binding is returned only
 * when all nine lookups succeed; otherwise a NullPointerException names the first missing child.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View overlay;

  @NonNull
  public final MaterialCardView card;

  /**
   * Holds the nested binding, not the raw view; its root and button are reached through it.
   */
  @NonNull
  public final ButtonLayoutBinding actionButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView footnote;

  public ProfileCardBinding(@NonNull FrameLayout root, @NonNull View overlay,
      @NonNull MaterialCardView card, @NonNull ButtonLayoutBinding actionButton,
      @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull FrameLayout container, @NonNull ImageView image, @NonNull TextView detail,
      @NonNull TextView footnote) {
    this.root = root;
    this.overlay = overlay;
    this.card = card;
    this.actionButton = actionButton;
    this.title = title;
    this.subtitle = subtitle;
    this.container = container;
    this.image = image;
    this.detail = detail;
    this.footnote = footnote;
  }

  /**
   * Unlike the other bindings here, the root is a FrameLayout, and this getter returns it with
   * that type.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters while attaching is left to the addView below, which is
    // called only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(net.jalvivia.android.ixlenor.R2.Layout2.profileCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
        int id;
        // Children are searched as overlay, card, actionButton, title, subtitle, container, image,
        // detail, footnote; the first null breaks here, so if image and footnote are both absent,
        // the message names image only.
        missingId: {
      id = net.jalvivia.android.ixlenor.R2.Id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R2.Id.card;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R2.Id.actionButton;
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // ButtonLayoutBinding.bind casts this view to ConstraintLayout and searches it for the
      // button, throwing its own NullPointerException if the button is absent, so the later
      // children are never searched.
      ButtonLayoutBinding binding_actionButton = ButtonLayoutBinding.bind(actionButton);

      id = net.jalvivia.android.ixlenor.R2.Id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R2.Id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R2.Id.container;
      // The container lookup uses its own id and is cast to FrameLayout; a view of another type
      // there raises ClassCastException.
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R2.Id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R2.Id.detail;
      TextView detail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = net.jalvivia.android.ixlenor.R2.Id.footnote;
      TextView footnote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so bind fails with ClassCastException when given a root
      // of another type.
      return new ProfileCardBinding((FrameLayout) rootView, overlay, card, binding_actionButton,
          title, subtitle, container, image, detail, footnote);
    }
    // The id left over from the failed lookup is turned into a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
