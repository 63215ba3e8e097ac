/*
 * Binds the view_audio_call layout, which inflate adds straight into a given parent. bind then
 * finds the image and button among that root's children and fails if either is missing, so getRoot
 * returns the parent passed in.
 */
package app.ui.audiocall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import toolbar.R;

public final class AudioCallViewBinding implements ViewBinding {

    @NonNull
    public final View root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageButton button;

    public AudioCallViewBinding(
        @NonNull View root,
        @NonNull ImageView image,
        @NonNull ImageButton button
    ) {
        this.root = root;
        this.image = image;
        this.button = button;
    }

    @NonNull
    public static AudioCallViewBinding bind(@NonNull View rootView) {
        int id;
        // id holds the last ID looked up, so when a lookup returns null the exception below names
        // that view; with the image present and the button absent, it names audio_call_button.
        id = R.id.audio_call_image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.audio_call_button;
            ImageButton button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                return new AudioCallViewBinding(rootView, image, button);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Макет подключается прямо в родителя, поэтому привязка строится от него.
    @NonNull
    public static AudioCallViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the new views to that parent.
        inflater.inflate(R.layout.view_audio_call, parent);
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
