/*
 * Holds int constants grouped into nested classes by kind, with no logic; every member is a static
 * final field that callers read directly. Under Styleable, int arrays collect values, several of
 * them equal to the Attr constants, and the index constants restart at zero in runs whose lengths
 * equal the lengths of those arrays.
 */
package resources.ids;

/**
 * Every int field here has a literal initializer, so Java treats it as a compile-time constant and
 * copies the value into classes that read it; a changed value reaches them only after they are
 * recompiled.
 */
public final class ResourceIds {
    /**
     * Every Attr value reappears in a Styleable array: attrIdA in styleableArrayA, attrIdC through
     * attrIdH in styleableArrayG, and attrIdB, attrIdI, attrIdJ, attrIdK and attrIdL in
     * styleableArrayO, so changing one here leaves the array holding the old number.
     */
    public static final class Attr {
        public static final int attrIdA = 2130968634;

        /**
         * attrIdB sits two below attrIdC, outside the run of attrIdC through attrIdH, and belongs
         * to styleableArrayO rather than styleableArrayG.
         */
        public static final int attrIdB = 2130969231;

        public static final int attrIdC = 2130969233;

        public static final int attrIdD = 2130969234;

        public static final int attrIdE = 2130969235;

        public static final int attrIdF = 2130969236;

        public static final int attrIdG = 2130969237;

        public static final int attrIdH = 2130969238;

        /**
         * The value between attrIdH and attrIdI, 2130969239, has no constant here yet ends
         * styleableArrayG, so the run of consecutive values breaks at this line.
         */
        public static final int attrIdI = 2130969240;

        public static final int attrIdJ = 2130969241;

        public static final int attrIdK = 2130969242;

        public static final int attrIdL = 2130970127;
    }

    /**
     * The four values form two consecutive pairs: boolIdA with boolIdB, and boolIdC with boolIdD.
     */
    public static final class Bool {
        public static final int boolIdA = 2131099675;

        public static final int boolIdB = 2131099676;

        public static final int boolIdC = 2131100502;

        public static final int boolIdD = 2131100503;
    }

    /**
     * Two runs of consecutive values: dimenIdA through dimenIdG, then dimenIdH through dimenIdV,
     * each step adding one.
     */
    public static final class Dimen {
        public static final int dimenIdA = 2131165331;

        public static final int dimenIdB = 2131165332;

        public static final int dimenIdC = 2131165333;

        public static final int dimenIdD = 2131165334;

        public static final int dimenIdE = 2131165335;

        public static final int dimenIdF = 2131165336;

        public static final int dimenIdG = 2131165337;

        public static final int dimenIdH = 2131166120;

        public static final int dimenIdI = 2131166121;

        public static final int dimenIdJ = 2131166122;

        public static final int dimenIdK = 2131166123;

        public static final int dimenIdL = 2131166124;

        public static final int dimenIdM = 2131166125;

        public static final int dimenIdN = 2131166126;

        public static final int dimenIdO = 2131166127;

        public static final int dimenIdP = 2131166128;

        public static final int dimenIdQ = 2131166129;

        public static final int dimenIdR = 2131166130;

        public static final int dimenIdS = 2131166131;

        public static final int dimenIdT = 2131166132;

        public static final int dimenIdU = 2131166133;

        public static final int dimenIdV = 2131166134;
    }

    /**
     * drawableIdA stands alone, one value skipped below drawableIdB; drawableIdB through
     * drawableIdL are eleven consecutive values.
     */
    public static final class Drawable {
        public static final int drawableIdA = 2131231590;

        public static final int drawableIdB = 2131231592;

        public static final int drawableIdC = 2131231593;

        public static final int drawableIdD = 2131231594;

        public static final int drawableIdE = 2131231595;

        public static final int drawableIdF = 2131231596;

        public static final int drawableIdG = 2131231597;

        public static final int drawableIdH = 2131231598;

        public static final int drawableIdI = 2131231599;

        public static final int drawableIdJ = 2131231600;

        public static final int drawableIdK = 2131231601;

