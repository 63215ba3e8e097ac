/*
 * Holds integer constants grouped by resource kind into nested classes, plus int arrays in
 * Styleable whose positions are named by separate index constants. None of these classes has
 * methods or state beyond the constants, so other code reads them directly. Each int constant is a
 * compile-time constant, and Java copies those into every class that reads them. A changed value
 * here therefore reaches a caller only after that caller is recompiled. The Styleable arrays are
 * read at run time instead.
 */
package app.resources11;

public final class Resources2 {
    /**
     * Each constant name ends in its own value written in hex: 2130968634 is 0x7f04003a, so
     * attr_7f04003a holds it. Keep name and value in step when editing, since nothing here checks
     * that they match.
     */
    public static final class Attr {
        public static final int attr_7f04003a = 2130968634;
        /**
         * Several of these values reappear as plain numbers inside the Styleable arrays below, for
         * example 2130969231 as an element of attrsThird. The arrays copy the numbers rather than
         * referring to these fields, so editing a value here leaves the arrays unchanged.
         */
        public static final int attr_7f04028f = 2130969231;
        public static final int attr_7f040291 = 2130969233;
        /**
         * The run from 2130969233 to 2130969238 is the same run that opens attrsSecond.
         */
        public static final int attr_7f040292 = 2130969234;
        public static final int attr_7f040293 = 2130969235;
        public static final int attr_7f040294 = 2130969236;
        public static final int attr_7f040295 = 2130969237;
        public static final int attr_7f040296 = 2130969238;
        public static final int attr_7f040298 = 2130969240;
        public static final int attr_7f040299 = 2130969241;
        public static final int attr_7f04029a = 2130969242;
        public static final int attr_7f04060f = 2130970127;
    }

    /**
     * Uses the same name-equals-hex scheme as Attr, so 2131099675 is 0x7f06001b. The four values
     * form two consecutive pairs.
     */
    public static final class Bool {
        public static final int bool_7f06001b = 2131099675;
        public static final int bool_7f06001c = 2131099676;
        public static final int bool_7f060356 = 2131100502;
        public static final int bool_7f060357 = 2131100503;
    }

    /**
     * Values fall into two consecutive runs, 2131165331 to 2131165337 and 2131166120 to
     * 2131166134. As a check of the naming, 0x7f070093 is 2130706432 plus 458899, which gives
     * 2131165331.
     */
    public static final class Dimen {
        public static final int dimen_7f070093 = 2131165331;
        public static final int dimen_7f070094 = 2131165332;
        public static final int dimen_7f070095 = 2131165333;
        public static final int dimen_7f070096 = 2131165334;
        public static final int dimen_7f070097 = 2131165335;
        public static final int dimen_7f070098 = 2131165336;
        public static final int dimen_7f070099 = 2131165337;
        /**
         * Values jump by 783 here, from 2131165337 to 2131166120, so a field's place in this list
         * tells nothing about its value.
         */
        public static final int dimen_7f0703a8 = 2131166120;
        public static final int dimen_7f0703a9 = 2131166121;
        public static final int dimen_7f0703aa = 2131166122;
        public static final int dimen_7f0703ab = 2131166123;
        public static final int dimen_7f0703ac = 2131166124;
        public static final int dimen_7f0703ad = 2131166125;
        public static final int dimen_7f0703ae = 2131166126;
        public static final int dimen_7f0703af = 2131166127;
        public static final int dimen_7f0703b0 = 2131166128;
        public static final int dimen_7f0703b1 = 2131166129;
        public static final int dimen_7f0703b2 = 2131166130;
        public static final int dimen_7f0703b3 = 2131166131;
        public static final int dimen_7f0703b4 = 2131166132;
        public static final int dimen_7f0703b5 = 2131166133;
        public static final int dimen_7f0703b6 = 2131166134;
    }

    /**
     * Names follow the same hex scheme. The run skips 2131231591, the value between
     * drawable_7f080366 and drawable_7f080368, and is consecutive from 2131231592 to 2131231602.
     */
    public static final class Drawable2 {
        public static final int drawable_7f080366 = 2131231590;
        public static final int drawable_7f080368 = 2131231592;
        public static final int drawable_7f080369 = 2131231593;
        public static final int drawable_7f08036a = 2131231594;
        public static final int drawable_7f08036b = 2131231595;
        public static final int drawable_7f08036c = 2131231596;
        public static final int drawable_7f08036d = 2131231597;
        public static final int drawable_7f08036e = 2131231598;
        public static final int drawable_7f08036f = 2131231599;
        public static final int drawable_7f080370 = 2131231600;
        public static final int drawable_7f080371 = 2131231601;
        public static final int drawable_7f080372 = 2131231602;
    }

