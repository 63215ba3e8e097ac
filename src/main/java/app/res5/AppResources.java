/*
 * Maps resource names to int identifiers. The identifiers are grouped by kind into nested holder
 * classes: animations, animators, attributes, colors, dimensions, drawables, view ids, integers,
 * layouts, strings, styles and styleable attribute arrays. The int fields are compile-time
 * constants, so javac copies their values into the classes that use them, and a changed value
 * takes effect there only after those classes are recompiled. The int[] arrays are objects and are
 * read at run time. Several array entries repeat values from ResAttrs, and each array comes with
 * index constants that name positions inside it.
 */
package app.res5;

/**
 * All members are static, so code reaches them through the nested class names, for example
 * AppResources.ResIds.id1.
 */
public final class AppResources {
    /**
     * Holds a single id; in every group of this class, values rise with the numeric suffix.
     */
    public static final class ResAnims {
        public static final int anim1 = 2130772029;
    }

    /**
     * The six animator ids are consecutive, each one greater than the one before.
     */
    public static final class ResAnimators {
        public static final int animator1 = 2130837511;
        public static final int animator2 = 2130837512;
        public static final int animator3 = 2130837513;
        public static final int animator4 = 2130837514;
        public static final int animator5 = 2130837515;
        public static final int animator6 = 2130837516;
    }

    /**
     * attr3 through attr12 are consecutive values. Several attrs reappear inside ResStyleables
     * arrays, so a value changed here and not in the matching array leaves the two out of step.
     */
    public static final class ResAttrs {
        public static final int attr1 = 2130968634;
        public static final int attr2 = 2130969231;
        public static final int attr3 = 2130969233;
        public static final int attr4 = 2130969234;
        public static final int attr5 = 2130969235;
        public static final int attr6 = 2130969236;
        public static final int attr7 = 2130969237;
        public static final int attr8 = 2130969238;
        public static final int attr9 = 2130969239;
        public static final int attr10 = 2130969240;
        public static final int attr11 = 2130969241;
        public static final int attr12 = 2130969242;
        public static final int attr13 = 2130969375;
        public static final int attr14 = 2130969691;
        public static final int attr15 = 2130969782;
        public static final int attr16 = 2130969850;
        public static final int attr17 = 2130970127;
    }

    /**
     * Color ids come as two adjacent pairs, color1 with color2 and color3 with color4, followed by
     * two separate values.
     */
    public static final class ResColors {
        public static final int color1 = 2131099675;
        public static final int color2 = 2131099676;
        public static final int color3 = 2131100502;
        public static final int color4 = 2131100503;
        public static final int color5 = 2131100544;
        public static final int color6 = 2131100555;
    }

    /**
     * The dimension ids form two consecutive runs, dimen1 to dimen7 and dimen8 to dimen22.
     */
    public static final class ResDimens {
        public static final int dimen1 = 2131165331;
        public static final int dimen2 = 2131165332;
        public static final int dimen3 = 2131165333;
        public static final int dimen4 = 2131165334;
        public static final int dimen5 = 2131165335;
        public static final int dimen6 = 2131165336;
        public static final int dimen7 = 2131165337;
        public static final int dimen8 = 2131166120;
        public static final int dimen9 = 2131166121;
        public static final int dimen10 = 2131166122;
        public static final int dimen11 = 2131166123;
        public static final int dimen12 = 2131166124;
        public static final int dimen13 = 2131166125;
        public static final int dimen14 = 2131166126;
        public static final int dimen15 = 2131166127;
        public static final int dimen16 = 2131166128;
        public static final int dimen17 = 2131166129;
        public static final int dimen18 = 2131166130;
        public static final int dimen19 = 2131166131;
        public static final int dimen20 = 2131166132;
        public static final int dimen21 = 2131166133;
        public static final int dimen22 = 2131166134;
    }

    /**
     * drawable1 is two below drawable2, and drawable2 through drawable12 are consecutive.
     */
    public static final class ResDrawables {
        public static final int drawable1 = 2131231590;
        public static final int drawable2 = 2131231592;
        public static final int drawable3 = 2131231593;
        public static final int drawable4 = 2131231594;
        public static final int drawable5 = 2131231595;
        public static final int drawable6 = 2131231596;
        public static final int drawable7 = 2131231597;
        public static final int drawable8 = 2131231598;
        public static final int drawable9 = 2131231599;
        public static final int drawable10 = 2131231600;
        public static final int drawable11 = 2131231601;
        public static final int drawable12 = 2131231602;
    }

