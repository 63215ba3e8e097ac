/*
 * Holds build-wide values as compile-time constants: strings, two booleans, a package name, a
 * build-type name and source identifiers, all in static final fields of a final class with no
 * methods. Java copies such constants into every class that reads them, so a changed value only
 * reaches callers after those callers are recompiled.
 */
package app.resources8;

/**
 * Флаги, идентификаторы и строковые константы сборки.
 */
public final class AppConstants {

    // ── Строки ─────────────────────────────────────────────────────────────
    public static final String VALUE_UPPER_A  = "";
    public static final String VALUE_UPPER_B  = "";
    public static final String VALUE_UPPER_C  = "7gu37u";
    public static final String VALUE_UPPER_D  = "2c8rdp";
    public static final String VALUE_UPPER_E  = "qrr77q1vc3y8";

    // ── Флаги ──────────────────────────────────────────────────────────────
    public static final boolean FLAG_A = false;
    public static final boolean FLAG_G = false;

    // ── Пакет и тип сборки ─────────────────────────────────────────────────
    public static final String TRACKER_PACKAGE = "net.example.android.acquisition.tracker";
    public static final String BUILD_RELEASE   = "release";

    // ── Идентификаторы источника ───────────────────────────────────────────
    public static final String EXTERNAL_SOURCE_ID = "sampleappExternal";
    /**
     * SOURCE_ID is the external id without its suffix: "sampleapp" + "External" gives
     * "sampleappExternal". The two are separate literals, so renaming one leaves the other
     * unchanged.
     */
    public static final String SOURCE_ID          = "sampleapp";
    /**
     * Lower-case form of the suffix that EXTERNAL_SOURCE_ID carries in capitalised form.
     */
    public static final String EXTERNAL_TYPE      = "external";

    // ── Строковые константы ────────────────────────────────────────────────
    public static final String VALUE_H  = "z7o6nn";
    public static final String VALUE_I  = "q0jt12";
    public static final String VALUE_J  = "whwfaq";
    public static final String VALUE_K  = "np0ebc";
    public static final String VALUE_L  = "nme2gl";
    public static final String VALUE_M  = "9hlpjq";
    public static final String VALUE_N  = "";
    public static final String VALUE_O  = "";
    public static final String VALUE_P  = "";
    public static final String VALUE_Q  = "";
    public static final String VALUE_R  = "";
    public static final String VALUE_S  = "";
    public static final String VALUE_T  = "";
    public static final String VALUE_U  = "";
    public static final String VALUE_V  = "ygfxnd";
    public static final String VALUE_W  = "uu4chr";
    public static final String VALUE_X  = "zd0m1i";
    public static final String VALUE_Y  = "";
    public static final String VALUE_Z  = "";
}
