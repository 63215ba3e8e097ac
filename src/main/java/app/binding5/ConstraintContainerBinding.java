/*
 * Binds the constraint_container layout, a ConstraintLayout root holding two included layouts and
 * a title. bind looks up slot_card and footer_card and hands each view to FlipperCardBinding.bind
 * and CardButtonBinding.bind, so the result carries nested bindings rather than raw views; it then
 * finds container_title_text. ScrollLoadingBinding builds one of these from its body_container
 * view.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the constraint_container layout. */
public final class ConstraintContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlipperCardBinding slotBinding;

  @NonNull
  public final CardButtonBinding footerBinding;

  @NonNull
  public final TextView titleText;

  public ConstraintContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlipperCardBinding slotBinding, @NonNull CardButtonBinding footerBinding,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.slotBinding = slotBinding;
    this.footerBinding = footerBinding;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int id = net.jalvivia.android.date.area.live.R.layout.constraint_container;
    // parent only supplies layout params here; the view joins parent solely through addView when
    // attachToParent is true, which then needs a non-null parent.
    View view = inflater.inflate(id,parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ConstraintContainerBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its id below.
    int id;
    missing_id: {
      id = net.jalvivia.android.date.area.live.R.id.slot_card;
      // Typed as View because its children are bound by the nested binding class, not used
      // directly here.
      View slotBinding = ViewBindings.findChildViewById(rootView, id);
      FlipperCardBinding slotBindingBinding;
      if (slotBinding == null) {
        break missing_id;
      }
      // A nested bind throws its own NullPointerException for ids missing inside the slot card, so
      // the message may name an id from flipper_card rather than from this layout.
      slotBindingBinding = FlipperCardBinding.bind(slotBinding);

      id = net.jalvivia.android.date.area.live.R.id.footer_card;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      CardButtonBinding footerBindingBinding;
      if (footerBinding == null) {
        break missing_id;
      }
      // The footer card's own lookups run only after the whole slot card bound, so a fault in both
      // reports the slot card's id.
      footerBindingBinding = CardButtonBinding.bind(footerBinding);

      id = net.jalvivia.android.date.area.live.R.id.container_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missing_id;
      }
      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new ConstraintContainerBinding((ConstraintLayout) rootView, slotBindingBinding,
          footerBindingBinding, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
