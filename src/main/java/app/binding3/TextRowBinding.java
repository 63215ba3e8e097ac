/*
 * Merges a one-line text layout into a caller-supplied parent and binds that parent, so `getRoot`
 * returns the parent. `bind` requires the row's text view and throws naming its ID otherwise.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import feature.R;

public final class TextRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView textView;

  public TextRowBinding(@NonNull View rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails with the message "parent" before the layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.text_row, parent);
    return TextRowBinding.bind(parent);
  }

  @NonNull
  public static TextRowBinding bind(@NonNull View rootView) {
    int id = R.id.row_text;
    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
    // Only one ID is looked up, so a null result always reports `row_text` as the missing view.
    if (textView == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new TextRowBinding(rootView, textView);
  }
}
