/*
 * Binds the profile_capture_step_two layout as two nested bindings. The view with id buttons is
 * bound as IxleNorStepTwoButtonsBinding, and the view with id content is bound as
 * PhotoItemBinding. bind returns only when both container views exist. A missing container throws
 * a NullPointerException naming its id, and errors raised inside a nested bind pass through
 * unchanged.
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

public final class IxleNorStepTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IxleNorStepTwoButtonsBinding buttonsBinding;

  @NonNull
  public final PhotoItemBinding contentBinding;

  public IxleNorStepTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull IxleNorStepTwoButtonsBinding buttonsBinding,
      @NonNull PhotoItemBinding contentBinding) {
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
  public static IxleNorStepTwoBinding bind(@NonNull View rootView) {
    // Holds buttons, then content, so the message can name whichever lookup failed.
    int id;
    // Control falls through to the break below only when one of the two containers was null. The
    // successful path always ends in the return.
    missingId: {
      id = R.id.buttons;
      View buttonsBinding = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBinding != null) {
        // Unlike step one, the buttons here are bound with IxleNorStepTwoButtonsBinding,
        // although they use the same R.id.buttons id.
        IxleNorStepTwoButtonsBinding binding_buttonsBinding = IxleNorStepTwoButtonsBinding.bind(buttonsBinding);
        // The buttons are fully bound before content is searched, so a failure inside the buttons
        // view surfaces first.
        id = R.id.content;
        View contentBinding = ViewBindings.findChildViewById(rootView, id);
        if (contentBinding != null) {
          // PhotoItemBinding.bind runs on the content view, and any exception it throws propagates
          // out of this method.
          PhotoItemBinding binding_contentBinding = PhotoItemBinding.bind(contentBinding);
          // The root must be a ConstraintLayout for the cast to succeed.
          return new IxleNorStepTwoBinding((ConstraintLayout) rootView, binding_buttonsBinding,
              binding_contentBinding);
        }
      }
      // Reached only when the buttons or content container is missing.
      break missingId;
    }
    // For example, a layout without a content child reaches this line with id equal to
    // R.id.content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IxleNorStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxleNorStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, and the parent is used only for layout params.
    View root = inflater.inflate(R.layout.profile_capture_step_two, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
