/*
 * Provides typed access to the card_fragment layout. The inflate overloads build the view tree and
 * hand it to bind. bind finds the two fragment containers and the toolbar by id, then wraps them
 * with the card root in one immutable holder. A binding is built only when every required child is
 * found; otherwise bind throws a NullPointerException naming the first missing id.
 */
package app.ui.layouts2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import profile.FeatureResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardFragmentBinding implements ViewBinding {

  /**
   * This is the layout's top view; getRootCard and getRoot both return this same object.
   */
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final FragmentContainerView firstFragment;

  @NonNull
  public final FragmentContainerView secondFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the views exactly as given with no checks, so callers other than bind must supply views
   * from the same tree.
   */
  public CardFragmentBinding(@NonNull MaterialCardView rootCard,
      @NonNull FragmentContainerView firstFragment,
      @NonNull FragmentContainerView secondFragment, @NonNull MaterialToolbar toolbar) {
    this.rootCard = rootCard;
    this.firstFragment = firstFragment;
    this.secondFragment = secondFragment;
    this.toolbar = toolbar;
  }

  @NonNull
  public MaterialCardView getRootCard() {
    return rootCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootCard;
  }

  @NonNull
  public static CardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new view rather than the parent,
    // which bind needs. Passing the parent still gives the root its layout params. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(FeatureResources.FeatureLayouts.card_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = FeatureResources.FeatureIds.first_fragment;
      FragmentContainerView firstFragment = ViewBindings.findChildViewById(rootView, id);
      if (firstFragment == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.second_fragment;
      FragmentContainerView secondFragment = ViewBindings.findChildViewById(rootView, id);
      if (secondFragment == null) {
        break missingId;
      }

      id = FeatureResources.FeatureIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeed. The root itself must be a
      // MaterialCardView, or the cast throws ClassCastException.
      return new CardFragmentBinding((MaterialCardView) rootView, firstFragment, secondFragment,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
