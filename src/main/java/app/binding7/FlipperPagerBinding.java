/*
 * Binds a ViewFlipper root from the flipper_pager layout to five nested bindings, each made by
 * handing one found child view to that type's static bind. bind walks the ids in a fixed order,
 * binding each child before looking up the next. It throws a NullPointerException naming the first
 * id that has no view. The root also fills the pager field, so both fields refer to one
 * ViewFlipper.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.R;

public final class FlipperPagerBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final LinearTextBinding sidebar;

  @NonNull
  public final LinearCheckBinding toolbar;

  @NonNull
  public final LinearButtonBinding tabs;

  @NonNull
  public final DualButtonBinding content;

  @NonNull
  public final ActionRowBinding footer;

  @NonNull
  public final ViewFlipper pager;

  public FlipperPagerBinding(@NonNull ViewFlipper rootView, @NonNull LinearTextBinding sidebar,
      @NonNull LinearCheckBinding toolbar, @NonNull LinearButtonBinding tabs,
      @NonNull DualButtonBinding content, @NonNull ActionRowBinding footer,
      @NonNull ViewFlipper pager) {
    this.rootView = rootView;
    this.sidebar = sidebar;
    this.toolbar = toolbar;
    this.tabs = tabs;
    this.content = content;
    this.footer = footer;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flipper_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipperPagerBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.sidebar;
      View sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }
      // LinearTextBinding.bind casts sidebar to LinearLayout and needs its four children, so a
      // wrong or incomplete sidebar throws here, with that binding's own message, before
      // checkPanel is searched.
      LinearTextBinding sidebarBinding = LinearTextBinding.bind(sidebar);

      // Field names differ from ids here: toolbar comes from checkPanel, tabs from buttonPanel,
      // and footer from actionRow.
      id = R.id.checkPanel;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // LinearCheckBinding.bind in turn requires seven children, including a ViewFlipper of its
      // own found under R.id.flipper.
      LinearCheckBinding toolbarBinding = LinearCheckBinding.bind(toolbar);

      id = R.id.buttonPanel;
      View tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      LinearButtonBinding tabsBinding = LinearButtonBinding.bind(tabs);

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      DualButtonBinding contentBinding = DualButtonBinding.bind(content);

      id = R.id.actionRow;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ActionRowBinding footerBinding = ActionRowBinding.bind(footer);

      // This is the same cast as in the constructor call below, so pager is rootView; the cast can
      // fail only after every nested bind has succeeded.
      ViewFlipper pager = (ViewFlipper) rootView;

      return new FlipperPagerBinding((ViewFlipper) rootView, sidebarBinding, toolbarBinding,
          tabsBinding, contentBinding, footerBinding, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