    /**
     * id1 to id33 are consecutive, as are id58 to id70. Elsewhere there are gaps, so a value
     * cannot be computed from its suffix number.
     */
    public static final class ResIds {
        public static final int id1 = 2131427389;
        public static final int id2 = 2131427390;
        public static final int id3 = 2131427391;
        public static final int id4 = 2131427392;
        public static final int id5 = 2131427393;
        public static final int id6 = 2131427394;
        public static final int id7 = 2131427395;
        public static final int id8 = 2131427396;
        public static final int id9 = 2131427397;
        public static final int id10 = 2131427398;
        public static final int id11 = 2131427399;
        public static final int id12 = 2131427400;
        public static final int id13 = 2131427401;
        public static final int id14 = 2131427402;
        public static final int id15 = 2131427403;
        public static final int id16 = 2131427404;
        public static final int id17 = 2131427405;
        public static final int id18 = 2131427406;
        public static final int id19 = 2131427407;
        public static final int id20 = 2131427408;
        public static final int id21 = 2131427409;
        public static final int id22 = 2131427410;
        public static final int id23 = 2131427411;
        public static final int id24 = 2131427412;
        public static final int id25 = 2131427413;
        public static final int id26 = 2131427414;
        public static final int id27 = 2131427415;
        public static final int id28 = 2131427416;
        public static final int id29 = 2131427417;
        public static final int id30 = 2131427418;
        public static final int id31 = 2131427419;
        public static final int id32 = 2131427420;
        public static final int id33 = 2131427421;
        public static final int id34 = 2131427435;
        public static final int id35 = 2131427437;
        public static final int id36 = 2131427439;
        public static final int id37 = 2131427447;
        public static final int id38 = 2131427449;
        public static final int id39 = 2131427559;
        public static final int id40 = 2131427675;
        public static final int id41 = 2131427843;
        public static final int id42 = 2131428074;
        public static final int id43 = 2131428411;
        public static final int id44 = 2131428415;
        public static final int id45 = 2131428572;
        public static final int id46 = 2131428582;
        public static final int id47 = 2131428689;
        public static final int id48 = 2131428760;
        public static final int id49 = 2131428838;
        public static final int id50 = 2131428839;
        public static final int id51 = 2131429195;
        public static final int id52 = 2131429203;
        public static final int id53 = 2131429204;
        public static final int id54 = 2131429205;
        public static final int id55 = 2131429771;
        public static final int id56 = 2131429772;
        public static final int id57 = 2131430049;
        public static final int id58 = 2131430196;
        public static final int id59 = 2131430197;
        public static final int id60 = 2131430198;
        public static final int id61 = 2131430199;
        public static final int id62 = 2131430200;
        public static final int id63 = 2131430201;
        public static final int id64 = 2131430202;
        public static final int id65 = 2131430203;
        public static final int id66 = 2131430204;
        public static final int id67 = 2131430205;
        public static final int id68 = 2131430206;
        public static final int id69 = 2131430207;
        public static final int id70 = 2131430208;
        public static final int id71 = 2131430217;
        public static final int id72 = 2131430218;
        public static final int id73 = 2131430263;
        public static final int id74 = 2131430274;
        public static final int id75 = 2131430524;
        public static final int id76 = 2131430525;
        public static final int id77 = 2131430526;
        public static final int id78 = 2131430527;
        public static final int id79 = 2131430529;
    }

    /**
     * Holds one value, like ResAnims.
     */
    public static final class ResIntegers {
        public static final int integer1 = 2131492949;
    }

    /**
     * layout2 with layout3, layout4 with layout5, and layout6 with layout7 are adjacent pairs.
     */
    public static final class ResLayouts {
        public static final int layout1 = 2131624094;
        public static final int layout2 = 2131624578;
        public static final int layout3 = 2131624579;
        public static final int layout4 = 2131624588;
        public static final int layout5 = 2131624589;
        public static final int layout6 = 2131624593;
        public static final int layout7 = 2131624594;
    }

    public static final class ResStrings {
        public static final int string1 = 2132017963;
        public static final int string2 = 2132017966;
        public static final int string3 = 2132021336;
    }

