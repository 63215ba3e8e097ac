/*
 * Groups static wrappers around Android calls that exist only from a given API level, with one
 * nested class per level marked by @RequiresApi. Callers must check the SDK version before
 * touching a nested class. @DoNotInline keeps each newer call inside its own small method, out of
 * the caller's body. Every method forwards its arguments unchanged and returns the platform result
 * as is. @RestrictTo limits use to the same library.
 */
package app.compat.drawable;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.io.IOException;

import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class VersionedDrawables {

    @RequiresApi(15)
    public static class ResourcesDensityApi15 {

        @DoNotInline
        public static void getValueForDensity(@NonNull Resources resources,
                int id, int density, @NonNull TypedValue outValue, boolean resolveRefs) {
            // Fills outValue in place instead of returning a value; density picks the
            // density-specific variant, and resolveRefs true follows resource references to their
            // final value.
            resources.getValueForDensity(id, density, outValue, resolveRefs);
        }

    }

    @RequiresApi(18)
    public static class ObjectAnimatorApi18 {

        @DoNotInline
        public static void setAutoCancelCompat(@NonNull ObjectAnimator animator, boolean cancel) {
            // With true, starting this animator cancels any running ObjectAnimator that has the
            // same target and properties.
            animator.setAutoCancel(cancel);
        }

    }

    @RequiresApi(21)
    public static class DrawableApi21 {

        @NonNull
        @DoNotInline
        public static Drawable createFromXmlCompat(@NonNull Resources r, @NonNull XmlPullParser parser,
                @NonNull AttributeSet attrs, @Nullable Resources.Theme theme)
                throws IOException, XmlPullParserException {
            // Builds the drawable from the element the parser currently sits on, applying theme
            // when it is not null.
            return Drawable.createFromXmlInner(r, parser, attrs, theme);
        }

        @DoNotInline
        public static int getChangingConfigurationsCompat(@NonNull TypedArray typedArray) {
            // Returns the bit mask of configuration changes that can alter the values held in this
            // array.
            return typedArray.getChangingConfigurations();
        }

        @DoNotInline
        public static void inflateCompat(@NonNull Drawable drawable, @NonNull Resources r, @NonNull XmlPullParser parser,
                @NonNull AttributeSet attrs, @Nullable Resources.Theme theme)
                throws IOException, XmlPullParserException {
            // Configures the existing drawable from the XML attributes rather than creating a new
            // one; theme may be null.
            drawable.inflate(r, parser, attrs, theme);
        }

    }

}
