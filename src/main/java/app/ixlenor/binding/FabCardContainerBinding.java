/*
 * Wraps the fab_card_container layout: a section title and an embedded card bound through
 * FabCardBinding. bind resolves the card first, then the title, so a missing view inside the card
 * is reported before the title is checked.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.jalvivia.android.ixlenor.R2;

public final class FabCardContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FabCardBinding fabCard;

  @NonNull
  public final TextView titleView;

  public FabCardContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FabCardBinding fabCard, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.fabCard = fabCard;
    this.titleView = titleView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FabCardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabCardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new container root is what gets bound; when attachToParent is true it is also added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R2.Layout.fab_card_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabCardContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.Id.fab_card;
      View fabCard = ViewBindings.findChildViewById(rootView, id);
      if (fabCard == null) {
        break missingId;
      }
      // FabCardBinding.bind casts this view to ConstraintLayout and requires fab, card_title,
      // card_image and card_subtitle beneath it.
      FabCardBinding binding_fabCard = FabCardBinding.bind(fabCard);

      id = R2.Id.section_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Returns only after both lookups and the nested bind succeed, so all three fields are
      // non-null.
      return new FabCardContainerBinding((ConstraintLayout) rootView, binding_fabCard, titleView);
    }
    // The id left in place is fab_card or section_title, whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
