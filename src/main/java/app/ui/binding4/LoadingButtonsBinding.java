/*
 * Holds a ScrollView root and eleven views found under it by resource id: two buttons, a
 * ButtonLoadingLayout, and four image and text pairs. The inflate methods build the tree from a
 * layout resource and pass the root to bind. bind checks each id in a fixed order and stops at the
 * first one that is absent. A binding therefore exists only when all eleven were found, and its
 * fields never change after construction.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.loading.layout.ButtonLoadingLayout;

import resources.ResourceIds;

public final class LoadingButtonsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ButtonLoadingLayout buttonLoading;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final TextView textFour;

  /**
   * Stores the twelve references without checks; bind only calls this after every lookup
   * succeeded.
   */
  public LoadingButtonsBinding(@NonNull ScrollView rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull ButtonLoadingLayout buttonLoading,
      @NonNull AppCompatImageView imageOne, @NonNull TextView textOne,
      @NonNull AppCompatImageView imageTwo, @NonNull TextView textTwo,
      @NonNull AppCompatImageView imageThree, @NonNull TextView textThree,
      @NonNull AppCompatImageView imageFour, @NonNull TextView textFour) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.buttonLoading = buttonLoading;
    this.imageOne = imageOne;
    this.textOne = textOne;
    this.imageTwo = imageTwo;
    this.textTwo = textTwo;
    this.imageThree = imageThree;
    this.textThree = textThree;
    this.imageFour = imageFour;
    this.textFour = textFour;
  }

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
   * Views are checked in field order: both buttons, then the loading layout, then imageOne,
   * textOne, imageTwo and so on, alternating image and text. For example, if textOne and imageTwo
   * are both absent, textOne fails as the fifth lookup and is the one named, while imageTwo at
   * sixth is never reached. Only descendants of rootView are searched, and a view of the wrong
   * class under an id throws ClassCastException on assignment.
   */
  @NonNull
  public static LoadingButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.ViewIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.buttonLoading;
      ButtonLoadingLayout buttonLoading = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoading == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.imageOne;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.imageTwo;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.imageThree;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.imageFour;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new LoadingButtonsBinding((ScrollView) rootView, primaryButton, secondaryButton,
          buttonLoading, imageOne, textOne, imageTwo, textTwo, imageThree, textThree, imageFour,
          textFour);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into the
    // readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoadingButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, so bind receives the
    // ScrollView it casts.
    View root = inflater.inflate(ResourceIds.LayoutIds.loadingButtons, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The root is added before bind checks
      // its children, so a failed lookup leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }
}
