/*
 * Holds numeric identifiers sorted by kind into static nested classes, plus int arrays in
 * Styleable and small ints that give positions within those arrays. No logic runs here: every
 * member is a static final field set when the class is initialized, and no nested class holds
 * instance state. The int fields are compile-time constants, so the compiler copies their values
 * into each class that reads them, and that class must be recompiled after a value here changes.
 * Several Styleable array entries repeat Attr values as plain numbers rather than by field name,
 * which ties the two sections together.
 */
package app.res;

public final class ResourceIds {
    /**
     * Anim, Drawable2 and Mipmap hold one value each. Across all nested classes the value ranges
     * never overlap, so a number identifies its group on its own. Declaration order does not
     * follow value order, though: Drawable2's 2131492949 is larger than every value in Id, which
     * is declared after it.
     */
    public static final class Anim {
        public static final int animRef_a = 2130772029;
    }

    /**
     * The six values run consecutively from 2130837511 to 2130837516, in the order of the letters
     * a to f.
     */
    public static final class Animator2 {
        public static final int animatorRef_a = 2130837511;
        public static final int animatorRef_b = 2130837512;
        public static final int animatorRef_c = 2130837513;
        public static final int animatorRef_d = 2130837514;
        public static final int animatorRef_e = 2130837515;
        public static final int animatorRef_f = 2130837516;
    }

    public static final class Attr {
        /**
         * Each Attr value except attrRef_n also appears as a literal number in a Styleable array:
         * attrRef_a and attrRef_m in styleableIds_d, attrRef_c to attrRef_i in styleableIds_j,
         * attrRef_b, attrRef_j, attrRef_k, attrRef_l and attrRef_q in styleableIds_r, and
         * attrRef_o and attrRef_p in styleableIds_a. Changing a value here without changing the
         * matching array entry breaks that link, and the compiler will not report it.
         */
        public static final int attrRef_a = 2130968634;
        /**
         * attrRef_b is 2130969231 and attrRef_c is 2130969233, so 2130969232 is skipped. From
         * attrRef_c to attrRef_l the values then rise by one each, ending at 2130969242.
         */
        public static final int attrRef_b = 2130969231;
        public static final int attrRef_c = 2130969233;
        public static final int attrRef_d = 2130969234;
        public static final int attrRef_e = 2130969235;
        public static final int attrRef_f = 2130969236;
        public static final int attrRef_g = 2130969237;
        public static final int attrRef_h = 2130969238;
        public static final int attrRef_i = 2130969239;
        public static final int attrRef_j = 2130969240;
        public static final int attrRef_k = 2130969241;
        public static final int attrRef_l = 2130969242;
        public static final int attrRef_m = 2130969375;
        public static final int attrRef_n = 2130969691;
        public static final int attrRef_o = 2130969782;
        public static final int attrRef_p = 2130969850;
        public static final int attrRef_q = 2130970127;
    }

    public static final class Bool {
        /**
         * The values form two consecutive pairs: a and b at 2131099675 and 2131099676, and c and d
         * at 2131100502 and 2131100503. e and f stand apart.
         */
        public static final int boolRef_a = 2131099675;
        public static final int boolRef_b = 2131099676;
        public static final int boolRef_c = 2131100502;
        public static final int boolRef_d = 2131100503;
        public static final int boolRef_e = 2131100544;
        public static final int boolRef_f = 2131100555;
    }

    public static final class Color2 {
        /**
         * a through g run consecutively from 2131165331 to 2131165337. h through v form a second
         * unbroken run, from 2131166120 to 2131166134, which is fifteen values for fifteen
         * letters.
         */
        public static final int colorRef_a = 2131165331;
        public static final int colorRef_b = 2131165332;
        public static final int colorRef_c = 2131165333;
        public static final int colorRef_d = 2131165334;
        public static final int colorRef_e = 2131165335;
        public static final int colorRef_f = 2131165336;
        public static final int colorRef_g = 2131165337;
        public static final int colorRef_h = 2131166120;
        public static final int colorRef_i = 2131166121;
        public static final int colorRef_j = 2131166122;
        public static final int colorRef_k = 2131166123;
        public static final int colorRef_l = 2131166124;
        public static final int colorRef_m = 2131166125;
        public static final int colorRef_n = 2131166126;
        public static final int colorRef_o = 2131166127;
        public static final int colorRef_p = 2131166128;
        public static final int colorRef_q = 2131166129;
        public static final int colorRef_r = 2131166130;
        public static final int colorRef_s = 2131166131;
        public static final int colorRef_t = 2131166132;
        public static final int colorRef_u = 2131166133;
        public static final int colorRef_v = 2131166134;
    }

