/*
 * Builds the binding for the ixleNorStep layout, either by inflating it or by wrapping an existing
 * view tree. inflate always finishes in bind, which resolves thirteen children by id in a set
 * order. bind stops at the first child it cannot find and throws with that id's resource name; on
 * success every field is set and non-null.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.ixlenor.R2;

/**
 * Holds the views of the ixleNorStep layout: five icons paired with five labels by
 * position, plus two buttons and a divider.
 */
public final class IxleNorStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so any kind of view under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button primaryButton;

  /**
   * icon1 to icon5 come from ids firstIcon to fifthIcon, in that order.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  /**
   * label1 to label5 come from ids firstLabel to fifthLabel, in that order.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final Button secondaryButton;

  /**
   * Assigns views that are already resolved without checking them; only bind guarantees none are
   * null.
   */
  public IxleNorStepBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Button primaryButton, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon5,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.primaryButton = primaryButton;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same root as getRoot, typed as ConstraintLayout so callers skip the cast.
   */
  public @NonNull ConstraintLayout getContainer() { return rootView; }

  @NonNull
  public static IxleNorStepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxleNorStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches when asked and throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R2.Layout2.ixleNorStep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxleNorStepBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // With primaryButton present but no firstIcon child, id holds firstIcon at the break, the
    // message names it, and no labels or secondaryButton are searched.
    missingId: {
      id = R2.Id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R2.Id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R2.Id.firstIcon;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R2.Id.secondIcon;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R2.Id.thirdIcon;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R2.Id.fourthIcon;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R2.Id.fifthIcon;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R2.Id.firstLabel;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R2.Id.secondLabel;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R2.Id.thirdLabel;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R2.Id.fourthLabel;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R2.Id.fifthLabel;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      // secondaryButton is looked up last, so it is reported only when all twelve earlier children
      // exist.
      id = R2.Id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new IxleNorStepBinding((ConstraintLayout) rootView, divider, primaryButton,
          icon1, icon2, icon3, icon4, icon5, label1, label2, label3, label4, label5, secondaryButton);
    }
    // Resolves the numeric id to its resource name for the message and throws instead of returning
    // a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