    /**
     * Declaration order is not numeric order here, unlike most other groups, and no two fields
     * share a value.
     */
    public static final class Id {
        public static final int id_7f0b0057 = 2131427415;
        public static final int id_7f0b0058 = 2131427416;
        public static final int id_7f0b0059 = 2131427417;
        public static final int id_7f0b005a = 2131427418;
        public static final int id_7f0b005b = 2131427419;
        public static final int id_7f0b005c = 2131427420;
        public static final int id_7f0b005d = 2131427421;
        public static final int id_7f0b006b = 2131427435;
        public static final int id_7f0b006d = 2131427437;
        public static final int id_7f0b006f = 2131427439;
        public static final int id_7f0b0077 = 2131427447;
        public static final int id_7f0b0079 = 2131427449;
        public static final int id_7f0b00e7 = 2131427559;
        public static final int id_7f0b015b = 2131427675;
        public static final int id_7f0b0203 = 2131427843;
        public static final int id_7f0b02ea = 2131428074;
        public static final int id_7f0b043b = 2131428411;
        public static final int id_7f0b04dc = 2131428572;
        public static final int id_7f0b04e6 = 2131428582;
        public static final int id_7f0b0551 = 2131428689;
        public static final int id_7f0b0559 = 2131428697;
        public static final int id_7f0b0598 = 2131428760;
        public static final int id_7f0b05e6 = 2131428838;
        public static final int id_7f0b05e7 = 2131428839;
        public static final int id_7f0b074b = 2131429195;
        public static final int id_7f0b0753 = 2131429203;
        /**
         * From here on, low and high values alternate. The low values continue without a gap after
         * id_7f0b0b82 up to 2131427414, so together with the opening fields they cover every
         * number from 2131427389 to 2131427421.
         */
        public static final int id_7f0b003d = 2131427389;
        public static final int id_7f0b0754 = 2131429204;
        public static final int id_7f0b003e = 2131427390;
        public static final int id_7f0b0755 = 2131429205;
        public static final int id_7f0b003f = 2131427391;
        public static final int id_7f0b098b = 2131429771;
        public static final int id_7f0b0040 = 2131427392;
        public static final int id_7f0b098c = 2131429772;
        public static final int id_7f0b0041 = 2131427393;
        public static final int id_7f0b0b34 = 2131430196;
        public static final int id_7f0b0042 = 2131427394;
        public static final int id_7f0b0b35 = 2131430197;
        public static final int id_7f0b0043 = 2131427395;
        public static final int id_7f0b0b36 = 2131430198;
        public static final int id_7f0b0044 = 2131427396;
        public static final int id_7f0b0b37 = 2131430199;
        public static final int id_7f0b0045 = 2131427397;
        public static final int id_7f0b0b3b = 2131430203;
        public static final int id_7f0b0046 = 2131427398;
        public static final int id_7f0b0b3d = 2131430205;
        public static final int id_7f0b0047 = 2131427399;
        public static final int id_7f0b0b3e = 2131430206;
        public static final int id_7f0b0048 = 2131427400;
        public static final int id_7f0b0b3f = 2131430207;
        public static final int id_7f0b0049 = 2131427401;
        public static final int id_7f0b0b49 = 2131430217;
        public static final int id_7f0b004a = 2131427402;
        public static final int id_7f0b0b4a = 2131430218;
        public static final int id_7f0b004b = 2131427403;
        public static final int id_7f0b0b77 = 2131430263;
        public static final int id_7f0b004c = 2131427404;
        public static final int id_7f0b0b82 = 2131430274;
        public static final int id_7f0b004d = 2131427405;
        public static final int id_7f0b004e = 2131427406;
        public static final int id_7f0b004f = 2131427407;
        public static final int id_7f0b0050 = 2131427408;
        public static final int id_7f0b0051 = 2131427409;
        public static final int id_7f0b0052 = 2131427410;
        public static final int id_7f0b0053 = 2131427411;
        public static final int id_7f0b0054 = 2131427412;
        public static final int id_7f0b0055 = 2131427413;
        public static final int id_7f0b0056 = 2131427414;
    }

    /**
     * Holds a single layout constant; 2131492949 is 0x7f0c0055, which matches its name.
     */
    public static final class Layout {
        public static final int layout_7f0c0055 = 2131492949;
    }

    /**
     * Declared in ascending value order. The values are not consecutive except in pairs such as
     * 2131624578 and 2131624579.
     */
    public static final class StringRes {
        public static final int string_7f0e009e = 2131624094;
        public static final int string_7f0e0282 = 2131624578;
        public static final int string_7f0e0283 = 2131624579;
        public static final int string_7f0e028c = 2131624588;
        public static final int string_7f0e028d = 2131624589;
        public static final int string_7f0e0291 = 2131624593;
        public static final int string_7f0e0292 = 2131624594;
        public static final int string_7f0e031f = 2131624735;
        public static final int string_7f0e0326 = 2131624742;
    }

