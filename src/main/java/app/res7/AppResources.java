/*
 * Groups fixed int values into nested classes named after kinds of resources, and int arrays under
 * Styleable; nothing here runs beyond class initialization. Every scalar field is a static final
 * int with a literal initializer. That makes it a compile-time constant, which javac copies into
 * each class that reads it, so callers see a changed value only after they are recompiled. The
 * arrays are instead created when Styleable is first initialized. Values in different classes are
 * linked only by equality, as when a Styleable array holds the same number as an Attr field.
 */
package app.res7;

public final class AppResources {

    public static final class Anim {
        public static final int value1 = 2130772029;
    }

    /**
     * The six values are consecutive, each one more than the last.
     */
    public static final class Animator {
        public static final int value1 = 2130837511;
        public static final int value2 = 2130837512;
        public static final int value3 = 2130837513;
        public static final int value4 = 2130837514;
        public static final int value5 = 2130837515;
        public static final int value6 = 2130837516;
    }

    /**
     * value3 through value12 are consecutive, value2 sits two below value3, and the later fields
     * climb with gaps.
     */
    public static final class Attr {
        /**
         * Most Attr values reappear as entries of Styleable arrays; for example, value15 and
         * value16 are the two entries of Styleable.value44. Changing a value here therefore does
         * not update those arrays.
         */
        public static final int value1 = 2130968634;
        public static final int value2 = 2130969231;
        public static final int value3 = 2130969233;
        public static final int value4 = 2130969234;
        public static final int value5 = 2130969235;
        public static final int value6 = 2130969236;
        public static final int value7 = 2130969237;
        public static final int value8 = 2130969238;
        public static final int value9 = 2130969239;
        public static final int value10 = 2130969240;
        public static final int value11 = 2130969241;
        public static final int value12 = 2130969242;
        public static final int value13 = 2130969375;
        public static final int value14 = 2130969691;
        public static final int value15 = 2130969782;
        public static final int value16 = 2130969850;
        public static final int value17 = 2130970127;
    }

    /**
     * Two consecutive pairs, value1 with value2 and value3 with value4; value5 and value6 stand
     * apart.
     */
    public static final class Color {
        public static final int value1 = 2131099675;
        public static final int value2 = 2131099676;
        public static final int value3 = 2131100502;
        public static final int value4 = 2131100503;
        public static final int value5 = 2131100544;
        public static final int value6 = 2131100555;
    }

    /**
     * Two runs that each rise by one: value1 to value7, and value8 to value22 from a much higher
     * start.
     */
    public static final class Dimen {
        public static final int value1 = 2131165331;
        public static final int value2 = 2131165332;
        public static final int value3 = 2131165333;
        public static final int value4 = 2131165334;
        public static final int value5 = 2131165335;
        public static final int value6 = 2131165336;
        public static final int value7 = 2131165337;
        public static final int value8 = 2131166120;
        public static final int value9 = 2131166121;
        public static final int value10 = 2131166122;
        public static final int value11 = 2131166123;
        public static final int value12 = 2131166124;
        public static final int value13 = 2131166125;
        public static final int value14 = 2131166126;
        public static final int value15 = 2131166127;
        public static final int value16 = 2131166128;
        public static final int value17 = 2131166129;
        public static final int value18 = 2131166130;
        public static final int value19 = 2131166131;
        public static final int value20 = 2131166132;
        public static final int value21 = 2131166133;
        public static final int value22 = 2131166134;
    }

    /**
     * value2 through value12 are consecutive, while value1 sits two below value2, so field numbers
     * are not a fixed offset from value1.
     */
    public static final class Drawable {
        public static final int value1 = 2131231590;
        public static final int value2 = 2131231592;
        public static final int value3 = 2131231593;
        public static final int value4 = 2131231594;
        public static final int value5 = 2131231595;
        public static final int value6 = 2131231596;
        public static final int value7 = 2131231597;
        public static final int value8 = 2131231598;
        public static final int value9 = 2131231599;
        public static final int value10 = 2131231600;
        public static final int value11 = 2131231601;
        public static final int value12 = 2131231602;
    }

