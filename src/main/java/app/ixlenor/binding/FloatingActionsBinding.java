/*
 * Inflates or wraps the floatingActions layout and holds seventeen typed views: the root, a back
 * button, five floating action buttons and ten caption text views. inflate builds the views from
 * the layout and hands the root to bind. bind looks up every child by id in declaration order and
 * either returns a fully filled binding or throws, naming the first id it could not find. Every
 * reference is final and checked non-null on the bind path, so a binding built there never has a
 * missing view.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.jalvivia.android.ixlenor.R2;

public final class FloatingActionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  /**
   * fabFirst to fabFifth come from ids firstFab to fifthFab, in that order.
   */
  @NonNull
  public final FloatingActionButton fabFirst;

  @NonNull
  public final FloatingActionButton fabSecond;

  @NonNull
  public final FloatingActionButton fabThird;

  @NonNull
  public final FloatingActionButton fabFourth;

  @NonNull
  public final FloatingActionButton fabFifth;

  /**
   * label1 to label10 are the views with ids firstCaption to tenthCaption, numbered in the same
   * order; there are twice as many labels as floating buttons.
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
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView label10;

  /**
   * Stores views that are already resolved and does no lookups or checks of its own, so a direct
   * caller must supply non-null views itself.
   */
  public FloatingActionsBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull FloatingActionButton fabFirst, @NonNull FloatingActionButton fabSecond,
      @NonNull FloatingActionButton fabThird, @NonNull FloatingActionButton fabFourth,
      @NonNull FloatingActionButton fabFifth, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8,
      @NonNull TextView label9, @NonNull TextView label10) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fabFirst = fabFirst;
    this.fabSecond = fabSecond;
    this.fabThird = fabThird;
    this.fabFourth = fabFourth;
    this.fabFifth = fabFifth;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same root as getRoot, but typed as ConstraintLayout.
   */
  public @NonNull ConstraintLayout getContainer() { return rootView; }

  @NonNull
  public static FloatingActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached layout whose root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is attached by addView only when asked, while the
    // parent still supplies layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R2.Layout2.floatingActions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingActionsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Sixteen lookups run in a fixed order and id is set before each, so the first missing child
    // ends the search with its id left in id: with fabThird absent, the message names the thirdFab
    // id and no caption is searched.
    missingId: {
      id = R2.Id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R2.Id.firstFab;
      FloatingActionButton fabFirst = ViewBindings.findChildViewById(rootView, id);
      if (fabFirst == null) {
        break missingId;
      }

      id = R2.Id.secondFab;
      FloatingActionButton fabSecond = ViewBindings.findChildViewById(rootView, id);
      if (fabSecond == null) {
        break missingId;
      }

      id = R2.Id.thirdFab;
      FloatingActionButton fabThird = ViewBindings.findChildViewById(rootView, id);
      if (fabThird == null) {
        break missingId;
      }

      id = R2.Id.fourthFab;
      FloatingActionButton fabFourth = ViewBindings.findChildViewById(rootView, id);
      if (fabFourth == null) {
        break missingId;
      }

      id = R2.Id.fifthFab;
      FloatingActionButton fabFifth = ViewBindings.findChildViewById(rootView, id);
      if (fabFifth == null) {
        break missingId;
      }

      // Captions are searched only after all five floating buttons have been found.
      id = R2.Id.firstCaption;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R2.Id.secondCaption;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R2.Id.thirdCaption;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R2.Id.fourthCaption;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R2.Id.fifthCaption;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R2.Id.sixthCaption;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R2.Id.seventhCaption;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R2.Id.eighthCaption;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R2.Id.ninthCaption;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R2.Id.tenthCaption;
      TextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new FloatingActionsBinding((ConstraintLayout) rootView, backButton, fabFirst,
          fabSecond, fabThird, fabFourth, fabFifth, label1, label2, label3, label4, label5, label6,
          label7, label8, label9, label10);
    }
    // Turns the numeric id into its resource name so the message is readable, then throws
    // NullPointerException rather than return a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
