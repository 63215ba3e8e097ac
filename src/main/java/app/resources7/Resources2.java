/*
 * Holds fixed int constants grouped by kind into nested classes, with no methods and no state that
 * changes at run time. Styleable pairs int arrays with INDEX constants that pick a position in one
 * of those arrays. Many array entries repeat values declared in color, so the two must be edited
 * together. Every array lists its values in ascending order.
 */
package app.resources7;

/**
 * Every member is a static final int or int array, reached through the class name. Each int here
 * has a literal initializer, so it is a compile-time constant: Java copies it into the classes
 * that use it, and a changed value reaches them only when they are recompiled too.
 */
public final class Resources2 {

    /**
     * The arrays are final only as references, so their entries can still be written; every reader
     * relies on them staying unchanged.
     */
    public static final class Styleable {
        /**
         * The two entries equal color15 and color16, in that order.
         */
        public static final int ColorStateListStyleable[] = {
                2130969782, 2130969850
        };
        /**
         * The last two entries equal color1 and color13. With five entries, valid indexes are 0 to
         * 4, the same range INDEX_24 through INDEX_28 count through.
         */
        public static final int CompoundButtonStyleable[] = {
                16843173, 16843551, 16844359, 2130968634, 2130969375
        };
        /**
         * The seven entries equal color3 through color9 in order. INDEX_29 to INDEX_35 run 0 to 6,
         * which exactly covers this length.
         */
        public static final int FontFamilyStyleable[] = {
                2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239
        };
        /**
         * Ten entries, of which positions 5 to 9 equal color2, color10, color11, color12 and
         * color17. INDEX_1 (8) and INDEX_2 (9) both fall inside this length, and position 9 holds
         * the value of color17.
         */
        public static final int PreferenceStyleable[] = {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130969231, 2130969240, 2130969241, 2130969242, 2130970127
        };
        /**
         * Three entries, so indexes 0 to 2 are valid, the range INDEX_3 to INDEX_5 spell out.
         */
        public static final int ProgressBarStyleable[] = {
                16842755, 16842960, 16842961
        };
        /**
         * Both entries also appear in ProgressBarStyleable, as its first and third, so index 1
         * here yields what index 2 yields there.
         */
        public static final int RecyclerViewStyleable[] = {
                16842755, 16842961
        };
        /**
         * At twelve entries this is the longest array and the only one where 10 and 11 are in
         * range, so INDEX_18 and INDEX_19 fit no other array.
         */
        public static final int TextAppearanceStyleable[] = {
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };
        /**
         * The first entry repeats the first entry of CompoundButtonStyleable.
         */
        public static final int ViewStubStyleable[] = {
                16843173, 16844052
        };
        /**
         * No INDEX constant is linked by code to an array; a reader must pair it with one at least
         * one entry longer than its value. For example, INDEX_2 (9) used on ViewStubStyleable,
         * which has two entries, throws ArrayIndexOutOfBoundsException.
         */
        public static final int INDEX_1 = 8;
        public static final int INDEX_2 = 9;
        /**
         * From here the constants form runs that each restart at 0 and climb by one, such as
         * INDEX_3 to INDEX_5 giving 0, 1, 2.
         */
        public static final int INDEX_3 = 0;
        public static final int INDEX_4 = 1;
        public static final int INDEX_5 = 2;
        /**
         * This last run climbs from 0 to 7. No array has exactly eight entries, so INDEX_43 (7)
         * stays in range only for PreferenceStyleable and TextAppearanceStyleable.
         */
        public static final int INDEX_6 = 0;
        public static final int INDEX_7 = 1;
        public static final int INDEX_8 = 0;
        public static final int INDEX_9 = 1;
        public static final int INDEX_10 = 2;
        public static final int INDEX_11 = 3;
        public static final int INDEX_12 = 4;
        public static final int INDEX_13 = 5;
        public static final int INDEX_14 = 6;
        public static final int INDEX_15 = 7;
        public static final int INDEX_16 = 8;
        public static final int INDEX_17 = 9;
        public static final int INDEX_18 = 10;
        public static final int INDEX_19 = 11;
        public static final int INDEX_20 = 0;
        public static final int INDEX_21 = 1;
        public static final int INDEX_22 = 0;
        public static final int INDEX_23 = 1;
        public static final int INDEX_24 = 0;
        public static final int INDEX_25 = 1;
        public static final int INDEX_26 = 2;
        public static final int INDEX_27 = 3;
        public static final int INDEX_28 = 4;
        public static final int INDEX_29 = 0;
        public static final int INDEX_30 = 1;
        public static final int INDEX_31 = 2;
        public static final int INDEX_32 = 3;
        public static final int INDEX_33 = 4;
        public static final int INDEX_34 = 5;
        public static final int INDEX_35 = 6;
        public static final int INDEX_36 = 0;
        public static final int INDEX_37 = 1;
        public static final int INDEX_38 = 2;
        public static final int INDEX_39 = 3;
        public static final int INDEX_40 = 4;
        public static final int INDEX_41 = 5;
        public static final int INDEX_42 = 6;
        public static final int INDEX_43 = 7;
    }

