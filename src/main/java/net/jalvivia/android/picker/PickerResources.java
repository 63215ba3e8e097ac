/*
 * Holds fixed integer identifiers, grouped into nested classes by resource kind (animators,
 * arrays, attributes, colors, dimensions, drawables, fractions, ids, layouts, strings, styles and
 * styleables), with no methods and no state beyond these constants. Callers read the fields
 * directly, and nothing here computes or checks a value. The scalar fields are compile-time
 * constants, so javac copies their values into each class that reads them, and changing one means
 * recompiling those readers. The styleable group pairs int arrays of attribute identifiers with
 * int positions into such arrays, and several array entries repeat values declared in the
 * attribute group.
 */
package net.jalvivia.android.picker;

/**
 * Declared final and made up only of static members, so it serves as a namespace and cannot be
 * extended; each nested class follows the same all-static pattern.
 */
public final class PickerResources {

    /**
     * The values are not contiguous: animator1 is 2131231590 but animator2 is 2131231592. Code
     * must look each identifier up by name and never derive one by adding an offset to another.
     */
    public static final class AnimatorResources {
        public static final int animator1 = 2131231590;
        public static final int animator2 = 2131231592;
        public static final int animator3 = 2131231593;
        public static final int animator4 = 2131231594;
        public static final int animator5 = 2131231595;
        public static final int animator6 = 2131231596;
        public static final int animator7 = 2131231597;
        public static final int animator8 = 2131231598;
        public static final int animator9 = 2131231599;
        public static final int animator10 = 2131231600;
        public static final int animator11 = 2131231601;
        public static final int animator12 = 2131231602;
    }

    public static final class ArrayResources {
        public static final int array1 = 2132083267;
        public static final int array2 = 2132083268;
        public static final int array3 = 2132083270;
        public static final int array4 = 2132083273;
        public static final int array5 = 2132083275;
        public static final int array6 = 2132083872;
        public static final int array7 = 2132083873;
    }

    /**
     * Several of these values reappear inside the styleable arrays below. For example, attr10
     * through attr16 (2130969233 to 2130969239) make up styleableIds3 entry for entry, and attr23
     * and attr26 make up styleableIds1. Changing a value here without the matching array entry
     * leaves the two out of step.
     */
    public static final class AttrResources {
        public static final int attr1 = 2130968634;
        public static final int attr2 = 2130968635;
        public static final int attr3 = 2130968775;
        public static final int attr4 = 2130969186;
        public static final int attr5 = 2130969187;
        public static final int attr6 = 2130969188;
        public static final int attr7 = 2130969189;
        public static final int attr8 = 2130969190;
        public static final int attr9 = 2130969231;
        public static final int attr10 = 2130969233;
        public static final int attr11 = 2130969234;
        public static final int attr12 = 2130969235;
        public static final int attr13 = 2130969236;
        public static final int attr14 = 2130969237;
        public static final int attr15 = 2130969238;
        public static final int attr16 = 2130969239;
        public static final int attr17 = 2130969240;
        public static final int attr18 = 2130969241;
        public static final int attr19 = 2130969242;
        public static final int attr20 = 2130969375;
        public static final int attr21 = 2130969385;
        public static final int attr22 = 2130969691;
        public static final int attr23 = 2130969782;
        public static final int attr24 = 2130969799;
        public static final int attr25 = 2130969807;
        public static final int attr26 = 2130969850;
        public static final int attr27 = 2130969882;
        public static final int attr28 = 2130969897;
        public static final int attr29 = 2130970127;
    }

    public static final class ColorResources {
        public static final int color1 = 2131099675;
        public static final int color2 = 2131099676;
        public static final int color3 = 2131100502;
        public static final int color4 = 2131100503;
        public static final int color5 = 2131100544;
        public static final int color6 = 2131100555;
    }

