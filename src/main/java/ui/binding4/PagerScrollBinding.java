/*
 * Binds the pager-scroll layout, whose root is a ScrollView, to typed references for a title, a
 * RecyclerView list, a ConstraintLayout content area, a ViewPager2 and a MaterialButton. inflate
 * and inflateAttach inflate the layout and pass its root to bind. bind looks up the five children
 * in a fixed order and builds the instance. EmptyStateBinding calls bind directly on its nested
 * body view.
 */
package ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class PagerScrollBinding implements ViewBinding {
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * Arguments follow bind's lookup order (title, list, content, pager, button), not the field
   * declaration order.
   */
  public PagerScrollBinding(@NonNull ScrollView scroll, @NonNull TextView title,
      @NonNull RecyclerView list, @NonNull ConstraintLayout content, @NonNull ViewPager2 pager,
      @NonNull MaterialButton button) {
    this.scroll = scroll;
    this.button = button;
    this.content = content;
    this.pager = pager;
    this.list = list;
    this.title = title;
  }

  @NonNull
  public ScrollView getScroll() {
    return scroll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return scroll;
  }

  @NonNull
  public static PagerScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return PagerScrollBinding.inflateAttach(inflater, (ViewGroup) null, false);
  }

  @NonNull
  public static PagerScrollBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    View rootView = inflater.inflate(profile.R.layout.view_pager_scroll, root, false);
    // With attachToRoot true, root must be non-null because it is dereferenced here; with false it
    // may be null, as inflate passes.
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static PagerScrollBinding bind(@NonNull View rootView) {
    // Children are looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = profile.R.id.pager_title;
      // The null test does not guard the cast: a view with this id that is not a TextView throws
      // ClassCastException rather than the missing-view error.
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = profile.R.id.pager_list;
      RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = profile.R.id.pager_content;
      ConstraintLayout content = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = profile.R.id.pager;
      ViewPager2 pager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = profile.R.id.pager_button;
      MaterialButton button = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast means bind expects the layout's ScrollView root itself, not a parent that
      // contains it.
      return new PagerScrollBinding((ScrollView) rootView, title, list, content, pager, button);
    }
    // id still holds the last id tried, so when only the pager is absent the message ends with a
    // name of the form package:id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
