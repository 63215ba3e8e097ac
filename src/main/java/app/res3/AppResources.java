/*
 * Holds only int constants and int arrays, grouped into nested final classes by kind, with no
 * methods and no state that changes at run time. Every plain int field is a compile-time constant,
 * so Java copies its value into any class that reads it, and a changed value reaches that class
 * only after it is recompiled. StyleableIds ties the groups together: its arrays repeat some
 * AttrIds values, and its index constants give positions within those arrays.
 */
package app.res3;

final public class AppResources {

    /**
     * Every value here also appears in one StyleableIds array: attrA in styleableAttrsA, attrC to
     * attrH in styleableAttrsG, and attrB with attrI to attrL in styleableAttrsO. Those arrays
     * hold literals, not references to these fields, so changing a value here leaves them
     * unchanged.
     */
    final public static class AttrIds {

        public final static int attrA = 2130968634;
        public final static int attrB = 2130969231;
        public final static int attrC = 2130969233;
        public final static int attrD = 2130969234;
        public final static int attrE = 2130969235;
        public final static int attrF = 2130969236;
        public final static int attrG = 2130969237;
        public final static int attrH = 2130969238;
        public final static int attrI = 2130969240;
        public final static int attrJ = 2130969241;
        public final static int attrK = 2130969242;
        public final static int attrL = 2130970127;


    }

    /**
     * There are two runs of consecutive values: dimenA to dimenG, and dimenH to dimenV, which
     * starts higher.
     */
    final public static class DimenIds {

        public final static int dimenA = 2131165331;
        public final static int dimenB = 2131165332;
        public final static int dimenC = 2131165333;
        public final static int dimenD = 2131165334;
        public final static int dimenE = 2131165335;
        public final static int dimenF = 2131165336;
        public final static int dimenG = 2131165337;
        public final static int dimenH = 2131166120;
        public final static int dimenI = 2131166121;
        public final static int dimenJ = 2131166122;
        public final static int dimenK = 2131166123;
        public final static int dimenL = 2131166124;
        public final static int dimenM = 2131166125;
        public final static int dimenN = 2131166126;
        public final static int dimenO = 2131166127;
        public final static int dimenP = 2131166128;
        public final static int dimenQ = 2131166129;
        public final static int dimenR = 2131166130;
        public final static int dimenS = 2131166131;
        public final static int dimenT = 2131166132;
        public final static int dimenU = 2131166133;
        public final static int dimenV = 2131166134;


    }

    /**
     * drawableA is two below drawableB; from drawableB to drawableL, each value is one more than
     * the last.
     */
    final public static class DrawableIds {

        public final static int drawableA = 2131231590;
        public final static int drawableB = 2131231592;
        public final static int drawableC = 2131231593;
        public final static int drawableD = 2131231594;
        public final static int drawableE = 2131231595;
        public final static int drawableF = 2131231596;
        public final static int drawableG = 2131231597;
        public final static int drawableH = 2131231598;
        public final static int drawableI = 2131231599;
        public final static int drawableJ = 2131231600;
        public final static int drawableK = 2131231601;
        public final static int drawableL = 2131231602;


    }

    /**
     * viewIdA through viewIdUpperG run consecutively from 2131427389 to 2131427421. Later fields
     * keep rising, but with gaps, and the names continue as viewIdA0 to viewIdO0 after
     * viewIdUpperZ. Values rise strictly, so no two fields here share a value.
     */
    final public static class ViewIds {

