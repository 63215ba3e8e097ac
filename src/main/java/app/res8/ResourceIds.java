/*
 * Holds integer IDs grouped by kind in nested classes, plus StyleableIds arrays of attribute IDs
 * with index constants that give positions in those arrays. Nothing here computes anything: every
 * value is fixed at class initialization, and a few are assigned in static blocks instead of
 * initializers. Several AttrIds values reappear as separate literals inside the StyleableIds
 * arrays. Editing one copy therefore leaves the other unchanged.
 */
package app.res8;

/**
 * Идентификаторы ресурсов.
 * Поля, заданные в статических блоках, не являются константами времени компиляции.
 */
public final class ResourceIds {

    /**
     * Each value here is a compile-time constant, so code that reads it gets the number inlined
     * when compiled and must be recompiled to see a change.
     */
    public static final class DrawableIds {

        public static final int drawableA = 0x7F080366;
        public static final int drawableB = 0x7F080368;
        public static final int drawableC = 0x7F080369;
        public static final int drawableD = 0x7F08036A;
        public static final int drawableE = 0x7F08036B;
        public static final int drawableF = 0x7F08036C;
        public static final int drawableG = 0x7F08036D;
        public static final int drawableH = 0x7F08036E;
        public static final int drawableI = 0x7F08036F;
        public static final int drawableJ = 0x7F080370;
        public static final int drawableK = 0x7F080371;
        public static final int drawableL = 0x7F080372;
    }

    /**
     * Each array lists its IDs in ascending order, and the index constants named by the letters
     * after the array's letter give positions 0 to length minus 1. For example, styleableGroupA
     * has five entries and styleableIndexB to styleableIndexF are 0 to 4, so
     * styleableGroupA[styleableIndexF] is 0x7F04031F. Inserting an entry shifts every later
     * position, so the matching index constants would have to shift with it.
     */
    public static final class StyleableIds {

        /**
         * Five entries, with the 0x0101 values ahead of the 0x7F04 ones; 0x7F04003A equals
         * AttrIds.attrA.
         */
        public static final int[] styleableGroupA = {
            0x010101A5, 0x0101031F, 0x01010647, 0x7F04003A, 0x7F04031F
        };

        /**
         * Its two values equal AttrIds.attrM and attrT, and styleableIndexH (0) and
         * styleableIndexI (1) pick them out.
         */
        public static final int[] styleableGroupG = {
            0x7F04031E, 0x7F04053D
        };

        /**
         * Seven entries indexed by styleableIndexK to styleableIndexQ (0 to 6); the last six equal
         * AttrIds.attrN through attrS.
         */
        public static final int[] styleableGroupJ = {
            0x010100B3, 0x7F04032B, 0x7F04032C, 0x7F04032E, 0x7F040362, 0x7F040371, 0x7F040372
        };

        /**
         * Seven entries indexed by styleableIndexS to styleableIndexY (0 to 6); the first six
         * equal AttrIds.attrD through attrI, while 0x7F040297 has no AttrIds field.
         */
        public static final int[] styleableGroupR = {
            0x7F040291, 0x7F040292, 0x7F040293, 0x7F040294, 0x7F040295, 0x7F040296, 0x7F040297
        };

        /**
         * Ten entries indexed by styleableIndexUpperA to styleableIndexUpperJ (0 to 9); the last
         * five equal AttrIds.attrC, attrJ, attrK, attrL and attrU.
         */
        public static final int[] styleableGroupZ = {
            0x01010532, 0x01010533, 0x0101053F, 0x0101056F, 0x01010570, 0x7F04028F, 0x7F040298, 0x7F040299,
            0x7F04029A, 0x7F04060F
        };

        public static final int styleableIndexB = 0;
        public static final int styleableIndexC = 1;
        public static final int styleableIndexD = 2;
        public static final int styleableIndexE = 3;
        public static final int styleableIndexF = 4;

        /**
         * Set in the static block below, so unlike styleableIndexB these are not constant
         * expressions: reading one initializes StyleableIds at run time, and neither can be a
         * switch case label.
         */
        public static final int styleableIndexH;
        public static final int styleableIndexI;

        /**
         * Also set in the static block, with the same run-time reads; they index styleableGroupJ.
         */
        public static final int styleableIndexK;
        public static final int styleableIndexL;
        public static final int styleableIndexM;
        public static final int styleableIndexN;
        public static final int styleableIndexO;
        public static final int styleableIndexP;
        public static final int styleableIndexQ;

        public static final int styleableIndexS = 0;
        public static final int styleableIndexT = 1;
        public static final int styleableIndexU = 2;
        public static final int styleableIndexV = 3;
        public static final int styleableIndexW = 4;
        public static final int styleableIndexX = 5;
        public static final int styleableIndexY = 6;

        public static final int styleableIndexUpperA = 0;
        public static final int styleableIndexUpperB = 1;
        public static final int styleableIndexUpperC = 2;
        public static final int styleableIndexUpperD = 3;
        public static final int styleableIndexUpperE = 4;
        public static final int styleableIndexUpperF = 5;
        public static final int styleableIndexUpperG = 6;
        public static final int styleableIndexUpperH = 7;
        public static final int styleableIndexUpperI = 8;
        public static final int styleableIndexUpperJ = 9;

