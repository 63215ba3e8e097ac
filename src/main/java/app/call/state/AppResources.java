/*
 * Groups integer resource identifiers into nested holder classes, one per kind of resource:
 * layouts, styleable data, styles, themes, strings, attributes, view ids, animators, dimensions,
 * colors, drawables and icons. Nothing here runs; other code reads each constant by name to look
 * up a resource. The arrays in Styleables reuse values declared in Attrs, so those two groups must
 * be changed together. Every scalar is a public static final int, so Java inlines it into calling
 * code at compile time, and a changed value only takes effect once the callers are recompiled.
 */
package app.call.state;

/**
 * Resource identifiers of this module.
 **/
final public class AppResources {

    /**
     * Only one layout is declared here, and its value lies outside the ranges used by the id,
     * string and other groups.
     */
    public static final class Layouts {
        public static final int layout_a = 2131492949;
    }

    /**
     * Holds two kinds of values: int arrays of attribute ids, and small ints that are positions
     * inside such arrays rather than ids. The positions restart at 0 in runs (D to F is 0..2, K to
     * V is 0..11), so equal values such as styleable_A = 8 and styleable_S = 8 do not clash. A
     * position is only usable with an array longer than it; for example, 11 needs at least twelve
     * entries, and of the arrays here only styleable_J has that many.
     */
    public static final class Styleables {
        public static final int styleable_A = 8;
        public static final int styleable_B = 9;
        public static final int styleable_D = 0;
        public static final int styleable_E = 1;
        public static final int styleable_F = 2;
        public static final int styleable_H = 0;
        public static final int styleable_I = 1;
        /**
         * K to V run from 0 to 11, which is twelve positions and the same count as the entries of
         * styleable_J.
         */
        public static final int styleable_K = 0;
        public static final int styleable_L = 1;
        public static final int styleable_M = 2;
        public static final int styleable_N = 3;
        public static final int styleable_O = 4;
        public static final int styleable_P = 5;
        public static final int styleable_Q = 6;
        public static final int styleable_R = 7;
        public static final int styleable_S = 8;
        public static final int styleable_T = 9;
        public static final int styleable_U = 10;
        public static final int styleable_V = 11;
        public static final int styleable_X = 0;
        public static final int styleable_Y = 1;
        /**
         * X and Y, like b and c, form two-position runs (0 and 1). The arrays here with exactly
         * two entries are styleable_a, styleable_G and styleable_W.
         */
        public static final int styleable_b = 0;
        public static final int styleable_c = 1;
        public static final int styleable_e = 0;
        public static final int styleable_f = 1;
        public static final int styleable_g = 2;
        public static final int styleable_h = 3;
        public static final int styleable_i = 4;
        /**
         * k to q run from 0 to 6, seven positions, matching the seven entries of styleable_j.
         */
        public static final int styleable_k = 0;
        public static final int styleable_l = 1;
        public static final int styleable_m = 2;
        public static final int styleable_n = 3;
        public static final int styleable_o = 4;
        public static final int styleable_p = 5;
        public static final int styleable_q = 6;
        /**
         * s to z run from 0 to 7 and need an array of at least eight entries; only styleable_r
         * (ten) and styleable_J (twelve) are that long.
         */
        public static final int styleable_s = 0;
        public static final int styleable_t = 1;
        public static final int styleable_u = 2;
        public static final int styleable_v = 3;
        public static final int styleable_w = 4;
        public static final int styleable_x = 5;
        public static final int styleable_y = 6;
        public static final int styleable_z = 7;

