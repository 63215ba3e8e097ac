/*
 * Provides fixed int values for the advertising code in twelve static holder classes that have no
 * methods, so callers only read fields. In every holder except the styleable one, the values share
 * their upper 16 bits and rise with the field number. The styleable holder pairs runs of small
 * index constants with int arrays, and every array entry beginning 0x7F04 equals a value of the
 * attr holder. Each int field has a literal initializer, so it is a constant variable whose value
 * is copied into reading code when that code is compiled; changing one here needs those readers
 * rebuilt.
 */
package app.advertising;

/**
 * Many values here also occur in app.res.ids.AppResourceIds under other field numbers, e.g.
 * 0x7F04028F is attr1 here but attr6 there, so field numbers do not carry over between the two
 * classes.
 */
public final class AdvertisingResourceIds {

    public static final class AdvertisingAnimIds {

        public static final int anim0 = 0x7F01003D;
    }

    public static final class AdvertisingAnimatorIds {

        /**
         * The six values are consecutive, so animatorN is 0x7F020007 + N; animator5 is 0x7F02000C.
         */
        public static final int animator0 = 0x7F020007;
        public static final int animator1 = 0x7F020008;
        public static final int animator2 = 0x7F020009;
        public static final int animator3 = 0x7F02000A;
        public static final int animator4 = 0x7F02000B;
        public static final int animator5 = 0x7F02000C;
    }

    public static final class AdvertisingAttrIds {

        /**
         * attr2 to attr11 are consecutive from 0x7F040291; the styleable arrays reuse these
         * values, e.g. styleable43 holds exactly attr14 and attr15.
         */
        public static final int attr0 = 0x7F04003A;
        public static final int attr1 = 0x7F04028F;
        public static final int attr2 = 0x7F040291;
        public static final int attr3 = 0x7F040292;
        public static final int attr4 = 0x7F040293;
        public static final int attr5 = 0x7F040294;
        public static final int attr6 = 0x7F040295;
        public static final int attr7 = 0x7F040296;
        public static final int attr8 = 0x7F040297;
        public static final int attr9 = 0x7F040298;
        public static final int attr10 = 0x7F040299;
        public static final int attr11 = 0x7F04029A;
        public static final int attr12 = 0x7F04031F;
        public static final int attr13 = 0x7F04045B;
        public static final int attr14 = 0x7F0404B6;
        public static final int attr15 = 0x7F0404FA;
        public static final int attr16 = 0x7F04060F;
    }

    public static final class AdvertisingColorIds {

        /**
         * color2 to color5 hold the values of AppResourceIds.ColorIds color0 to color3.
         */
        public static final int color0 = 0x7F06001B;
        public static final int color1 = 0x7F06001C;
        public static final int color2 = 0x7F060356;
        public static final int color3 = 0x7F060357;
        public static final int color4 = 0x7F060380;
        public static final int color5 = 0x7F06038B;
    }

    public static final class AdvertisingDimenIds {

        /**
         * Two consecutive runs, dimen0 to dimen6 from 0x7F070093 and dimen7 to dimen21 from
         * 0x7F0703A8, so dimen10 is 0x7F0703A8 + 3 = 0x7F0703AB.
         */
        public static final int dimen0 = 0x7F070093;
        public static final int dimen1 = 0x7F070094;
        public static final int dimen2 = 0x7F070095;
        public static final int dimen3 = 0x7F070096;
        public static final int dimen4 = 0x7F070097;
        public static final int dimen5 = 0x7F070098;
        public static final int dimen6 = 0x7F070099;
        public static final int dimen7 = 0x7F0703A8;
        public static final int dimen8 = 0x7F0703A9;
        public static final int dimen9 = 0x7F0703AA;
        public static final int dimen10 = 0x7F0703AB;
        public static final int dimen11 = 0x7F0703AC;
        public static final int dimen12 = 0x7F0703AD;
        public static final int dimen13 = 0x7F0703AE;
        public static final int dimen14 = 0x7F0703AF;
        public static final int dimen15 = 0x7F0703B0;
        public static final int dimen16 = 0x7F0703B1;
        public static final int dimen17 = 0x7F0703B2;
        public static final int dimen18 = 0x7F0703B3;
        public static final int dimen19 = 0x7F0703B4;
        public static final int dimen20 = 0x7F0703B5;
        public static final int dimen21 = 0x7F0703B6;
    }

