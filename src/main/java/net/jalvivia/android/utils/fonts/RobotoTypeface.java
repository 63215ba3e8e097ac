package net.jalvivia.android.utils.fonts;

import android.graphics.Typeface;

/**
 * The Roboto faces the text views can use, in the order of their "typeface" attribute values.
 * Roboto is the platform's sans-serif family, so each face is a sans-serif family and style.
 */
public enum RobotoTypeface {
    REGULAR("sans-serif", Typeface.NORMAL),
    LIGHT("sans-serif-light", Typeface.NORMAL),
    MEDIUM("sans-serif-medium", Typeface.NORMAL),
    BOLD("sans-serif", Typeface.BOLD),
    ITALIC("sans-serif", Typeface.ITALIC),
    THIN("sans-serif-thin", Typeface.NORMAL),
    BLACK("sans-serif-black", Typeface.NORMAL),
    CONDENSED("sans-serif-condensed", Typeface.NORMAL);

    public final String family;
    public final int style;

    RobotoTypeface(String family, int style) {
        this.family = family;
        this.style = style;
    }

    public Typeface create() {
        return Typeface.create(family, style);
    }

    /**
     * The face of a "typeface" attribute value; values out of range give REGULAR.
     */
    public static RobotoTypeface fromStyle(int style) {
        RobotoTypeface[] values = values();
        return style >= 0 && style < values.length ? values[style] : REGULAR;
    }
}