        /**
         * Each array must stay in ascending order, because Android's obtainStyledAttributes
         * expects a sorted attribute array; every array below is already ascending. styleable_a is
         * exactly attr_o followed by attr_p from Attrs.
         */
        public static final int[] styleable_a = {2130969782, 2130969850};
        /**
         * Its last two entries equal attr_a and attr_m. The first three are not declared in Attrs,
         * and their smaller values keep them ahead of those two in the sorted order.
         */
        public static final int[] styleable_d = {16843173, 16843551, 16844359, 2130968634, 2130969375};
        /**
         * These seven consecutive values equal attr_c through attr_i, in the same order as they
         * are declared in Attrs.
         */
        public static final int[] styleable_j = {2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239};
        /**
         * Positions 5 to 9 equal attr_b, attr_j, attr_k, attr_l and attr_q. Adding an attribute
         * here means inserting it at its sorted place, which shifts the position of every entry
         * after it.
         */
        public static final int[] styleable_r = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969231, 2130969240, 2130969241, 2130969242, 2130970127};
        /**
         * styleable_C and styleable_G share 16842755 and 16842961; G is C without its middle
         * entry.
         */
        public static final int[] styleable_C = {16842755, 16842960, 16842961};
        public static final int[] styleable_G = {16842755, 16842961};
        /**
         * This is the only twelve-entry array, and none of its values appear in Attrs.
         */
        public static final int[] styleable_J = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Its first entry is the same value that opens styleable_d.
         */
        public static final int[] styleable_W = {16843173, 16844052};
    }

    /**
     * style_a and style_b are adjacent values, c to e follow with small gaps, and f and g are
     * adjacent in a separate, higher range.
     */
    public static final class Styles {

        public static final int style_a = 2132083267;
        public static final int style_b = 2132083268;
        public static final int style_c = 2132083270;
        public static final int style_d = 2132083273;
        public static final int style_e = 2132083275;
        public static final int style_f = 2132083872;
        public static final int style_g = 2132083873;
    }

    /**
     * The two theme ids lie far apart and follow no run.
     */
    public static final class Themes {
        public static final int theme_a = 2132017635;
        public static final int theme_b = 2132021336;
    }

    /**
     * Unlike the dimension and drawable groups, the string ids form no consecutive run: a stands
     * alone, b and c are adjacent, d and e are adjacent, and f and g are adjacent.
     */
    public static final class Strings {
        public static final int string_a = 2131624094;
        public static final int string_b = 2131624578;
        public static final int string_c = 2131624579;
        public static final int string_d = 2131624588;
        public static final int string_e = 2131624589;
        public static final int string_f = 2131624593;
        public static final int string_g = 2131624594;

    }

    /**
     * Every value here appears in at least one Styleables array except attr_n, which appears in
     * none of them. A changed value here must also be changed in each array that holds it, keeping
     * that array in ascending order.
     */
    public static final class Attrs {
        public static final int attr_a = 2130968634;
        public static final int attr_b = 2130969231;
        public static final int attr_c = 2130969233;
        public static final int attr_d = 2130969234;
        public static final int attr_e = 2130969235;
        public static final int attr_f = 2130969236;
        public static final int attr_g = 2130969237;
        public static final int attr_h = 2130969238;
        public static final int attr_i = 2130969239;
        public static final int attr_j = 2130969240;
        public static final int attr_k = 2130969241;
        public static final int attr_l = 2130969242;
        public static final int attr_m = 2130969375;
        public static final int attr_n = 2130969691;
        public static final int attr_o = 2130969782;
        public static final int attr_p = 2130969850;
        public static final int attr_q = 2130970127;

    }


    /**
     * View ids; each value must be unique within the group so that a lookup by id finds a single
     * view. id_a to id_z are consecutive (2131427389 to 2131427414), and id_A to id_G continue
     * that run up to 2131427421. The rest, including the names ending in 0, sit in later ranges
     * with gaps.
     */
    public static final class Ids {
        public static final int id_A = 2131427415;
        public static final int id_B = 2131427416;
        public static final int id_C = 2131427417;
        public static final int id_D = 2131427418;
        public static final int id_E = 2131427419;
        public static final int id_F = 2131427420;
        public static final int id_G = 2131427421;
        public static final int id_H = 2131427435;
        public static final int id_I = 2131427437;
        public static final int id_J = 2131427439;
        public static final int id_K = 2131427447;
        public static final int id_L = 2131427449;
        public static final int id_M = 2131427559;
        public static final int id_N = 2131427675;
        public static final int id_O = 2131427843;
        public static final int id_P = 2131428074;
        public static final int id_Q = 2131428411;
        public static final int id_R = 2131428415;
        public static final int id_S = 2131428572;
        public static final int id_T = 2131428582;
        public static final int id_U = 2131428689;
        public static final int id_V = 2131428760;
        public static final int id_W = 2131428838;
        public static final int id_X = 2131428839;
        public static final int id_Y = 2131429195;
        public static final int id_Z = 2131429203;
        public static final int id_a = 2131427389;
        public static final int id_a0 = 2131429204;
        public static final int id_b = 2131427390;
        public static final int id_b0 = 2131429205;
        public static final int id_c = 2131427391;
        public static final int id_c0 = 2131429771;
        public static final int id_d = 2131427392;
        public static final int id_d0 = 2131429772;
        public static final int id_e = 2131427393;
        public static final int id_e0 = 2131430049;
        public static final int id_f = 2131427394;
        public static final int id_f0 = 2131430196;
        public static final int id_g = 2131427395;
        public static final int id_g0 = 2131430197;
        public static final int id_h = 2131427396;
        public static final int id_h0 = 2131430198;
        public static final int id_i = 2131427397;
        public static final int id_i0 = 2131430199;
        public static final int id_j = 2131427398;
        public static final int id_j0 = 2131430200;
        public static final int id_k = 2131427399;
        public static final int id_k0 = 2131430201;
        public static final int id_l = 2131427400;
        public static final int id_l0 = 2131430202;
        public static final int id_m = 2131427401;
        public static final int id_m0 = 2131430203;
        public static final int id_n = 2131427402;
        public static final int id_n0 = 2131430204;
        public static final int id_o = 2131427403;
        public static final int id_o0 = 2131430205;
        public static final int id_p = 2131427404;
        public static final int id_p0 = 2131430206;
        public static final int id_q = 2131427405;
        public static final int id_q0 = 2131430207;
        public static final int id_r = 2131427406;
        public static final int id_r0 = 2131430208;
        public static final int id_s = 2131427407;
        public static final int id_s0 = 2131430217;
        public static final int id_t = 2131427408;
        public static final int id_t0 = 2131430218;
        public static final int id_u = 2131427409;
        public static final int id_u0 = 2131430263;
        public static final int id_v = 2131427410;
        public static final int id_v0 = 2131430274;
        public static final int id_w = 2131427411;
        public static final int id_w0 = 2131430524;
        public static final int id_x = 2131427412;
        public static final int id_x0 = 2131430525;
        public static final int id_y = 2131427413;
        public static final int id_y0 = 2131430526;
        public static final int id_z = 2131427414;
        public static final int id_z0 = 2131430527;
        /**
         * id_A0 is the highest value in the group; it comes after id_z0 at 2131430527 and skips
         * 2131430528.
         */
        public static final int id_A0 = 2131430529;
    }

    /**
     * The group holds a single animator id.
     */
    public static final class Animators {
        public static final int animator_a = 2130772029;

    }


    /**
     * dimen_a to dimen_g are seven consecutive values, and dimen_h to dimen_v are fifteen more
     * consecutive values in a later range.
     */
    public static final class Dimens {
        public static final int dimen_a = 2131165331;
        public static final int dimen_b = 2131165332;
        public static final int dimen_c = 2131165333;
        public static final int dimen_d = 2131165334;
        public static final int dimen_e = 2131165335;
        public static final int dimen_f = 2131165336;
        public static final int dimen_g = 2131165337;
        public static final int dimen_h = 2131166120;
        public static final int dimen_i = 2131166121;
        public static final int dimen_j = 2131166122;
        public static final int dimen_k = 2131166123;
        public static final int dimen_l = 2131166124;
        public static final int dimen_m = 2131166125;
        public static final int dimen_n = 2131166126;
        public static final int dimen_o = 2131166127;
        public static final int dimen_p = 2131166128;
        public static final int dimen_q = 2131166129;
        public static final int dimen_r = 2131166130;
        public static final int dimen_s = 2131166131;
        public static final int dimen_t = 2131166132;
        public static final int dimen_u = 2131166133;
        public static final int dimen_v = 2131166134;

    }

    /**
     * color_a and color_b are adjacent, as are color_c and color_d; e and f stand alone.
     */
    public static final class Colors {
        public static final int color_a = 2131099675;
        public static final int color_b = 2131099676;
        public static final int color_c = 2131100502;
        public static final int color_d = 2131100503;
        public static final int color_e = 2131100544;
        public static final int color_f = 2131100555;
    }

    /**
     * drawable_a to drawable_f are six consecutive values.
     */
    public static final class Drawables {
        public static final int drawable_a = 2130837511;
        public static final int drawable_b = 2130837512;
        public static final int drawable_c = 2130837513;
        public static final int drawable_d = 2130837514;
        public static final int drawable_e = 2130837515;
        public static final int drawable_f = 2130837516;
    }

    /**
     * icon_a stands apart; icon_b to icon_l are eleven consecutive values starting two above it.
     */
    public static final class Icons {
        public static final int icon_a = 2131231590;
        public static final int icon_b = 2131231592;
        public static final int icon_c = 2131231593;
        public static final int icon_d = 2131231594;
        public static final int icon_e = 2131231595;
        public static final int icon_f = 2131231596;
        public static final int icon_g = 2131231597;
        public static final int icon_h = 2131231598;
        public static final int icon_i = 2131231599;
        public static final int icon_j = 2131231600;
        public static final int icon_k = 2131231601;
        public static final int icon_l = 2131231602;
    }

}
