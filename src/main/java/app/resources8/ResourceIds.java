/*
 * Groups integer identifiers by kind into nested static classes: plain ids, colors, strings,
 * styles, layouts, drawables, attributes, styleable arrays and view ids. Nothing is computed:
 * every int field is a compile-time constant that callers copy into their own code, while the
 * int[] fields of StyleableIds are arrays created when that class initialises. StyleableIds pairs
 * attribute lists with int constants used as positions in those lists, and most values in
 * AttrIdsExtra reappear inside those lists, so a change to one of those values has to be made in
 * both places to keep them equal.
 */
package app.resources8;

/**
 * Has no members besides its nested classes, so every lookup names one of them, as in
 * ResourceIds.ViewIds.VIEW_A.
 */
public final class ResourceIds {

    /**
     * Two runs of consecutive values, each in letter order: ID_A to ID_G cover 2131165331 to
     * 2131165337, and ID_H to ID_V cover 2131166120 to 2131166134.
     */
    public static final class IdIds {
        public static final int ID_A  = 2131165331;
        public static final int ID_B  = 2131165332;
        public static final int ID_C  = 2131165333;
        public static final int ID_D  = 2131165334;
        public static final int ID_E  = 2131165335;
        public static final int ID_F  = 2131165336;
        public static final int ID_G  = 2131165337;
        /**
         * Starts the second run; it sits 783 above ID_G, so ID_G and ID_H are not neighbours in
         * value.
         */
        public static final int ID_H  = 2131166120;
        public static final int ID_I  = 2131166121;
        public static final int ID_J  = 2131166122;
        public static final int ID_K  = 2131166123;
        public static final int ID_L  = 2131166124;
        public static final int ID_M  = 2131166125;
        public static final int ID_N  = 2131166126;
        public static final int ID_O  = 2131166127;
        public static final int ID_P  = 2131166128;
        public static final int ID_Q  = 2131166129;
        public static final int ID_R  = 2131166130;
        public static final int ID_S  = 2131166131;
        public static final int ID_T  = 2131166132;
        public static final int ID_U  = 2131166133;
        public static final int ID_V  = 2131166134;
    }

    /**
     * Values rise with the letter; COLOR_A/COLOR_B and COLOR_C/COLOR_D are adjacent pairs, while
     * COLOR_E and COLOR_F stand apart (2131100544 and 2131100555).
     */
    public static final class ColorIds {
        public static final int COLOR_A = 2131099675;
        public static final int COLOR_B = 2131099676;
        public static final int COLOR_C = 2131100502;
        public static final int COLOR_D = 2131100503;
        public static final int COLOR_E = 2131100544;
        public static final int COLOR_F = 2131100555;
    }

    /**
     * Rising values in three adjacent pairs after STRING_A: B and C (2131624578, 2131624579), D
     * and E, F and G.
     */
    public static final class StringIds {
        public static final int STRING_A = 2131624094;
        public static final int STRING_B = 2131624578;
        public static final int STRING_C = 2131624579;
        public static final int STRING_D = 2131624588;
        public static final int STRING_E = 2131624589;
        public static final int STRING_F = 2131624593;
        public static final int STRING_G = 2131624594;
    }

    /**
     * Three rising values; STYLE_A and STYLE_B are 3 apart, so they are not neighbours.
     */
    public static final class StyleIds {
        public static final int STYLE_A = 2132017963;
        public static final int STYLE_B = 2132017966;
        public static final int STYLE_C = 2132021336;
    }

    public static final class LayoutIds {
        public static final int LAYOUT_A = 2131492949;
    }

    /**
     * Six consecutive values, DRAWABLE_A = 2130837511 through DRAWABLE_F = 2130837516.
     */
    public static final class DrawableIds {
        public static final int DRAWABLE_A = 2130837511;
        public static final int DRAWABLE_B = 2130837512;
        public static final int DRAWABLE_C = 2130837513;
        public static final int DRAWABLE_D = 2130837514;
        public static final int DRAWABLE_E = 2130837515;
        public static final int DRAWABLE_F = 2130837516;
    }

    /**
     * ATTR_A's value 2130772029 appears neither in AttrIdsExtra nor in any StyleableIds array.
     */
    public static final class AttrIds {
        public static final int ATTR_A = 2130772029;
    }