        public static final int drawableIdL = 2131231602;
    }

    /**
     * Declaration order is not value order: the lower-case and 0-suffixed names alternate, and
     * idLowerA through idLowerZ followed by idA through idG form one unbroken run of 33 values,
     * from 2131427389 to 2131427421.
     */
    public static final class Id {
        public static final int idA = 2131427415;

        public static final int idB = 2131427416;

        public static final int idC = 2131427417;

        public static final int idD = 2131427418;

        public static final int idE = 2131427419;

        public static final int idF = 2131427420;

        public static final int idG = 2131427421;

        public static final int idH = 2131427435;

        public static final int idI = 2131427437;

        public static final int idJ = 2131427439;

        public static final int idK = 2131427447;

        public static final int idL = 2131427449;

        public static final int idM = 2131427559;

        public static final int idN = 2131427675;

        public static final int idO = 2131427843;

        public static final int idP = 2131428074;

        public static final int idQ = 2131428411;

        public static final int idR = 2131428572;

        public static final int idS = 2131428582;

        public static final int idT = 2131428689;

        public static final int idU = 2131428760;

        public static final int idV = 2131428838;

        public static final int idW = 2131428839;

        public static final int idX = 2131429195;

        public static final int idY = 2131429203;

        public static final int idZ = 2131429204;

        /**
         * Every value from here up to idG is taken, with no gap left inside that run.
         */
        public static final int idLowerA = 2131427389;

        /**
         * idA0 is one above idZ, continuing the upper-case run rather than the lower-case one
         * beside it.
         */
        public static final int idA0 = 2131429205;

        public static final int idLowerB = 2131427390;

        public static final int idB0 = 2131429771;

        public static final int idLowerC = 2131427391;

        public static final int idC0 = 2131429772;

        public static final int idLowerD = 2131427392;

        public static final int idD0 = 2131430196;

        public static final int idLowerE = 2131427393;

        public static final int idE0 = 2131430197;

        public static final int idLowerF = 2131427394;

        public static final int idF0 = 2131430198;

        public static final int idLowerG = 2131427395;

        public static final int idG0 = 2131430199;

        public static final int idLowerH = 2131427396;

        public static final int idH0 = 2131430203;

        public static final int idLowerI = 2131427397;

        public static final int idI0 = 2131430205;

        public static final int idLowerJ = 2131427398;

        public static final int idJ0 = 2131430206;

        public static final int idLowerK = 2131427399;

        public static final int idK0 = 2131430207;

        public static final int idLowerL = 2131427400;

        public static final int idL0 = 2131430217;

        public static final int idLowerM = 2131427401;

        public static final int idM0 = 2131430218;

        public static final int idLowerN = 2131427402;

        public static final int idN0 = 2131430263;

        public static final int idLowerO = 2131427403;

        public static final int idO0 = 2131430274;

        /**
         * From idLowerP on, the lower-case names have no 0-suffixed partner; idO0 is the last of
         * those.
         */
        public static final int idLowerP = 2131427404;

        public static final int idLowerQ = 2131427405;

        public static final int idLowerR = 2131427406;

        public static final int idLowerS = 2131427407;

        public static final int idLowerT = 2131427408;

        public static final int idLowerU = 2131427409;

        public static final int idLowerV = 2131427410;

        public static final int idLowerW = 2131427411;

        public static final int idLowerX = 2131427412;

        public static final int idLowerY = 2131427413;

        public static final int idLowerZ = 2131427414;
    }

    public static final class Layout {
        public static final int layoutIdA = 2131492949;
    }

    /**
     * After menuIdA the values come in consecutive pairs: menuIdB with menuIdC, menuIdD with
     * menuIdE, menuIdF with menuIdG.
     */
    public static final class Menu {
        public static final int menuIdA = 2131624094;

        public static final int menuIdB = 2131624578;

        public static final int menuIdC = 2131624579;

        public static final int menuIdD = 2131624588;

        public static final int menuIdE = 2131624589;

        public static final int menuIdF = 2131624593;

