/*
 * Provides a second set of fixed int values in ten static holder classes with no methods. Most
 * fields are constant variables, but a few get their values in static blocks, and code reading one
 * of those loads and initializes its holder first. Many values equal those in
 * app.advertising.AdvertisingResourceIds at shifted field numbers, and StyleableIds pairs runs of
 * index constants with int arrays as that class does. Outside StyleableIds, the values in each
 * holder rise with the field number.
 */
package app.res.ids;

public final class AppResourceIds {

    public static final class AttrIds {

        /**
         * attr1 to attr5 are consecutive from 0x7F040054 and, with attr16, make up styleable42;
         * most others reuse AdvertisingAttrIds values at other numbers, e.g. attr7 here and attr2
         * there are both 0x7F040291.
         */
        public static final int attr0 = 0x7F04003A;
        public static final int attr1 = 0x7F040054;
        public static final int attr2 = 0x7F040055;
        public static final int attr3 = 0x7F040056;
        public static final int attr4 = 0x7F040057;
        public static final int attr5 = 0x7F040058;
        public static final int attr6 = 0x7F04028F;
        public static final int attr7 = 0x7F040291;
        public static final int attr8 = 0x7F040292;
        public static final int attr9 = 0x7F040293;
        public static final int attr10 = 0x7F040294;
        public static final int attr11 = 0x7F040295;
        public static final int attr12 = 0x7F040296;
        public static final int attr13 = 0x7F040298;
        public static final int attr14 = 0x7F040299;
        public static final int attr15 = 0x7F04029A;
        public static final int attr16 = 0x7F0402F2;
        public static final int attr17 = 0x7F04060F;
    }

    public static final class ColorIds {

        /**
         * colorN here has the value of AdvertisingColorIds color(N+2).
         */
        public static final int color0 = 0x7F060356;
        public static final int color1 = 0x7F060357;
        public static final int color2 = 0x7F060380;
        public static final int color3 = 0x7F06038B;
    }

    public static final class DimenIds {

        /**
         * dimen0 (0x7F070067) has no equal in AdvertisingDimenIds; from dimen1 on, dimenN here
         * equals dimen(N-1) there, e.g. dimen8 here and dimen7 there are both 0x7F0703A8.
         */
        public static final int dimen0 = 0x7F070067;
        public static final int dimen1 = 0x7F070093;
        public static final int dimen2 = 0x7F070094;
        public static final int dimen3 = 0x7F070095;
        public static final int dimen4 = 0x7F070096;
        public static final int dimen5 = 0x7F070097;
        public static final int dimen6 = 0x7F070098;
        public static final int dimen7 = 0x7F070099;
        public static final int dimen8 = 0x7F0703A8;
        public static final int dimen9 = 0x7F0703A9;
        public static final int dimen10 = 0x7F0703AA;
        public static final int dimen11 = 0x7F0703AB;
        public static final int dimen12 = 0x7F0703AC;
        public static final int dimen13 = 0x7F0703AD;
        public static final int dimen14 = 0x7F0703AE;
        public static final int dimen15 = 0x7F0703AF;
        public static final int dimen16 = 0x7F0703B0;
        public static final int dimen17 = 0x7F0703B1;
        public static final int dimen18 = 0x7F0703B2;
        public static final int dimen19 = 0x7F0703B3;
        public static final int dimen20 = 0x7F0703B4;
        public static final int dimen21 = 0x7F0703B5;
        public static final int dimen22 = 0x7F0703B6;
    }

    public static final class DrawableIds {

        /**
         * drawable0 (0x7F080096) has no equal in AdvertisingDrawableIds; from drawable1 on,
         * drawableN here equals drawable(N-1) there.
         */
        public static final int drawable0 = 0x7F080096;
        public static final int drawable1 = 0x7F080366;
        public static final int drawable2 = 0x7F080368;
        public static final int drawable3 = 0x7F080369;
        public static final int drawable4 = 0x7F08036A;
        public static final int drawable5 = 0x7F08036B;
        public static final int drawable6 = 0x7F08036C;
        public static final int drawable7 = 0x7F08036D;
        public static final int drawable8 = 0x7F08036E;
        public static final int drawable9 = 0x7F08036F;
        public static final int drawable10 = 0x7F080370;
        public static final int drawable11 = 0x7F080371;
        public static final int drawable12 = 0x7F080372;
    }

    public static final class ViewIds {

