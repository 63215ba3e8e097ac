/*
 * Binds the constraint_panel layout exactly as ConstraintContainerBinding binds its layout: the
 * same three ids in the same order, a FlipperCardBinding for slot_card, a CardButtonBinding for
 * footer_card and a title text view. Only the inflated layout resource differs. Any change to the
 * child ids must be made in both classes to keep them aligned.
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

/** View binding for the constraint_panel layout. */
public final class ConstraintPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlipperCardBinding slotBinding;

  @NonNull
  public final CardButtonBinding footerBinding;

  @NonNull
  public final TextView titleText;

  public ConstraintPanelBinding(@NonNull ConstraintLayout rootView,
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
  public static ConstraintPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int id = net.jalvivia.android.date.area.live.R.layout.constraint_panel;
    // parent only shapes layout params; the view is added to it solely when attachToParent is
    // true, and a null parent then throws in addView.
    View view = inflater.inflate(id,parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ConstraintPanelBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and reports its id below.
    int id;
    missing_id: {
      // id is reassigned before each lookup so the throw below can name the one that came back
      // null.
      id = net.jalvivia.android.date.area.live.R.id.slot_card;
      View slotBinding = ViewBindings.findChildViewById(rootView, id);
      FlipperCardBinding slotBindingBinding;
      if (slotBinding == null) {
        break missing_id;
      }
      // Any id missing inside the slot card throws from FlipperCardBinding.bind with that inner
      // id, before footer_card is even looked up.
      slotBindingBinding = FlipperCardBinding.bind(slotBinding);

      id = net.jalvivia.android.date.area.live.R.id.footer_card;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      CardButtonBinding footerBindingBinding;
      if (footerBinding == null) {
        break missing_id;
      }
      // Same for the footer: a gap inside it is reported by CardButtonBinding.bind with its own
      // id.
      footerBindingBinding = CardButtonBinding.bind(footerBinding);

      id = net.jalvivia.android.date.area.live.R.id.container_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missing_id;
      }
      // The ConstraintLayout cast comes last, so a wrong root type only surfaces once every child
      // was found.
      return new ConstraintPanelBinding((ConstraintLayout) rootView, slotBindingBinding,
          footerBindingBinding, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
