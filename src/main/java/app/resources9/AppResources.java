/*
 * Groups fixed int resource ids by kind into nested classes of public constants: strings,
 * attributes, colors, drawables, dimensions, widget ids, one layout, one theme, styles and
 * styleable arrays. Nothing here computes a value; each constant is a literal. The styleable part
 * pairs int arrays with index constants that give positions inside those arrays, and several
 * attribute ids from AttrIds reappear as entries in those arrays.
 */
package app.resources9;

public final class AppResources {

    public static final class StringIds {
        public static final int stringA = 2131624578;
        public static final int stringB = 2131624579;
        public static final int stringC = 2131624588;
        public static final int stringD = 2131624589;
        public static final int stringE = 2131624593;
        public static final int stringF = 2131624594;
    }

    /**
     * Several of these values recur inside StyleableIds arrays: attrA in styleableA, attrC through
     * attrH in styleableG, and attrB and attrI through attrL in styleableO.
     */
    public static final class AttrIds {
        public static final int attrA = 2130968634;
        public static final int attrB = 2130969231;
        public static final int attrC = 2130969233;
        public static final int attrD = 2130969234;
        public static final int attrE = 2130969235;
        public static final int attrF = 2130969236;
        public static final int attrG = 2130969237;
        public static final int attrH = 2130969238;
        public static final int attrI = 2130969240;
        public static final int attrJ = 2130969241;
        public static final int attrK = 2130969242;
        public static final int attrL = 2130970127;
    }

    public static final class ColorIds {
        public static final int colorA = 2131100502;
        public static final int colorB = 2131100503;
        public static final int colorC = 2131100544;
        public static final int colorD = 2131100555;
    }

    public static final class DrawableIds {
        public static final int drawableA = 2131231590;
        public static final int drawableB = 2131231592;
        public static final int drawableC = 2131231593;
        public static final int drawableD = 2131231594;
        public static final int drawableE = 2131231595;
        public static final int drawableF = 2131231596;
        public static final int drawableG = 2131231597;
        public static final int drawableH = 2131231598;
        public static final int drawableI = 2131231599;
        public static final int drawableJ = 2131231600;
        public static final int drawableK = 2131231601;
        public static final int drawableL = 2131231602;
    }

    /**
     * Twenty-two dimension ids in two runs of consecutive values, dimenA to dimenG and dimenH to
     * dimenV.
     */
    public static final class DimenIds {
        public static final int dimenA = 2131165331;
        public static final int dimenB = 2131165332;
        public static final int dimenC = 2131165333;
        public static final int dimenD = 2131165334;
        public static final int dimenE = 2131165335;
        public static final int dimenF = 2131165336;
        public static final int dimenG = 2131165337;
        public static final int dimenH = 2131166120;
        public static final int dimenI = 2131166121;
        public static final int dimenJ = 2131166122;
        public static final int dimenK = 2131166123;
        public static final int dimenL = 2131166124;
        public static final int dimenM = 2131166125;
        public static final int dimenN = 2131166126;
        public static final int dimenO = 2131166127;
        public static final int dimenP = 2131166128;
        public static final int dimenQ = 2131166129;
        public static final int dimenR = 2131166130;
        public static final int dimenS = 2131166131;
        public static final int dimenT = 2131166132;
        public static final int dimenU = 2131166133;
        public static final int dimenV = 2131166134;
    }

    /**
     * These constants are not in numeric order; idCapA and idCapB are larger than most of the ids
     * listed after them.
     */
    public static final class WidgetIds {
        public static final int idCapA = 2131430263;
        public static final int idA = 2131427435;
        public static final int idB = 2131427437;
        public static final int idC = 2131427439;
        public static final int idD = 2131427447;
        public static final int idE = 2131427449;
        public static final int idF = 2131427559;
        public static final int idG = 2131427675;
        public static final int idH = 2131427843;
        public static final int idCapB = 2131430274;
        public static final int idI = 2131428411;
        public static final int idJ = 2131428572;
        public static final int idK = 2131428582;
        public static final int idL = 2131428689;
        public static final int idM = 2131428760;
        public static final int idN = 2131428838;
        public static final int idO = 2131428839;
        public static final int idP = 2131429195;
        public static final int idQ = 2131429203;
        public static final int idR = 2131429204;
        public static final int idS = 2131429205;
        public static final int idT = 2131429771;
        public static final int idU = 2131429772;
        public static final int idV = 2131430205;
        public static final int idW = 2131430206;
        public static final int idX = 2131430207;
        public static final int idY = 2131430217;
        public static final int idZ = 2131430218;
    }