        public static final int styleableIndexUpperL = 0;
        public static final int styleableIndexUpperM = 1;
        public static final int styleableIndexUpperN = 2;
        public static final int styleableIndexUpperO = 3;
        public static final int styleableIndexUpperP = 4;
        public static final int styleableIndexUpperQ = 5;
        public static final int styleableIndexUpperR = 6;
        public static final int styleableIndexUpperS = 7;
        public static final int styleableIndexUpperT = 8;
        public static final int styleableIndexUpperU = 9;
        public static final int styleableIndexUpperV = 10;
        public static final int styleableIndexUpperW = 11;

        /**
         * Twelve entries, all starting 0x0101, indexed by styleableIndexUpperL to
         * styleableIndexUpperW (0 to 11).
         */
        public static final int[] styleableGroupUpperK = {
            0x0101019D, 0x0101019E, 0x010101A1, 0x010101A2, 0x010101A3, 0x010101A4, 0x01010201, 0x0101020B,
            0x01010510, 0x01010511, 0x01010512, 0x01010513
        };

        public static final int styleableIndexUpperY = 0;
        public static final int styleableIndexUpperZ = 1;

        /**
         * Two entries indexed by styleableIndexUpperY (0) and styleableIndexUpperZ (1); the first
         * equals the first entry of styleableGroupA.
         */
        public static final int[] styleableGroupUpperX = {
            0x010101A5, 0x01010514
        };

        static {
            styleableIndexH = 0;
            styleableIndexI = 1;
            styleableIndexK = 0;
            styleableIndexL = 1;
            styleableIndexM = 2;
            styleableIndexN = 3;
            styleableIndexO = 4;
            styleableIndexP = 5;
            styleableIndexQ = 6;
        }
    }

    /**
     * Values rise with letter order; themeH alone is set in a static block, so it is read at run
     * time while themeA to themeG are inlined.
     */
    public static final class ThemeIds {

        public static final int themeA = 0x7F150243;
        public static final int themeB = 0x7F150244;
        public static final int themeC = 0x7F150246;
        public static final int themeD = 0x7F150249;
        public static final int themeE = 0x7F15024B;
        public static final int themeF = 0x7F1504A0;
        public static final int themeG = 0x7F1504A1;
        public static final int themeH;

        static {
            themeH = 0x7F1505D1;
        }
    }

    /**
     * idA to idZ and idUpperA to idUpperG form one unbroken run from 0x7F0B003D to 0x7F0B005D, and
     * idUpperH onward climb with gaps. Each of idA to idV has a 0-suffixed partner with a larger
     * value, and idW to idZ have none. No two values in this class are equal.
     */
    public static final class ViewIds {

        public static final int idA = 0x7F0B003D;
        public static final int idA0 = 0x7F0B074A;

        public static final int idB = 0x7F0B003E;
        public static final int idB0 = 0x7F0B074B;

        public static final int idC = 0x7F0B003F;
        public static final int idC0 = 0x7F0B0753;

        public static final int idD = 0x7F0B0040;
        public static final int idD0 = 0x7F0B0754;

        public static final int idE = 0x7F0B0041;
        public static final int idE0 = 0x7F0B0755;

        public static final int idF = 0x7F0B0042;
        public static final int idF0 = 0x7F0B0989;

        public static final int idG = 0x7F0B0043;
        public static final int idG0 = 0x7F0B098B;

        public static final int idH = 0x7F0B0044;
        public static final int idH0 = 0x7F0B098C;

        public static final int idI = 0x7F0B0045;
        public static final int idI0 = 0x7F0B0AC4;

        public static final int idJ = 0x7F0B0046;
        public static final int idJ0 = 0x7F0B0B34;

        public static final int idK = 0x7F0B0047;
        public static final int idK0 = 0x7F0B0B35;

        public static final int idL = 0x7F0B0048;
        public static final int idL0 = 0x7F0B0B36;

        public static final int idM = 0x7F0B0049;
        public static final int idM0 = 0x7F0B0B37;

        public static final int idN = 0x7F0B004A;
        public static final int idN0 = 0x7F0B0B3B;

        public static final int idO = 0x7F0B004B;
        public static final int idO0 = 0x7F0B0B3D;

        public static final int idP = 0x7F0B004C;
        public static final int idP0 = 0x7F0B0B3E;

        public static final int idQ = 0x7F0B004D;
        public static final int idQ0 = 0x7F0B0B3F;

        public static final int idR = 0x7F0B004E;
        public static final int idR0 = 0x7F0B0B49;

        public static final int idS = 0x7F0B004F;
        public static final int idS0 = 0x7F0B0B4A;

        public static final int idT = 0x7F0B0050;
        public static final int idT0 = 0x7F0B0B77;

        public static final int idU = 0x7F0B0051;
        public static final int idU0 = 0x7F0B0B82;

