/*
 * Maps the views of R.layout.photo_info, a title, an image, a text and a floating action button,
 * to final fields. IxleNorHeaderBinding nests it through bind on its photoInfo container, and both
 * inflate overloads also end in bind. bind checks the four ids in order and builds the object only
 * when all are found. Otherwise it throws a NullPointerException with the resource name of the
 * first one missing.
 */
package app.ixlenor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.jalvivia.android.ixlenor.R;

public final class PhotoInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView infoTitle;

    @NonNull
    public final ImageView infoImage;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final FloatingActionButton arrayFab;

    public PhotoInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView infoTitle,
            @NonNull ImageView infoImage, @NonNull TextView infoText,
            @NonNull FloatingActionButton arrayFab) {
        this.rootView = rootView;
        this.infoTitle = infoTitle;
        this.infoImage = infoImage;
        this.infoText = infoText;
        this.arrayFab = arrayFab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoInfoBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.infoTitle;
            // The lookup result is cast to the field's type on assignment, so a view of the wrong
            // class throws ClassCastException instead of breaking out.
            TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoTitle == null) {
                break missingId;
            }

            id = R.id.infoImage;
            // Because the lookups are ordered, a root lacking infoImage and infoText reports
            // infoImage, the one checked first.
            ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
            if (infoImage == null) {
                break missingId;
            }

            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.arrayFab;
            // This is the final lookup. If it alone fails, the message names arrayFab after the
            // three earlier views were found.
            FloatingActionButton arrayFab = ViewBindings.findChildViewById(rootView, id);
            if (arrayFab == null) {
                break missingId;
            }

            // The root is cast here, and IxleNorHeaderBinding's photoInfo container must be a
            // ConstraintLayout for this to succeed.
            return new PhotoInfoBinding((ConstraintLayout) rootView, infoTitle, infoImage, infoText,
                    arrayFab);
        }
        // Reached only through a break, so id is the lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PhotoInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation makes the inflater return the layout root for bind. The
        // following addView means attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.photo_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
