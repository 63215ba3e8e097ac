/*
 * Binds the live_illustration layout, a ScrollView whose one required descendant is an
 * IllustrationLayer with id illustration. inflate builds the tree and may attach it, then passes
 * the root to bind. bind returns the root and layer together, or throws and names the id when the
 * layer is absent.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.date.area.live.R;
import net.jalvivia.android.design.layer.IllustrationLayer;

public final class LiveIllustrationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final IllustrationLayer illustration;

  public LiveIllustrationBinding(@NonNull ScrollView rootView,
      @NonNull IllustrationLayer illustration) {
    this.rootView = rootView;
    this.illustration = illustration;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveIllustrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveIllustrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_illustration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveIllustrationBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and reports its id.
    int id;
    missingId:
    {
      IllustrationLayer illustration;
      id = R.id.illustration;
      // The result is assigned to IllustrationLayer. A view with this id but another type fails
      // with ClassCastException instead of the missing-id message.
      illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new LiveIllustrationBinding((ScrollView) rootView, illustration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
