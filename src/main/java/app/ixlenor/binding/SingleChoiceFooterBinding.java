/*
 * Inflates or wraps the singleChoiceFooter layout, exposing its choice view with the header and
 * footer children wrapped in ExtendedFabBinding and FabCaptionAltBinding. Both inflate overloads
 * end in bind, which finds each child by id in a set order and throws, naming the first id it
 * cannot find.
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

public final class SingleChoiceFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CriteriaSingleChoiceView choiceView;

  @NonNull
  public final ExtendedFabBinding choiceHeader;

  /**
   * The footer is held as a FabCaptionAltBinding, so its inner views are reached through that
   * binding.
   */
  @NonNull
  public final FabCaptionAltBinding choiceFooter;

  public SingleChoiceFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CriteriaSingleChoiceView choiceView, @NonNull ExtendedFabBinding choiceHeader,
      @NonNull FabCaptionAltBinding choiceFooter) {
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
  public static SingleChoiceFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChoiceFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches when asked and throws if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R2.Layout2.singleChoiceFooter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChoiceFooterBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves the missing id in it: with no choiceView
    // child, choiceView is reported and header and footer are never searched.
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
      // Wrapped only after the null check, so the nested bind never receives a missing view.
      ExtendedFabBinding binding_choiceHeader = ExtendedFabBinding.bind(choiceHeader);

      id = R2.Id.footer;
      View choiceFooter = ViewBindings.findChildViewById(rootView, id);
      if (choiceFooter == null) {
        break missingId;
      }
      FabCaptionAltBinding binding_choiceFooter = FabCaptionAltBinding.bind(choiceFooter);

      // rootView must itself be a ConstraintLayout, or the cast throws.
      return new SingleChoiceFooterBinding((ConstraintLayout) rootView, choiceView,
          binding_choiceHeader, binding_choiceFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
