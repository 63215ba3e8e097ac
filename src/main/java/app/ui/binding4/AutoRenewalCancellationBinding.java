/*
 * Holds direct references to a ScrollView root and twelve views found under it by resource id, so
 * callers reach each view without doing their own lookups. The inflate methods build the view tree
 * from a layout resource and pass its root to bind. bind either finds every child and builds the
 * binding, or throws as soon as one is absent. After construction the binding holds no other
 * state, since every field is final and set once.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.jalvivia.android.payment.auto.renewal.cancellation.olddesign.ARCancellationTopView;

import resources.ResourceIds;

/**
 * View binding for the layout {@link ResourceIds.LayoutIds#autoRenewalCancellation}.
 */
public final class AutoRenewalCancellationBinding implements ViewBinding {
  /**
   * The root itself, not a child: bind takes it from its argument and casts it instead of
   * searching for it by id.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText reasonInput;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View divider;

  @NonNull
  public final ARCancellationTopView topView;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * Stores the given references as they are, with no lookup or check of its own, so only bind
   * guarantees that each one was actually found in the tree.
   */
  public AutoRenewalCancellationBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull Button confirmButton,
      @NonNull EditText reasonInput, @NonNull ImageView iconImage, @NonNull EditText commentInput,
      @NonNull TextView messageText, @NonNull ProgressBar progressBar, @NonNull View divider,
      @NonNull ARCancellationTopView topView, @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.confirmButton = confirmButton;
    this.reasonInput = reasonInput;
    this.iconImage = iconImage;
    this.commentInput = commentInput;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.divider = divider;
    this.topView = topView;
    this.flipper = flipper;
  }

  /**
   * Returns the root typed as View to meet ViewBinding; getRootView returns the same object typed
   * as ScrollView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  /**
   * Searches the descendants of rootView, not rootView itself, in the order of the fields, and
   * stops at the first lookup that returns null. For example, if both titleText and flipper are
   * absent, cardView is found, titleText fails second, and the exception names titleText's id
   * without flipper ever being checked. A view found under an id but of another class fails its
   * assignment with a ClassCastException.
   */
  @NonNull
  public static AutoRenewalCancellationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.ViewIds.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.reasonInput;
      EditText reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.commentInput;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.topView;
      ARCancellationTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast throws ClassCastException when
      // rootView is not a ScrollView.
      return new AutoRenewalCancellationBinding((ScrollView) rootView, cardView, titleText,
          subtitleText, confirmButton, reasonInput, iconImage, commentInput, messageText,
          progressBar, divider, topView, flipper);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null, and
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static AutoRenewalCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoRenewalCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so that inflate returns the layout's own root rather than the
    // parent, which is the view bind needs; a given parent only supplies layout params here.
    View root = inflater.inflate(ResourceIds.LayoutIds.autoRenewalCancellation, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly. The
      // root is added before bind runs, so a missing child still throws after the root is already
      // inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