    public static final class Dimen {
        /**
         * dimenRef_a is 2131231590 and dimenRef_b is 2131231592, skipping 2131231591. From b
         * through l the values climb by one, reaching 2131231602.
         */
        public static final int dimenRef_a = 2131231590;
        public static final int dimenRef_b = 2131231592;
        public static final int dimenRef_c = 2131231593;
        public static final int dimenRef_d = 2131231594;
        public static final int dimenRef_e = 2131231595;
        public static final int dimenRef_f = 2131231596;
        public static final int dimenRef_g = 2131231597;
        public static final int dimenRef_h = 2131231598;
        public static final int dimenRef_i = 2131231599;
        public static final int dimenRef_j = 2131231600;
        public static final int dimenRef_k = 2131231601;
        public static final int dimenRef_l = 2131231602;
    }

    public static final class Drawable2 {
        public static final int drawableRef_a = 2131492949;
    }

    /**
     * Fields are declared in name order, uppercase before lowercase, but their values follow
     * another order. idRef_a to idRef_z take 2131427389 to 2131427414, and idRef_A continues at
     * 2131427415, so in value order the single-letter names form one run from a through z and then
     * A through G.
     */
    public static final class Id {
        public static final int idRef_A = 2131427415;
        /**
         * idRef_A0 holds the largest Id value, 2131430529. It sits two above idRef_z0
         * (2131430527), leaving 2131430528 unused.
         */
        public static final int idRef_A0 = 2131430529;
        public static final int idRef_B = 2131427416;
        public static final int idRef_C = 2131427417;
        public static final int idRef_D = 2131427418;
        public static final int idRef_E = 2131427419;
        public static final int idRef_F = 2131427420;
        public static final int idRef_G = 2131427421;
        /**
         * Past idRef_G (2131427421) the single uppercase letters leave the run: H jumps to
         * 2131427435, and the values keep rising at irregular steps up to idRef_Z at 2131429203.
         */
        public static final int idRef_H = 2131427435;
        public static final int idRef_I = 2131427437;
        public static final int idRef_J = 2131427439;
        public static final int idRef_K = 2131427447;
        public static final int idRef_L = 2131427449;
        public static final int idRef_M = 2131427559;
        public static final int idRef_N = 2131427675;
        public static final int idRef_O = 2131427843;
        public static final int idRef_P = 2131428074;
        public static final int idRef_Q = 2131428411;
        public static final int idRef_R = 2131428415;
        public static final int idRef_S = 2131428572;
        public static final int idRef_T = 2131428582;
        public static final int idRef_U = 2131428689;
        public static final int idRef_V = 2131428760;
        public static final int idRef_W = 2131428838;
        public static final int idRef_X = 2131428839;
        public static final int idRef_Y = 2131429195;
        public static final int idRef_Z = 2131429203;
        public static final int idRef_a = 2131427389;
        /**
         * The lowercase names ending in 0 start at idRef_a0 = 2131429204, directly above idRef_Z,
         * and their values grow with the letter.
         */
        public static final int idRef_a0 = 2131429204;
        public static final int idRef_b = 2131427390;
        public static final int idRef_b0 = 2131429205;
        public static final int idRef_c = 2131427391;
        public static final int idRef_c0 = 2131429771;
        public static final int idRef_d = 2131427392;
        public static final int idRef_d0 = 2131429772;
        public static final int idRef_e = 2131427393;
        public static final int idRef_e0 = 2131430049;
        public static final int idRef_f = 2131427394;
        /**
         * idRef_f0 through idRef_r0 form an unbroken run from 2131430196 to 2131430208, thirteen
         * values for thirteen letters.
         */
        public static final int idRef_f0 = 2131430196;
        public static final int idRef_g = 2131427395;
        public static final int idRef_g0 = 2131430197;
        public static final int idRef_h = 2131427396;
        public static final int idRef_h0 = 2131430198;
        public static final int idRef_i = 2131427397;
        public static final int idRef_i0 = 2131430199;
        public static final int idRef_j = 2131427398;
        public static final int idRef_j0 = 2131430200;
        public static final int idRef_k = 2131427399;
        public static final int idRef_k0 = 2131430201;
        public static final int idRef_l = 2131427400;
        public static final int idRef_l0 = 2131430202;
        public static final int idRef_m = 2131427401;
        public static final int idRef_m0 = 2131430203;
        public static final int idRef_n = 2131427402;
        public static final int idRef_n0 = 2131430204;
        public static final int idRef_o = 2131427403;
        public static final int idRef_o0 = 2131430205;
        public static final int idRef_p = 2131427404;
        public static final int idRef_p0 = 2131430206;
        public static final int idRef_q = 2131427405;
        public static final int idRef_q0 = 2131430207;
        public static final int idRef_r = 2131427406;
        public static final int idRef_r0 = 2131430208;
        public static final int idRef_s = 2131427407;
        public static final int idRef_s0 = 2131430217;
        public static final int idRef_t = 2131427408;
        public static final int idRef_t0 = 2131430218;
        public static final int idRef_u = 2131427409;
        public static final int idRef_u0 = 2131430263;
        public static final int idRef_v = 2131427410;
        public static final int idRef_v0 = 2131430274;
        public static final int idRef_w = 2131427411;
        /**
         * w0 through z0 are consecutive, from 2131430524 to 2131430527.
         */
        public static final int idRef_w0 = 2131430524;
        public static final int idRef_x = 2131427412;
        public static final int idRef_x0 = 2131430525;
        public static final int idRef_y = 2131427413;
        public static final int idRef_y0 = 2131430526;
        public static final int idRef_z = 2131427414;
        public static final int idRef_z0 = 2131430527;
    }

