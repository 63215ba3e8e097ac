/*
 * Binds a FrameLayout root holding one ProgressBar with id age_progress_bar. bind searches the
 * root's descendants for the bar and throws a NullPointerException naming the id if it is absent.
 * Otherwise it casts the root and returns the pair.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import spotify.R;

public final class ProgressFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar ageProgressBar;

  public ProgressFrameBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar ageProgressBar) {
    this.rootView = rootView;
    this.ageProgressBar = ageProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params while the flag below decides
    // attachment. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.progress_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressFrameBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set.
    int id;
    // With a single lookup, the block breaks only when age_progress_bar is absent, so id at the
    // throw always equals that id.
    missingId: {
      id = R.id.age_progress_bar;
      ProgressBar ageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ageProgressBar == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, never the root itself, so the bar
      // must sit below the root. A root that is not a FrameLayout throws ClassCastException here.
      return new ProgressFrameBinding((FrameLayout) rootView, ageProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
