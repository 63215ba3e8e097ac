/*
 * Inflates or wraps the criteriaSingleChoice layout and exposes its choice view, with the header
 * and footer children wrapped in their own ExtendedFabBinding and FabCaptionBinding. Both inflate
 * overloads end in bind, which finds each child by id in a set order and throws, naming the first
 * id it cannot find.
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

import net.jalvivia.android.criteria.choice.CriteriaSingleChoiceView;
import net.jalvivia.android.ixlenor.R2;

public final class CriteriaSingleChoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CriteriaSingleChoiceView choiceView;

  @NonNull
  public final ExtendedFabBinding choiceHeader;

  @NonNull
  public final FabCaptionBinding choiceFooter;

  public CriteriaSingleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CriteriaSingleChoiceView choiceView, @NonNull ExtendedFabBinding choiceHeader,
      @NonNull FabCaptionBinding choiceFooter) {
    this.rootView = rootView;
    this.choiceView = choiceView;
    this.choiceHeader = choiceHeader;
    this.choiceFooter = choiceFooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns rootView like getRoot, but typed as ConstraintLayout.
   */
  public @NonNull ConstraintLayout getContainer() { return rootView; }

  @NonNull
  public static CriteriaSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CriteriaSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R2.Layout2.criteriaSingleChoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CriteriaSingleChoiceBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so after a break it names the missing child: with no header
    // child, header is reported and footer is never looked up.
    missingId: {
      id = R2.Id.choiceView;
      CriteriaSingleChoiceView choiceView = ViewBindings.findChildViewById(rootView, id);
      if (choiceView == null) {
        break missingId;
      }

      id = R2.Id.header;
      View choiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (choiceHeader == null) {
        break missingId;
      }
      // The header is wrapped in a nested binding only after its null check, so that bind never
      // gets a missing view.
      ExtendedFabBinding binding_choiceHeader = ExtendedFabBinding.bind(choiceHeader);

      id = R2.Id.footer;
      View choiceFooter = ViewBindings.findChildViewById(rootView, id);
      if (choiceFooter == null) {
        break missingId;
      }
      FabCaptionBinding binding_choiceFooter = FabCaptionBinding.bind(choiceFooter);

      // rootView must itself be a ConstraintLayout, or the cast throws.
      return new CriteriaSingleChoiceBinding((ConstraintLayout) rootView, choiceView,
          binding_choiceHeader, binding_choiceFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
