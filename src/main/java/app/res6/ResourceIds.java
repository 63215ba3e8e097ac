/*
 * Holds integer resource ids as constants, one nested class per resource type, plus styleable
 * arrays of attribute ids with matching index constants. In every entry shown, the hex suffix of a
 * field name equals the low digits of its value. In each nested class other than styleable, all
 * values share the same second byte, such as 0x01 for anim and 0x02 for animator. Each styleable
 * index constant gives a position in its own array only, and the id at that position matches an
 * attr field or an android-prefixed name.
 */
package app.res6;

/**
 * Resource ids, grouped by resource type.
 */
public final class ResourceIds {

    /**
     * The only anim id, under the 0x7f01 prefix.
     */
    public static final class anim {
        public static final int anim_3d = 0x7f01003d;
    }

    /**
     * Six consecutive ids, animator_7 through animator_c, with no gaps between their values.
     */
    public static final class animator {

        public static final int animator_7 = 0x7f020007;
        public static final int animator_8 = 0x7f020008;
        public static final int animator_9 = 0x7f020009;
        public static final int animator_a = 0x7f02000a;
        public static final int animator_b = 0x7f02000b;
        public static final int animator_c = 0x7f02000c;
    }
    // Attr
    public static final class attr {

        /**
         * Most of these ids reappear inside the styleable arrays below: attr_3a and attr_31f in
         * ColorAlphaLStar, attr_291 to attr_297 in AppAttrGroup, attr_4b6 and attr_4fa in
         * AppAttrPair, and attr_28f, attr_298 to attr_29a and attr_60f in Font. attr_45b is the
         * only one found in no array. Changing a value here without the matching array entry
         * leaves the two out of step.
         */
        public static final int attr_3a = 0x7f04003a;
        public static final int attr_28f = 0x7f04028f;
        public static final int attr_291 = 0x7f040291;
        public static final int attr_292 = 0x7f040292;
        public static final int attr_293 = 0x7f040293;
        public static final int attr_294 = 0x7f040294;
        public static final int attr_295 = 0x7f040295;
        public static final int attr_296 = 0x7f040296;
        public static final int attr_297 = 0x7f040297;
        public static final int attr_298 = 0x7f040298;
        public static final int attr_299 = 0x7f040299;
        public static final int attr_29a = 0x7f04029a;
        public static final int attr_31f = 0x7f04031f;
        public static final int attr_45b = 0x7f04045b;
        public static final int attr_4b6 = 0x7f0404b6;
        public static final int attr_4fa = 0x7f0404fa;
        public static final int attr_60f = 0x7f04060f;

    }

    // Color
    public static final class color {

        /**
         * Two adjacent pairs, 1b/1c and 356/357, then two single ids; values are not contiguous
         * across the class.
         */
        public static final int color_1b = 0x7f06001b;
        public static final int color_1c = 0x7f06001c;
        public static final int color_356 = 0x7f060356;
        public static final int color_357 = 0x7f060357;
        public static final int color_380 = 0x7f060380;
        public static final int color_38b = 0x7f06038b;
    }

    // dimension
    public static final class dimen {

        /**
         * dimen_93 through dimen_99 form one unbroken run of seven values.
         */
        public static final int dimen_93 = 0x7f070093;
        public static final int dimen_94 = 0x7f070094;
        public static final int dimen_95 = 0x7f070095;
        public static final int dimen_96 = 0x7f070096;
        public static final int dimen_97 = 0x7f070097;
        public static final int dimen_98 = 0x7f070098;
        public static final int dimen_99 = 0x7f070099;

        /**
         * A second unbroken run of fifteen values, dimen_3a8 through dimen_3b6; the blank line
         * above only separates the two runs.
         */
        public static final int dimen_3a8 = 0x7f0703a8;
        public static final int dimen_3a9 = 0x7f0703a9;
        public static final int dimen_3aa = 0x7f0703aa;
        public static final int dimen_3ab = 0x7f0703ab;
        public static final int dimen_3ac = 0x7f0703ac;
        public static final int dimen_3ad = 0x7f0703ad;
        public static final int dimen_3ae = 0x7f0703ae;
        public static final int dimen_3af = 0x7f0703af;
        public static final int dimen_3b0 = 0x7f0703b0;
        public static final int dimen_3b1 = 0x7f0703b1;
        public static final int dimen_3b2 = 0x7f0703b2;
        public static final int dimen_3b3 = 0x7f0703b3;
        public static final int dimen_3b4 = 0x7f0703b4;
        public static final int dimen_3b5 = 0x7f0703b5;
        public static final int dimen_3b6 = 0x7f0703b6;
    }