    public static final class Layout2 {
        /**
         * The pairs b and c, d and e, and f and g each hold consecutive values. layoutRef_a lies
         * well below them at 2131624094.
         */
        public static final int layoutRef_a = 2131624094;
        public static final int layoutRef_b = 2131624578;
        public static final int layoutRef_c = 2131624579;
        public static final int layoutRef_d = 2131624588;
        public static final int layoutRef_e = 2131624589;
        public static final int layoutRef_f = 2131624593;
        public static final int layoutRef_g = 2131624594;
    }

    public static final class Mipmap {
        public static final int mipmapRef_a = 2131886080;
    }

    /**
     * In value order, the lowercase single letters come first, 2132017319 to 2132017344, and A
     * through Q follow directly up to 2132017361. R through Z start over after a large gap.
     */
    public static final class Str {
        public static final int strRef_A = 2132017345;
        /**
         * strRef_A0 = 2132021259 is one above strRef_z0 = 2132021258. This is where the lowercase
         * run ending in 0 hands over to the uppercase run ending in 0.
         */
        public static final int strRef_A0 = 2132021259;
        public static final int strRef_B = 2132017346;
        public static final int strRef_B0 = 2132021260;
        public static final int strRef_C = 2132017347;
        public static final int strRef_C0 = 2132021261;
        public static final int strRef_D = 2132017348;
        public static final int strRef_D0 = 2132021262;
        public static final int strRef_E = 2132017349;
        public static final int strRef_E0 = 2132021263;
        public static final int strRef_F = 2132017350;
        public static final int strRef_F0 = 2132021264;
        public static final int strRef_G = 2132017351;
        public static final int strRef_G0 = 2132021265;
        public static final int strRef_H = 2132017352;
        public static final int strRef_H0 = 2132021266;
        public static final int strRef_I = 2132017353;
        public static final int strRef_I0 = 2132021267;
        public static final int strRef_J = 2132017354;
        public static final int strRef_J0 = 2132021268;
        public static final int strRef_K = 2132017355;
        public static final int strRef_K0 = 2132021269;
        public static final int strRef_L = 2132017356;
        public static final int strRef_L0 = 2132021270;
        public static final int strRef_M = 2132017357;
        public static final int strRef_M0 = 2132021271;
        public static final int strRef_N = 2132017358;
        public static final int strRef_N0 = 2132021272;
        public static final int strRef_O = 2132017359;
        public static final int strRef_O0 = 2132021273;
        public static final int strRef_P = 2132017360;
        public static final int strRef_P0 = 2132021274;
        public static final int strRef_Q = 2132017361;
        public static final int strRef_Q0 = 2132021275;
        /**
         * strRef_R opens a second block at 2132021224. This block has no gaps through R to Z, a0
         * to z0, A0 to Z0 and a1 to f1, and it ends at 2132021290.
         */
        public static final int strRef_R = 2132021224;
        public static final int strRef_R0 = 2132021276;
        public static final int strRef_S = 2132021225;
        public static final int strRef_S0 = 2132021277;
        public static final int strRef_T = 2132021226;
        public static final int strRef_T0 = 2132021278;
        public static final int strRef_U = 2132021227;
        public static final int strRef_U0 = 2132021279;
        public static final int strRef_V = 2132021228;
        public static final int strRef_V0 = 2132021280;
        public static final int strRef_W = 2132021229;
        public static final int strRef_W0 = 2132021281;
        public static final int strRef_X = 2132021230;
        public static final int strRef_X0 = 2132021282;
        public static final int strRef_Y = 2132021231;
        public static final int strRef_Y0 = 2132021283;
        public static final int strRef_Z = 2132021232;
        public static final int strRef_Z0 = 2132021284;
        public static final int strRef_a = 2132017319;
        public static final int strRef_a0 = 2132021233;
        public static final int strRef_a1 = 2132021285;
        public static final int strRef_b = 2132017320;
        public static final int strRef_b0 = 2132021234;
        public static final int strRef_b1 = 2132021286;
        public static final int strRef_c = 2132017321;
        public static final int strRef_c0 = 2132021235;
        public static final int strRef_c1 = 2132021287;
        public static final int strRef_d = 2132017322;
        public static final int strRef_d0 = 2132021236;
        public static final int strRef_d1 = 2132021288;
        public static final int strRef_e = 2132017323;
        public static final int strRef_e0 = 2132021237;
        public static final int strRef_e1 = 2132021289;
        public static final int strRef_f = 2132017324;
        public static final int strRef_f0 = 2132021238;
        public static final int strRef_f1 = 2132021290;
        public static final int strRef_g = 2132017325;
        public static final int strRef_g0 = 2132021239;
        /**
         * strRef_g1 is 2132021336, which is 46 above strRef_f1. It is the only name ending in 1
         * outside the a1 to f1 run.
         */
        public static final int strRef_g1 = 2132021336;
        public static final int strRef_h = 2132017326;
        public static final int strRef_h0 = 2132021240;
        public static final int strRef_i = 2132017327;
        public static final int strRef_i0 = 2132021241;
        public static final int strRef_j = 2132017328;
        public static final int strRef_j0 = 2132021242;
        public static final int strRef_k = 2132017329;
        public static final int strRef_k0 = 2132021243;
        public static final int strRef_l = 2132017330;
        public static final int strRef_l0 = 2132021244;
        public static final int strRef_m = 2132017331;
        public static final int strRef_m0 = 2132021245;
        public static final int strRef_n = 2132017332;
        public static final int strRef_n0 = 2132021246;
        public static final int strRef_o = 2132017333;
        public static final int strRef_o0 = 2132021247;
        public static final int strRef_p = 2132017334;
        public static final int strRef_p0 = 2132021248;
        public static final int strRef_q = 2132017335;
        public static final int strRef_q0 = 2132021249;
        public static final int strRef_r = 2132017336;
        public static final int strRef_r0 = 2132021250;
        public static final int strRef_s = 2132017337;
        public static final int strRef_s0 = 2132021251;
        public static final int strRef_t = 2132017338;
        public static final int strRef_t0 = 2132021252;
        public static final int strRef_u = 2132017339;
        public static final int strRef_u0 = 2132021253;
        public static final int strRef_v = 2132017340;
        public static final int strRef_v0 = 2132021254;
        public static final int strRef_w = 2132017341;
        public static final int strRef_w0 = 2132021255;
        public static final int strRef_x = 2132017342;
        public static final int strRef_x0 = 2132021256;
        public static final int strRef_y = 2132017343;
        public static final int strRef_y0 = 2132021257;
        public static final int strRef_z = 2132017344;
        public static final int strRef_z0 = 2132021258;
    }

