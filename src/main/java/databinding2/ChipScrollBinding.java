/*
 * Wraps an inflated scroll layout and exposes its child views (the chip, images, list items,
 * carousels and texts) as final fields. The two inflate methods inflate the layout and hand the
 * root to bind. bind looks each required child up by id in a fixed order and then builds the
 * binding through the constructor. If any child is absent, bind throws a NullPointerException
 * naming the first absent id, and no binding is created.
 */
package databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.design.CenteredToolbar;
import net.jalvivia.android.design.ListItemView;
import net.jalvivia.android.discover.ui.lists.horizontal.DiscoverHorizontalListView;

import eventdetail.ResourceIds;

/**
 * Binding for the chipScroll layout.
 */
public final class ChipScrollBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot and getRootView both return this same object, the first as a plain
   * View and the second typed as ScrollView.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final DiscoverHorizontalListView carousel;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ShapeableImageView photoImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final ImageView tertiaryImage;

  @NonNull
  public final ListItemView bottomItem;

  @NonNull
  public final CenteredToolbar toolbar;

  @NonNull
  public final Chip chip;

  @NonNull
  public final ListItemView firstItem;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Space spacer;

  @NonNull
  public final DiscoverHorizontalListView horizontalList;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ListItemView topItem;

  @NonNull
  public final TextView topText;

  @NonNull
  public final ListItemView secondItem;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerText;

  /**
   * The parameters come in a different order from the fields, and many share a type (TextView,
   * ListItemView, ImageView). Because of that, arguments swapped in a call still compile and
   * silently bind the wrong view, so calls must follow this parameter list exactly, as bind does.
   */
  public ChipScrollBinding(@NonNull ScrollView rootView,
      @NonNull DiscoverHorizontalListView carousel, @NonNull TextView captionText,
      @NonNull TextView subtitleText, @NonNull Space spacer, @NonNull Chip chip,
      @NonNull ListItemView topItem, @NonNull TextView topText, @NonNull ListItemView secondItem,
      @NonNull TextView bottomText, @NonNull ImageView avatarImage, @NonNull ShapeableImageView photoImage,
      @NonNull ImageView secondaryImage, @NonNull ImageView tertiaryImage, @NonNull ListItemView firstItem,
      @NonNull ListItemView bottomItem, @NonNull TextView labelText, @NonNull View divider,
      @NonNull TextView footerText, @NonNull CenteredToolbar toolbar,
      @NonNull DiscoverHorizontalListView horizontalList, @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.captionText = captionText;
    this.avatarImage = avatarImage;
    this.photoImage = photoImage;
    this.secondaryImage = secondaryImage;
    this.tertiaryImage = tertiaryImage;
    this.bottomItem = bottomItem;
    this.toolbar = toolbar;
    this.chip = chip;
    this.firstItem = firstItem;
    this.labelText = labelText;
    this.spacer = spacer;
    this.horizontalList = horizontalList;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.topItem = topItem;
    this.topText = topText;
    this.secondItem = secondItem;
    this.bottomText = bottomText;
    this.titleText = titleText;
    this.divider = divider;
    this.footerText = footerText;
  }

  /**
   * Gives callers the ScrollView type without casting the result of getRoot.
   */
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
   * With a null parent, the root's layout params are not resolved against any container, and the
   * view is left unattached for the caller to add.
   */
  @NonNull
  public static ChipScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. With true, LayoutInflater would return the parent
    // instead of the layout root, and bind would then search the wrong view. Passing parent still
    // lets the root's layout params be built for that parent type.
    View root = inflater.inflate(ResourceIds.Layouts.chipScroll, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    // May throw if the inflated layout lacks a required child id; by then the root has already
    // been added to parent when attaching.
    return bind(root);
  }

  @NonNull
  public static ChipScrollBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the id that failed.
    // Reaching the return statement skips the throw below entirely.
    missingId: {
      // The order of checks decides which id is reported. For example, if both captionText and
      // chip are absent, the break happens at captionText, and chip is never looked up.
      id = ResourceIds.Ids.carousel;
      DiscoverHorizontalListView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = ResourceIds.Ids.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.Ids.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.Ids.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ResourceIds.Ids.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = ResourceIds.Ids.topItem;
      ListItemView topItem = ViewBindings.findChildViewById(rootView, id);
      if (topItem == null) {
        break missingId;
      }

      id = ResourceIds.Ids.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = ResourceIds.Ids.secondItem;
      ListItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = ResourceIds.Ids.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = ResourceIds.Ids.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.Ids.photoImage;
      ShapeableImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = ResourceIds.Ids.secondaryImage;
      ImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = ResourceIds.Ids.tertiaryImage;
      ImageView tertiaryImage = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryImage == null) {
        break missingId;
      }

      id = ResourceIds.Ids.firstItem;
      ListItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ResourceIds.Ids.bottomItem;
      ListItemView bottomItem = ViewBindings.findChildViewById(rootView, id);
      if (bottomItem == null) {
        break missingId;
      }

      id = ResourceIds.Ids.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.Ids.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.Ids.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.Ids.toolbar;
      CenteredToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.Ids.horizontalList;
      DiscoverHorizontalListView horizontalList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      id = ResourceIds.Ids.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.Ids.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ScrollView, even
      // after every child was found.
      return new ChipScrollBinding((ScrollView) rootView, carousel, captionText, subtitleText, spacer,
          chip, topItem, topText, secondItem, bottomText, avatarImage, photoImage, secondaryImage, tertiaryImage, firstItem,
          bottomItem, labelText, divider, footerText, toolbar, horizontalList, titleText, valueText);
    }
    // getResourceName returns the full "package:type/entry" form, and it throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers that catch missing views must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
