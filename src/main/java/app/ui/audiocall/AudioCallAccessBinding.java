/*
 * Wraps the audio_call_access layout, whose root is itself an AudioCallAccessLayout. inflate
 * builds the view, optionally adds it to a parent, then hands it to bind. bind casts the root into
 * both fields, so layoutFirst and layoutSecond are the same object, which getLayout and getRoot
 * return.
 */
package app.ui.audiocall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.jalvivia.android.audio.call.menu.toolbar.view.AudioCallAccessLayout;

import toolbar.R;

public final class AudioCallAccessBinding implements ViewBinding {

    @NonNull
    public final AudioCallAccessLayout layoutFirst;
    @NonNull
    public final AudioCallAccessLayout layoutSecond;

    public AudioCallAccessBinding(
        @NonNull AudioCallAccessLayout layoutFirst,
        @NonNull AudioCallAccessLayout layoutSecond
    ) {
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
    }

    @NonNull
    public static AudioCallAccessBinding bind(@NonNull View rootView) {
        // A null root fails here with message rootView; a root of another type fails at the cast
        // below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        AudioCallAccessLayout layoutFirst = (AudioCallAccessLayout)rootView;
        AudioCallAccessLayout layoutSecond = (AudioCallAccessLayout)rootView;
        return new AudioCallAccessBinding(layoutFirst, layoutSecond);
    }

    @NonNull
    public static AudioCallAccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioCallAccessBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with attach forced to false lets it supply layout params; the view joins
        // parent only through addView, which needs a non-null parent.
        View rootView = inflater.inflate(R.layout.audio_call_access, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public AudioCallAccessLayout getLayout() {
        return layoutFirst;
    }

    @NonNull
    @Override
    public View getRoot() {
        return layoutFirst;
    }
}