    public static final class Style {
        /**
         * a and b are consecutive (2132083267 and 2132083268). From b, the values of c, d and e
         * rise by 2, 3 and 2 to 2132083275. f and g form a separate consecutive pair at 2132083872
         * and 2132083873.
         */
        public static final int styleRef_a = 2132083267;
        public static final int styleRef_b = 2132083268;
        public static final int styleRef_c = 2132083270;
        public static final int styleRef_d = 2132083273;
        public static final int styleRef_e = 2132083275;
        public static final int styleRef_f = 2132083872;
        public static final int styleRef_g = 2132083873;
    }

    /**
     * Each int[] lists its numbers in ascending order, with smaller values before those in the
     * Attr range. The small int fields equal positions within these arrays, so reading
     * array[position] returns one listed number, as traced below. Unlike the other fields, the
     * arrays are not compile-time constants, so readers load them from this class at run time.
     */
    public static final class Styleable {
        public static final int[] styleableIds_C = {16842755, 16842960, 16842961};
        public static final int[] styleableIds_G = {16842755, 16842961};
        /**
         * Together with styleableRef_s to styleableRef_z (0 to 7), these values 8 and 9 make ten
         * consecutive positions, the length of styleableIds_r. styleableIds_r[8] is 2130969242
         * (attrRef_l), and styleableIds_r[9] is 2130970127 (attrRef_q).
         */
        public static final int styleableRef_A = 8;
        public static final int styleableRef_B = 9;
        /**
         * The array has twelve entries, and styleableRef_K through styleableRef_V hold 0 to 11,
         * one per position. For example, styleableIds_J[styleableRef_V] is 16844051, the last
         * entry.
         */
        public static final int[] styleableIds_J = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int styleableRef_D = 0;
        public static final int styleableRef_E = 1;
        public static final int styleableRef_F = 2;
        /**
         * styleableIds_W starts with the same 16843173 as styleableIds_d. Its two positions match
         * styleableRef_X and styleableRef_Y at 0 and 1.
         */
        public static final int[] styleableIds_W = {16843173, 16844052};
        public static final int styleableRef_H = 0;
        public static final int styleableRef_I = 1;
        /**
         * Both entries repeat Attr values: index 0 is attrRef_o (2130969782), and index 1 is
         * attrRef_p (2130969850). They match styleableRef_b and styleableRef_c at 0 and 1.
         */
        public static final int[] styleableIds_a = {2130969782, 2130969850};
        /**
         * K to V are the twelve positions of styleableIds_J. Inserting or removing an entry there
         * shifts every later position, so these constants and the array must change together.
         */
        public static final int styleableRef_K = 0;
        public static final int styleableRef_L = 1;
        public static final int styleableRef_M = 2;
        public static final int styleableRef_N = 3;
        public static final int styleableRef_O = 4;
        public static final int styleableRef_P = 5;
        public static final int styleableRef_Q = 6;
        public static final int styleableRef_R = 7;
        public static final int styleableRef_S = 8;
        public static final int styleableRef_T = 9;
        public static final int styleableRef_U = 10;
        public static final int styleableRef_V = 11;
        /**
         * The array has five entries, and the last two equal attrRef_a and attrRef_m.
         * styleableRef_e through styleableRef_i hold 0 to 4, so styleableIds_d[styleableRef_h] =
         * styleableIds_d[3] = 2130968634 = attrRef_a.
         */
        public static final int[] styleableIds_d = {16843173, 16843551, 16844359, 2130968634, 2130969375};
        public static final int styleableRef_X = 0;
        public static final int styleableRef_Y = 1;
        public static final int styleableRef_b = 0;
        public static final int styleableRef_c = 1;
        public static final int styleableRef_e = 0;
        public static final int styleableRef_f = 1;
        public static final int styleableRef_g = 2;
        public static final int styleableRef_h = 3;
        public static final int styleableRef_i = 4;
        /**
         * The array holds seven consecutive Attr values, attrRef_c to attrRef_i. styleableRef_k
         * through styleableRef_q (0 to 6) index them in order; for example,
         * styleableIds_j[styleableRef_n] = styleableIds_j[3] = 2130969236 = attrRef_f.
         */
        public static final int[] styleableIds_j = {2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239};
        public static final int styleableRef_k = 0;
        public static final int styleableRef_l = 1;
        public static final int styleableRef_m = 2;
        public static final int styleableRef_n = 3;
        public static final int styleableRef_o = 4;
        public static final int styleableRef_p = 5;
        public static final int styleableRef_q = 6;
        /**
         * The array has ten entries: five smaller values, then attrRef_b, attrRef_j, attrRef_k,
         * attrRef_l and attrRef_q. Positions 0 to 7 come from styleableRef_s to styleableRef_z,
         * and positions 8 and 9 come from styleableRef_A and styleableRef_B. So
         * styleableIds_r[styleableRef_x] = styleableIds_r[5] = 2130969231 = attrRef_b.
         */
        public static final int[] styleableIds_r = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969231, 2130969240, 2130969241, 2130969242, 2130970127};
        public static final int styleableRef_s = 0;
        public static final int styleableRef_t = 1;
        public static final int styleableRef_u = 2;
        public static final int styleableRef_v = 3;
        public static final int styleableRef_w = 4;
        /**
         * styleableRef_x is the first position in styleableIds_r that holds an Attr value. s
         * through w point at the five smaller entries before it.
         */
        public static final int styleableRef_x = 5;
        public static final int styleableRef_y = 6;
        public static final int styleableRef_z = 7;
    }
}
