package app.compat.drawable;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.io.IOException;

import l0.b1_2;
import l0.o0_2;
import l0.q0_2;
import l0.u_2;
import l0.w0_2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds small wrappers, each limited by its annotation to one API level, so callers can keep
 * level-specific calls out of shared code.
 */
@b1_2(b1_2.a_2.LIBRARY)
public final class VersionedDrawables {

    /**
     * Level 15 is the minimum this wrapper is marked for.
     */
    @w0_2(15)
    public static class ResourcesDensityApi15 {

        @u_2
        public static void getValueForDensity(@o0_2 Resources resources,
                int id, int density, @o0_2 TypedValue outValue, boolean resolveRefs) {
            // Fills outValue in place; the caller provides it and reads it back after the call.
            resources.getValueForDensity(id, density, outValue, resolveRefs);
        }

    }

    /**
     * Level 18 is the minimum this wrapper is marked for.
     */
    @w0_2(18)
    public static class ObjectAnimatorApi18 {

        @u_2
        public static void setAutoCancelCompat(@o0_2 ObjectAnimator animator, boolean cancel) {
            animator.setAutoCancel(cancel);
        }

    }

    /**
     * Level 21 is the minimum for all three helpers below, which are the theme-taking overloads.
     */
    @w0_2(21)
    public static class DrawableApi21 {

        @o0_2
        @u_2
        public static Drawable createFromXmlCompat(@o0_2 Resources r, @o0_2 XmlPullParser parser,
                @o0_2 AttributeSet attrs, @q0_2 Resources.Theme theme)
                throws IOException, XmlPullParserException {
            // The parser must already be on the drawable's start tag; theme may be null.
            return Drawable.createFromXmlInner(r, parser, attrs, theme);
        }

        @u_2
        public static int getChangingConfigurationsCompat(@o0_2 TypedArray typedArray) {
            return typedArray.getChangingConfigurations();
        }

        @u_2
        public static void inflateCompat(@o0_2 Drawable drawable, @o0_2 Resources r, @o0_2 XmlPullParser parser,
                @o0_2 AttributeSet attrs, @q0_2 Resources.Theme theme)
                throws IOException, XmlPullParserException {
            // Inflates into the given drawable in place, reading from the parser's current
            // position.
            drawable.inflate(r, parser, attrs, theme);
        }

    }

}