    /**
     * dimen1 to dimen7 and dimen14 to dimen28 are runs of consecutive values, but gaps separate
     * the runs, so the names' order only partly follows the numbers.
     */
    public static final class DimenResources {
        public static final int dimen1 = 2131165331;
        public static final int dimen2 = 2131165332;
        public static final int dimen3 = 2131165333;
        public static final int dimen4 = 2131165334;
        public static final int dimen5 = 2131165335;
        public static final int dimen6 = 2131165336;
        public static final int dimen7 = 2131165337;
        public static final int dimen8 = 2131165427;
        public static final int dimen9 = 2131165428;
        public static final int dimen10 = 2131165429;
        public static final int dimen11 = 2131165484;
        public static final int dimen12 = 2131165485;
        public static final int dimen13 = 2131165486;
        public static final int dimen14 = 2131166120;
        public static final int dimen15 = 2131166121;
        public static final int dimen16 = 2131166122;
        public static final int dimen17 = 2131166123;
        public static final int dimen18 = 2131166124;
        public static final int dimen19 = 2131166125;
        public static final int dimen20 = 2131166126;
        public static final int dimen21 = 2131166127;
        public static final int dimen22 = 2131166128;
        public static final int dimen23 = 2131166129;
        public static final int dimen24 = 2131166130;
        public static final int dimen25 = 2131166131;
        public static final int dimen26 = 2131166132;
        public static final int dimen27 = 2131166133;
        public static final int dimen28 = 2131166134;
    }

    public static final class DrawableResources {
        public static final int drawable1 = 2130837511;
        public static final int drawable2 = 2130837512;
        public static final int drawable3 = 2130837513;
        public static final int drawable4 = 2130837514;
        public static final int drawable5 = 2130837515;
        public static final int drawable6 = 2130837516;
    }

    public static final class FractionResources {
        public static final int fraction1 = 2130772029;
    }

    /**
     * Declaration order does not follow numeric order. The odd-numbered names from id29 to id79
     * take the consecutive values 2131427389 to 2131427414, and id1 continues that run at
     * 2131427415. The even-numbered names from id30 to id80 climb through higher, non-consecutive
     * values. Sorting these by name therefore does not sort them by value.
     */
    public static final class IdResources {
        public static final int id1 = 2131427415;
        public static final int id2 = 2131430527;
        public static final int id3 = 2131427416;
        public static final int id4 = 2131430529;
        public static final int id5 = 2131427417;
        public static final int id6 = 2131427418;
        public static final int id7 = 2131427419;
        public static final int id8 = 2131427420;
        public static final int id9 = 2131427421;
        public static final int id10 = 2131427435;
        public static final int id11 = 2131427437;
        public static final int id12 = 2131427439;
        public static final int id13 = 2131427447;
        public static final int id14 = 2131427449;
        public static final int id15 = 2131427559;
        public static final int id16 = 2131427675;
        public static final int id17 = 2131427843;
        public static final int id18 = 2131428074;
        public static final int id19 = 2131428411;
        public static final int id20 = 2131428415;
        public static final int id21 = 2131428572;
        public static final int id22 = 2131428582;
        public static final int id23 = 2131428689;
        public static final int id24 = 2131428760;
        public static final int id25 = 2131428774;
        public static final int id26 = 2131428838;
        public static final int id27 = 2131428839;
        public static final int id28 = 2131429195;
        public static final int id29 = 2131427389;
        public static final int id30 = 2131429203;
        public static final int id31 = 2131427390;
        public static final int id32 = 2131429204;
        public static final int id33 = 2131427391;
        public static final int id34 = 2131429205;
        public static final int id35 = 2131427392;
        public static final int id36 = 2131429771;
        public static final int id37 = 2131427393;
        public static final int id38 = 2131429772;
        public static final int id39 = 2131427394;
        public static final int id40 = 2131430049;
        public static final int id41 = 2131427395;
        public static final int id42 = 2131430196;
        public static final int id43 = 2131427396;
        public static final int id44 = 2131430197;
        public static final int id45 = 2131427397;
        public static final int id46 = 2131430198;
        public static final int id47 = 2131427398;
        public static final int id48 = 2131430199;
        public static final int id49 = 2131427399;
        public static final int id50 = 2131430200;
        public static final int id51 = 2131427400;
        public static final int id52 = 2131430201;
        public static final int id53 = 2131427401;
        public static final int id54 = 2131430202;
        public static final int id55 = 2131427402;
        public static final int id56 = 2131430203;
        public static final int id57 = 2131427403;
        public static final int id58 = 2131430204;
        public static final int id59 = 2131427404;
        public static final int id60 = 2131430205;
        public static final int id61 = 2131427405;
        public static final int id62 = 2131430206;
        public static final int id63 = 2131427406;
        public static final int id64 = 2131430207;
        public static final int id65 = 2131427407;
        public static final int id66 = 2131430208;
        public static final int id67 = 2131427408;
        public static final int id68 = 2131430217;
        public static final int id69 = 2131427409;
        public static final int id70 = 2131430218;
        public static final int id71 = 2131427410;
        public static final int id72 = 2131430263;
        public static final int id73 = 2131427411;
        public static final int id74 = 2131430274;
        public static final int id75 = 2131427412;
        public static final int id76 = 2131430524;
        public static final int id77 = 2131427413;
        public static final int id78 = 2131430525;
        public static final int id79 = 2131427414;
        public static final int id80 = 2131430526;
    }

