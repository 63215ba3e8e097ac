/*
 * View binding for the avatar_shimmer layout. It holds the root ConstraintLayout, two
 * ShimmerLoadingView children and a RoundedAvatarLayout. inflate builds the layout and passes the
 * root to bind. bind looks up each child by id in a fixed order and either returns a binding or
 * throws. The id variable always holds the lookup in progress, so the error can name the view that
 * is missing.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.rounded.avatar.RoundedAvatarLayout;
import net.jalvivia.android.utils.ui.ShimmerLoadingView;

public final class AvatarShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedAvatarLayout avatar;

  @NonNull
  public final ShimmerLoadingView shimmerFirst;

  @NonNull
  public final ShimmerLoadingView shimmerSecond;

  public AvatarShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerLoadingView shimmerFirst, @NonNull ShimmerLoadingView shimmerSecond,
      @NonNull RoundedAvatarLayout avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.shimmerFirst = shimmerFirst;
    this.shimmerSecond = shimmerSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached, and addView attaches it only when asked; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.avatar_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarShimmerBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and leaves id set to the failed
    // lookup. For example, if shimmer_first is found but shimmer_second is absent, the message
    // names shimmer_second.
    missingId: {
      id = R.id.shimmer_first;
      ShimmerLoadingView shimmerFirst = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFirst == null) {
        break missingId;
      }
      id = R.id.shimmer_second;
      ShimmerLoadingView shimmerSecond = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSecond == null) {
        break missingId;
      }
      id = R.id.avatar;
      RoundedAvatarLayout avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AvatarShimmerBinding((ConstraintLayout) rootView, shimmerFirst, shimmerSecond, avatar);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
