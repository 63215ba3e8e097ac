/*
 * View binding for the shimmer_view layout, whose root is a ConstraintLayout holding three
 * ShimmerLoadingView children with ids first_shimmer, second_shimmer and third_shimmer. inflate
 * builds the layout and passes it to bind. bind finds the three views in order and returns the
 * binding, or throws NullPointerException naming the first id not found.
 */
package ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import obtetro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.utils.ui.ShimmerLoadingView;

public final class ShimmerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerLoadingView firstShimmer;

  @NonNull
  public final ShimmerLoadingView secondShimmer;

  @NonNull
  public final ShimmerLoadingView thirdShimmer;

  public ShimmerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerLoadingView firstShimmer, @NonNull ShimmerLoadingView secondShimmer,
      @NonNull ShimmerLoadingView thirdShimmer) {
    this.rootView = rootView;
    this.firstShimmer = firstShimmer;
    this.secondShimmer = secondShimmer;
    this.thirdShimmer = thirdShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; the next step adds the view to it only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error after a break can name it.
    int id;
    missingId: {
      id = R.id.first_shimmer;
      // The cast throws ClassCastException if a view with this id exists but is not a
      // ShimmerLoadingView; a null result passes the cast and is caught by the check below.
      ShimmerLoadingView firstShimmer = (ShimmerLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (firstShimmer == null) {
        break missingId;
      }

      id = R.id.second_shimmer;
      ShimmerLoadingView secondShimmer = (ShimmerLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (secondShimmer == null) {
        break missingId;
      }

      id = R.id.third_shimmer;
      ShimmerLoadingView thirdShimmer = (ShimmerLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (thirdShimmer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout; it
      // runs only after all three children were found.
      return new ShimmerViewBinding((ConstraintLayout) rootView, firstShimmer, secondShimmer,
          thirdShimmer);
    }
    // Only reached by a break, so id is the first of the three that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
