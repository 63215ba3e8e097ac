/*
 * Provides typed access to the chip_shimmer layout: six chips, six guidelines, nine shimmer
 * placeholders, a nested ConstraintLayout and a spacer. inflate builds the tree and passes it to
 * bind. bind resolves each required child by id in a fixed order and stops at the first miss, then
 * reports that id in a NullPointerException. Only a fully resolved tree produces a binding, and
 * its fields never change after construction.
 */
package app.ui.layouts2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.chip.Chip;

import profile.FeatureResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.utils.ui.ShimmerLoadingView;

public final class ChipShimmerBinding implements ViewBinding {

  /**
   * This is the top view of the inflated layout, returned by both getRootLayout and getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Chip firstChip;

  @NonNull
  public final Chip secondChip;

  @NonNull
  public final Chip thirdChip;

  @NonNull
  public final Chip fourthChip;

  @NonNull
  public final Chip fifthChip;

  @NonNull
  public final Chip sixthChip;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ShimmerLoadingView shimmer1;

  /**
   * This holds the same object as rootLayout. bind fills it by casting rootView rather than by an
   * id lookup, so it never refers to a separate child.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ShimmerLoadingView shimmer2;

  @NonNull
  public final ShimmerLoadingView shimmer3;

  @NonNull
  public final ShimmerLoadingView shimmer4;

  /**
   * Unlike innerLayout, this is found by its own id, so it is a distinct descendant of the root.
   */
  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ShimmerLoadingView shimmer5;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ShimmerLoadingView shimmer6;

  @NonNull
  public final ShimmerLoadingView shimmer7;

  @NonNull
  public final ShimmerLoadingView shimmer8;

  @NonNull
  public final ShimmerLoadingView shimmer9;

  /**
   * Each parameter maps straight onto the field of the same name. bind passes arguments in this
   * exact order, so a change to the parameter list must be matched at the call in bind.
   */
  public ChipShimmerBinding(@NonNull ConstraintLayout rootLayout, @NonNull Chip firstChip,
      @NonNull Chip secondChip, @NonNull Chip thirdChip, @NonNull Chip fourthChip,
      @NonNull Chip fifthChip, @NonNull Chip sixthChip, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull ShimmerLoadingView shimmer1, @NonNull ConstraintLayout innerLayout,
      @NonNull ShimmerLoadingView shimmer2, @NonNull ShimmerLoadingView shimmer3,
      @NonNull ShimmerLoadingView shimmer4, @NonNull ConstraintLayout secondLayout,
      @NonNull ShimmerLoadingView shimmer5, @NonNull Space spacer,
      @NonNull ShimmerLoadingView shimmer6, @NonNull ShimmerLoadingView shimmer7,
      @NonNull ShimmerLoadingView shimmer8, @NonNull ShimmerLoadingView shimmer9) {
    this.rootLayout = rootLayout;
    this.firstChip = firstChip;
    this.secondChip = secondChip;
    this.thirdChip = thirdChip;
    this.fourthChip = fourthChip;
    this.fifthChip = fifthChip;
    this.sixthChip = sixthChip;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.shimmer1 = shimmer1;
    this.innerLayout = innerLayout;
    this.shimmer2 = shimmer2;
    this.shimmer3 = shimmer3;
    this.shimmer4 = shimmer4;
    this.secondLayout = secondLayout;
    this.shimmer5 = shimmer5;
    this.spacer = spacer;
    this.shimmer6 = shimmer6;
    this.shimmer7 = shimmer7;
    this.shimmer8 = shimmer8;
    this.shimmer9 = shimmer9;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChipShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the root view gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflater returns the new root instead of the parent. That
    // return value is what bind needs. Attachment, if asked for, happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(FeatureResources.FeatureLayouts.chip_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipShimmerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception below.
    int id;
    // Each break leaves this block with id still set to the view just looked up, which skips the
    // constructor call at the end.
    missingId: {
      id = FeatureResources.FeatureIds.first_chip;
      Chip firstChip = ViewBindings.findChildViewById(rootView, id);
      if (firstChip == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.second_chip;
      Chip secondChip = ViewBindings.findChildViewById(rootView, id);
      if (secondChip == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.third_chip;
      Chip thirdChip = ViewBindings.findChildViewById(rootView, id);
      if (thirdChip == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.fourth_chip;
      Chip fourthChip = ViewBindings.findChildViewById(rootView, id);
      if (fourthChip == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.fifth_chip;
      Chip fifthChip = ViewBindings.findChildViewById(rootView, id);
      if (fifthChip == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.sixth_chip;
      Chip sixthChip = ViewBindings.findChildViewById(rootView, id);
      if (sixthChip == null) {
        break missingId;
      }

      // The guidelines are checked only after all six chips are found. For example, if the chips
      // exist but guideline_3 is absent, the loop breaks after guideline_1 and guideline_2
      // succeed, and the exception names guideline_3. No shimmer is looked up in that case.
      id = FeatureResources.FeatureIds.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.guideline_3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.guideline_4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.guideline_5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.guideline_6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.shimmer_1;
      ShimmerLoadingView shimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out of the block. If the inflated root
      // is not a ConstraintLayout, this cast throws ClassCastException before any later id is
      // checked.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = FeatureResources.FeatureIds.shimmer_2;
      ShimmerLoadingView shimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2 == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.shimmer_3;
      ShimmerLoadingView shimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer3 == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.shimmer_4;
      ShimmerLoadingView shimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer4 == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.second_layout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.shimmer_5;
      ShimmerLoadingView shimmer5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer5 == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.spacer;
      // A Space is also resolved by id and is required like every other child. A layout without it
      // fails here.
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.shimmer_6;
      ShimmerLoadingView shimmer6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer6 == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.shimmer_7;
      ShimmerLoadingView shimmer7 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer7 == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.shimmer_8;
      ShimmerLoadingView shimmer8 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer8 == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.shimmer_9;
      ShimmerLoadingView shimmer9 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer9 == null) {
        break missingId;
      }

      // Every local passed here is non-null, because each null result broke out of the block
      // before this line.
      return new ChipShimmerBinding((ConstraintLayout) rootView, firstChip, secondChip, thirdChip,
          fourthChip, fifthChip, sixthChip, guideline1, guideline2, guideline3, guideline4,
          guideline5, guideline6, shimmer1, innerLayout, shimmer2, shimmer3, shimmer4, secondLayout,
          shimmer5, spacer, shimmer6, shimmer7, shimmer8, shimmer9);
    }
    // getResourceName turns the numeric id held at the time of the break into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
