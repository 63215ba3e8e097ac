/*
 * Binds a ViewFlipper root from the flipper_layout layout to four nested bindings, each built by
 * passing one found child view to that binding type's own bind. Lookups run in a fixed order: each
 * child is found by id and bound at once, and only then is the next id looked up, so an exception
 * from a nested bind stops the rest. The root is exposed twice, as rootView and as pager.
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

public final class FlipperLayoutBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  @NonNull
  public final ConstraintLayoutBinding header;

  @NonNull
  public final DualButtonBinding content;

  @NonNull
  public final ConstraintCardBinding footer;

  @NonNull
  public final ActionRowBinding toolbar;

  @NonNull
  public final ViewFlipper pager;

  public FlipperLayoutBinding(@NonNull ViewFlipper rootView,
      @NonNull ConstraintLayoutBinding header, @NonNull DualButtonBinding content,
      @NonNull ConstraintCardBinding footer, @NonNull ActionRowBinding toolbar,
      @NonNull ViewFlipper pager) {
    this.rootView = rootView;
    this.header = header;
    this.content = content;
    this.footer = footer;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flipper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipperLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // ConstraintLayoutBinding.bind casts this view to ConstraintLayout and checks its nine
      // children, so the header view must meet both conditions or this call throws before content
      // is looked up.
      ConstraintLayoutBinding headerBinding = ConstraintLayoutBinding.bind(header);

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      DualButtonBinding contentBinding = DualButtonBinding.bind(content);

      // The footer binding comes from R.id.card, and the toolbar below comes from R.id.actionRow.
      id = R.id.card;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ConstraintCardBinding footerBinding = ConstraintCardBinding.bind(footer);

      id = R.id.actionRow;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ActionRowBinding toolbarBinding = ActionRowBinding.bind(toolbar);

      // pager and rootView are the same object; a root that is not a ViewFlipper throws
      // ClassCastException here, after all four children have bound.
      ViewFlipper pager = (ViewFlipper) rootView;

      return new FlipperLayoutBinding((ViewFlipper) rootView, headerBinding, contentBinding,
          footerBinding, toolbarBinding, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