    /**
     * Field numbers do not follow numeric order here. From value28 to value78, the even-numbered
     * fields count up by one from the lowest value in the class. The odd-numbered fields from
     * value29 on come from a higher range with gaps. value1 and value3 through value8 continue
     * straight on from value78. Read values by field name, never by position.
     */
    public static final class Id {
        public static final int value1 = 2131427415;
        /**
         * Lies in the higher range despite its position, two above value79.
         */
        public static final int value2 = 2131430529;
        public static final int value3 = 2131427416;
        public static final int value4 = 2131427417;
        public static final int value5 = 2131427418;
        public static final int value6 = 2131427419;
        public static final int value7 = 2131427420;
        public static final int value8 = 2131427421;
        public static final int value9 = 2131427435;
        public static final int value10 = 2131427437;
        public static final int value11 = 2131427439;
        public static final int value12 = 2131427447;
        public static final int value13 = 2131427449;
        public static final int value14 = 2131427559;
        public static final int value15 = 2131427675;
        public static final int value16 = 2131427843;
        public static final int value17 = 2131428074;
        public static final int value18 = 2131428411;
        public static final int value19 = 2131428415;
        public static final int value20 = 2131428572;
        public static final int value21 = 2131428582;
        public static final int value22 = 2131428689;
        public static final int value23 = 2131428760;
        public static final int value24 = 2131428838;
        public static final int value25 = 2131428839;
        public static final int value26 = 2131429195;
        public static final int value27 = 2131429203;
        public static final int value28 = 2131427389;
        public static final int value29 = 2131429204;
        public static final int value30 = 2131427390;
        public static final int value31 = 2131429205;
        public static final int value32 = 2131427391;
        public static final int value33 = 2131429771;
        public static final int value34 = 2131427392;
        public static final int value35 = 2131429772;
        public static final int value36 = 2131427393;
        public static final int value37 = 2131430049;
        public static final int value38 = 2131427394;
        public static final int value39 = 2131430196;
        public static final int value40 = 2131427395;
        public static final int value41 = 2131430197;
        public static final int value42 = 2131427396;
        public static final int value43 = 2131430198;
        public static final int value44 = 2131427397;
        public static final int value45 = 2131430199;
        public static final int value46 = 2131427398;
        public static final int value47 = 2131430200;
        public static final int value48 = 2131427399;
        public static final int value49 = 2131430201;
        public static final int value50 = 2131427400;
        public static final int value51 = 2131430202;
        public static final int value52 = 2131427401;
        public static final int value53 = 2131430203;
        public static final int value54 = 2131427402;
        public static final int value55 = 2131430204;
        public static final int value56 = 2131427403;
        public static final int value57 = 2131430205;
        public static final int value58 = 2131427404;
        public static final int value59 = 2131430206;
        public static final int value60 = 2131427405;
        public static final int value61 = 2131430207;
        public static final int value62 = 2131427406;
        public static final int value63 = 2131430208;
        public static final int value64 = 2131427407;
        public static final int value65 = 2131430217;
        public static final int value66 = 2131427408;
        public static final int value67 = 2131430218;
        public static final int value68 = 2131427409;
        public static final int value69 = 2131430263;
        public static final int value70 = 2131427410;
        public static final int value71 = 2131430274;
        public static final int value72 = 2131427411;
        /**
         * Holds the same number as ResourceIds.Ids.value1, but only this field is a compile-time
         * constant. The other is set in a static block, so this one can serve as a switch case
         * label and that one cannot.
         */
        public static final int value73 = 2131430524;
        public static final int value74 = 2131427412;
        public static final int value75 = 2131430525;
        public static final int value76 = 2131427413;
        public static final int value77 = 2131430526;
        public static final int value78 = 2131427414;
        public static final int value79 = 2131430527;
    }

    /**
     * Inside AppResources the bare name Integer means this nested class, so code here that needs
     * the wrapper type must write java.lang.Integer.
     */
    public static final class Integer {
        public static final int value1 = 2131492949;
    }

    public static final class Layout {
        public static final int value1 = 2131624094;
        public static final int value2 = 2131624578;
        public static final int value3 = 2131624579;
        public static final int value4 = 2131624588;
        public static final int value5 = 2131624589;
        public static final int value6 = 2131624593;
        public static final int value7 = 2131624594;
    }

    /**
     * value25 through value50, followed by value1 through value23, form one unbroken run of 49
     * consecutive values; value24 lies far outside it.
     */
    public static final class Strings {
        public static final int value1 = 2132018296;
        public static final int value2 = 2132018297;
        public static final int value3 = 2132018298;
        public static final int value4 = 2132018299;
        public static final int value5 = 2132018300;
        public static final int value6 = 2132018301;
        public static final int value7 = 2132018302;
        public static final int value8 = 2132018303;
        public static final int value9 = 2132018304;
        public static final int value10 = 2132018305;
        public static final int value11 = 2132018306;
        public static final int value12 = 2132018307;
        public static final int value13 = 2132018308;
        public static final int value14 = 2132018309;
        public static final int value15 = 2132018310;
        public static final int value16 = 2132018311;
        public static final int value17 = 2132018312;
        public static final int value18 = 2132018313;
        public static final int value19 = 2132018314;
        public static final int value20 = 2132018315;
        public static final int value21 = 2132018316;
        public static final int value22 = 2132018317;
        public static final int value23 = 2132018318;
        public static final int value24 = 2132021336;
        public static final int value25 = 2132018270;
        public static final int value26 = 2132018271;
        public static final int value27 = 2132018272;
        public static final int value28 = 2132018273;
        public static final int value29 = 2132018274;
        public static final int value30 = 2132018275;
        public static final int value31 = 2132018276;
        public static final int value32 = 2132018277;
        public static final int value33 = 2132018278;
        public static final int value34 = 2132018279;
        public static final int value35 = 2132018280;
        public static final int value36 = 2132018281;
        public static final int value37 = 2132018282;
        public static final int value38 = 2132018283;
        public static final int value39 = 2132018284;
        public static final int value40 = 2132018285;
        public static final int value41 = 2132018286;
        public static final int value42 = 2132018287;
        public static final int value43 = 2132018288;
        public static final int value44 = 2132018289;
        public static final int value45 = 2132018290;
        public static final int value46 = 2132018291;
        public static final int value47 = 2132018292;
        public static final int value48 = 2132018293;
        public static final int value49 = 2132018294;
        public static final int value50 = 2132018295;
    }

