/*
 * Holds int identifiers grouped by kind in nested classes, plus int arrays and small position
 * values under StyleableIds; nothing here runs logic. Every scalar is a static final int set from
 * a literal, so Java treats it as a compile-time constant and copies its value into each class
 * that reads it, meaning a changed value reaches readers only once they are recompiled. Values
 * climb class by class in declaration order: each IntegerIds value is below each DrawableIds
 * value, and so on up to StyleIds, with no ranges overlapping.
 */
package app.resourceids2;

public final class ResourceIds {
    /**
     * Holds a single value, the lowest anywhere in ResourceIds.
     */
    public static final class IntegerIds {
        public static final int integer1 = 2130772029;
    }

    /**
     * The six values are consecutive, each one higher than the previous, so drawable1 through
     * drawable6 fill an unbroken range in field order.
     */
    public static final class DrawableIds {
        public static final int drawable1 = 2130837511;
        public static final int drawable2 = 2130837512;
        public static final int drawable3 = 2130837513;
        public static final int drawable4 = 2130837514;
        public static final int drawable5 = 2130837515;
        public static final int drawable6 = 2130837516;
    }

    /**
     * Every value here except attr14 is repeated as a literal in a StyleableIds array: attr3 to
     * attr9 make up array3 in order, attr15 and attr16 make up array1, attr1 and attr13 close
     * array2, and attr2, attr10, attr11, attr12 and attr17 close array4. The arrays hold copies
     * rather than references to these fields, so changing a value here leaves the matching array
     * entry unchanged.
     */
    public static final class AttrIds {
        public static final int attr1 = 2130968634;
        public static final int attr2 = 2130969231;
        public static final int attr3 = 2130969233;
        public static final int attr4 = 2130969234;
        public static final int attr5 = 2130969235;
        public static final int attr6 = 2130969236;
        public static final int attr7 = 2130969237;
        public static final int attr8 = 2130969238;
        public static final int attr9 = 2130969239;
        public static final int attr10 = 2130969240;
        public static final int attr11 = 2130969241;
        public static final int attr12 = 2130969242;
        public static final int attr13 = 2130969375;
        public static final int attr14 = 2130969691;
        public static final int attr15 = 2130969782;
        public static final int attr16 = 2130969850;
        public static final int attr17 = 2130970127;
    }

    /**
     * bool1/bool2 and bool3/bool4 are consecutive pairs; bool5 and bool6 stand apart.
     */
    public static final class BoolIds {
        public static final int bool1 = 2131099675;
        public static final int bool2 = 2131099676;
        public static final int bool3 = 2131100502;
        public static final int bool4 = 2131100503;
        public static final int bool5 = 2131100544;
        public static final int bool6 = 2131100555;
    }

    /**
     * Fields are listed in string order of their names, not numeric order, so dimen10 follows
     * dimen1. By value they form two consecutive runs: dimen1 to dimen7 cover 2131165331 to
     * 2131165337, and dimen8 to dimen22 cover 2131166120 to 2131166134.
     */
    public static final class DimenIds {
        public static final int dimen1 = 2131165331;
        public static final int dimen10 = 2131166122;
        public static final int dimen11 = 2131166123;
        public static final int dimen12 = 2131166124;
        public static final int dimen13 = 2131166125;
        public static final int dimen14 = 2131166126;
        public static final int dimen15 = 2131166127;
        public static final int dimen16 = 2131166128;
        public static final int dimen17 = 2131166129;
        public static final int dimen18 = 2131166130;
        public static final int dimen19 = 2131166131;
        public static final int dimen2 = 2131165332;
        public static final int dimen20 = 2131166132;
        public static final int dimen21 = 2131166133;
        public static final int dimen22 = 2131166134;
        public static final int dimen3 = 2131165333;
        public static final int dimen4 = 2131165334;
        public static final int dimen5 = 2131165335;
        public static final int dimen6 = 2131165336;
        public static final int dimen7 = 2131165337;
        public static final int dimen8 = 2131166120;
        public static final int dimen9 = 2131166121;
    }

