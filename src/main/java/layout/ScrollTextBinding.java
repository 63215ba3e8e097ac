/*
 * Gives typed access to a scroll view and the single text view inside it. The inflate overloads
 * create the scroll_text layout, and bind looks up the text by ID and fails if it is absent.
 */
package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.R;

/**
 * The root view of this binding class is a scroll view containing the text view that this class
 * wraps.
 */
public final class ScrollTextBinding implements ViewBinding {

  /**
   * The root scroll view.
   */
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final TextView textView;

  public ScrollTextBinding(@NonNull ScrollView scrollView, @NonNull TextView textView) {
    this.scrollView = scrollView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return scrollView;
  }

  @NonNull
  public ScrollView getScrollView() {
    return scrollView;
  }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the scroll view itself; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.scroll_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollTextBinding bind(@NonNull View rootView) {
    int id;
    // If the text lookup returns null, the break leaves id set to R.id.text, and the exception
    // names it.
    missingId: {
      id = R.id.text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new ScrollTextBinding((ScrollView) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