    /**
     * Mixes two kinds of field: int[] lists of attribute values, each kept in ascending order, and
     * int constants that are positions inside such lists. A position is only valid when it is
     * smaller than the length of the list it is used with, and inserting or removing a list entry
     * shifts the positions of every later entry, so the matching constants would then point at
     * different attributes. The array fields are not compile-time constants and are read at run
     * time.
     */
    public static final class StyleableIds {
        /**
         * Seven entries equal to ATTR_EXTRA_C through ATTR_EXTRA_I in order, so positions 0 to 6
         * fit it.
         */
        public static final int[] STYLEABLE_J_LOWER = {2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239};
        /**
         * Equal to {ATTR_EXTRA_O, ATTR_EXTRA_P}; only positions 0 and 1 fit.
         */
        public static final int[] STYLEABLE_A_LOWER = {2130969782, 2130969850};
        /**
         * Positions 8 and 9 fit only the lists with more than nine entries here: the 12-entry
         * STYLEABLE_J and the 10-entry STYLEABLE_R_LOWER.
         */
        public static final int STYLEABLE_A = 8;
        public static final int STYLEABLE_B = 9;
        public static final int STYLEABLE_B_LOWER = 0;
        /**
         * Three entries, so positions up to 2 fit; its first and last values also make up the
         * two-entry STYLEABLE_G.
         */
        public static final int[] STYLEABLE_C = {16842755, 16842960, 16842961};
        public static final int STYLEABLE_C_LOWER = 1;
        public static final int STYLEABLE_D = 0;
        /**
         * Five entries: three smaller values followed by ATTR_EXTRA_A and ATTR_EXTRA_M, keeping
         * ascending order.
         */
        public static final int[] STYLEABLE_D_LOWER = {16843173, 16843551, 16844359, 2130968634, 2130969375};
        public static final int STYLEABLE_E = 1;
        public static final int STYLEABLE_E_LOWER = 0;
        public static final int STYLEABLE_F = 2;
        public static final int STYLEABLE_F_LOWER = 1;
        public static final int[] STYLEABLE_G = {16842755, 16842961};
        public static final int STYLEABLE_G_LOWER = 2;
        public static final int STYLEABLE_H = 0;
        public static final int STYLEABLE_H_LOWER = 3;
        public static final int STYLEABLE_I = 1;
        public static final int STYLEABLE_I_LOWER = 4;
        /**
         * Twelve entries, the longest list here and the only one that positions 10 and 11
         * (STYLEABLE_U, STYLEABLE_V) fit.
         */
        public static final int[] STYLEABLE_J = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * From STYLEABLE_K to STYLEABLE_Q each constant and its _LOWER partner share the same
         * value, 0 through 6.
         */
        public static final int STYLEABLE_K = 0;
        public static final int STYLEABLE_K_LOWER = 0;
        public static final int STYLEABLE_L = 1;
        public static final int STYLEABLE_L_LOWER = 1;
        public static final int STYLEABLE_M = 2;
        public static final int STYLEABLE_M_LOWER = 2;
        public static final int STYLEABLE_N = 3;
        public static final int STYLEABLE_N_LOWER = 3;
        public static final int STYLEABLE_O = 4;
        public static final int STYLEABLE_O_LOWER = 4;
        public static final int STYLEABLE_P = 5;
        public static final int STYLEABLE_P_LOWER = 5;
        public static final int STYLEABLE_Q = 6;
        public static final int STYLEABLE_Q_LOWER = 6;
        /**
         * Ten entries; the last five equal ATTR_EXTRA_B, ATTR_EXTRA_J, ATTR_EXTRA_K, ATTR_EXTRA_L
         * and ATTR_EXTRA_Q.
         */
        public static final int[] STYLEABLE_R_LOWER = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969231, 2130969240, 2130969241, 2130969242, 2130970127};
        public static final int STYLEABLE_R = 7;
        public static final int STYLEABLE_S = 8;
        public static final int STYLEABLE_S_LOWER = 0;
        public static final int STYLEABLE_T = 9;
        public static final int STYLEABLE_T_LOWER = 1;
        public static final int STYLEABLE_U = 10;
        public static final int STYLEABLE_U_LOWER = 2;
        public static final int STYLEABLE_V = 11;
        public static final int STYLEABLE_V_LOWER = 3;
        /**
         * Two entries; the first, 16843173, is also the first entry of STYLEABLE_D_LOWER.
         */
        public static final int[] STYLEABLE_W = {16843173, 16844052};
        public static final int STYLEABLE_W_LOWER = 4;
        public static final int STYLEABLE_X = 0;
        public static final int STYLEABLE_X_LOWER = 5;
        public static final int STYLEABLE_Y = 1;
        public static final int STYLEABLE_Y_LOWER = 6;
        /**
         * Position 7 is one past the end of the seven-entry STYLEABLE_J_LOWER; it fits only
         * STYLEABLE_J and STYLEABLE_R_LOWER.
         */
        public static final int STYLEABLE_Z_LOWER = 7;
    }

    /**
     * Rising values; A and B are adjacent (2132083267, 2132083268), as are F and G.
     */
    public static final class StyleIdsExtra {
        public static final int STYLE_EXTRA_A = 2132083267;
        public static final int STYLE_EXTRA_B = 2132083268;
        public static final int STYLE_EXTRA_C = 2132083270;
        public static final int STYLE_EXTRA_D = 2132083273;
        public static final int STYLE_EXTRA_E = 2132083275;
        public static final int STYLE_EXTRA_F = 2132083872;
        public static final int STYLE_EXTRA_G = 2132083873;
    }

    /**
     * Sorted ascending; every value except ATTR_EXTRA_N also appears in at least one StyleableIds
     * array, so changing one here leaves the array copy unchanged.
     */
    public static final class AttrIdsExtra {
        public static final int ATTR_EXTRA_A = 2130968634;
        public static final int ATTR_EXTRA_B = 2130969231;
        public static final int ATTR_EXTRA_C = 2130969233;
        public static final int ATTR_EXTRA_D = 2130969234;
        public static final int ATTR_EXTRA_E = 2130969235;
        public static final int ATTR_EXTRA_F = 2130969236;
        public static final int ATTR_EXTRA_G = 2130969237;
        public static final int ATTR_EXTRA_H = 2130969238;
        public static final int ATTR_EXTRA_I = 2130969239;
        public static final int ATTR_EXTRA_J = 2130969240;
        public static final int ATTR_EXTRA_K = 2130969241;
        public static final int ATTR_EXTRA_L = 2130969242;
        public static final int ATTR_EXTRA_M = 2130969375;
        public static final int ATTR_EXTRA_N = 2130969691;
        public static final int ATTR_EXTRA_O = 2130969782;
        public static final int ATTR_EXTRA_P = 2130969850;
        public static final int ATTR_EXTRA_Q = 2130970127;
    }

    /**
     * DRAWABLE_EXTRA_A is 2131231590, then B to L run without gaps from 2131231592 to 2131231602,
     * skipping 2131231591.
     */
    public static final class DrawableIdsExtra {
        public static final int DRAWABLE_EXTRA_A = 2131231590;
        public static final int DRAWABLE_EXTRA_B = 2131231592;
        public static final int DRAWABLE_EXTRA_C = 2131231593;
        public static final int DRAWABLE_EXTRA_D = 2131231594;
        public static final int DRAWABLE_EXTRA_E = 2131231595;
        public static final int DRAWABLE_EXTRA_F = 2131231596;
        public static final int DRAWABLE_EXTRA_G = 2131231597;
        public static final int DRAWABLE_EXTRA_H = 2131231598;
        public static final int DRAWABLE_EXTRA_I = 2131231599;
        public static final int DRAWABLE_EXTRA_J = 2131231600;
        public static final int DRAWABLE_EXTRA_K = 2131231601;
        public static final int DRAWABLE_EXTRA_L = 2131231602;
    }

    /**
     * Field order does not follow value order: the _LOWER run (2131427389 to 2131427414) comes
     * directly before VIEW_A to VIEW_G (2131427415 to 2131427421), after which the plain letters
     * grow in uneven steps up to VIEW_Z.
     */
    public static final class ViewIds {
        public static final int VIEW_A        = 2131427415;
        public static final int VIEW_B        = 2131427416;
        public static final int VIEW_C        = 2131427417;
        public static final int VIEW_D        = 2131427418;
        public static final int VIEW_E        = 2131427419;
        public static final int VIEW_F        = 2131427420;
        public static final int VIEW_G        = 2131427421;
        public static final int VIEW_H        = 2131427435;
        public static final int VIEW_I        = 2131427437;
        public static final int VIEW_J        = 2131427439;
        public static final int VIEW_K        = 2131427447;
        public static final int VIEW_L        = 2131427449;
        public static final int VIEW_M        = 2131427559;
        public static final int VIEW_N        = 2131427675;
        public static final int VIEW_O        = 2131427843;
        public static final int VIEW_P        = 2131428074;
        public static final int VIEW_Q        = 2131428411;
        public static final int VIEW_R        = 2131428415;
        public static final int VIEW_S        = 2131428572;
        public static final int VIEW_T        = 2131428582;
        public static final int VIEW_U        = 2131428689;
        public static final int VIEW_V        = 2131428760;
        public static final int VIEW_W        = 2131428838;
        public static final int VIEW_X        = 2131428839;
        public static final int VIEW_Y        = 2131429195;
        public static final int VIEW_Z        = 2131429203;
        /**
         * Twenty-six consecutive values, one per letter from a to z.
         */
        public static final int VIEW_A_LOWER  = 2131427389;
        public static final int VIEW_B_LOWER  = 2131427390;
        public static final int VIEW_C_LOWER  = 2131427391;
        public static final int VIEW_D_LOWER  = 2131427392;
        public static final int VIEW_E_LOWER  = 2131427393;
        public static final int VIEW_F_LOWER  = 2131427394;
        public static final int VIEW_G_LOWER  = 2131427395;
        public static final int VIEW_H_LOWER  = 2131427396;
        public static final int VIEW_I_LOWER  = 2131427397;
        public static final int VIEW_J_LOWER  = 2131427398;
        public static final int VIEW_K_LOWER  = 2131427399;
        public static final int VIEW_L_LOWER  = 2131427400;
        public static final int VIEW_M_LOWER  = 2131427401;
        public static final int VIEW_N_LOWER  = 2131427402;
        public static final int VIEW_O_LOWER  = 2131427403;
        public static final int VIEW_P_LOWER  = 2131427404;
        public static final int VIEW_Q_LOWER  = 2131427405;
        public static final int VIEW_R_LOWER  = 2131427406;
        public static final int VIEW_S_LOWER  = 2131427407;
        public static final int VIEW_T_LOWER  = 2131427408;
        public static final int VIEW_U_LOWER  = 2131427409;
        public static final int VIEW_V_LOWER  = 2131427410;
        public static final int VIEW_W_LOWER  = 2131427411;
        public static final int VIEW_X_LOWER  = 2131427412;
        public static final int VIEW_Y_LOWER  = 2131427413;
        public static final int VIEW_Z_LOWER  = 2131427414;
        /**
         * Continues directly after VIEW_Z = 2131429203; the _LOWER0 run then rises in uneven
         * steps.
         */
        public static final int VIEW_A_LOWER0 = 2131429204;
        public static final int VIEW_B_LOWER0 = 2131429205;
        public static final int VIEW_C_LOWER0 = 2131429771;
        public static final int VIEW_D_LOWER0 = 2131429772;
        public static final int VIEW_E_LOWER0 = 2131430049;
        public static final int VIEW_F_LOWER0 = 2131430196;
        public static final int VIEW_G_LOWER0 = 2131430197;
        public static final int VIEW_H_LOWER0 = 2131430198;
        public static final int VIEW_I_LOWER0 = 2131430199;
        public static final int VIEW_J_LOWER0 = 2131430200;
        public static final int VIEW_K_LOWER0 = 2131430201;
        public static final int VIEW_L_LOWER0 = 2131430202;
        public static final int VIEW_M_LOWER0 = 2131430203;
        public static final int VIEW_N_LOWER0 = 2131430204;
        public static final int VIEW_O_LOWER0 = 2131430205;
        public static final int VIEW_P_LOWER0 = 2131430206;
        public static final int VIEW_Q_LOWER0 = 2131430207;
        public static final int VIEW_R_LOWER0 = 2131430208;
        public static final int VIEW_S_LOWER0 = 2131430217;
        public static final int VIEW_T_LOWER0 = 2131430218;
        public static final int VIEW_U_LOWER0 = 2131430263;
        public static final int VIEW_V_LOWER0 = 2131430274;
        public static final int VIEW_W_LOWER0 = 2131430524;
        public static final int VIEW_X_LOWER0 = 2131430525;
        public static final int VIEW_Y_LOWER0 = 2131430526;
        public static final int VIEW_Z_LOWER0 = 2131430527;
        /**
         * Largest value in ViewIds, 2 above VIEW_Z_LOWER0.
         */
        public static final int VIEW_A0        = 2131430529;
    }
}