    public static final class AdvertisingDrawableIds {

        /**
         * drawable1 to drawable11 are consecutive from 0x7F080368, while drawable0 sits two below;
         * drawableN equals AppResourceIds.DrawableIds drawable(N+1).
         */
        public static final int drawable0 = 0x7F080366;
        public static final int drawable1 = 0x7F080368;
        public static final int drawable2 = 0x7F080369;
        public static final int drawable3 = 0x7F08036A;
        public static final int drawable4 = 0x7F08036B;
        public static final int drawable5 = 0x7F08036C;
        public static final int drawable6 = 0x7F08036D;
        public static final int drawable7 = 0x7F08036E;
        public static final int drawable8 = 0x7F08036F;
        public static final int drawable9 = 0x7F080370;
        public static final int drawable10 = 0x7F080371;
        public static final int drawable11 = 0x7F080372;
    }

    public static final class AdvertisingIdIds {

        /**
         * id0 to id32 are consecutive, 0x7F0B003D to 0x7F0B005D, and id0 to id38 equal
         * AppResourceIds.ViewIds view0 to view38; after that the numbers drift, so id39
         * (0x7F0B015B) is view43 there.
         */
        public static final int id0 = 0x7F0B003D;
        public static final int id1 = 0x7F0B003E;
        public static final int id2 = 0x7F0B003F;
        public static final int id3 = 0x7F0B0040;
        public static final int id4 = 0x7F0B0041;
        public static final int id5 = 0x7F0B0042;
        public static final int id6 = 0x7F0B0043;
        public static final int id7 = 0x7F0B0044;
        public static final int id8 = 0x7F0B0045;
        public static final int id9 = 0x7F0B0046;
        public static final int id10 = 0x7F0B0047;
        public static final int id11 = 0x7F0B0048;
        public static final int id12 = 0x7F0B0049;
        public static final int id13 = 0x7F0B004A;
        public static final int id14 = 0x7F0B004B;
        public static final int id15 = 0x7F0B004C;
        public static final int id16 = 0x7F0B004D;
        public static final int id17 = 0x7F0B004E;
        public static final int id18 = 0x7F0B004F;
        public static final int id19 = 0x7F0B0050;
        public static final int id20 = 0x7F0B0051;
        public static final int id21 = 0x7F0B0052;
        public static final int id22 = 0x7F0B0053;
        public static final int id23 = 0x7F0B0054;
        public static final int id24 = 0x7F0B0055;
        public static final int id25 = 0x7F0B0056;
        public static final int id26 = 0x7F0B0057;
        public static final int id27 = 0x7F0B0058;
        public static final int id28 = 0x7F0B0059;
        public static final int id29 = 0x7F0B005A;
        public static final int id30 = 0x7F0B005B;
        public static final int id31 = 0x7F0B005C;
        public static final int id32 = 0x7F0B005D;
        public static final int id33 = 0x7F0B006B;
        public static final int id34 = 0x7F0B006D;
        public static final int id35 = 0x7F0B006F;
        public static final int id36 = 0x7F0B0077;
        public static final int id37 = 0x7F0B0079;
        public static final int id38 = 0x7F0B00E7;
        public static final int id39 = 0x7F0B015B;
        public static final int id40 = 0x7F0B0203;
        public static final int id41 = 0x7F0B02EA;
        public static final int id42 = 0x7F0B043B;
        public static final int id43 = 0x7F0B043F;
        public static final int id44 = 0x7F0B04DC;
        public static final int id45 = 0x7F0B04E6;
        public static final int id46 = 0x7F0B0551;
        public static final int id47 = 0x7F0B0598;
        public static final int id48 = 0x7F0B05E6;
        public static final int id49 = 0x7F0B05E7;
        public static final int id50 = 0x7F0B074B;
        public static final int id51 = 0x7F0B0753;
        public static final int id52 = 0x7F0B0754;
        public static final int id53 = 0x7F0B0755;
        public static final int id54 = 0x7F0B098B;
        public static final int id55 = 0x7F0B098C;
        public static final int id56 = 0x7F0B0AA1;
        /**
         * id57 to id69 are consecutive, so idN here is 0x7F0B0B34 + (N - 57); id69 is 0x7F0B0B40.
         */
        public static final int id57 = 0x7F0B0B34;
        public static final int id58 = 0x7F0B0B35;
        public static final int id59 = 0x7F0B0B36;
        public static final int id60 = 0x7F0B0B37;
        public static final int id61 = 0x7F0B0B38;
        public static final int id62 = 0x7F0B0B39;
        public static final int id63 = 0x7F0B0B3A;
        public static final int id64 = 0x7F0B0B3B;
        public static final int id65 = 0x7F0B0B3C;
        public static final int id66 = 0x7F0B0B3D;
        public static final int id67 = 0x7F0B0B3E;
        public static final int id68 = 0x7F0B0B3F;
        public static final int id69 = 0x7F0B0B40;
        public static final int id70 = 0x7F0B0B49;
        public static final int id71 = 0x7F0B0B4A;
        public static final int id72 = 0x7F0B0B77;
        public static final int id73 = 0x7F0B0B82;
        public static final int id74 = 0x7F0B0C7C;
        public static final int id75 = 0x7F0B0C7D;
        public static final int id76 = 0x7F0B0C7E;
        public static final int id77 = 0x7F0B0C7F;
        public static final int id78 = 0x7F0B0C81;
    }