    /**
     * This value appears in no Styleable array.
     */
    public static final class attr {
        public static final int attr1 = 2130772029;
    }

    /**
     * The values leave gaps (…270, 273, 275, then a jump to 2132083872), so no bool value can be
     * found by adding an offset to another.
     */
    public static final class bool {
        public static final int bool1 = 2132083267;
        public static final int bool2 = 2132083268;
        public static final int bool3 = 2132083270;
        public static final int bool4 = 2132083273;
        public static final int bool5 = 2132083275;
        public static final int bool6 = 2132083872;
        public static final int bool7 = 2132083873;
    }

    /**
     * The values rise with the name number. Each one except color14 also appears in some Styleable
     * array, so changing one here without matching the array breaks that pairing.
     */
    public static final class color {
        public static final int color1 = 2130968634;
        public static final int color2 = 2130969231;
        public static final int color3 = 2130969233;
        public static final int color4 = 2130969234;
        public static final int color5 = 2130969235;
        public static final int color6 = 2130969236;
        public static final int color7 = 2130969237;
        public static final int color8 = 2130969238;
        public static final int color9 = 2130969239;
        public static final int color10 = 2130969240;
        public static final int color11 = 2130969241;
        public static final int color12 = 2130969242;
        public static final int color13 = 2130969375;
        public static final int color14 = 2130969691;
        public static final int color15 = 2130969782;
        public static final int color16 = 2130969850;
        public static final int color17 = 2130970127;
    }

    /**
     * The values form three consecutive pairs, (dimen1, dimen2) and (dimen3, dimen4), and two lone
     * values.
     */
    public static final class dimen {
        public static final int dimen1 = 2131099675;
        public static final int dimen2 = 2131099676;
        public static final int dimen3 = 2131100502;
        public static final int dimen4 = 2131100503;
        public static final int dimen5 = 2131100544;
        public static final int dimen6 = 2131100555;
    }

    /**
     * All six values are consecutive, from drawable1 upward by one.
     */
    public static final class drawable {
        public static final int drawable1 = 2130837511;
        public static final int drawable2 = 2130837512;
        public static final int drawable3 = 2130837513;
        public static final int drawable4 = 2130837514;
        public static final int drawable5 = 2130837515;
        public static final int drawable6 = 2130837516;
    }