    /**
     * Holds two style constants far apart in value, 2132017468 and 2132021336, each named by its
     * own hex.
     */
    public static final class Style {
        public static final int style_7f14013c = 2132017468;
        public static final int style_7f141058 = 2132021336;
    }

    /**
     * All seven theme names share the hex prefix 7f15, while the Style names use 7f14.
     */
    public static final class Theme {
        public static final int theme_7f150243 = 2132083267;
        public static final int theme_7f150244 = 2132083268;
        public static final int theme_7f150246 = 2132083270;
        public static final int theme_7f150249 = 2132083273;
        public static final int theme_7f15024b = 2132083275;
        public static final int theme_7f1504a0 = 2132083872;
        public static final int theme_7f1504a1 = 2132083873;
    }

    /**
     * Pairs each int array with index constants named after it: attrsFirstIndexN is position N
     * within attrsFirst, and the same holds for the other four arrays. Every array is sorted in
     * ascending order. Each array has exactly as many index constants as elements, running from 0
     * to its length minus one. Inserting, removing or reordering an element therefore changes
     * which value every later index constant selects, and those constants must be renumbered with
     * it.
     */
    public static final class Styleable {
        /**
         * Twelve indices cover the twelve elements of attrsFourth; attrsFourthIndex11 selects its
         * last value, 16844051.
         */
        public static final int attrsFourthIndex0 = 0;
        public static final int attrsFourthIndex1 = 1;
        public static final int attrsFourthIndex2 = 2;
        public static final int attrsFourthIndex3 = 3;
        public static final int attrsFourthIndex4 = 4;
        public static final int attrsFourthIndex5 = 5;
        public static final int attrsFourthIndex6 = 6;
        public static final int attrsFourthIndex7 = 7;
        public static final int attrsFourthIndex8 = 8;
        public static final int attrsFourthIndex9 = 9;
        public static final int attrsFourthIndex10 = 10;
        public static final int attrsFourthIndex11 = 11;
        /**
         * attrsFifth has two elements, so only positions 0 and 1 exist. Its element 0, 16843173,
         * is also element 0 of attrsFirst.
         */
        public static final int attrsFifthIndex0 = 0;
        public static final int attrsFifthIndex1 = 1;
        /**
         * Five positions cover the five elements of attrsFirst; attrsFirstIndex3 selects
         * 2130968634, the same number as Attr.attr_7f04003a.
         */
        public static final int attrsFirstIndex0 = 0;
        public static final int attrsFirstIndex1 = 1;
        public static final int attrsFirstIndex2 = 2;
        public static final int attrsFirstIndex3 = 3;
        public static final int attrsFirstIndex4 = 4;
        /**
         * Seven positions cover attrsSecond; attrsSecondIndex0 selects 2130969233, which equals
         * Attr.attr_7f040291.
         */
        public static final int attrsSecondIndex0 = 0;
        public static final int attrsSecondIndex1 = 1;
        public static final int attrsSecondIndex2 = 2;
        public static final int attrsSecondIndex3 = 3;
        public static final int attrsSecondIndex4 = 4;
        public static final int attrsSecondIndex5 = 5;
        public static final int attrsSecondIndex6 = 6;
        /**
         * Ten positions cover attrsThird; attrsThirdIndex5 selects 2130969231, which equals
         * Attr.attr_7f04028f.
         */
        public static final int attrsThirdIndex0 = 0;
        public static final int attrsThirdIndex1 = 1;
        public static final int attrsThirdIndex2 = 2;
        public static final int attrsThirdIndex3 = 3;
        public static final int attrsThirdIndex4 = 4;
        public static final int attrsThirdIndex5 = 5;
        public static final int attrsThirdIndex6 = 6;
        public static final int attrsThirdIndex7 = 7;
        public static final int attrsThirdIndex8 = 8;
        public static final int attrsThirdIndex9 = 9;
        /**
         * The first three elements are smaller than every Attr value, so ascending order keeps
         * them ahead of the two larger ones.
         */
        public static final int[] attrsFirst = {16843173, 16843551, 16844359, 2130968634, 2130969375};
        public static final int[] attrsSecond = {2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
                2130969239};
        /**
         * The last five elements equal Attr.attr_7f04028f, attr_7f040298, attr_7f040299,
         * attr_7f04029a and attr_7f04060f, in that order.
         */
        public static final int[] attrsThird = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969231, 2130969240,
                2130969241, 2130969242, 2130970127};
        /**
         * Holds no value found in Attr. All twelve elements are below 2130968634, the smallest
         * Attr value.
         */
        public static final int[] attrsFourth = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        public static final int[] attrsFifth = {16843173, 16844052};
    }
}