    public static final class AdvertisingIntegerIds {

        public static final int integer0 = 0x7F0C0055;
    }

    public static final class AdvertisingLayoutIds {

        /**
         * Each layoutN equals AppResourceIds.LayoutIds layout(N+1), e.g. layout0 here and layout1
         * there are both 0x7F0E009E.
         */
        public static final int layout0 = 0x7F0E009E;
        public static final int layout1 = 0x7F0E0282;
        public static final int layout2 = 0x7F0E0283;
        public static final int layout3 = 0x7F0E028C;
        public static final int layout4 = 0x7F0E028D;
        public static final int layout5 = 0x7F0E0291;
        public static final int layout6 = 0x7F0E0292;
    }

    public static final class AdvertisingStringIds {

        /**
         * Only string2 also appears in AppResourceIds, as StringIds.string0.
         */
        public static final int string0 = 0x7F14032B;
        public static final int string1 = 0x7F14032E;
        public static final int string2 = 0x7F141058;
    }

    public static final class AdvertisingStyleIds {

        /**
         * style0 to style4 match AppResourceIds.StyleIds style0 to style4, and style5 and style6
         * match style12 and style13 there.
         */
        public static final int style0 = 0x7F150243;
        public static final int style1 = 0x7F150244;
        public static final int style2 = 0x7F150246;
        public static final int style3 = 0x7F150249;
        public static final int style4 = 0x7F15024B;
        public static final int style5 = 0x7F1504A0;
        public static final int style6 = 0x7F1504A1;
    }

    public static final class AdvertisingStyleableIds {