        public static final int idV = 0x7F0B0052;
        public static final int idV0 = 0x7F0B0BA1;

        public static final int idW = 0x7F0B0053;
        public static final int idX = 0x7F0B0054;
        public static final int idY = 0x7F0B0055;
        public static final int idZ = 0x7F0B0056;

        public static final int idUpperA = 0x7F0B0057;
        public static final int idUpperB = 0x7F0B0058;
        public static final int idUpperC = 0x7F0B0059;
        public static final int idUpperD = 0x7F0B005A;
        public static final int idUpperE = 0x7F0B005B;
        public static final int idUpperF = 0x7F0B005C;
        public static final int idUpperG = 0x7F0B005D;

        public static final int idUpperH = 0x7F0B006B;
        public static final int idUpperI = 0x7F0B006D;
        public static final int idUpperJ = 0x7F0B006F;

        public static final int idUpperK = 0x7F0B0077;
        public static final int idUpperL = 0x7F0B0079;

        public static final int idUpperM = 0x7F0B00E7;
        public static final int idUpperN = 0x7F0B015B;
        public static final int idUpperO = 0x7F0B016C;
        public static final int idUpperP = 0x7F0B0203;
        public static final int idUpperQ = 0x7F0B02EA;
        public static final int idUpperR = 0x7F0B0369;
        public static final int idUpperS = 0x7F0B043B;
        public static final int idUpperT = 0x7F0B04DC;
        public static final int idUpperU = 0x7F0B04E6;
        public static final int idUpperV = 0x7F0B0551;
        public static final int idUpperW = 0x7F0B0598;
        public static final int idUpperX = 0x7F0B05CD;
        public static final int idUpperY = 0x7F0B05E6;
        public static final int idUpperZ = 0x7F0B05E7;
    }

    public static final class StringIds {

        public static final int stringA = 0x7F0E009E;
        public static final int stringB = 0x7F0E0282;
        public static final int stringC = 0x7F0E0283;
        public static final int stringD = 0x7F0E028C;
        public static final int stringE = 0x7F0E028D;
        public static final int stringF = 0x7F0E0291;
        public static final int stringG = 0x7F0E0292;
    }

    public static final class StyleIds {

        public static final int styleA = 0x7F141058;
    }

    public static final class ColorIds {

        public static final int colorA = 0x7F060356;
        public static final int colorB = 0x7F060357;
        public static final int colorC = 0x7F060380;
        public static final int colorD = 0x7F06038B;
    }

    /**
     * Values rise with letter order, attrB included; attrB is the only one set in a static block
     * and the only one found in no StyleableIds array.
     */
    public static final class AttrIds {

        public static final int attrA = 0x7F04003A;
        public static final int attrB;
        public static final int attrC = 0x7F04028F;
        public static final int attrD = 0x7F040291;
        public static final int attrE = 0x7F040292;
        public static final int attrF = 0x7F040293;
        public static final int attrG = 0x7F040294;
        public static final int attrH = 0x7F040295;
        public static final int attrI = 0x7F040296;
        public static final int attrJ = 0x7F040298;
        public static final int attrK = 0x7F040299;
        public static final int attrL = 0x7F04029A;

        public static final int attrM = 0x7F04031E;
        public static final int attrN = 0x7F04032B;
        public static final int attrO = 0x7F04032C;
        public static final int attrP = 0x7F04032E;
        public static final int attrQ = 0x7F040362;
        public static final int attrR = 0x7F040371;
        public static final int attrS = 0x7F040372;
        public static final int attrT = 0x7F04053D;
        public static final int attrU = 0x7F04060F;

        static {
            attrB = 0x7F04017D;
        }
    }

    public static final class LayoutIds {

        public static final int layoutA = 0x7F0C0055;
    }

    /**
     * Two unbroken runs: dimenA to dimenG cover 0x7F070093 to 0x7F070099, and dimenH to dimenV
     * cover 0x7F0703A8 to 0x7F0703B6.
     */
    public static final class DimenIds {

        public static final int dimenA = 0x7F070093;
        public static final int dimenB = 0x7F070094;
        public static final int dimenC = 0x7F070095;
        public static final int dimenD = 0x7F070096;
        public static final int dimenE = 0x7F070097;
        public static final int dimenF = 0x7F070098;
        public static final int dimenG = 0x7F070099;

        public static final int dimenH = 0x7F0703A8;
        public static final int dimenI = 0x7F0703A9;
        public static final int dimenJ = 0x7F0703AA;
        public static final int dimenK = 0x7F0703AB;
        public static final int dimenL = 0x7F0703AC;
        public static final int dimenM = 0x7F0703AD;
        public static final int dimenN = 0x7F0703AE;
        public static final int dimenO = 0x7F0703AF;
        public static final int dimenP = 0x7F0703B0;
        public static final int dimenQ = 0x7F0703B1;
        public static final int dimenR = 0x7F0703B2;
        public static final int dimenS = 0x7F0703B3;
        public static final int dimenT = 0x7F0703B4;
        public static final int dimenU = 0x7F0703B5;
        public static final int dimenV = 0x7F0703B6;
    }
}