    public static final class LayoutIds {
        public static final int layoutA = 2131492949;
    }

    public static final class ThemeIds {
        public static final int themeA = 2132021336;
    }

    public static final class StyleIds {
        public static final int styleA = 2132083267;
        public static final int styleB = 2132083268;
        public static final int styleC = 2132083270;
        public static final int styleD = 2132083273;
        public static final int styleE = 2132083275;
        public static final int styleF = 2132083872;
        public static final int styleG = 2132083873;
    }

    /**
     * Each int array lists attribute ids, and the int constants that follow it are positions in
     * that array, starting at 0 and running one per entry; inserting, removing or reordering an
     * entry shifts positions, so the matching index constants must change with it.
     */
    public static final class StyleableIds {
        /**
         * Five entries, covered by indexA to indexE (0 to 4); its fourth entry, at indexD, equals
         * attrA.
         */
        public static final int[] styleableA = new int[]{16843173, 16843551, 16844359, 2130968634, 2130969375};
        public static final int indexA = 0;
        public static final int indexB = 1;
        public static final int indexC = 2;
        public static final int indexD = 3;
        public static final int indexE = 4;
        /**
         * Seven entries, covered by indexF to indexL (0 to 6); the first six equal attrC to attrH
         * in order, and the last value has no AttrIds constant.
         */
        public static final int[] styleableG = new int[]{2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
                2130969238, 2130969239};
        /**
         * Worked example: attrF is 2130969236, the fourth entry of styleableG, and indexI is 3, so
         * indexI selects attrF's slot.
         */
        public static final int indexF = 0;
        public static final int indexG = 1;
        public static final int indexH = 2;
        public static final int indexI = 3;
        public static final int indexJ = 4;
        public static final int indexK = 5;
        public static final int indexL = 6;

        /**
         * Ten entries, covered by slotP to slotY (0 to 9); the last five equal attrB, attrI,
         * attrJ, attrK and attrL.
         */
        public static final int[] styleableO = new int[]{16844082, 16844083, 16844095, 16844143, 16844144,
                2130969231, 2130969240, 2130969241, 2130969242, 2130970127};
        /**
         * For example, slotU is 5, the position of attrB, and slotY is 9, the position of attrL.
         */
        public static final int slotP = 0;
        public static final int slotQ = 1;
        public static final int slotR = 2;
        public static final int slotS = 3;
        public static final int slotT = 4;
        public static final int slotU = 5;
        public static final int slotV = 6;
        public static final int slotW = 7;
        public static final int slotX = 8;
        public static final int slotY = 9;

        /**
         * Twelve entries, covered by slotCapA to slotCapL (0 to 11); none of them matches an
         * AttrIds constant.
         */
        public static final int[] styleableZ = new int[]{16843165, 16843166, 16843169, 16843170,
                16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int slotCapA = 0;
        public static final int slotCapB = 1;
        public static final int slotCapC = 2;
        public static final int slotCapD = 3;
        public static final int slotCapE = 4;
        public static final int slotCapF = 5;
        public static final int slotCapG = 6;
        public static final int slotCapH = 7;
        public static final int slotCapI = 8;
        public static final int slotCapJ = 9;
        public static final int slotCapK = 10;
        public static final int slotCapL = 11;

        /**
         * Two entries, covered by slotN (0) and slotO (1); its first value equals the first entry
         * of styleableA.
         */
        public static final int[] styleableM = new int[]{16843173, 16844052};
        public static final int slotN = 0;
        public static final int slotO = 1;
    }
}