        /**
         * Index runs restart at 0 with lengths 2, 5, 7, 10, 3, 2, 12 and 2, matching in order the
         * lengths of styleable43 to styleable50, so each run lists exactly the valid positions of
         * one array; this first run indexes styleable43.
         */
        public static final int styleable0 = 0;
        public static final int styleable1 = 1;
        /**
         * Positions of styleable44: styleable5 is 3, and styleable44[3] is 0x7F04003A, the value
         * of attr0.
         */
        public static final int styleable2 = 0;
        public static final int styleable3 = 1;
        public static final int styleable4 = 2;
        public static final int styleable5 = 3;
        public static final int styleable6 = 4;
        /**
         * Positions of styleable45, whose entries are attr2 to attr8 in order, so styleable13 (6)
         * selects attr8, 0x7F040297.
         */
        public static final int styleable7 = 0;
        public static final int styleable8 = 1;
        public static final int styleable9 = 2;
        public static final int styleable10 = 3;
        public static final int styleable11 = 4;
        public static final int styleable12 = 5;
        public static final int styleable13 = 6;
        /**
         * Positions of styleable46; the first five entries begin 0x0101, and styleable19 (5) is
         * the first to select an attr value, attr1 (0x7F04028F).
         */
        public static final int styleable14 = 0;
        public static final int styleable15 = 1;
        public static final int styleable16 = 2;
        public static final int styleable17 = 3;
        public static final int styleable18 = 4;
        public static final int styleable19 = 5;
        public static final int styleable20 = 6;
        public static final int styleable21 = 7;
        public static final int styleable22 = 8;
        public static final int styleable23 = 9;
        /**
         * Positions of styleable47; styleable26 (2) selects 0x010100D1, which is at position 1 in
         * styleable48, so an index is valid only for its own array.
         */
        public static final int styleable24 = 0;
        public static final int styleable25 = 1;
        public static final int styleable26 = 2;
        /**
         * Positions of styleable48, which shares both of its entries with styleable47.
         */
        public static final int styleable27 = 0;
        public static final int styleable28 = 1;
        /**
         * Positions of styleable49, the longest run; styleable40 (11) selects its last entry,
         * 0x01010513.
         */
        public static final int styleable29 = 0;
        public static final int styleable30 = 1;
        public static final int styleable31 = 2;
        public static final int styleable32 = 3;
        public static final int styleable33 = 4;
        public static final int styleable34 = 5;
        public static final int styleable35 = 6;
        public static final int styleable36 = 7;
        public static final int styleable37 = 8;
        public static final int styleable38 = 9;
        public static final int styleable39 = 10;
        public static final int styleable40 = 11;
        /**
         * Positions of styleable50, whose first entry 0x010101A5 is also the first of styleable44.
         */
        public static final int styleable41 = 0;
        public static final int styleable42 = 1;
        /**
         * Every array is in ascending order and its positions are fixed by the index runs above,
         * so adding or removing an entry shifts the positions after it and the matching run has to
         * change with it.
         */
        public static final int[] styleable43 = new int[] { 0x7F0404B6, 0x7F0404FA };
        public static final int[] styleable44 = new int[] { 0x010101A5, 0x0101031F, 0x01010647, 0x7F04003A, 0x7F04031F };
        public static final int[] styleable45 = new int[] { 0x7F040291, 0x7F040292, 0x7F040293, 0x7F040294, 0x7F040295, 0x7F040296, 0x7F040297 };
        public static final int[] styleable46 = new int[] { 0x01010532, 0x01010533, 0x0101053F, 0x0101056F, 0x01010570, 0x7F04028F, 0x7F040298, 0x7F040299, 0x7F04029A, 0x7F04060F };
        public static final int[] styleable47 = new int[] { 0x01010003, 0x010100D0, 0x010100D1 };
        public static final int[] styleable48 = new int[] { 0x01010003, 0x010100D1 };
        public static final int[] styleable49 = new int[] { 0x0101019D, 0x0101019E, 0x010101A1, 0x010101A2, 0x010101A3, 0x010101A4, 0x01010201, 0x0101020B, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };
        public static final int[] styleable50 = new int[] { 0x010101A5, 0x01010514 };
    }
}