    public static final class LayoutResources {
        public static final int layout1 = 2131492949;
    }

    public static final class StringResources {
        public static final int string1 = 2131624094;
        public static final int string2 = 2131624578;
        public static final int string3 = 2131624579;
        public static final int string4 = 2131624588;
        public static final int string5 = 2131624589;
        public static final int string6 = 2131624593;
        public static final int string7 = 2131624594;
    }

    public static final class StyleResources {
        public static final int style1 = 2132021336;
    }

    /**
     * Each styleableIds array lists attribute identifiers, and each styleableIndex constant is a
     * zero-based position into one of these arrays. The constants do not record which array they
     * belong to, so a position means something only together with the array it was written for.
     */
    public static final class StyleableResources {
        /**
         * The entries of every array here are in ascending order; this was checked for all ten
         * arrays. Inserting or removing an entry shifts every position after it and breaks any
         * styleableIndex constant that pointed past it.
         */
        public static final int[] styleableIds1 = new int[]{
                2130969782, 2130969850
        };


        /**
         * Its first entry, 16843173, is also the first entry of styleableIds8, and its last two
         * entries are the attr1 and attr20 values.
         */
        public static final int[] styleableIds2 = new int[]{
                16843173, 16843551, 16844359, 2130968634, 2130969375
        };


        /**
         * Has seven entries at positions 0 to 6, identical in order to attr10 through attr16.
         */
        public static final int[] styleableIds3 = new int[]{
                2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
                2130969238, 2130969239
        };

        /**
         * The values 8 and 9 lie beyond the end of styleableIds1, styleableIds2 and styleableIds3,
         * which have 2, 5 and 7 entries. They fall inside an array only if it has at least 9 or 10
         * entries, such as styleableIds4, styleableIds7 or styleableIds10.
         */
        public static final int styleableIndex1 = 8;

        public static final int styleableIndex2 = 9;

        public static final int styleableIndex3 = 0;

        public static final int styleableIndex4 = 1;

        public static final int styleableIndex5 = 2;

        /**
         * Has ten entries, and the last five equal attr9, attr17, attr18, attr19 and attr29.
         * Positions 5 to 9 therefore hold values that are also declared in AttrResources.
         */
        public static final int[] styleableIds4 = new int[]{
                16844082, 16844083, 16844095, 16844143,
                16844144, 2130969231, 2130969240, 2130969241,
                2130969242, 2130970127
        };


        /**
         * styleableIds6 below is this array without its middle entry. So 16842961 sits at position
         * 2 here but at position 1 there, and an index written for one array cannot be reused for
         * the other.
         */
        public static final int[] styleableIds5 = new int[]{
                16842755, 16842960, 16842961
        };

        public static final int styleableIndex6 = 0;

        public static final int styleableIndex7 = 1;

        public static final int[] styleableIds6 = new int[]{
                16842755, 16842961
        };