    // Drawable
    public static final class drawable {

        /**
         * Values step from 0x7f080366 to 0x7f080368, then rise by one through drawable_372, twelve
         * ids in all.
         */
        public static final int drawable_366 = 0x7f080366;
        public static final int drawable_368 = 0x7f080368;
        public static final int drawable_369 = 0x7f080369;
        public static final int drawable_36a = 0x7f08036a;
        public static final int drawable_36b = 0x7f08036b;
        public static final int drawable_36c = 0x7f08036c;
        public static final int drawable_36d = 0x7f08036d;
        public static final int drawable_36e = 0x7f08036e;
        public static final int drawable_36f = 0x7f08036f;
        public static final int drawable_370 = 0x7f080370;
        public static final int drawable_371 = 0x7f080371;
        public static final int drawable_372 = 0x7f080372;
    }

    /**
     * Ids are ordered by value; id_3d through id_5d form an unbroken run of 33, after which values
     * are scattered up to id_c81.
     */
    public static final class id {

        public static final int id_3d = 0x7f0b003d;
        public static final int id_3e = 0x7f0b003e;
        public static final int id_3f = 0x7f0b003f;
        public static final int id_40 = 0x7f0b0040;
        public static final int id_41 = 0x7f0b0041;
        public static final int id_42 = 0x7f0b0042;
        public static final int id_43 = 0x7f0b0043;
        public static final int id_44 = 0x7f0b0044;
        public static final int id_45 = 0x7f0b0045;
        public static final int id_46 = 0x7f0b0046;
        public static final int id_47 = 0x7f0b0047;
        public static final int id_48 = 0x7f0b0048;
        public static final int id_49 = 0x7f0b0049;
        public static final int id_4a = 0x7f0b004a;
        public static final int id_4b = 0x7f0b004b;
        public static final int id_4c = 0x7f0b004c;
        public static final int id_4d = 0x7f0b004d;
        public static final int id_4e = 0x7f0b004e;
        public static final int id_4f = 0x7f0b004f;
        public static final int id_50 = 0x7f0b0050;
        public static final int id_51 = 0x7f0b0051;
        public static final int id_52 = 0x7f0b0052;
        public static final int id_53 = 0x7f0b0053;
        public static final int id_54 = 0x7f0b0054;
        public static final int id_55 = 0x7f0b0055;
        public static final int id_56 = 0x7f0b0056;
        public static final int id_57 = 0x7f0b0057;
        public static final int id_58 = 0x7f0b0058;
        public static final int id_59 = 0x7f0b0059;
        public static final int id_5a = 0x7f0b005a;
        public static final int id_5b = 0x7f0b005b;
        public static final int id_5c = 0x7f0b005c;
        public static final int id_5d = 0x7f0b005d;
        public static final int id_6b = 0x7f0b006b;
        public static final int id_6d = 0x7f0b006d;
        public static final int id_6f = 0x7f0b006f;
        public static final int id_77 = 0x7f0b0077;
        public static final int id_79 = 0x7f0b0079;
        public static final int id_e7 = 0x7f0b00e7;
        public static final int id_15b = 0x7f0b015b;
        public static final int id_203 = 0x7f0b0203;
        public static final int id_2ea = 0x7f0b02ea;
        public static final int id_43b = 0x7f0b043b;
        public static final int id_43f = 0x7f0b043f;
        public static final int id_4dc = 0x7f0b04dc;
        public static final int id_4e6 = 0x7f0b04e6;
        public static final int id_551 = 0x7f0b0551;
        public static final int id_598 = 0x7f0b0598;
        public static final int id_5e6 = 0x7f0b05e6;
        public static final int id_5e7 = 0x7f0b05e7;
        public static final int id_74b = 0x7f0b074b;
        public static final int id_753 = 0x7f0b0753;
        public static final int id_754 = 0x7f0b0754;
        public static final int id_755 = 0x7f0b0755;
        public static final int id_98b = 0x7f0b098b;
        public static final int id_98c = 0x7f0b098c;
        public static final int id_aa1 = 0x7f0b0aa1;
        /**
         * id_b34 through id_b40 is a second unbroken run of thirteen values.
         */
        public static final int id_b34 = 0x7f0b0b34;
        public static final int id_b35 = 0x7f0b0b35;
        public static final int id_b36 = 0x7f0b0b36;
        public static final int id_b37 = 0x7f0b0b37;
        public static final int id_b38 = 0x7f0b0b38;
        public static final int id_b39 = 0x7f0b0b39;
        public static final int id_b3a = 0x7f0b0b3a;
        public static final int id_b3b = 0x7f0b0b3b;
        public static final int id_b3c = 0x7f0b0b3c;
        public static final int id_b3d = 0x7f0b0b3d;
        public static final int id_b3e = 0x7f0b0b3e;
        public static final int id_b3f = 0x7f0b0b3f;
        public static final int id_b40 = 0x7f0b0b40;
        public static final int id_b49 = 0x7f0b0b49;
        public static final int id_b4a = 0x7f0b0b4a;
        public static final int id_b77 = 0x7f0b0b77;
        public static final int id_b82 = 0x7f0b0b82;
        public static final int id_c7c = 0x7f0b0c7c;
        public static final int id_c7d = 0x7f0b0c7d;
        public static final int id_c7e = 0x7f0b0c7e;
        public static final int id_c7f = 0x7f0b0c7f;
        public static final int id_c81 = 0x7f0b0c81;
    }

