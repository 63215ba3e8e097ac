/*
 * Collects a button, six photo item views and a title from a layout into final fields so profile
 * photo editing code can reach them directly. inflate places the layout's content inside a
 * required parent and binds the parent, making it rootView; bind accepts any tree. The eight
 * lookups run button, photo items one to six, then title, and the first one that finds nothing
 * stops binding with an exception naming its id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import resources.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.app.ui.profile.EditProfilePhotoItemView;

public final class EditProfilePhotosBinding implements ViewBinding {
    /**
     * Either the parent passed to inflate or the view given to bind; no cast is applied, so any
     * View type works.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final Button button;

    /**
     * photoItem1 to photoItem6 map one to one onto photo_item_1 to photo_item_6, and the
     * constructor takes them in that order.
     */
    @NonNull
    public final EditProfilePhotoItemView photoItem1;

    @NonNull
    public final EditProfilePhotoItemView photoItem2;

    @NonNull
    public final EditProfilePhotoItemView photoItem3;

    @NonNull
    public final EditProfilePhotoItemView photoItem4;

    @NonNull
    public final EditProfilePhotoItemView photoItem5;

    @NonNull
    public final EditProfilePhotoItemView photoItem6;

    @NonNull
    public final TextView titleView;

    public EditProfilePhotosBinding(
        @NonNull View rootView,
        @NonNull Button button,
        @NonNull EditProfilePhotoItemView photoItem1,
        @NonNull EditProfilePhotoItemView photoItem2,
        @NonNull EditProfilePhotoItemView photoItem3,
        @NonNull EditProfilePhotoItemView photoItem4,
        @NonNull EditProfilePhotoItemView photoItem5,
        @NonNull EditProfilePhotoItemView photoItem6,
        @NonNull TextView titleView
    ) {
        this.rootView = rootView;
        this.button = button;
        this.photoItem1 = photoItem1;
        this.photoItem2 = photoItem2;
        this.photoItem3 = photoItem3;
        this.photoItem4 = photoItem4;
        this.photoItem5 = photoItem5;
        this.photoItem6 = photoItem6;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditProfilePhotosBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected before inflating, since the annotation alone does not stop it
        // at run time and bind needs a real view to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument overload attaches to a non-null parent, so the new children become
        // descendants of parent and are found by bind(parent).
        inflater.inflate(R.layout.edit_profile_photos, parent);
        return bind(parent);
    }

    @NonNull
    public static EditProfilePhotosBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be reported by name.
        int id;
        // Each id is assigned before its lookup so that whichever lookup fails, id already names
        // it when control breaks out.
        missingId: {
            id = R.id.photos_button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.photo_item_1;
            EditProfilePhotoItemView photoItem1 = ViewBindings.findChildViewById(rootView, id);
            if (photoItem1 == null) {
                break missingId;
            }

            id = R.id.photo_item_2;
            EditProfilePhotoItemView photoItem2 = ViewBindings.findChildViewById(rootView, id);
            if (photoItem2 == null) {
                break missingId;
            }

            id = R.id.photo_item_3;
            EditProfilePhotoItemView photoItem3 = ViewBindings.findChildViewById(rootView, id);
            if (photoItem3 == null) {
                break missingId;
            }

            id = R.id.photo_item_4;
            EditProfilePhotoItemView photoItem4 = ViewBindings.findChildViewById(rootView, id);
            if (photoItem4 == null) {
                break missingId;
            }

            id = R.id.photo_item_5;
            EditProfilePhotoItemView photoItem5 = ViewBindings.findChildViewById(rootView, id);
            if (photoItem5 == null) {
                break missingId;
            }

            // If items one to five are found but photo_item_6 is not, the break leaves id at
            // R.id.photo_item_6 and the title lookup never runs.
            id = R.id.photo_item_6;
            EditProfilePhotoItemView photoItem6 = ViewBindings.findChildViewById(rootView, id);
            if (photoItem6 == null) {
                break missingId;
            }

            id = R.id.photos_title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new EditProfilePhotosBinding(rootView, button, photoItem1, photoItem2,
                    photoItem3, photoItem4, photoItem5, photoItem6, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
