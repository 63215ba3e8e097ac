/*
 * Wraps a scroll layout of discovery results: a banner, images, list items, two horizontal lists,
 * a toolbar and several texts, exposed as final fields. The inflate methods inflate the layout and
 * delegate to bind. bind resolves each child by id in a fixed order and builds the binding, or
 * throws a NullPointerException naming the first absent id. The root is stored twice, as rootView
 * and as contentScroll.
 */
package databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.design.BannerView;
import net.jalvivia.android.design.CenteredToolbar;
import net.jalvivia.android.design.ListItemView;
import net.jalvivia.android.discover.ui.lists.horizontal.DiscoverHorizontalListView;

import eventdetail.ResourceIds;

public final class DiscoverResultsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final DiscoverHorizontalListView carousel;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final ListItemView bottomItem;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final CenteredToolbar toolbar;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ShapeableImageView photoImage;

  @NonNull
  public final TextView footerText;

  /**
   * Holds the same object as rootView; bind takes it from the root itself rather than from an id
   * lookup.
   */
  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final ListItemView firstItem;

  @NonNull
  public final DiscoverHorizontalListView horizontalList;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ListItemView secondItem;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ListItemView topItem;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView valueText;

  /**
   * Parameters are ordered differently from the fields, and several share a type, so a swapped
   * TextView or ListItemView argument compiles and binds the wrong view.
   */
  public DiscoverResultsBinding(@NonNull ScrollView rootView,
      @NonNull DiscoverHorizontalListView carousel, @NonNull TextView captionText,
      @NonNull TextView subtitleText, @NonNull Space spacer, @NonNull BannerView banner,
      @NonNull ListItemView topItem, @NonNull TextView topText, @NonNull ListItemView secondItem,
      @NonNull TextView bottomText, @NonNull ImageView avatarImage,
      @NonNull ShapeableImageView photoImage, @NonNull ListItemView firstItem,
      @NonNull ListItemView bottomItem, @NonNull TextView labelText,
      @NonNull ScrollView contentScroll, @NonNull View divider, @NonNull TextView footerText,
      @NonNull CenteredToolbar toolbar, @NonNull DiscoverHorizontalListView horizontalList,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.captionText = captionText;
    this.banner = banner;
    this.bottomItem = bottomItem;
    this.bottomText = bottomText;
    this.toolbar = toolbar;
    this.avatarImage = avatarImage;
    this.photoImage = photoImage;
    this.footerText = footerText;
    this.contentScroll = contentScroll;
    this.firstItem = firstItem;
    this.horizontalList = horizontalList;
    this.labelText = labelText;
    this.spacer = spacer;
    this.secondItem = secondItem;
    this.subtitleText = subtitleText;
    this.topItem = topItem;
    this.topText = topText;
    this.titleText = titleText;
    this.divider = divider;
    this.valueText = valueText;
  }

  /**
   * Typed counterpart of getRoot; both return the same ScrollView.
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

  @NonNull
  public static DiscoverResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; attaching is done by hand below, and that
    // requires a non-null parent.
    View root = inflater.inflate(ResourceIds.Layouts.discoverResults, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverResultsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is set before its lookup, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      // For example, if banner is absent, the break follows its lookup, and the report names
      // banner even when views checked later are also absent.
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

      id = ResourceIds.Ids.banner;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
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

      // No lookup is made here, so contentScroll can never be the reported missing id. The cast
      // throws ClassCastException at this point if the root is not a ScrollView, before divider
      // and the views after it are looked up.
      ScrollView contentScroll = (ScrollView) rootView;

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

      // The argument order follows the constructor's parameter list; the same root object is
      // passed both first and as contentScroll.
      return new DiscoverResultsBinding((ScrollView) rootView, carousel, captionText,
          subtitleText, spacer, banner, topItem, topText, secondItem, bottomText, avatarImage,
          photoImage, firstItem, bottomItem, labelText, contentScroll, divider, footerText,
          toolbar, horizontalList, titleText, valueText);
    }
    // getResourceName yields "package:type/entry" and throws Resources.NotFoundException for an id
    // these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