    /**
     * value1 and value2 are consecutive, as are value6 and value7; the rest are separated by gaps.
     */
    public static final class Style {
        public static final int value1 = 2132083267;
        public static final int value2 = 2132083268;
        public static final int value3 = 2132083270;
        public static final int value4 = 2132083273;
        public static final int value5 = 2132083275;
        public static final int value6 = 2132083872;
        public static final int value7 = 2132083873;
    }

    /**
     * Holds small ints and int arrays of large values. After value1 and value2, the scalars count
     * up from zero in runs of 3, 2, 12, 2, 2, 5, 7 and 8 entries.
     */
    public static final class Styleable {
        /**
         * value1 and value2, 8 and 9, do not start from zero, unlike every run that follows.
         */
        public static final int value1 = 8;
        public static final int value2 = 9;
        public static final int value3 = 0;
        public static final int value4 = 1;
        public static final int value5 = 2;
        public static final int value6 = 0;
        public static final int value7 = 1;
        /**
         * The longest run, 0 through 11; as an array index, 11 stays in bounds only for an array
         * of at least 12 entries, such as value50.
         */
        public static final int value8 = 0;
        public static final int value9 = 1;
        public static final int value10 = 2;
        public static final int value11 = 3;
        public static final int value12 = 4;
        public static final int value13 = 5;
        public static final int value14 = 6;
        public static final int value15 = 7;
        public static final int value16 = 8;
        public static final int value17 = 9;
        public static final int value18 = 10;
        public static final int value19 = 11;
        public static final int value20 = 0;
        public static final int value21 = 1;
        public static final int value22 = 0;
        public static final int value23 = 1;
        public static final int value24 = 0;
        public static final int value25 = 1;
        public static final int value26 = 2;
        public static final int value27 = 3;
        public static final int value28 = 4;
        public static final int value29 = 0;
        public static final int value30 = 1;
        public static final int value31 = 2;
        public static final int value32 = 3;
        public static final int value33 = 4;
        public static final int value34 = 5;
        public static final int value35 = 6;
        public static final int value36 = 0;
        public static final int value37 = 1;
        public static final int value38 = 2;
        public static final int value39 = 3;
        public static final int value40 = 4;
        public static final int value41 = 5;
        public static final int value42 = 6;
        public static final int value43 = 7;
        /**
         * Every array below is sorted in ascending order. In the mixed arrays, all the smaller
         * values come before the larger ones that equal Attr fields. Both entries here equal
         * Attr.value15 and Attr.value16.
         */
        public static final int[] value44 = new int[]{
                2130969782,
                2130969850
        };
        /**
         * The fourth and fifth entries equal Attr.value1 and Attr.value13; the first entry also
         * begins value51.
         */
        public static final int[] value45 = new int[]{
                16843173,
                16843551,
                16844359,
                2130968634,
                2130969375
        };
        /**
         * Exactly Attr.value3 through Attr.value9, seven consecutive values in order.
         */
        public static final int[] value46 = new int[]{
                2130969233,
                2130969234,
                2130969235,
                2130969236,
                2130969237,
                2130969238,
                2130969239
        };
        /**
         * The last five entries equal Attr.value2, value10, value11, value12 and value17, in that
         * order.
         */
        public static final int[] value47 = new int[]{
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130969231,
                2130969240,
                2130969241,
                2130969242,
                2130970127
        };
        /**
         * Its first and third entries also form value49, which is this array without its middle
         * entry.
         */
        public static final int[] value48 = new int[]{
                16842755,
                16842960,
                16842961
        };
        public static final int[] value49 = new int[]{
                16842755,
                16842961
        };
        /**
         * Twelve entries, the longest array here; none of them matches an Attr field.
         */
        public static final int[] value50 = new int[]{
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };
        /**
         * Begins with the same value as value45, so finding a value in one array does not identify
         * which array it came from.
         */
        public static final int[] value51 = new int[]{
                16843173,
                16844052
        };
    }
}
