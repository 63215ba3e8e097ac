/*
 * Holds typed references to the views of the profile_capture_content layout, whose root is a
 * ConstraintLayout. bind checks eighteen required children by id and passes them to the
 * constructor. The constructor stores them and also fills seven more fields. progressBar is the
 * same object as loadingBar. The remaining six photo-step views are found with findViewById under
 * the root and are not checked by bind. inflate creates the layout and routes it through bind, so
 * every binding, however it is obtained, goes through the same constructor.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.jalvivia.android.ixlenor.R;

public final class IxleNorContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Bound from R.id.progress_bar, and the progressBar field below refers to this same object.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final Button actionButton;

  /**
   * Bound from R.id.flipper rather than an id that matches the field name.
   */
  @NonNull
  public final ViewFlipper contentFlipper;

  /** The progress bar of the photo being uploaded: the view of loadingBar. */
  @NonNull
  public final ProgressBar progressBar;

  /** The photo step's views: the main photo, its icon, shadow and frame, the tips and the grid. */
  @NonNull
  public final ImageView profilePictureIcon;

  @NonNull
  public final View shadow;

  @NonNull
  public final View containerTips;

  @NonNull
  public final View containerMultiPhoto;

  /**
   * Typed as View, while profilePicture below is an ImageView. Code that needs image methods on
   * this field must cast it.
   */
  @NonNull
  public final View profilePictureImage;

  @NonNull
  public final ImageView profilePicture;

  /**
   * Takes the nineteen views that bind verified. The constructor derives the remaining seven
   * fields itself, so callers that use the constructor directly also get those lookups.
   */
  public IxleNorContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView subtitleView,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull RecyclerView recyclerView, @NonNull ShapeableImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull ConstraintLayout footerLayout,
      @NonNull ProgressBar loadingBar, @NonNull View separatorView, @NonNull TextView labelView,
      @NonNull TextView valueView, @NonNull TextView hintView, @NonNull Button actionButton,
      @NonNull ViewFlipper contentFlipper) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.subtitleView = subtitleView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.recyclerView = recyclerView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.footerLayout = footerLayout;
    this.loadingBar = loadingBar;
    this.separatorView = separatorView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.hintView = hintView;
    this.actionButton = actionButton;
    this.contentFlipper = contentFlipper;
    // Aliases loadingBar, so both fields always refer to the same ProgressBar instance.
    this.progressBar = loadingBar;
    // findViewById searches rootView and its descendants, and it returns null when no view has the
    // given id. bind never checks these six ids, so each of these fields is null whenever the
    // inflated layout lacks that id. The ImageView-typed fields also need the matching view to be
    // an ImageView, or the assignment throws a ClassCastException.
    this.profilePictureIcon = rootView.findViewById(R.id.profile_picture_icon);
    this.shadow = rootView.findViewById(R.id.shadow);
    this.containerTips = rootView.findViewById(R.id.container_tips);
    this.containerMultiPhoto = rootView.findViewById(R.id.container_multi_photo);
    this.profilePictureImage = rootView.findViewById(R.id.profile_picture_image);
    this.profilePicture = rootView.findViewById(R.id.profile_picture);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxleNorContentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the failure message can name it.
    int id;
    // The eighteen lookups run in the listed order, and the first null one breaks out to the throw
    // below. For example, a layout missing both hint_view and action_button reports only
    // hint_view, because that lookup comes first.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The field is named loadingBar, but the view is looked up under R.id.progress_bar.
      id = R.id.progress_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.value_view;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // R.id.flipper fills contentFlipper, which is the same id that IxleNorActivityBinding uses
      // for its own flipper.
      id = R.id.flipper;
      ViewFlipper contentFlipper = ViewBindings.findChildViewById(rootView, id);
      if (contentFlipper == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout, and any other root type throws a
      // ClassCastException.
      return new IxleNorContentBinding((ConstraintLayout) rootView, titleView, headerLayout,
          contentLayout, subtitleView, imageOne, imageTwo, imageThree, recyclerView, avatarImage,
          badgeImage, footerLayout, loadingBar, separatorView, labelView, valueView, hintView,
          actionButton, contentFlipper);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IxleNorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxleNorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false. Attaching to parent happens in the next
    // step only when attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_capture_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