        public final static int viewIdA = 2131427389;
        public final static int viewIdB = 2131427390;
        public final static int viewIdC = 2131427391;
        public final static int viewIdD = 2131427392;
        public final static int viewIdE = 2131427393;
        public final static int viewIdF = 2131427394;
        public final static int viewIdG = 2131427395;
        public final static int viewIdH = 2131427396;
        public final static int viewIdI = 2131427397;
        public final static int viewIdJ = 2131427398;
        public final static int viewIdK = 2131427399;
        public final static int viewIdL = 2131427400;
        public final static int viewIdM = 2131427401;
        public final static int viewIdN = 2131427402;
        public final static int viewIdO = 2131427403;
        public final static int viewIdP = 2131427404;
        public final static int viewIdQ = 2131427405;
        public final static int viewIdR = 2131427406;
        public final static int viewIdS = 2131427407;
        public final static int viewIdT = 2131427408;
        public final static int viewIdU = 2131427409;
        public final static int viewIdV = 2131427410;
        public final static int viewIdW = 2131427411;
        public final static int viewIdX = 2131427412;
        public final static int viewIdY = 2131427413;
        public final static int viewIdZ = 2131427414;
        public final static int viewIdUpperA = 2131427415;
        public final static int viewIdUpperB = 2131427416;
        public final static int viewIdUpperC = 2131427417;
        public final static int viewIdUpperD = 2131427418;
        public final static int viewIdUpperE = 2131427419;
        public final static int viewIdUpperF = 2131427420;
        public final static int viewIdUpperG = 2131427421;
        public final static int viewIdUpperH = 2131427435;
        public final static int viewIdUpperI = 2131427437;
        public final static int viewIdUpperJ = 2131427439;
        public final static int viewIdUpperK = 2131427447;
        public final static int viewIdUpperL = 2131427449;
        public final static int viewIdUpperM = 2131427559;
        public final static int viewIdUpperN = 2131427675;
        public final static int viewIdUpperO = 2131427843;
        public final static int viewIdUpperP = 2131428074;
        public final static int viewIdUpperQ = 2131428411;
        public final static int viewIdUpperR = 2131428572;
        public final static int viewIdUpperS = 2131428582;
        public final static int viewIdUpperT = 2131428689;
        public final static int viewIdUpperU = 2131428760;
        public final static int viewIdUpperV = 2131428838;
        public final static int viewIdUpperW = 2131428839;
        public final static int viewIdUpperX = 2131429195;
        public final static int viewIdUpperY = 2131429203;
        public final static int viewIdUpperZ = 2131429204;
        public final static int viewIdA0 = 2131429205;
        public final static int viewIdB0 = 2131429771;
        public final static int viewIdC0 = 2131429772;
        public final static int viewIdD0 = 2131430196;
        public final static int viewIdE0 = 2131430197;
        public final static int viewIdF0 = 2131430198;
        public final static int viewIdG0 = 2131430199;
        public final static int viewIdH0 = 2131430203;
        public final static int viewIdI0 = 2131430205;
        public final static int viewIdJ0 = 2131430206;
        public final static int viewIdK0 = 2131430207;
        public final static int viewIdL0 = 2131430217;
        public final static int viewIdM0 = 2131430218;
        public final static int viewIdN0 = 2131430263;
        public final static int viewIdO0 = 2131430274;


    }

    /**
     * The four values are in rising order, and only colorA and colorB are adjacent.
     */
    final public static class ColorIds {

        public final static int colorA = 2131100502;
        public final static int colorB = 2131100503;
        public final static int colorC = 2131100544;
        public final static int colorD = 2131100555;


    }

    final public static class StringIds {

        public final static int stringA = 2132021336;


    }

    /**
     * styleA to styleE rise in small steps; styleF and styleG are adjacent to each other and lie
     * far above them.
     */
    final public static class StyleIds {

        public final static int styleA = 2132083267;
        public final static int styleB = 2132083268;
        public final static int styleC = 2132083270;
        public final static int styleD = 2132083273;
        public final static int styleE = 2132083275;
        public final static int styleF = 2132083872;
        public final static int styleG = 2132083873;


    }

    /**
     * Holds five arrays and five runs of index constants. Each run counts up from zero and has as
     * many members as one array has entries: B to F (5) match styleableAttrsA, H to N (7) match
     * styleableAttrsG, P to Y (10) match styleableAttrsO, UpperA to UpperL (12) match
     * styleableAttrsZ, and UpperN and UpperO (2) match styleableAttrsUpperM. Read that way,
     * styleableIndexD = 2 picks styleableAttrsA[2], the third entry. Because an index is a
     * position, inserting or removing an array entry changes what every later index in its run
     * points at.
     */
    final public static class StyleableIds {

