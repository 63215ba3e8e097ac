/*
 * Holds integer resource ids grouped by resource type, plus attribute arrays and index constants
 * for reading styled attributes. Each id is the decimal form of the hex in its constant's name:
 * package byte 0x7f, then a type byte shared by every constant in the same nested class, then a
 * 16-bit entry, so anim_7f01003d is 0x7f01003d = 2130772029. A name and its value must change
 * together. These are static final ints, so their values are copied into the code that reads them,
 * and a changed value only reaches code compiled again.
 */
package app.resources5;

public final class ResourceIds {

    public static final class AnimIds {
        public static final int anim_7f01003d = 2130772029;
    }

    /**
     * Type byte 0x02 with six consecutive entries 0x07 to 0x0c, so the values run 2130837511 to
     * 2130837516 without a gap.
     */
    public static final class AnimatorIds {
        public static final int animator_7f020007 = 2130837511;
        public static final int animator_7f020008 = 2130837512;
        public static final int animator_7f020009 = 2130837513;
        public static final int animator_7f02000a = 2130837514;
        public static final int animator_7f02000b = 2130837515;
        public static final int animator_7f02000c = 2130837516;
    }

    /**
     * Type byte 0x04: attr_7f04003a is 0x7f040000 = 2130968576 plus 0x3a = 58, giving 2130968634.
     * Every constant here except attr_7f04045b also appears in a StyleableIds array, e.g.
     * attr_7f040291 to attr_7f040297 fill attrs_7_7f040291, and 0x290 has no constant, which
     * breaks the run 0x28f to 0x29a.
     */
    public static final class AttrIds {
        public static final int attr_7f04003a = 2130968634;
        public static final int attr_7f04028f = 2130969231;
        public static final int attr_7f040291 = 2130969233;
        public static final int attr_7f040292 = 2130969234;
        public static final int attr_7f040293 = 2130969235;
        public static final int attr_7f040294 = 2130969236;
        public static final int attr_7f040295 = 2130969237;
        public static final int attr_7f040296 = 2130969238;
        public static final int attr_7f040297 = 2130969239;
        public static final int attr_7f040298 = 2130969240;
        public static final int attr_7f040299 = 2130969241;
        public static final int attr_7f04029a = 2130969242;
        public static final int attr_7f04031f = 2130969375;
        public static final int attr_7f04045b = 2130969691;
        public static final int attr_7f0404b6 = 2130969782;
        public static final int attr_7f0404fa = 2130969850;
        public static final int attr_7f04060f = 2130970127;
    }

    /**
     * Type byte 0x06: color_7f06001b is 2131099648 plus 0x1b = 27, giving 2131099675.
     */
    public static final class ColorIds {
        public static final int color_7f06001b = 2131099675;
        public static final int color_7f06001c = 2131099676;
        public static final int color_7f060356 = 2131100502;
        public static final int color_7f060357 = 2131100503;
        public static final int color_7f060380 = 2131100544;
        public static final int color_7f06038b = 2131100555;
    }

