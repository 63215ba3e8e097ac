/*
 * Binds the material_card_text layout, a MaterialCardView root with one required text view. With a
 * single child, bind needs no labelled block: it throws directly when card_text is absent.
 * ScrollLoadingBinding binds its header_card view with it.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the material_card_text layout. */
public final class MaterialCardTextBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView textView;

  public MaterialCardTextBinding(@NonNull MaterialCardView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialCardTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialCardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int id = net.jalvivia.android.date.area.live.R.layout.material_card_text;
    // The view is added to parent only through addView when attachToParent is true, which then
    // requires a non-null parent.
    View view = inflater.inflate(id,parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static MaterialCardTextBinding bind(@NonNull View rootView) {
    int id;
    // The child's resource id is card_text, while the field is named textView.
    id = net.jalvivia.android.date.area.live.R.id.card_text;
    TextView textView = ViewBindings.findChildViewById(rootView, id);

    // Only the card_text lookup can fail, so the message always names that id.
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
      rootView.getResources().getResourceName(id)));
    }
    // The root is cast only after the child was found, so a missing card_text is reported before a
    // wrong root type.
    return new MaterialCardTextBinding((MaterialCardView) rootView, textView);
  }
}
