/*
 * Holds typed references to the views of the members_list layout. inflate() creates the layout and
 * hands its root to bind(), which looks up each required child by id and builds the nested header
 * through MembersListHeaderBinding.bind. The returned binding has every field non-null, and a
 * missing child instead ends bind() with a NullPointerException naming its id.
 */
package dc1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import android.widget.LinearLayout;

import venus.presentation.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.design.CenteredToolbar;
import net.jalvivia.android.members.list.ui.ErrorListLayout;
import net.jalvivia.android.members.list.ui.LoaderLayout;
import net.jalvivia.android.members.list.ui.MembersListLayout;

public final class MembersListBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * A nested binding rather than a view, whose root is the child found under members_list_header.
   */
  @NonNull public final MembersListHeaderBinding header;

  @NonNull public final ErrorListLayout errorList;

  @NonNull public final LoaderLayout loader;

  @NonNull public final MembersListLayout membersList;

  @NonNull public final CenteredToolbar toolbar;

  @NonNull public final ViewFlipper viewFlipper;

  /**
   * Stores the references as given without checks; bind() is the path that ensures each one is
   * non-null.
   */
  public MembersListBinding(@NonNull LinearLayout rootView,
      @NonNull MembersListHeaderBinding header, @NonNull ErrorListLayout errorList,
      @NonNull LoaderLayout loader, @NonNull MembersListLayout membersList,
      @NonNull CenteredToolbar toolbar, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.header = header;
    this.errorList = errorList;
    this.loader = loader;
    this.membersList = membersList;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent and false, the root is not attached and gets no LayoutParams from a parent.
   */
  @NonNull
  public static MembersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand below, so root is the layout's own
    // root and not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.members_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    // Only a run in which all six lookups succeed reaches the return, and the first lookup to fail
    // decides which id the message names.
    missingId: {
      id = R.id.members_list_header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Binding the header runs its own lookups, so a missing header child throws here before the
      // lookups below run.
      MembersListHeaderBinding binding_header = MembersListHeaderBinding.bind(headerView);

      id = R.id.error_list;
      // If the view under this id has another type, the cast throws ClassCastException instead of
      // taking the missing-view path.
      ErrorListLayout errorList = (ErrorListLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorList == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderLayout loader = (LoaderLayout) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.members_list;
      MembersListLayout membersList = (MembersListLayout) ViewBindings.findChildViewById(rootView, id);
      if (membersList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CenteredToolbar toolbar = (CenteredToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout (the root of the shared members_list layout).
      return new MembersListBinding((LinearLayout) rootView, binding_header, errorList, loader,
          membersList, toolbar, viewFlipper);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