    /**
     * style1 and style2 are adjacent values, as are style6 and style7.
     */
    public static final class ResStyles {
        public static final int style1 = 2132083267;
        public static final int style2 = 2132083268;
        public static final int style3 = 2132083270;
        public static final int style4 = 2132083273;
        public static final int style5 = 2132083275;
        public static final int style6 = 2132083872;
        public static final int style7 = 2132083873;
    }

    // Each styleableN_K constant is the index of an attribute within the array styleableN.
    public static final class ResStyleables {
        /**
         * Holds attr15 then attr16. So, in a TypedArray obtained with this array, styleable1_0
         * reads attr15's value and styleable1_1 reads attr16's.
         */
        public static final int[] styleable1 = {2130969782, 2130969850};
        public static final int styleable1_0 = 0;
        public static final int styleable1_1 = 1;

        /**
         * Example: styleable2_3 is 3, and styleable2[3] is 2130968634, the same value as
         * ResAttrs.attr1. Index 4 holds attr13.
         */
        public static final int[] styleable2 = {16843173, 16843551, 16844359, 2130968634, 2130969375};
        public static final int styleable2_0 = 0;
        public static final int styleable2_1 = 1;
        public static final int styleable2_2 = 2;
        public static final int styleable2_3 = 3;
        public static final int styleable2_4 = 4;

        /**
         * The entries match attr3 to attr9 in turn, so styleable3_K lines up with attr(K+3).
         * attr10 to attr12 are found in styleable4 instead.
         */
        public static final int[] styleable3 = {2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
                2130969239};
        public static final int styleable3_0 = 0;
        public static final int styleable3_1 = 1;
        public static final int styleable3_2 = 2;
        public static final int styleable3_3 = 3;
        public static final int styleable3_4 = 4;
        public static final int styleable3_5 = 5;
        public static final int styleable3_6 = 6;

        /**
         * Entries 5 to 9 match attr2, attr10, attr11, attr12 and attr17. The entries in every
         * array here are in ascending order, and the index constants follow array position, so
         * inserting an entry shifts every later index.
         */
        public static final int[] styleable4 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969231, 2130969240,
                2130969241, 2130969242, 2130970127};
        public static final int styleable4_0 = 0;
        public static final int styleable4_1 = 1;
        public static final int styleable4_2 = 2;
        public static final int styleable4_3 = 3;
        public static final int styleable4_4 = 4;
        public static final int styleable4_5 = 5;
        public static final int styleable4_6 = 6;
        public static final int styleable4_7 = 7;
        public static final int styleable4_8 = 8;
        public static final int styleable4_9 = 9;

        /**
         * styleable5 and styleable6 share 16842755 and 16842961, but 16842961 sits at index 2 here
         * and at index 1 in styleable6. An index constant from one array therefore does not fit
         * the other.
         */
        public static final int[] styleable5 = {16842755, 16842960, 16842961};
        public static final int styleable5_0 = 0;
        public static final int styleable5_1 = 1;
        public static final int styleable5_2 = 2;

        /**
         * Although this array is a subset of styleable5, its constants are separate: styleable6_1
         * and styleable5_1 point at different values.
         */
        public static final int[] styleable6 = {16842755, 16842961};
        public static final int styleable6_0 = 0;
        public static final int styleable6_1 = 1;

        /**
         * Twelve entries, indices 0 to 11. None of these values appears in any other array or
         * group of this class.
         */
        public static final int[] styleable7 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        public static final int styleable7_0 = 0;
        public static final int styleable7_1 = 1;
        public static final int styleable7_2 = 2;
        public static final int styleable7_3 = 3;
        public static final int styleable7_4 = 4;
        public static final int styleable7_5 = 5;
        public static final int styleable7_6 = 6;
        public static final int styleable7_7 = 7;
        public static final int styleable7_8 = 8;
        public static final int styleable7_9 = 9;
        public static final int styleable7_10 = 10;
        public static final int styleable7_11 = 11;

        /**
         * Index 0 holds 16843173, the same value as styleable2[0]. The second entry differs from
         * anything in styleable2.
         */
        public static final int[] styleable8 = {16843173, 16844052};
        public static final int styleable8_0 = 0;
        public static final int styleable8_1 = 1;
    }
}