    /**
     * Listed in name string order; mipmap2 to mipmap12 are consecutive from 2131231592 to
     * 2131231602, while mipmap1 sits two below mipmap2, leaving one value unused between them.
     */
    public static final class MipmapIds {
        public static final int mipmap1 = 2131231590;
        public static final int mipmap10 = 2131231600;
        public static final int mipmap11 = 2131231601;
        public static final int mipmap12 = 2131231602;
        public static final int mipmap2 = 2131231592;
        public static final int mipmap3 = 2131231593;
        public static final int mipmap4 = 2131231594;
        public static final int mipmap5 = 2131231595;
        public static final int mipmap6 = 2131231596;
        public static final int mipmap7 = 2131231597;
        public static final int mipmap8 = 2131231598;
        public static final int mipmap9 = 2131231599;
    }

    /**
     * Name string order hides how the values relate: the even-numbered fields view28 through
     * view78 take the 26 consecutive values 2131427389 to 2131427414, and view1 followed by view3
     * to view8 continue that run up to 2131427421. The odd-numbered fields view29 through view79
     * all sit above 2131429200, and view2, at 2131430529, is the largest value in the class.
     */
    public static final class ViewIds {
        public static final int view1 = 2131427415;
        public static final int view10 = 2131427437;
        public static final int view11 = 2131427439;
        public static final int view12 = 2131427447;
        public static final int view13 = 2131427449;
        public static final int view14 = 2131427559;
        public static final int view15 = 2131427675;
        public static final int view16 = 2131427843;
        public static final int view17 = 2131428074;
        public static final int view18 = 2131428411;
        public static final int view19 = 2131428415;
        public static final int view2 = 2131430529;
        public static final int view20 = 2131428572;
        public static final int view21 = 2131428582;
        public static final int view22 = 2131428689;
        public static final int view23 = 2131428760;
        public static final int view24 = 2131428838;
        public static final int view25 = 2131428839;
        public static final int view26 = 2131429195;
        public static final int view27 = 2131429203;
        public static final int view28 = 2131427389;
        public static final int view29 = 2131429204;
        public static final int view3 = 2131427416;
        public static final int view30 = 2131427390;
        public static final int view31 = 2131429205;
        public static final int view32 = 2131427391;
        public static final int view33 = 2131429771;
        public static final int view34 = 2131427392;
        public static final int view35 = 2131429772;
        public static final int view36 = 2131427393;
        public static final int view37 = 2131430049;
        public static final int view38 = 2131427394;
        public static final int view39 = 2131430196;
        public static final int view4 = 2131427417;
        public static final int view40 = 2131427395;
        public static final int view41 = 2131430197;
        public static final int view42 = 2131427396;
        public static final int view43 = 2131430198;
        public static final int view44 = 2131427397;
        public static final int view45 = 2131430199;
        public static final int view46 = 2131427398;
        public static final int view47 = 2131430200;
        public static final int view48 = 2131427399;
        public static final int view49 = 2131430201;
        public static final int view5 = 2131427418;
        public static final int view50 = 2131427400;
        public static final int view51 = 2131430202;
        public static final int view52 = 2131427401;
        public static final int view53 = 2131430203;
        public static final int view54 = 2131427402;
        public static final int view55 = 2131430204;
        public static final int view56 = 2131427403;
        public static final int view57 = 2131430205;
        public static final int view58 = 2131427404;
        public static final int view59 = 2131430206;
        public static final int view6 = 2131427419;
        public static final int view60 = 2131427405;
        public static final int view61 = 2131430207;
        public static final int view62 = 2131427406;
        public static final int view63 = 2131430208;
        public static final int view64 = 2131427407;
        public static final int view65 = 2131430217;
        public static final int view66 = 2131427408;
        public static final int view67 = 2131430218;
        public static final int view68 = 2131427409;
        public static final int view69 = 2131430263;
        public static final int view7 = 2131427420;
        public static final int view70 = 2131427410;
        public static final int view71 = 2131430274;
        public static final int view72 = 2131427411;
        public static final int view73 = 2131430524;
        public static final int view74 = 2131427412;
        public static final int view75 = 2131430525;
        public static final int view76 = 2131427413;
        public static final int view77 = 2131430526;
        public static final int view78 = 2131427414;
        public static final int view79 = 2131430527;
        public static final int view8 = 2131427421;
        public static final int view9 = 2131427435;
    }

