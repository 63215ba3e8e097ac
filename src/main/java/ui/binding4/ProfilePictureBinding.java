/*
 * Binds the profile-picture layout, a FrameLayout root with a single ProfilePicture child. inflate
 * and inflateAttach inflate that layout and pass its root to bind, which finds the child by id or
 * throws.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.design.ProfilePicture;

public final class ProfilePictureBinding implements ViewBinding {
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ProfilePicture picture;

  public ProfilePictureBinding(@NonNull FrameLayout layout, @NonNull ProfilePicture picture) {
    this.layout = layout;
    this.picture = picture;
  }

  @NonNull
  public FrameLayout getLayout() {
    return layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return layout;
  }

  @NonNull
  public static ProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return ProfilePictureBinding.inflateAttach(inflater, (ViewGroup) null, false);
  }

  @NonNull
  public static ProfilePictureBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false keeps the returned view as the inflated FrameLayout itself. With attachToRoot
    // true, the view is added to root by hand, and root must then be non-null.
    View rootView = inflater.inflate(profile.R.layout.view_profile_picture, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ProfilePictureBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    missingId: {
      id = profile.R.id.profile_picture;
      // A view with this id that is not a ProfilePicture fails the cast with ClassCastException
      // before the null check runs.
      ProfilePicture picture = (ProfilePicture) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, only after the child
      // lookup has succeeded.
      return new ProfilePictureBinding((FrameLayout) rootView, picture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
