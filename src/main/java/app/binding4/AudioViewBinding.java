/*
 * Binds the four views of an audio item, the audio view itself, an image and two text lines, to
 * final fields. inflate attaches the layout's content to a required parent and binds the parent,
 * which then serves as the root; bind may be applied to any tree already in place. Lookups run in
 * a fixed order, and any one that returns null stops the run and raises an exception naming that
 * id.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import resources.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.jalvivia.android.app.ui.profile.AudioView;

public final class AudioViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AudioView audioView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    public AudioViewBinding(
        @NonNull View rootView,
        @NonNull AudioView audioView,
        @NonNull ImageView imageView,
        @NonNull TextView titleView,
        @NonNull TextView subtitleView
    ) {
        this.rootView = rootView;
        this.audioView = audioView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent and no attach flag, this inflate overload attaches the content to
        // parent, so its result is not needed and bind searches parent directly.
        inflater.inflate(R.layout.audio_view, parent);
        return bind(parent);
    }

    @NonNull
    public static AudioViewBinding bind(@NonNull View rootView) {
        // The last looked-up id is kept so a missing view can be reported by name.
        int id;
        // Any break leaves this block and skips the return, falling through to the exception
        // below.
        missingId: {
            id = R.id.audio_view;
            AudioView audioView = ViewBindings.findChildViewById(rootView, id);
            if (audioView == null) {
                break missingId;
            }

            id = R.id.audio_image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.audio_title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.audio_subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            return new AudioViewBinding(rootView, audioView, imageView, titleView, subtitleView);
        }
        // If audio_image_view were missing, id would still be R.id.audio_image_view here, and the
        // title and subtitle ids would never have been tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