    /**
     * Type byte 0x07 in two consecutive runs, 0x93 to 0x99 and 0x3a8 to 0x3b6; each value is one
     * above the last, so dimen_7f0703b6 is 2131166120 + 14 = 2131166134.
     */
    public static final class DimenIds {
        public static final int dimen_7f070093 = 2131165331;
        public static final int dimen_7f070094 = 2131165332;
        public static final int dimen_7f070095 = 2131165333;
        public static final int dimen_7f070096 = 2131165334;
        public static final int dimen_7f070097 = 2131165335;
        public static final int dimen_7f070098 = 2131165336;
        public static final int dimen_7f070099 = 2131165337;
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
     * Type byte 0x08; entries run 0x366 to 0x372 with 0x367 skipped, so drawable_7f080368 is
     * 2131231592, two above drawable_7f080366.
     */
    public static final class DrawableIds {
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
     * Type byte 0x0b, listed out of numeric order, which has no effect; a new constant must not
     * reuse a value already here. Example: id_7f0b0c81 is 2131427328 plus 0xc81 = 3201, giving
     * 2131430529.
     */
    public static final class IdIds {
        public static final int id_7f0b0057 = 2131427415;
        public static final int id_7f0b0c81 = 2131430529;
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
        public static final int id_7f0b043f = 2131428415;
        public static final int id_7f0b04dc = 2131428572;
        public static final int id_7f0b04e6 = 2131428582;
        public static final int id_7f0b0551 = 2131428689;
        public static final int id_7f0b0598 = 2131428760;
        public static final int id_7f0b05e6 = 2131428838;
        public static final int id_7f0b05e7 = 2131428839;
        public static final int id_7f0b074b = 2131429195;
        public static final int id_7f0b0753 = 2131429203;
        public static final int id_7f0b003d = 2131427389;
        public static final int id_7f0b0754 = 2131429204;
        public static final int id_7f0b003e = 2131427390;
        public static final int id_7f0b0755 = 2131429205;
        public static final int id_7f0b003f = 2131427391;
        public static final int id_7f0b098b = 2131429771;
        public static final int id_7f0b0040 = 2131427392;
        public static final int id_7f0b098c = 2131429772;
        public static final int id_7f0b0041 = 2131427393;
        public static final int id_7f0b0aa1 = 2131430049;
        public static final int id_7f0b0042 = 2131427394;
        public static final int id_7f0b0b34 = 2131430196;
        public static final int id_7f0b0043 = 2131427395;
        public static final int id_7f0b0b35 = 2131430197;
        public static final int id_7f0b0044 = 2131427396;
        public static final int id_7f0b0b36 = 2131430198;
        public static final int id_7f0b0045 = 2131427397;
        public static final int id_7f0b0b37 = 2131430199;
        public static final int id_7f0b0046 = 2131427398;
        public static final int id_7f0b0b38 = 2131430200;
        public static final int id_7f0b0047 = 2131427399;
        public static final int id_7f0b0b39 = 2131430201;
        public static final int id_7f0b0048 = 2131427400;
        public static final int id_7f0b0b3a = 2131430202;
        public static final int id_7f0b0049 = 2131427401;
        public static final int id_7f0b0b3b = 2131430203;
        public static final int id_7f0b004a = 2131427402;
        public static final int id_7f0b0b3c = 2131430204;
        public static final int id_7f0b004b = 2131427403;
        public static final int id_7f0b0b3d = 2131430205;
        public static final int id_7f0b004c = 2131427404;
        public static final int id_7f0b0b3e = 2131430206;
        public static final int id_7f0b004d = 2131427405;
        public static final int id_7f0b0b3f = 2131430207;
        public static final int id_7f0b004e = 2131427406;
        public static final int id_7f0b0b40 = 2131430208;
        public static final int id_7f0b004f = 2131427407;
        public static final int id_7f0b0b49 = 2131430217;
        public static final int id_7f0b0050 = 2131427408;
        public static final int id_7f0b0b4a = 2131430218;
        public static final int id_7f0b0051 = 2131427409;
        public static final int id_7f0b0b77 = 2131430263;
        public static final int id_7f0b0052 = 2131427410;
        public static final int id_7f0b0b82 = 2131430274;
        public static final int id_7f0b0053 = 2131427411;
        public static final int id_7f0b0c7c = 2131430524;
        public static final int id_7f0b0054 = 2131427412;
        public static final int id_7f0b0c7d = 2131430525;
        public static final int id_7f0b0055 = 2131427413;
        public static final int id_7f0b0c7e = 2131430526;
        public static final int id_7f0b0056 = 2131427414;
        public static final int id_7f0b0c7f = 2131430527;
    }

    /**
     * Type byte 0x0c: 2131492864 plus 0x55 = 85 gives 2131492949.
     */
    public static final class IntegerIds {
        public static final int integer_7f0c0055 = 2131492949;
    }

    /**
     * Type byte 0x0e: layout_7f0e009e is 2131623936 plus 0x9e = 158, giving 2131624094.
     */
    public static final class LayoutIds {
        public static final int layout_7f0e009e = 2131624094;
        public static final int layout_7f0e0282 = 2131624578;
        public static final int layout_7f0e0283 = 2131624579;
        public static final int layout_7f0e028c = 2131624588;
        public static final int layout_7f0e028d = 2131624589;
        public static final int layout_7f0e0291 = 2131624593;
        public static final int layout_7f0e0292 = 2131624594;
    }

    /**
     * Type byte 0x14: 2132017152 plus 0x1058 = 4184 gives 2132021336.
     */
    public static final class StringIds {
        public static final int string_7f141058 = 2132021336;
    }

    /**
     * Type byte 0x15; entries 0x243, 0x244, 0x246, 0x249, 0x24b leave gaps that the values mirror,
     * e.g. 2132083268 then 2132083270.
     */
    public static final class StyleIds {
        public static final int style_7f150243 = 2132083267;
        public static final int style_7f150244 = 2132083268;
        public static final int style_7f150246 = 2132083270;
        public static final int style_7f150249 = 2132083273;
        public static final int style_7f15024b = 2132083275;
        public static final int style_7f1504a0 = 2132083872;
        public static final int style_7f1504a1 = 2132083873;
    }