    /**
     * The only integer id, under the 0x7f0c prefix.
     */
    public static final class integer {

        public static final int integer_55 = 0x7f0c0055;
    }

    /**
     * Seven layout ids in ascending order, with adjacent pairs at 282/283, 28c/28d and 291/292.
     */
    public static final class layout {

        public static final int layout_9e = 0x7f0e009e;
        public static final int layout_282 = 0x7f0e0282;
        public static final int layout_283 = 0x7f0e0283;
        public static final int layout_28c = 0x7f0e028c;
        public static final int layout_28d = 0x7f0e028d;
        public static final int layout_291 = 0x7f0e0291;
        public static final int layout_292 = 0x7f0e0292;
    }

    public static final class string {

        public static final int string_32b = 0x7f14032b;
        public static final int string_32e = 0x7f14032e;
        /**
         * The suffix runs to four hex digits here and still equals the low digits of the value.
         */
        public static final int string_1058 = 0x7f141058;
    }

    /**
     * Style ids fall into two groups, 243 to 24b and 4a0 to 4a1.
     */
    public static final class style {

        public static final int style_243 = 0x7f150243;
        public static final int style_244 = 0x7f150244;
        public static final int style_246 = 0x7f150246;
        public static final int style_249 = 0x7f150249;
        public static final int style_24b = 0x7f15024b;
        public static final int style_4a0 = 0x7f1504a0;
        public static final int style_4a1 = 0x7f1504a1;
    }

    // Styleable
    public static final class styleable {

        /**
         * Each styleable array lists attribute ids in ascending numeric order, and the index
         * constants after it count from zero in that same order. Inserting an id anywhere but the
         * end shifts every later index constant.
         */
        public static final int[] AppAttrPair = new int[]{0x7f0404b6, 0x7f0404fa};

        /**
         * Index 0 reads 0x7f0404b6, the same value as attr.attr_4b6, and index 1 reads
         * attr.attr_4fa.
         */
        public static final int AppAttrPair_attr_4b6 = 0x0;
        public static final int AppAttrPair_attr_4fa = 0x1;
        /**
         * The first three entries carry the 0x0101 prefix and are named with android_ below; the
         * last two equal attr.attr_3a and attr.attr_31f.
         */
        public static final int[] ColorAlphaLStar = new int[]{0x010101a5, 0x0101031f, 0x01010647, 0x7f04003a, 0x7f04031f};

