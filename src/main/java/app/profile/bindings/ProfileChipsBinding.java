/*
 * Binds the views of the profile_chips layout: six chips, six guidelines, nine shimmer loading
 * views, a Space and two extra ConstraintLayout fields under a ConstraintLayout root. inflate
 * builds the tree from the layout resource and passes it to bind. bind makes twenty-three id
 * lookups in a fixed order and throws, naming the first id that is absent. Otherwise it returns a
 * binding whose public final fields give callers direct, typed access to each view.
 */
package app.profile.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import net.jalvivia.android.utils.ui.ShimmerLoadingView;

import res.R;

public final class ProfileChipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Chip chipOne;

  @NonNull
  public final Chip chipTwo;

  @NonNull
  public final Chip chipThree;

  @NonNull
  public final Chip chipFour;

  @NonNull
  public final Chip chipFive;

  @NonNull
  public final Chip chipSix;

  @NonNull
  public final Guideline guidelineOne;

  @NonNull
  public final Guideline guidelineTwo;

  @NonNull
  public final Guideline guidelineThree;

  @NonNull
  public final Guideline guidelineFour;

  @NonNull
  public final Guideline guidelineFive;

  @NonNull
  public final Guideline guidelineSix;

  /**
   * Looked up by R.id.headerH2L.
   */
  @NonNull
  public final ShimmerLoadingView shimmerOne;

  /**
   * Not looked up: bind passes the root view itself, so this field and container are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final ShimmerLoadingView shimmerTwo;

  @NonNull
  public final ShimmerLoadingView shimmerThree;

  /**
   * Looked up by R.id.bubbleChipsLayout.
   */
  @NonNull
  public final ShimmerLoadingView shimmerFour;

  /**
   * Looked up by R.id.shimmerlowerChipsLayout, so unlike innerLayout it is a descendant of the
   * root and not the root itself.
   */
  @NonNull
  public final ConstraintLayout lowerLayout;

  /**
   * Looked up by R.id.bubbleChipsLayoutTwo.
   */
  @NonNull
  public final ShimmerLoadingView shimmerFive;

  /**
   * Looked up by R.id.spaceMarginBotton.
   */
  @NonNull
  public final Space spacer;

  /**
   * shimmerSix to shimmerNine come from the ids itemsShimmerSix to itemsShimmerNine, in that
   * order.
   */
  @NonNull
  public final ShimmerLoadingView shimmerSix;

  @NonNull
  public final ShimmerLoadingView shimmerSeven;

  @NonNull
  public final ShimmerLoadingView shimmerEight;

  @NonNull
  public final ShimmerLoadingView shimmerNine;

  /**
   * Every view arrives by position, and many parameters share a type: six Chips, six Guidelines
   * and nine ShimmerLoadingViews. Swapping two of them still compiles, so callers must keep the
   * declared order.
   */
  public ProfileChipsBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipOne,
      @NonNull Chip chipTwo, @NonNull Chip chipThree, @NonNull Chip chipFour,
      @NonNull Chip chipFive, @NonNull Chip chipSix, @NonNull Guideline guidelineOne,
      @NonNull Guideline guidelineTwo, @NonNull Guideline guidelineThree,
      @NonNull Guideline guidelineFour, @NonNull Guideline guidelineFive,
      @NonNull Guideline guidelineSix, @NonNull ShimmerLoadingView shimmerOne,
      @NonNull ConstraintLayout innerLayout, @NonNull ShimmerLoadingView shimmerTwo,
      @NonNull ShimmerLoadingView shimmerThree, @NonNull ShimmerLoadingView shimmerFour,
      @NonNull ConstraintLayout lowerLayout, @NonNull ShimmerLoadingView shimmerFive,
      @NonNull Space spacer, @NonNull ShimmerLoadingView shimmerSix,
      @NonNull ShimmerLoadingView shimmerSeven, @NonNull ShimmerLoadingView shimmerEight,
      @NonNull ShimmerLoadingView shimmerNine) {
    this.container = rootView;
    this.chipOne = chipOne;
    this.chipTwo = chipTwo;
    this.chipThree = chipThree;
    this.chipFour = chipFour;
    this.chipFive = chipFive;
    this.chipSix = chipSix;
    this.guidelineOne = guidelineOne;
    this.guidelineTwo = guidelineTwo;
    this.guidelineThree = guidelineThree;
    this.guidelineFour = guidelineFour;
    this.guidelineFive = guidelineFive;
    this.guidelineSix = guidelineSix;
    this.shimmerOne = shimmerOne;
    this.innerLayout = innerLayout;
    this.shimmerTwo = shimmerTwo;
    this.shimmerThree = shimmerThree;
    this.shimmerFour = shimmerFour;
    this.lowerLayout = lowerLayout;
    this.shimmerFive = shimmerFive;
    this.spacer = spacer;
    this.shimmerSix = shimmerSix;
    this.shimmerSeven = shimmerSeven;
    this.shimmerEight = shimmerEight;
    this.shimmerNine = shimmerNine;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }

  @NonNull
  public static ProfileChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attachment happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileChipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each search, so after a break it names the view that was not found. For
    // example, if all six chips exist but guidelineThree does not, the exception names
    // R.id.guidelineThree and no shimmer lookups run.
    missingId: {
      id = R.id.chipOne;
      Chip chipOne = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipOne == null) {
        break missingId;
      }

      id = R.id.chipTwo;
      Chip chipTwo = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipTwo == null) {
        break missingId;
      }

      id = R.id.chipThree;
      Chip chipThree = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipThree == null) {
        break missingId;
      }

      id = R.id.chipFour;
      Chip chipFour = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipFour == null) {
        break missingId;
      }

      id = R.id.chipFive;
      Chip chipFive = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipFive == null) {
        break missingId;
      }

      id = R.id.chipSix;
      Chip chipSix = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipSix == null) {
        break missingId;
      }

      id = R.id.guidelineOne;
      Guideline guidelineOne = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineOne == null) {
        break missingId;
      }

      id = R.id.guidelineTwo;
      Guideline guidelineTwo = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTwo == null) {
        break missingId;
      }

      id = R.id.guidelineThree;
      Guideline guidelineThree = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineThree == null) {
        break missingId;
      }

      id = R.id.guidelineFour;
      Guideline guidelineFour = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineFour == null) {
        break missingId;
      }

      id = R.id.guidelineFive;
      Guideline guidelineFive = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineFive == null) {
        break missingId;
      }

      id = R.id.guidelineSix;
      Guideline guidelineSix = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineSix == null) {
        break missingId;
      }

      // The first shimmer view is found under R.id.headerH2L, and that is the id reported if it is
      // missing.
      id = R.id.headerH2L;
      ShimmerLoadingView shimmerOne = (ShimmerLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerOne == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here rather than a missing-id error for a later view.
      ConstraintLayout inner = (ConstraintLayout) rootView;

      id = R.id.shimmerTwo;
      ShimmerLoadingView shimmerTwo = (ShimmerLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTwo == null) {
        break missingId;
      }

      id = R.id.shimmerThree;
      ShimmerLoadingView shimmerThree = (ShimmerLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerThree == null) {
        break missingId;
      }

      // This ShimmerLoadingView becomes shimmerFour.
      id = R.id.bubbleChipsLayout;
      ShimmerLoadingView shimmerFour = (ShimmerLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerFour == null) {
        break missingId;
      }

      // This nested ConstraintLayout becomes the lowerLayout field.
      id = R.id.shimmerlowerChipsLayout;
      ConstraintLayout shimmerlowerChipsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerlowerChipsLayout == null) {
        break missingId;
      }

      id = R.id.bubbleChipsLayoutTwo;
      ShimmerLoadingView shimmerFive = (ShimmerLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerFive == null) {
        break missingId;
      }

      // This Space becomes the spacer field.
      id = R.id.spaceMarginBotton;
      Space spaceMarginBotton = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceMarginBotton == null) {
        break missingId;
      }

      // The four itemsShimmer lookups fill shimmerSix to shimmerNine.
      id = R.id.itemsShimmerSix;
      ShimmerLoadingView itemsShimmerSix = (ShimmerLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (itemsShimmerSix == null) {
        break missingId;
      }

      id = R.id.itemsShimmerSeven;
      ShimmerLoadingView itemsShimmerSeven = (ShimmerLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (itemsShimmerSeven == null) {
        break missingId;
      }

      id = R.id.itemsShimmerEight;
      ShimmerLoadingView itemsShimmerEight = (ShimmerLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (itemsShimmerEight == null) {
        break missingId;
      }

      id = R.id.itemsShimmerNine;
      ShimmerLoadingView itemsShimmerNine = (ShimmerLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (itemsShimmerNine == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the local names mapped to fields. inner
      // becomes innerLayout, shimmerlowerChipsLayout becomes lowerLayout, spaceMarginBotton
      // becomes spacer, and itemsShimmerSix to itemsShimmerNine become shimmerSix to shimmerNine.
      return new ProfileChipsBinding((ConstraintLayout) rootView, chipOne, chipTwo, chipThree,
          chipFour, chipFive, chipSix, guidelineOne, guidelineTwo, guidelineThree, guidelineFour,
          guidelineFive, guidelineSix, shimmerOne, inner, shimmerTwo, shimmerThree, shimmerFour,
          shimmerlowerChipsLayout, shimmerFive, spaceMarginBotton, itemsShimmerSix, itemsShimmerSeven,
          itemsShimmerEight, itemsShimmerNine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