        /**
         * styleableIndex8 through styleableIndex19 take the twelve consecutive values 0 to 11.
         * Together they cover every position of a 12-entry array, such as styleableIds7 or
         * styleableIds10, exactly once.
         */
        public static final int styleableIndex8 = 0;

        public static final int styleableIndex9 = 1;

        public static final int styleableIndex10 = 2;

        public static final int styleableIndex11 = 3;

        public static final int styleableIndex12 = 4;

        public static final int styleableIndex13 = 5;

        public static final int styleableIndex14 = 6;

        public static final int styleableIndex15 = 7;

        public static final int styleableIndex16 = 8;

        public static final int styleableIndex17 = 9;

        public static final int styleableIndex18 = 10;

        public static final int styleableIndex19 = 11;

        public static final int[] styleableIds7 = new int[]{
                16843165, 16843166, 16843169, 16843170, 16843171,
                16843172, 16843265, 16843275, 16844048, 16844049,
                16844050, 16844051
        };

        public static final int styleableIndex20 = 0;

        public static final int styleableIndex21 = 1;

        /**
         * Shares its first entry with styleableIds2, so that value sits at position 0 in both
         * arrays.
         */
        public static final int[] styleableIds8 = new int[]{
                16843173, 16844052
        };

        public static final int styleableIndex22 = 0;

        /**
         * styleableIndex22 and styleableIndex23 both hold 0. Distinct names may hold the same
         * position, so equal values do not make the names interchangeable.
         */
        public static final int styleableIndex23 = 0;

        public static final int styleableIndex24 = 1;

        /**
         * Its two entries are the attr2 and attr3 values, in that order.
         */
        public static final int[] styleableIds9 = new int[]{
                2130968635, 2130968775
        };

        /**
         * From here to styleableIndex49 the values repeat and interleave: styleableIndex27 and
         * styleableIndex28 are 0 and 1, styleableIndex38 is 0 again and styleableIndex39 is 7. No
         * value can be inferred from its neighbour. The largest, 11 at styleableIndex47, needs an
         * array of at least twelve entries.
         */
        public static final int styleableIndex25 = 1;

        public static final int styleableIndex26 = 0;

        public static final int styleableIndex27 = 0;

        public static final int styleableIndex28 = 1;

        public static final int styleableIndex29 = 1;

        public static final int styleableIndex30 = 2;

        public static final int styleableIndex31 = 2;

        public static final int styleableIndex32 = 3;

        public static final int styleableIndex33 = 3;

        public static final int styleableIndex34 = 4;

        public static final int styleableIndex35 = 4;

        public static final int styleableIndex36 = 5;

        public static final int styleableIndex37 = 6;

        public static final int styleableIndex38 = 0;

        public static final int styleableIndex39 = 7;

        public static final int styleableIndex40 = 1;

        public static final int styleableIndex41 = 8;

        public static final int styleableIndex42 = 2;

        public static final int styleableIndex43 = 9;

        public static final int styleableIndex44 = 3;

        public static final int styleableIndex45 = 10;

        public static final int styleableIndex46 = 4;

        public static final int styleableIndex47 = 11;

        public static final int styleableIndex48 = 5;

        public static final int styleableIndex49 = 6;

        /**
         * Has twelve entries. Positions 3 to 7 equal attr4 through attr8, and positions 8 to 11
         * equal attr21, attr25, attr27 and attr28.
         */
        public static final int[] styleableIds10 = new int[]{
                16842948, 16842987, 16842993, 2130969186,
                2130969187, 2130969188, 2130969189, 2130969190,
                2130969385, 2130969807, 2130969882, 2130969897
        };

        /**
         * styleableIndex50 through styleableIndex57 run from 0 to 7. Their largest value, 7, fits
         * only an array with at least eight entries; here that means styleableIds4, styleableIds7
         * or styleableIds10.
         */
        public static final int styleableIndex50 = 0;

        public static final int styleableIndex51 = 1;

        public static final int styleableIndex52 = 2;

        public static final int styleableIndex53 = 3;

        public static final int styleableIndex54 = 4;

        public static final int styleableIndex55 = 5;

        public static final int styleableIndex56 = 6;

        public static final int styleableIndex57 = 7;
    }
}
