/*
 * Binds the lottie_layout layout: a FrameLayout root containing one LottieAnimationView. inflate
 * builds the layout and delegates to bind. bind resolves the animation view by id and throws
 * NullPointerException naming it if it is absent.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import inbox.conversation.messages.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieLayoutBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * Resolved from R.id.lottie_animation_view, a child of the root frame.
   */
  @NonNull
  public final LottieAnimationView animationView;

  public LottieLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lottie_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieLayoutBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.lottie_animation_view;
      // findChildViewById searches only descendants of rootView and returns null when the id is
      // not there.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LottieLayoutBinding((FrameLayout) rootView, animationView);
    }
    // id can only be R.id.lottie_animation_view here, the block's single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
