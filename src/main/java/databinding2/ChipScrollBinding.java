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
 * Binding for the chipScroll layout. Several fields bind ids of different names, such as textD to
 * captionText and avatar to photoImage, so find a view by its id, not its field name.
 */
public final class ChipScrollBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final DiscoverHorizontalListView carousel;

  @NonNull
  public final TextView textD;

  @NonNull
  public final ImageView imageA;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView imageB;

  @NonNull
  public final ImageView imageC;

  @NonNull
  public final ListItemView itemB;

  @NonNull
  public final CenteredToolbar toolbar;

  @NonNull
  public final Chip chip;

  @NonNull
  public final ListItemView itemA;

  @NonNull
  public final TextView textA;

  @NonNull
  public final Space spacer;

  @NonNull
  public final DiscoverHorizontalListView horizontalList;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ListItemView topItem;

  @NonNull
  public final TextView topText;

  @NonNull
  public final ListItemView bottomItem;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textB;

  /**
   * Constructor order is independent of field order; bind() passes arguments in this order.
   */
  public ChipScrollBinding(@NonNull ScrollView rootView,
      @NonNull DiscoverHorizontalListView carousel, @NonNull TextView textD,
      @NonNull TextView subtitleText, @NonNull Space spacer, @NonNull Chip chip,
      @NonNull ListItemView topItem, @NonNull TextView topText, @NonNull ListItemView bottomItem,
      @NonNull TextView bottomText, @NonNull ImageView imageA, @NonNull ShapeableImageView avatar,
      @NonNull ImageView imageB, @NonNull ImageView imageC, @NonNull ListItemView itemA,
      @NonNull ListItemView itemB, @NonNull TextView textA, @NonNull View divider,
      @NonNull TextView textB, @NonNull CenteredToolbar toolbar,
      @NonNull DiscoverHorizontalListView horizontalList, @NonNull TextView titleText,
      @NonNull TextView textC) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.textD = textD;
    this.imageA = imageA;
    this.avatar = avatar;
    this.imageB = imageB;
    this.imageC = imageC;
    this.itemB = itemB;
    this.toolbar = toolbar;
    this.chip = chip;
    this.itemA = itemA;
    this.textA = textA;
    this.spacer = spacer;
    this.horizontalList = horizontalList;
    this.textC = textC;
    this.subtitleText = subtitleText;
    this.topItem = topItem;
    this.topText = topText;
    this.bottomItem = bottomItem;
    this.bottomText = bottomText;
    this.titleText = titleText;
    this.divider = divider;
    this.textB = textB;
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

  @NonNull
  public static ChipScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params; attaching is done by addView after inflation.
   */
  @NonNull
  public static ChipScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.Layouts.chipScroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order and reports the first missing one. Unlike
   * DiscoverResultsBinding, the root is not also exposed as a second ScrollView field.
   */
  @NonNull
  public static ChipScrollBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ResourceIds.Ids.carousel;
      DiscoverHorizontalListView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = ResourceIds.Ids.captionText;
      TextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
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

      // The secondItem id fills the bottomItem field, while bottomItem further down fills itemB.
      id = ResourceIds.Ids.secondItem;
      ListItemView bottomItem = ViewBindings.findChildViewById(rootView, id);
      if (bottomItem == null) {
        break missingId;
      }

      id = ResourceIds.Ids.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = ResourceIds.Ids.avatarImage;
      ImageView imageA = ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = ResourceIds.Ids.photoImage;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // secondaryImage and tertiaryImage exist only in this layout, so reusing
      // DiscoverResultsBinding's lookups would not cover them.
      id = ResourceIds.Ids.secondaryImage;
      ImageView imageB = ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = ResourceIds.Ids.tertiaryImage;
      ImageView imageC = ViewBindings.findChildViewById(rootView, id);
      if (imageC == null) {
        break missingId;
      }

      id = ResourceIds.Ids.firstItem;
      ListItemView itemA = ViewBindings.findChildViewById(rootView, id);
      if (itemA == null) {
        break missingId;
      }

      id = ResourceIds.Ids.bottomItem;
      ListItemView itemB = ViewBindings.findChildViewById(rootView, id);
      if (itemB == null) {
        break missingId;
      }

      id = ResourceIds.Ids.labelText;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = ResourceIds.Ids.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.Ids.footerText;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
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
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, only after every lookup
      // has passed.
      return new ChipScrollBinding((ScrollView) rootView, carousel, textD, subtitleText, spacer,
          chip, topItem, topText, bottomItem, bottomText, imageA, avatar, imageB, imageC, itemA,
          itemB, textA, divider, textB, toolbar, horizontalList, titleText, textC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