        public static final int menuIdG = 2131624594;
    }

    public static final class StringRes {
        public static final int stringIdA = 2132021336;
    }

    /**
     * Two consecutive pairs, styleIdA with styleIdB and styleIdF with styleIdG; the values between
     * them leave gaps.
     */
    public static final class Style {
        public static final int styleIdA = 2132083267;

        public static final int styleIdB = 2132083268;

        public static final int styleIdC = 2132083270;

        public static final int styleIdD = 2132083273;

        public static final int styleIdE = 2132083275;

        public static final int styleIdF = 2132083872;

        public static final int styleIdG = 2132083873;
    }

    /**
     * The index constants come in five runs starting at zero, of twelve, two, five, seven and ten
     * values, matching the lengths of styleableArrayZ, styleableArrayM, styleableArrayA,
     * styleableArrayG and styleableArrayO in that order.
     */
    public static final class Styleable {
        public static final int styleableIndexA = 0;

        public static final int styleableIndexB = 1;

        public static final int styleableIndexC = 2;

        public static final int styleableIndexD = 3;

        public static final int styleableIndexE = 4;

        public static final int styleableIndexF = 5;

        public static final int styleableIndexG = 6;

        public static final int styleableIndexH = 7;

        public static final int styleableIndexI = 8;

        public static final int styleableIndexJ = 9;

        public static final int styleableIndexK = 10;

        public static final int styleableIndexL = 11;

        /**
         * Second run, two values.
         */
        public static final int styleableIndexN = 0;

        public static final int styleableIndexO = 1;

        /**
         * Third run, five values; the names switch to a 0 suffix here.
         */
        public static final int styleableIndexB0 = 0;

        public static final int styleableIndexC0 = 1;

        public static final int styleableIndexD0 = 2;

        public static final int styleableIndexE0 = 3;

        public static final int styleableIndexF0 = 4;

        /**
         * Fourth run, seven values, with styleableIndexM at 5 among the 2-suffixed names.
         */
        public static final int styleableIndexH2 = 0;

        public static final int styleableIndexI2 = 1;

        public static final int styleableIndexJ2 = 2;

        public static final int styleableIndexK2 = 3;

        public static final int styleableIndexL2 = 4;

        public static final int styleableIndexM = 5;

        public static final int styleableIndexN2 = 6;

        /**
         * Fifth and last run, ten values.
         */
        public static final int styleableIndexP = 0;

        public static final int styleableIndexQ = 1;

        public static final int styleableIndexR = 2;

        public static final int styleableIndexS = 3;

        public static final int styleableIndexT = 4;

        public static final int styleableIndexU = 5;

        public static final int styleableIndexV = 6;

        public static final int styleableIndexW = 7;

        public static final int styleableIndexX = 8;

        public static final int styleableIndexY = 9;

        /**
         * Every array lists its values in ascending order. Here only 2130968634, which is attrIdA,
         * has a constant in this file; 16843173 also opens styleableArrayM, and 2130969375 appears
         * nowhere else.
         */
        public static final int[] styleableArrayA = new int[]{ 16843173, 16843551, 16844359, 2130968634, 2130969375 };

        /**
         * attrIdC through attrIdH in order, then 2130969239, which has no Attr constant.
         */
        public static final int[] styleableArrayG = new int[]{ 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239 };

        /**
         * Five smaller values, then attrIdB, attrIdI, attrIdJ, attrIdK and attrIdL in ascending
         * order.
         */
        public static final int[] styleableArrayO = new int[]{ 16844082, 16844083, 16844095, 16844143, 16844144, 2130969231, 2130969240, 2130969241, 2130969242, 2130970127 };

        /**
         * Twelve values, none of which matches a constant declared in this file.
         */
        public static final int[] styleableArrayZ = new int[]{ 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,16844048, 16844049, 16844050, 16844051 };

        /**
         * Two values; the first is also the first entry of styleableArrayA.
         */
        public static final int[] styleableArrayM = new int[]{ 16843173, 16844052 };
    }
}