    /**
     * Declaration order does not match numeric order: id2 sits near the top of the range while
     * id28 holds the smallest value, so no code may assume that a higher name number means a
     * higher value.
     */
    public static final class id {
        public static final int id1 = 2131427415;
        public static final int id2 = 2131430529;
        public static final int id3 = 2131427416;
        public static final int id4 = 2131427417;
        public static final int id5 = 2131427418;
        public static final int id6 = 2131427419;
        public static final int id7 = 2131427420;
        public static final int id8 = 2131427421;
        public static final int id9 = 2131427435;
        public static final int id10 = 2131427437;
        public static final int id11 = 2131427439;
        public static final int id12 = 2131427447;
        public static final int id13 = 2131427449;
        public static final int id14 = 2131427559;
        public static final int id15 = 2131427675;
        public static final int id16 = 2131427843;
        public static final int id17 = 2131428074;
        public static final int id18 = 2131428411;
        public static final int id19 = 2131428415;
        public static final int id20 = 2131428572;
        public static final int id21 = 2131428582;
        public static final int id22 = 2131428689;
        public static final int id23 = 2131428760;
        public static final int id24 = 2131428838;
        public static final int id25 = 2131428839;
        public static final int id26 = 2131429195;
        public static final int id27 = 2131429203;
        /**
         * From here the even-numbered names id28 to id78 step by one from 2131427389 to
         * 2131427414. id1 and id3 to id8 continue that same run up to 2131427421, giving 33
         * consecutive values in all.
         */
        public static final int id28 = 2131427389;
        /**
         * The odd-numbered names from id29 onward form a second, rising sequence with gaps, such
         * as 2131429205 to 2131429771, placed between the entries of the first run.
         */
        public static final int id29 = 2131429204;
        public static final int id30 = 2131427390;
        public static final int id31 = 2131429205;
        public static final int id32 = 2131427391;
        public static final int id33 = 2131429771;
        public static final int id34 = 2131427392;
        public static final int id35 = 2131429772;
        public static final int id36 = 2131427393;
        public static final int id37 = 2131430049;
        public static final int id38 = 2131427394;
        public static final int id39 = 2131430196;
        public static final int id40 = 2131427395;
        public static final int id41 = 2131430197;
        public static final int id42 = 2131427396;
        public static final int id43 = 2131430198;
        public static final int id44 = 2131427397;
        public static final int id45 = 2131430199;
        public static final int id46 = 2131427398;
        public static final int id47 = 2131430200;
        public static final int id48 = 2131427399;
        public static final int id49 = 2131430201;
        public static final int id50 = 2131427400;
        public static final int id51 = 2131430202;
        public static final int id52 = 2131427401;
        public static final int id53 = 2131430203;
        public static final int id54 = 2131427402;
        public static final int id55 = 2131430204;
        public static final int id56 = 2131427403;
        public static final int id57 = 2131430205;
        public static final int id58 = 2131427404;
        public static final int id59 = 2131430206;
        public static final int id60 = 2131427405;
        public static final int id61 = 2131430207;
        public static final int id62 = 2131427406;
        public static final int id63 = 2131430208;
        public static final int id64 = 2131427407;
        public static final int id65 = 2131430217;
        public static final int id66 = 2131427408;
        public static final int id67 = 2131430218;
        public static final int id68 = 2131427409;
        public static final int id69 = 2131430263;
        public static final int id70 = 2131427410;
        public static final int id71 = 2131430274;
        public static final int id72 = 2131427411;
        public static final int id73 = 2131430524;
        public static final int id74 = 2131427412;
        public static final int id75 = 2131430525;
        public static final int id76 = 2131427413;
        public static final int id77 = 2131430526;
        public static final int id78 = 2131427414;
        public static final int id79 = 2131430527;
    }

    public static final class integer {
        /**
         * The only constant in this group.
         */
        public static final int integer1 = 2131492949;
    }

    public static final class layout {
        /**
         * layout1 to layout7 are consecutive, and layout8 to layout22 form a second consecutive
         * run after a jump.
         */
        public static final int layout1 = 2131165331;
        public static final int layout2 = 2131165332;
        public static final int layout3 = 2131165333;
        public static final int layout4 = 2131165334;
        public static final int layout5 = 2131165335;
        public static final int layout6 = 2131165336;
        public static final int layout7 = 2131165337;
        public static final int layout8 = 2131166120;
        public static final int layout9 = 2131166121;
        public static final int layout10 = 2131166122;
        public static final int layout11 = 2131166123;
        public static final int layout12 = 2131166124;
        public static final int layout13 = 2131166125;
        public static final int layout14 = 2131166126;
        public static final int layout15 = 2131166127;
        public static final int layout16 = 2131166128;
        public static final int layout17 = 2131166129;
        public static final int layout18 = 2131166130;
        public static final int layout19 = 2131166131;
        public static final int layout20 = 2131166132;
        public static final int layout21 = 2131166133;
        public static final int layout22 = 2131166134;
    }

    public static final class menu {
        /**
         * The gap at 2131231591 means menu2 onward are consecutive but menu1 is not adjacent to
         * them.
         */
        public static final int menu1 = 2131231590;
        public static final int menu2 = 2131231592;
        public static final int menu3 = 2131231593;
        public static final int menu4 = 2131231594;
        public static final int menu5 = 2131231595;
        public static final int menu6 = 2131231596;
        public static final int menu7 = 2131231597;
        public static final int menu8 = 2131231598;
        public static final int menu9 = 2131231599;
        public static final int menu10 = 2131231600;
        public static final int menu11 = 2131231601;
        public static final int menu12 = 2131231602;
    }

    public static final class string {
        /**
         * string1 stands apart from the rest, which come in consecutive pairs such as string2 and
         * string3.
         */
        public static final int string1 = 2131624094;
        public static final int string2 = 2131624578;
        public static final int string3 = 2131624579;
        public static final int string4 = 2131624588;
        public static final int string5 = 2131624589;
        public static final int string6 = 2131624593;
        public static final int string7 = 2131624594;
    }

    public static final class style {
        /**
         * style1 and style2 differ by three, and style3 lies far above both.
         */
        public static final int style1 = 2132017963;
        public static final int style2 = 2132017966;
        public static final int style3 = 2132021336;
    }

}