        final public static int styleableIndexB = 0;
        final public static int styleableIndexC = 1;
        final public static int styleableIndexD = 2;
        final public static int styleableIndexE = 3;
        final public static int styleableIndexF = 4;
        final public static int styleableIndexH = 0;
        final public static int styleableIndexI = 1;
        final public static int styleableIndexJ = 2;
        final public static int styleableIndexK = 3;
        final public static int styleableIndexL = 4;
        final public static int styleableIndexM = 5;
        final public static int styleableIndexN = 6;
        final public static int styleableIndexP = 0;
        final public static int styleableIndexQ = 1;
        final public static int styleableIndexR = 2;
        final public static int styleableIndexS = 3;
        final public static int styleableIndexT = 4;
        final public static int styleableIndexU = 5;
        final public static int styleableIndexV = 6;
        final public static int styleableIndexW = 7;
        final public static int styleableIndexX = 8;
        final public static int styleableIndexY = 9;

        /**
         * The restart at zero marks where a run begins, not the blank line: styleableIndexH and
         * styleableIndexP also restart at zero with no gap above them.
         */
        final public static int styleableIndexUpperA = 0;
        final public static int styleableIndexUpperB = 1;
        final public static int styleableIndexUpperC = 2;
        final public static int styleableIndexUpperD = 3;
        final public static int styleableIndexUpperE = 4;
        final public static int styleableIndexUpperF = 5;
        final public static int styleableIndexUpperG = 6;
        final public static int styleableIndexUpperH = 7;
        final public static int styleableIndexUpperI = 8;
        final public static int styleableIndexUpperJ = 9;
        final public static int styleableIndexUpperK = 10;
        final public static int styleableIndexUpperL = 11;
        final public static int styleableIndexUpperN = 0;
        final public static int styleableIndexUpperO = 1;

        /**
         * Entries are in ascending order. The fourth entry equals AttrIds.attrA, and the last one
         * has no AttrIds constant.
         */
        public final static int[] styleableAttrsA = {
                16843173, 16843551, 16844359, 2130968634, 2130969375
        };

        /**
         * Entries are ascending. The first six equal AttrIds.attrC to attrH in order, and the
         * seventh has no AttrIds constant, so styleableIndexN (6) points at a value with no name
         * in this file.
         */
        public final static int[] styleableAttrsG = {
                2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239
        };

        /**
         * Entries are ascending. The five smaller values come first, then AttrIds.attrB, attrI,
         * attrJ, attrK and attrL, so styleableIndexU (5) lands on attrB's value.
         */
        public final static int[] styleableAttrsO = {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130969231, 2130969240, 2130969241, 2130969242, 2130970127
        };

        /**
         * Entries are ascending, there are twelve of them, and none comes from AttrIds;
         * styleableIndexUpperL (11) is the last valid position.
         */
        public final static int[] styleableAttrsZ = {
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };

        /**
         * Its first entry equals the first entry of styleableAttrsA, so the same value can sit in
         * more than one array, with a separate index in each.
         */
        public final static int[] styleableAttrsUpperM = {
                16843173, 16844052
        };

    }

    /**
     * rawB and rawC, rawD and rawE, and rawF and rawG form adjacent pairs; rawA lies well below
     * all of them.
     */
    final public static class RawIds {

        public final static int rawA = 2131624094;
        public final static int rawB = 2131624578;
        public final static int rawC = 2131624579;
        public final static int rawD = 2131624588;
        public final static int rawE = 2131624589;
        public final static int rawF = 2131624593;
        public final static int rawG = 2131624594;


    }

    final public static class LayoutIds {

        public final static int layoutA = 2131492949;


    }

}