    public static final class LayoutIds {
        public static final int layout1 = 2131492949;
    }

    /**
     * color2/color3, color4/color5 and color6/color7 are consecutive pairs, with color1 well below
     * all of them.
     */
    public static final class ColorIds {
        public static final int color1 = 2131624094;
        public static final int color2 = 2131624578;
        public static final int color3 = 2131624579;
        public static final int color4 = 2131624588;
        public static final int color5 = 2131624589;
        public static final int color6 = 2131624593;
        public static final int color7 = 2131624594;
    }

    public static final class StringIds {
        public static final int string1 = 2132021336;
    }

    /**
     * Values rise with the field number; only style1/style2 and style6/style7 are consecutive.
     */
    public static final class StyleIds {
        public static final int style1 = 2132083267;
        public static final int style2 = 2132083268;
        public static final int style3 = 2132083270;
        public static final int style4 = 2132083273;
        public static final int style5 = 2132083275;
        public static final int style6 = 2132083872;
        public static final int style7 = 2132083873;
    }

    /**
     * Each array is in strictly ascending order, with its smaller values first, and four of them
     * repeat AttrIds values as literals. array5 and array6 share 16842755 and 16842961, and array2
     * and array8 share 16843173. The index fields are plain ints from 0 to 11; the largest fits
     * within array7, the only array with 12 entries. Values repeat freely: index1 and index16 are
     * both 8, and many fields are 0 or 1.
     */
    public static final class StyleableIds {
        public static final int[] array1 = new int[]{2130969782, 2130969850};
        public static final int[] array2 = new int[]{16843173, 16843551, 16844359, 2130968634, 2130969375};
        public static final int[] array3 = new int[]{2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239};
        public static final int[] array4 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969231, 2130969240, 2130969241, 2130969242, 2130970127};
        public static final int[] array5 = new int[]{16842755, 16842960, 16842961};
        public static final int[] array6 = new int[]{16842755, 16842961};
        public static final int[] array7 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] array8 = new int[]{16843173, 16844052};
        public static final int index1 = 8;
        public static final int index10 = 2;
        public static final int index11 = 3;
        public static final int index12 = 4;
        public static final int index13 = 5;
        public static final int index14 = 6;
        public static final int index15 = 7;
        public static final int index16 = 8;
        public static final int index17 = 9;
        public static final int index18 = 10;
        public static final int index19 = 11;
        public static final int index2 = 9;
        public static final int index20 = 0;
        public static final int index21 = 1;
        public static final int index22 = 0;
        public static final int index23 = 1;
        public static final int index24 = 0;
        public static final int index25 = 1;
        public static final int index26 = 2;
        public static final int index27 = 3;
        public static final int index28 = 4;
        public static final int index29 = 0;
        public static final int index3 = 0;
        public static final int index30 = 1;
        public static final int index31 = 2;
        public static final int index32 = 3;
        public static final int index33 = 4;
        public static final int index34 = 5;
        public static final int index35 = 6;
        public static final int index36 = 0;
        public static final int index37 = 1;
        public static final int index38 = 2;
        public static final int index39 = 3;
        public static final int index4 = 1;
        public static final int index40 = 4;
        public static final int index41 = 5;
        public static final int index42 = 6;
        public static final int index43 = 7;
        public static final int index5 = 2;
        public static final int index6 = 0;
        public static final int index7 = 1;
        public static final int index8 = 0;
        public static final int index9 = 1;
    }
}