        public static final int ColorAlphaLStar_android_color = 0x0;
        public static final int ColorAlphaLStar_android_alpha = 0x1;
        public static final int ColorAlphaLStar_android_lStar = 0x2;
        /**
         * This is 3 because 0x7f04003a sits fourth in the array, after the three android entries.
         */
        public static final int ColorAlphaLStar_attr_3a = 0x3;
        public static final int ColorAlphaLStar_attr_31f = 0x4;
        /**
         * Declared with the brackets after the name, which Java accepts; the type is still int[].
         */
        public static final int AppAttrGroup[] = {0x7f040291, 0x7f040292, 0x7f040293, 0x7f040294, 0x7f040295, 0x7f040296, 0x7f040297};


        /**
         * Indexes 0 through 6 map in order to attr_291 through attr_297, so
         * AppAttrGroup[AppAttrGroup_attr_295] is 0x7f040295.
         */
        public static final int AppAttrGroup_attr_291 = 0x0;
        public static final int AppAttrGroup_attr_292 = 0x1;
        public static final int AppAttrGroup_attr_293 = 0x2;
        public static final int AppAttrGroup_attr_294 = 0x3;
        public static final int AppAttrGroup_attr_295 = 0x4;
        public static final int AppAttrGroup_attr_296 = 0x5;
        public static final int AppAttrGroup_attr_297 = 0x6;
        /**
         * Ten entries: five android-named ids first, then five from the attr class above.
         */
        public static final int[] Font = new int[]{0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f04028f, 0x7f040298, 0x7f040299, 0x7f04029a, 0x7f04060f};
        public static final int Font_android_font = 0x0;
        public static final int Font_android_fontWeight = 0x1;
        public static final int Font_android_fontStyle = 0x2;
        public static final int Font_android_ttcIndex = 0x3;
        public static final int Font_android_fontVariationSettings = 0x4;
        /**
         * attr_28f sits at 5 even though it is the lowest app id, because the five 0x0101 ids come
         * first; Font_attr_60f is 9, the last index, and Font[9] is 0x7f04060f.
         */
        public static final int Font_attr_28f = 0x5;
        public static final int Font_attr_298 = 0x6;
        public static final int Font_attr_299 = 0x7;
        public static final int Font_attr_29a = 0x8;
        public static final int Font_attr_60f = 0x9;
        /**
         * Three entries for android name, id and tag at indexes 0 to 2.
         */
        public static final int[] NameIdTag = new int[]{0x01010003, 0x010100d0, 0x010100d1};
        public static final int NameIdTag_android_name = 0x0;
        public static final int NameIdTag_android_id = 0x1;
        public static final int NameIdTag_android_tag = 0x2;
        public static final int[] NameTag = new int[]{0x01010003, 0x010100d1};
        public static final int NameTag_android_name = 0x0;
        /**
         * NameIdTag and NameTag share 0x01010003 and 0x010100d1, yet the tag index is 2 there and
         * 1 here, so an index constant is only valid with its own array.
         */
        public static final int NameTag_android_tag = 0x1;
        /**
         * Twelve entries with indexes 0x0 to 0xb; the constants 0xa and 0xb are simply 10 and 11.
         */
        public static final int[] Gradient = new int[]{0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};
        public static final int Gradient_android_startColor = 0x0;
        public static final int Gradient_android_endColor = 0x1;
        public static final int Gradient_android_type = 0x2;
        public static final int Gradient_android_centerX = 0x3;
        public static final int Gradient_android_centerY = 0x4;
        public static final int Gradient_android_gradientRadius = 0x5;
        public static final int Gradient_android_tileMode = 0x6;
        public static final int Gradient_android_centerColor = 0x7;
        public static final int Gradient_android_startX = 0x8;
        public static final int Gradient_android_startY = 0x9;
        public static final int Gradient_android_endX = 0xa;
        public static final int Gradient_android_endY = 0xb;
        /**
         * Shares 0x010101a5 with ColorAlphaLStar, where it also sits at index 0 under the name
         * android_color.
         */
        public static final int[] ColorOffset = new int[]{0x010101a5, 0x01010514};
        public static final int ColorOffset_android_color = 0x0;
        public static final int ColorOffset_android_offset = 0x1;

    }
}