        /**
         * view0 to view38 equal AdvertisingIdIds id0 to id38; later offsets differ, e.g. view43
         * (0x7F0B015B) is id39 there and view47 (0x7F0B04DC) is id44, so match values, not
         * numbers.
         */
        public static final int view0 = 0x7F0B003D;
        public static final int view1 = 0x7F0B003E;
        public static final int view2 = 0x7F0B003F;
        public static final int view3 = 0x7F0B0040;
        public static final int view4 = 0x7F0B0041;
        public static final int view5 = 0x7F0B0042;
        public static final int view6 = 0x7F0B0043;
        public static final int view7 = 0x7F0B0044;
        public static final int view8 = 0x7F0B0045;
        public static final int view9 = 0x7F0B0046;
        public static final int view10 = 0x7F0B0047;
        public static final int view11 = 0x7F0B0048;
        public static final int view12 = 0x7F0B0049;
        public static final int view13 = 0x7F0B004A;
        public static final int view14 = 0x7F0B004B;
        public static final int view15 = 0x7F0B004C;
        public static final int view16 = 0x7F0B004D;
        public static final int view17 = 0x7F0B004E;
        public static final int view18 = 0x7F0B004F;
        public static final int view19 = 0x7F0B0050;
        public static final int view20 = 0x7F0B0051;
        public static final int view21 = 0x7F0B0052;
        public static final int view22 = 0x7F0B0053;
        public static final int view23 = 0x7F0B0054;
        public static final int view24 = 0x7F0B0055;
        public static final int view25 = 0x7F0B0056;
        public static final int view26 = 0x7F0B0057;
        public static final int view27 = 0x7F0B0058;
        public static final int view28 = 0x7F0B0059;
        public static final int view29 = 0x7F0B005A;
        public static final int view30 = 0x7F0B005B;
        public static final int view31 = 0x7F0B005C;
        public static final int view32 = 0x7F0B005D;
        public static final int view33 = 0x7F0B006B;
        public static final int view34 = 0x7F0B006D;
        public static final int view35 = 0x7F0B006F;
        public static final int view36 = 0x7F0B0077;
        public static final int view37 = 0x7F0B0079;
        public static final int view38 = 0x7F0B00E7;
        /**
         * Blank finals set in the static block below, so none of them can label a switch case,
         * which needs a constant expression; their values 0x7F0B0106 to 0x7F0B0109 are consecutive
         * and fall between view38 and view43, keeping the order ascending.
         */
        public static final int view39;
        public static final int view40;
        public static final int view41;
        public static final int view42;
        public static final int view43 = 0x7F0B015B;
        public static final int view44 = 0x7F0B0203;
        public static final int view45 = 0x7F0B02EA;
        public static final int view46 = 0x7F0B043B;
        public static final int view47 = 0x7F0B04DC;
        public static final int view48 = 0x7F0B04E6;
        public static final int view49 = 0x7F0B0551;
        public static final int view50 = 0x7F0B0598;
        public static final int view51 = 0x7F0B05E6;
        public static final int view52 = 0x7F0B05E7;
        public static final int view53 = 0x7F0B074B;
        public static final int view54 = 0x7F0B0753;
        public static final int view55 = 0x7F0B0754;
        public static final int view56 = 0x7F0B0755;
        public static final int view57 = 0x7F0B098B;
        public static final int view58 = 0x7F0B098C;
        public static final int view59 = 0x7F0B0B34;
        public static final int view60 = 0x7F0B0B35;
        public static final int view61 = 0x7F0B0B36;
        public static final int view62 = 0x7F0B0B37;
        public static final int view63 = 0x7F0B0B3B;
        public static final int view64 = 0x7F0B0B3D;
        public static final int view65 = 0x7F0B0B3E;
        public static final int view66 = 0x7F0B0B3F;
        public static final int view67 = 0x7F0B0B49;
        public static final int view68 = 0x7F0B0B4A;
        public static final int view69 = 0x7F0B0B77;
        public static final int view70 = 0x7F0B0B82;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            view39 = 0x7F0B0106;
            view40 = 0x7F0B0107;
            view41 = 0x7F0B0108;
            view42 = 0x7F0B0109;
        }
    }

    public static final class IntegerIds {

        /**
         * Same value as AdvertisingIntegerIds.integer0.
         */
        public static final int integer0 = 0x7F0C0055;
    }

    public static final class LayoutIds {

        /**
         * Set in the static block to 0x7F0E004A, below layout1; layout1 to layout7 equal
         * AdvertisingLayoutIds layout0 to layout6.
         */
        public static final int layout0;
        public static final int layout1 = 0x7F0E009E;
        public static final int layout2 = 0x7F0E0282;
        public static final int layout3 = 0x7F0E0283;
        public static final int layout4 = 0x7F0E028C;
        public static final int layout5 = 0x7F0E028D;
        public static final int layout6 = 0x7F0E0291;
        public static final int layout7 = 0x7F0E0292;

        // Assigned at class initialization, so this is not a compile-time constant.
        static {
            layout0 = 0x7F0E004A;
        }
    }

    public static final class StringIds {

        public static final int string0 = 0x7F141058;
    }

    public static final class StyleIds {

        /**
         * style6 to style13 are consecutive, so styleN here is 0x7F15049A + (N - 6), e.g. style12
         * is 0x7F1504A0; style0 to style4, style12 and style13 match AdvertisingStyleIds.
         */
        public static final int style0 = 0x7F150243;
        public static final int style1 = 0x7F150244;
        public static final int style2 = 0x7F150246;
        public static final int style3 = 0x7F150249;
        public static final int style4 = 0x7F15024B;
        /**
         * Set by the static block to 0x7F1502C2, between style4 and style6; reading only the
         * constant-variable fields does not initialize StyleIds, but reading style5 does.
         */
        public static final int style5;
        public static final int style6 = 0x7F15049A;
        public static final int style7 = 0x7F15049B;
        public static final int style8 = 0x7F15049C;
        public static final int style9 = 0x7F15049D;
        public static final int style10 = 0x7F15049E;
        public static final int style11 = 0x7F15049F;
        public static final int style12 = 0x7F1504A0;
        public static final int style13 = 0x7F1504A1;

        // Assigned at class initialization, so this is not a compile-time constant.
        static {
            style5 = 0x7F1502C2;
        }
    }

    public static final class StyleableIds {

        /**
         * Index runs restart at 0 with lengths 6, 5, 7, 10, 12 and 2, matching in order the
         * lengths of styleable42 to styleable47, so each run lists the valid positions of one
         * array; this run indexes styleable42, where styleable5 (5) selects 0x7F0402F2, attr16.
         */
        public static final int styleable0 = 0;
        public static final int styleable1 = 1;
        public static final int styleable2 = 2;
        public static final int styleable3 = 3;
        public static final int styleable4 = 4;
        public static final int styleable5 = 5;
        /**
         * Positions of styleable43, which equals AdvertisingStyleableIds.styleable44; here
         * styleable9 (3) selects 0x7F04003A, where that class uses styleable5.
         */
        public static final int styleable6 = 0;
        public static final int styleable7 = 1;
        public static final int styleable8 = 2;
        public static final int styleable9 = 3;
        public static final int styleable10 = 4;
        /**
         * Positions of styleable44, whose entries run 0x7F040291 to 0x7F040297, so styleable11 (0)
         * selects attr7.
         */
        public static final int styleable11 = 0;
        public static final int styleable12 = 1;
        public static final int styleable13 = 2;
        public static final int styleable14 = 3;
        public static final int styleable15 = 4;
        public static final int styleable16 = 5;
        public static final int styleable17 = 6;
        /**
         * Positions of styleable45; styleable23 (5) is the first to select a 0x7F04 entry,
         * 0x7F04028F (attr6).
         */
        public static final int styleable18 = 0;
        public static final int styleable19 = 1;
        public static final int styleable20 = 2;
        public static final int styleable21 = 3;
        public static final int styleable22 = 4;
        public static final int styleable23 = 5;
        public static final int styleable24 = 6;
        public static final int styleable25 = 7;
        public static final int styleable26 = 8;
        public static final int styleable27 = 9;
        /**
         * Positions of styleable46, a twelve-entry array whose entries all begin 0x0101.
         */
        public static final int styleable28 = 0;
        public static final int styleable29 = 1;
        public static final int styleable30 = 2;
        public static final int styleable31 = 3;
        public static final int styleable32 = 4;
        public static final int styleable33 = 5;
        public static final int styleable34 = 6;
        public static final int styleable35 = 7;
        public static final int styleable36 = 8;
        public static final int styleable37 = 9;
        public static final int styleable38 = 10;
        public static final int styleable39 = 11;
        /**
         * Positions of styleable47, where styleable40 (0) selects 0x010101A5.
         */
        public static final int styleable40 = 0;
        public static final int styleable41 = 1;
        /**
         * styleable42 has no equal in AdvertisingStyleableIds, while styleable43 to styleable47
         * hold the same entries as its styleable44, 45, 46, 49 and 50; each array is ascending,
         * and an inserted or removed entry shifts the positions its run above must list.
         */
        public static final int[] styleable42 = new int[] { 0x7F040054, 0x7F040055, 0x7F040056, 0x7F040057, 0x7F040058, 0x7F0402F2 };
        public static final int[] styleable43 = new int[] { 0x010101A5, 0x0101031F, 0x01010647, 0x7F04003A, 0x7F04031F };
        public static final int[] styleable44 = new int[] { 0x7F040291, 0x7F040292, 0x7F040293, 0x7F040294, 0x7F040295, 0x7F040296, 0x7F040297 };
        public static final int[] styleable45 = new int[] { 0x01010532, 0x01010533, 0x0101053F, 0x0101056F, 0x01010570, 0x7F04028F, 0x7F040298, 0x7F040299, 0x7F04029A, 0x7F04060F };
        public static final int[] styleable46 = new int[] { 0x0101019D, 0x0101019E, 0x010101A1, 0x010101A2, 0x010101A3, 0x010101A4, 0x01010201, 0x0101020B, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };
        public static final int[] styleable47 = new int[] { 0x010101A5, 0x01010514 };
    }
}
