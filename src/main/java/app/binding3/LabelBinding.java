/*
 * Merges a one-label layout into a caller-supplied parent and binds that parent, so `getRoot`
 * returns the parent itself. `bind` requires the label's text view and throws naming its ID when
 * it is absent.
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

public final class LabelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView textView;

  public LabelBinding(@NonNull View rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.label, parent);
    return LabelBinding.bind(parent);
  }

  @NonNull
  public static LabelBinding bind(@NonNull View rootView) {
    int id = R.id.label_text;
    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
    // With only one child, a null result means the label ID itself is missing, and that resource
    // name goes into the message.
    if (textView == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new LabelBinding(rootView, textView);
  }
}