    /**
     * Each array is named attrs_<length>_<hex of its first id>, e.g. attrs_3_01010003 has three
     * ids starting with 16842755 = 0x01010003. Each array keeps its ids in ascending order, as
     * obtainStyledAttributes expects, so inserting an id shifts every index after it. Ids
     * beginning 0x01 come from the Android platform, not the 0x7f app package.
     */
    public static final class StyleableIds {
        // Index constants are positions within the attribute array of the same name prefix.
        public static final int attrs_10_01010532_8 = 8;
        /**
         * Indices 8 and 9 are 2130969242 (attr_7f04029a) and 2130970127 (attr_7f04060f), the last
         * slot; declaring them before 0 to 7 changes nothing.
         */
        public static final int attrs_10_01010532_9 = 9;
        /**
         * Index 2 of attrs_3_01010003 is 16842961.
         */
        public static final int attrs_3_01010003_0 = 0;
        public static final int attrs_3_01010003_1 = 1;
        public static final int attrs_3_01010003_2 = 2;
        /**
         * attrs_2_01010003 drops the middle id 16842960, so 16842961 is index 1 here but index 2
         * in the three-element array.
         */
        public static final int attrs_2_01010003_0 = 0;
        public static final int attrs_2_01010003_1 = 1;
        /**
         * Twelve positions, 0 to 11, one per id of attrs_12_0101019d; all of its ids are platform
         * ids, so none matches an AttrIds constant.
         */
        public static final int attrs_12_0101019d_0 = 0;
        public static final int attrs_12_0101019d_1 = 1;
        public static final int attrs_12_0101019d_2 = 2;
        public static final int attrs_12_0101019d_3 = 3;
        public static final int attrs_12_0101019d_4 = 4;
        public static final int attrs_12_0101019d_5 = 5;
        public static final int attrs_12_0101019d_6 = 6;
        public static final int attrs_12_0101019d_7 = 7;
        public static final int attrs_12_0101019d_8 = 8;
        public static final int attrs_12_0101019d_9 = 9;
        public static final int attrs_12_0101019d_10 = 10;
        public static final int attrs_12_0101019d_11 = 11;
        /**
         * Index 0 is 16843173, the same id that sits at index 0 of attrs_5_010101a5; index 1 is
         * 16844052.
         */
        public static final int attrs_2_010101a5_0 = 0;
        public static final int attrs_2_010101a5_1 = 1;
        /**
         * Index 0 is attr_7f0404b6 (2130969782) and index 1 is attr_7f0404fa (2130969850).
         */
        public static final int attrs_2_7f0404b6_0 = 0;
        public static final int attrs_2_7f0404b6_1 = 1;
        /**
         * Indices 0 to 2 are platform ids; 3 and 4 are attr_7f04003a and attr_7f04031f.
         */
        public static final int attrs_5_010101a5_0 = 0;
        public static final int attrs_5_010101a5_1 = 1;
        public static final int attrs_5_010101a5_2 = 2;
        public static final int attrs_5_010101a5_3 = 3;
        public static final int attrs_5_010101a5_4 = 4;
        /**
         * Index i holds attr_7f040291 plus i, so index 6 is 0x7f040297 = 2130969239.
         */
        public static final int attrs_7_7f040291_0 = 0;
        public static final int attrs_7_7f040291_1 = 1;
        public static final int attrs_7_7f040291_2 = 2;
        public static final int attrs_7_7f040291_3 = 3;
        public static final int attrs_7_7f040291_4 = 4;
        public static final int attrs_7_7f040291_5 = 5;
        public static final int attrs_7_7f040291_6 = 6;
        /**
         * Indices 0 to 4 are platform ids; 5 to 9 are app attributes, starting with attr_7f04028f
         * (2130969231) at index 5.
         */
        public static final int attrs_10_01010532_0 = 0;
        public static final int attrs_10_01010532_1 = 1;
        public static final int attrs_10_01010532_2 = 2;
        public static final int attrs_10_01010532_3 = 3;
        public static final int attrs_10_01010532_4 = 4;
        public static final int attrs_10_01010532_5 = 5;
        public static final int attrs_10_01010532_6 = 6;
        public static final int attrs_10_01010532_7 = 7;
        /**
         * The length must match the count in the name, here 2, or the index constants point past
         * the end.
         */
        public static final int[] attrs_2_7f0404b6 = {2130969782, 2130969850};
        public static final int[] attrs_5_010101a5 = {16843173, 16843551, 16844359, 2130968634, 2130969375};
        public static final int[] attrs_7_7f040291 = {2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
                2130969238, 2130969239};
        /**
         * Both id ranges are positive ints, so in ascending order every 0x7f app id sorts after
         * every 0x01 platform id and app attributes trail platform ones.
         */
        public static final int[] attrs_10_01010532 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969231,
                2130969240, 2130969241, 2130969242, 2130970127};
        /**
         * 16842960 and 16842961 are adjacent entries, so indices 1 and 2 differ by one in id as
         * well.
         */
        public static final int[] attrs_3_01010003 = {16842755, 16842960, 16842961};
        public static final int[] attrs_2_01010003 = {16842755, 16842961};
        /**
         * Ascending with jumps, e.g. 16843172 to 16843265; an index depends only on position, not
         * on the size of the gap.
         */
        public static final int[] attrs_12_0101019d = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Shares 16843173 at index 0 with attrs_5_010101a5, so that attribute reads at index 0
         * from either array.
         */
        public static final int[] attrs_2_010101a5 = {16843173, 16844052};
    }
}
