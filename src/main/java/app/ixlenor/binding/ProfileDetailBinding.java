/*
 * Binds the profile_detail layout's views to typed final fields in two stages. bind checks
 * seventeen children by R2 id in a fixed order, throws with the first missing name, and passes
 * those views plus the root to the constructor. The constructor then fills six more fields itself
 * through requireView using R ids, so a layout that passes every check in bind can still fail
 * during construction. Any construction, whether through bind or called directly, needs all
 * seventeen bound views and all six looked-up ids present, and a root that is a ConstraintLayout.
 * Either inflate overload creates the layout and hands its root to bind.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import net.jalvivia.android.ixlenor.R2;

public final class ProfileDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ConstraintLayout firstSection;

  @NonNull
  public final ConstraintLayout secondSection;

  @NonNull
  public final ConstraintLayout thirdSection;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ExtendedFloatingActionButton actionButton;

  @NonNull
  public final ImageView photoIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final Button mainButton;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /** The redesigned photo step's views: its title, main photo icon, tips, grid and two buttons. */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView profilePictureIcon;

  @NonNull
  public final View containerTips;

  @NonNull
  public final View containerMultiPhoto;

  @NonNull
  public final Button uploadPhotoButton;

  @NonNull
  public final Button nextButton;

  /**
   * Only the first eighteen fields come from parameters; the last six are found here from
   * rootView. Direct callers must therefore pass a root whose hierarchy holds those ids, or the
   * constructor throws NullPointerException before returning.
   */
  public ProfileDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText,
      @NonNull ConstraintLayout firstSection, @NonNull ConstraintLayout secondSection,
      @NonNull ConstraintLayout thirdSection, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull View divider,
      @NonNull RecyclerView recyclerView, @NonNull ExtendedFloatingActionButton actionButton,
      @NonNull ImageView photoIcon, @NonNull ScrollView scrollView, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull Button mainButton,
      @NonNull ConstraintLayout bottomContainer) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.photoIcon = photoIcon;
    this.scrollView = scrollView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.mainButton = mainButton;
    this.bottomContainer = bottomContainer;
    // These lookups run in field order after every parameter is stored. If title_view is absent,
    // the message names it even when later ids are also missing. A view with the right id but the
    // wrong class fails with ClassCastException at its assignment.
    this.titleView = requireView(rootView, net.jalvivia.android.ixlenor.R.id.title_view);
    this.profilePictureIcon = requireView(rootView, net.jalvivia.android.ixlenor.R.id.profile_picture_icon);
    this.containerTips = requireView(rootView, net.jalvivia.android.ixlenor.R.id.container_tips);
    this.containerMultiPhoto = requireView(rootView, net.jalvivia.android.ixlenor.R.id.container_multi_photo);
    this.uploadPhotoButton = requireView(rootView, net.jalvivia.android.ixlenor.R.id.upload_photo_button);
    this.nextButton = requireView(rootView, net.jalvivia.android.ixlenor.R.id.next_button);
  }

  /**
   * Uses View.findViewById, which, unlike the ViewBindings lookup in bind, can also match root
   * itself, then searches below it. A null result becomes a NullPointerException with the id's
   * resource name, the same message bind produces.
   */
  @NonNull
  private static <T extends View> T requireView(@NonNull View root, int id) {
    // T is inferred from the caller's assignment, so no class check happens here. A mismatch
    // surfaces where the result is stored.
    T view = root.findViewById(id);
    if (view == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    // Written before each of the seventeen lookups, so the failure path reports the first view not
    // found. For example, with divider absent, the first seven succeed and the message names
    // divider.
    int id;
    missingId: {
      id = R2.Id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R2.Id.firstSection;
      ConstraintLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R2.Id.secondSection;
      ConstraintLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = R2.Id.thirdSection;
      ConstraintLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = R2.Id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R2.Id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R2.Id.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R2.Id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R2.Id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R2.Id.actionButton;
      ExtendedFloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R2.Id.photoIcon;
      ImageView photoIcon = ViewBindings.findChildViewById(rootView, id);
      if (photoIcon == null) {
        break missingId;
      }

      id = R2.Id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R2.Id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R2.Id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R2.Id.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R2.Id.mainButton;
      Button mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R2.Id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // Reached once all seventeen lookups succeed. The constructor may still throw for its own
      // six views, and that failure comes from requireView rather than from the block below.
      return new ProfileDetailBinding((ConstraintLayout) rootView, headerText, firstSection,
          secondSection, thirdSection, firstIcon, secondIcon, thirdIcon, divider,
          recyclerView, actionButton, photoIcon, scrollView, firstLabel, secondLabel, thirdLabel,
          mainButton, bottomContainer);
    }
    // Turns the failed int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from the XML until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the view is added afterwards so bind gets the
    // layout root. attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R2.Layout2.profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
