/*
 * Gives typed access to the views of the main linear layout: six fragment containers, two
 * MeBottomLink views, a breaker view and an included card. The inflate overloads build the layout
 * and pass its root to bind. bind looks up each child in a fixed order and hands the included
 * card's view to CardFabBinding.bind, so the card's own children are checked as part of this bind.
 * All references are final and fixed at bind time.
 */
package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.R;

import net.jalvivia.android.me.bottom.links.MeBottomLink;
import net.jalvivia.android.me.breaker.view.MeBreakerView;

/**
 * The root view of this binding class is a linear layout holding fragment containers, two bottom
 * links, a breaker view and an included card layout.
 */
public final class MeLayoutBinding implements ViewBinding {

  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final FragmentContainerView extraFragment;
  @NonNull
  public final FragmentContainerView primaryFragment;
  @NonNull
  public final FragmentContainerView secondaryFragment;
  @NonNull
  public final FragmentContainerView tertiaryFragment;
  @NonNull
  public final MeBottomLink bottomLink;
  @NonNull
  public final FragmentContainerView bottomFragment;
  @NonNull
  public final MeBreakerView breakerView;
  @NonNull
  public final CardFabBinding cardBinding;
  @NonNull
  public final FragmentContainerView footerFragment;
  @NonNull
  public final MeBottomLink topLink;
  @NonNull
  public final FragmentContainerView sideFragment;


  /**
   * The parameter order here differs from the field declaration order, so callers must follow this
   * signature, which is the order bind uses, rather than the field list.
   */
  public MeLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull FragmentContainerView extraFragment,
      @NonNull FragmentContainerView primaryFragment, @NonNull FragmentContainerView secondaryFragment,
      @NonNull MeBottomLink bottomLink, @NonNull CardFabBinding cardBinding,
      @NonNull FragmentContainerView tertiaryFragment, @NonNull FragmentContainerView bottomFragment,
      @NonNull MeBreakerView breakerView, @NonNull FragmentContainerView footerFragment,
      @NonNull FragmentContainerView sideFragment, @NonNull MeBottomLink topLink) {
    this.linearLayout = linearLayout;
    this.extraFragment = extraFragment;
    this.primaryFragment = primaryFragment;
    this.secondaryFragment = secondaryFragment;
    this.bottomLink = bottomLink;
    this.cardBinding = cardBinding;
    this.tertiaryFragment = tertiaryFragment;
    this.bottomFragment = bottomFragment;
    this.breakerView = breakerView;
    this.footerFragment = footerFragment;
    this.topLink = topLink;
    this.sideFragment = sideFragment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return linearLayout;
  }

  @NonNull
  public LinearLayout getLinearLayout() {
    return linearLayout;
  }

  @NonNull
  public static MeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and not the parent;
    // attachToParent true then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.me_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeLayoutBinding bind(@NonNull View rootView) {
    int n;
    // Any lookup that finds nothing breaks out with n still set to the ID that was not found, and
    // the lookups after it are skipped. For example, if secondary_fragment is missing, n is
    // R.id.secondary_fragment and neither bottom_link nor anything later is checked.
    missingId: {
      n = R.id.extra_fragment;
      FragmentContainerView extraFragment = ViewBindings.findChildViewById(rootView, n);
      if (extraFragment == null) {
        break missingId;
      }

      n = R.id.primary_fragment;
      FragmentContainerView primaryFragment = ViewBindings.findChildViewById(rootView, n);
      if (primaryFragment == null) {
        break missingId;
      }

      n = R.id.secondary_fragment;
      FragmentContainerView secondaryFragment = ViewBindings.findChildViewById(rootView, n);
      if (secondaryFragment == null) {
        break missingId;
      }

      n = R.id.bottom_link;
      MeBottomLink bottomLink = ViewBindings.findChildViewById(rootView, n);
      if (bottomLink == null) {
        break missingId;
      }

      n = R.id.card;
      // The included card is found as a plain View, because its typed children are resolved by the
      // card binding rather than here.
      View cardView = ViewBindings.findChildViewById(rootView, n);
      if (cardView == null) {
        break missingId;
      }
      // CardFabBinding.bind throws its own exception, naming a card child, if the card lacks any
      // of its views or is not a MaterialCardView. That happens before the tertiary, bottom,
      // breaker, footer, side and top lookups run.
      CardFabBinding cardBinding = CardFabBinding.bind(cardView);

      n = R.id.tertiary_fragment;
      FragmentContainerView tertiaryFragment = ViewBindings.findChildViewById(rootView, n);
      if (tertiaryFragment == null) {
        break missingId;
      }

      n = R.id.bottom_fragment;
      FragmentContainerView bottomFragment = ViewBindings.findChildViewById(rootView, n);
      if (bottomFragment == null) {
        break missingId;
      }

      n = R.id.breaker_view;
      MeBreakerView breakerView = ViewBindings.findChildViewById(rootView, n);
      if (breakerView == null) {
        break missingId;
      }

      n = R.id.footer_fragment;
      FragmentContainerView footerFragment = ViewBindings.findChildViewById(rootView, n);
      if (footerFragment == null) {
        break missingId;
      }

      n = R.id.side_fragment;
      FragmentContainerView sideFragment = ViewBindings.findChildViewById(rootView, n);
      if (sideFragment == null) {
        break missingId;
      }

      n = R.id.top_link;
      MeBottomLink topLink = ViewBindings.findChildViewById(rootView, n);
      if (topLink == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MeLayoutBinding((LinearLayout) rootView, extraFragment,
        primaryFragment, secondaryFragment, bottomLink, cardBinding,
        tertiaryFragment, bottomFragment, breakerView, footerFragment,
        sideFragment, topLink);
    }
    // Resolves the last attempted ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(n);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
