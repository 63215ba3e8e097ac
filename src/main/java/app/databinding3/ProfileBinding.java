/*
 * Gives typed access to a layout with a ConstraintLayout root that holds twenty named child views.
 * These include spacers, buttons, a list, text fields, images, an avatar container, a divider, a
 * ViewFlipper and a row of actions. inflate builds the tree and passes its root to bind. bind
 * looks up every child by id in field order. It builds the binding only if all twenty are found,
 * and otherwise throws, naming the first id that was missing.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

import net.jalvivia.android.rounded.avatar.RoundedAvatarLayout;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Space fields are looked up like the others, so a missing spacer fails the whole bind even
   * though it shows no content.
   */
  @NonNull
  public final Space topSpacer;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Exposed only as a view; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final Space middleSpacer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView photo;

  /**
   * Avatar container typed as RoundedAvatarLayout, so the cast in bind requires exactly that class
   * or a subclass at this id.
   */
  @NonNull
  public final RoundedAvatarLayout avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView age;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Space footerSpacer;

  /**
   * Typed as plain View, so any view class at this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final Button tertiaryButton;

  /**
   * Typed as LinearLayout; a different layout class at this id would fail the cast in bind.
   */
  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final TextView footerText;

  /**
   * All arguments are positional, and several share a type: five TextViews, three Buttons, three
   * Spaces and three ImageViews. Swapping two of the same type compiles silently, so the argument
   * order must follow the field order.
   */
  public ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Space topSpacer,
      @NonNull Button primaryButton, @NonNull ImageButton closeButton, @NonNull RecyclerView list,
      @NonNull TextView title, @NonNull Space middleSpacer, @NonNull TextView subtitle,
      @NonNull ImageView photo, @NonNull RoundedAvatarLayout avatar, @NonNull TextView name,
      @NonNull TextView age, @NonNull ImageView badge, @NonNull ImageView icon,
      @NonNull Space footerSpacer, @NonNull View divider, @NonNull Button secondaryButton,
      @NonNull ViewFlipper flipper, @NonNull Button tertiaryButton, @NonNull LinearLayout actions,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.topSpacer = topSpacer;
    this.primaryButton = primaryButton;
    this.closeButton = closeButton;
    this.list = list;
    this.title = title;
    this.middleSpacer = middleSpacer;
    this.subtitle = subtitle;
    this.photo = photo;
    this.avatar = avatar;
    this.name = name;
    this.age = age;
    this.badge = badge;
    this.icon = icon;
    this.footerSpacer = footerSpacer;
    this.divider = divider;
    this.secondaryButton = secondaryButton;
    this.flipper = flipper;
    this.tertiaryButton = tertiaryButton;
    this.actions = actions;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets this layout's root, not the parent. The parent is
    // still used for layout params.
    View root = inflater.inflate(R.layout.t6, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported after the block.
    int id;
    // The twenty lookups run in the declared order and leave at the first null. For example, if
    // the name and footerText views are both missing, the block stops at R.id.Ga and footerText is
    // never searched for.
    missingId: {
      id = R.id.oa;
      // findChildViewById searches below rootView, so the id must be on a descendant, not on the
      // root itself.
      Space topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      id = R.id.va;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.wa;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.Aa;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.Ba;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.Ca;
      Space middleSpacer = ViewBindings.findChildViewById(rootView, id);
      if (middleSpacer == null) {
        break missingId;
      }

      id = R.id.Da;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.Ea;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.Fa;
      // The result is assigned to a RoundedAvatarLayout variable, so a view of another class with
      // this id throws ClassCastException instead of reaching the null check.
      RoundedAvatarLayout avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.Ga;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.Ha;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.Ia;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.Ja;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.Ka;
      Space footerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (footerSpacer == null) {
        break missingId;
      }

      id = R.id.La;
      // Any view found here passes, since the variable is a plain View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.Ma;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.Na;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.Oa;
      Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.Pa;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.Qa;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // This is reached only when every lookup above returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ProfileBinding((ConstraintLayout) rootView, topSpacer, primaryButton, closeButton,
          list, title, middleSpacer, subtitle, photo, avatar, name, age, badge, icon, footerSpacer,
          divider, secondaryButton, flipper, tertiaryButton, actions, footerText);
    }
    // id keeps the last value assigned before the break, which is the failing lookup's id, turned
    // here into a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
