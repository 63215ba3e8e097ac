/*
 * Binds the profile_capture_step_one layout by composing two nested bindings instead of holding
 * individual views. The child with id buttons is bound through IxleNorButtonsBinding, and the
 * child with id content is bound through ThumbnailItemBinding. bind returns the composed binding
 * only when both container views exist. A missing container produces this class's own
 * NullPointerException, while failures inside a nested bind propagate from that nested bind.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.ixlenor.R;

public final class IxleNorStepOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IxleNorButtonsBinding buttonsBinding;

  @NonNull
  public final ThumbnailItemBinding contentBinding;

  public IxleNorStepOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull IxleNorButtonsBinding buttonsBinding,
      @NonNull ThumbnailItemBinding contentBinding) {
    this.rootView = rootView;
    this.buttonsBinding = buttonsBinding;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxleNorStepOneBinding bind(@NonNull View rootView) {
    int id;
    // Uses nested ifs rather than one break per lookup. Any path that falls through to the break
    // means one of the two container views was null, and id still holds that view's id.
    missingId: {
      id = R.id.buttons;
      View buttonsBinding = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBinding != null) {
        // The buttons are bound before content is looked up. If the buttons view lacks
        // first_button, for example, IxleNorButtonsBinding.bind throws first, and content is never
        // searched.
        IxleNorButtonsBinding binding_buttonsBinding = IxleNorButtonsBinding.bind(buttonsBinding);
        id = R.id.content;
        View contentBinding = ViewBindings.findChildViewById(rootView, id);
        if (contentBinding != null) {
          ThumbnailItemBinding binding_contentBinding = ThumbnailItemBinding.bind(contentBinding);
          // The root must be a ConstraintLayout for this cast to succeed.
          return new IxleNorStepOneBinding((ConstraintLayout) rootView,
              binding_buttonsBinding, binding_contentBinding);
        }
      }
      // Only reached when the buttons view or the content view was not found.
      break missingId;
    }
    // Produces the message from whichever of buttons or content was being looked up last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IxleNorStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxleNorStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent with a null parent throws a NullPointerException on the
    // next step.
    View root = inflater.inflate(R.layout.profile_capture_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
