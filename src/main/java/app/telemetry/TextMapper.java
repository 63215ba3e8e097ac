package app.telemetry;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

/**
 * Maps a view group to a text through transform, then either substitutes a fixed replacement or
 * suppresses a matching value.
 */
public final class TextMapper implements Function1 {
    public final boolean replace;
    @Nullable
    public final String replacement;
    @NonNull
    public final Function1<ViewGroup, String> transform;

    public TextMapper(boolean replace, @Nullable String replacement, @NonNull Function1<ViewGroup, String> transform) {

        this.replace = replace;
        this.replacement = replacement;
        this.transform = transform;
    }

    @Override
    public final Object invoke(Object root) {
        String original = this.transform.invoke((ViewGroup) root);

        if (this.replace) {
            // In replace mode a null replacement leaves the transformed text unchanged.
            return this.replacement != null ? this.replacement : original;
        } else {
            // Otherwise a result equal to replacement becomes null; a null original here throws.
            return original.equals(this.replacement)
                    ? null
                    : original;
        }
    }
}
