/*
 * Wraps the fab_card_alt_container layout: a section title plus an embedded card whose inner views
 * are bound by FabCardAltBinding. bind finds the card subtree by the fab_card id, delegates it to
 * that binding, then finds the title.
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

public final class FabCardAltContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FabCardAltBinding fabCardAlt;

  @NonNull
  public final TextView titleView;

  public FabCardAltContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FabCardAltBinding fabCardAlt, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.fabCardAlt = fabCardAlt;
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
  public static FabCardAltContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabCardAltContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.Layout.fab_card_alt_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabCardAltContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.Id.fab_card;
      // The card is fetched as a plain View because FabCardAltBinding.bind casts it to
      // ConstraintLayout and looks up fab, card_title, card_image and card_subtitle inside it.
      // That nested bind throws its own missing-view error before section_title is checked.
      View fabCardAlt = ViewBindings.findChildViewById(rootView, id);
      if (fabCardAlt == null) {
        break missingId;
      }
      FabCardAltBinding binding_fabCardAlt = FabCardAltBinding.bind(fabCardAlt);

      id = R2.Id.section_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The outer root must also be a ConstraintLayout; the cast fails otherwise even when both
      // children were found.
      return new FabCardAltContainerBinding((ConstraintLayout) rootView, binding_fabCardAlt,
          titleView);
    }
    // Only fab_card or section_title can be named here; errors for the card's inner views come
    // from the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
