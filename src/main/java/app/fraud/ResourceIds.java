/*
 * Holds resource ids as literal int constants, grouped into nested classes by resource kind, plus
 * a styleable group of small positions and int arrays. Each int field is static final and set from
 * a literal, which makes it a compile-time constant; javac copies its value into every class that
 * reads it, so a changed value only reaches callers that are recompiled. No code here links a
 * number to a named resource, so each value stands on its own. Values rise through the groups in
 * declaration order, from AnimIds (2130772029) up to StyleIds (2132083267 and above).
 */
package app.fraud;

public final class ResourceIds
{
    /**
     * The trailing number in each field name across these groups is only a position that rises
     * with the value, not part of the value itself.
     */
    public final static class AnimIds
    {
        public final static int anim1 = 2130772029;
    }


    /**
     * These are six consecutive values, so animatorN equals 2130837510 + N; for example, animator4
     * is 2130837514.
     */
    public final static class AnimatorIds
    {
        public final static int animator1 = 2130837511;
        public final static int animator2 = 2130837512;
        public final static int animator3 = 2130837513;
        public final static int animator4 = 2130837514;
        public final static int animator5 = 2130837515;
        public final static int animator6 = 2130837516;
    }


    /**
     * These values are in ascending order. attr3 to attr12 form the consecutive run 2130969233 to
     * 2130969242, and attr2 is 2130969231, two below attr3. Most of these values reappear as
     * literals inside the StyleableIds arrays, for example attr3 to attr9 making up styleable3 in
     * order, but attr14 (2130969691) appears in none of them. A value changed here is not carried
     * into those arrays and must be edited there separately.
     */
    public final static class AttrIds
    {
        public final static int attr1 = 2130968634;
        public final static int attr2 = 2130969231;
        public final static int attr3 = 2130969233;
        public final static int attr4 = 2130969234;
        public final static int attr5 = 2130969235;
        public final static int attr6 = 2130969236;
        public final static int attr7 = 2130969237;
        public final static int attr8 = 2130969238;
        public final static int attr9 = 2130969239;
        public final static int attr10 = 2130969240;
        public final static int attr11 = 2130969241;
        public final static int attr12 = 2130969242;
        public final static int attr13 = 2130969375;
        public final static int attr14 = 2130969691;
        public final static int attr15 = 2130969782;
        public final static int attr16 = 2130969850;
        public final static int attr17 = 2130970127;
    }


    /**
     * color1 and color2 differ by one, as do color3 and color4, while color5 and color6 stand
     * apart.
     */
    public final static class ColorIds
    {
        public final static int color1 = 2131099675;
        public final static int color2 = 2131099676;
        public final static int color3 = 2131100502;
        public final static int color4 = 2131100503;
        public final static int color5 = 2131100544;
        public final static int color6 = 2131100555;
    }


    /**
     * The group has two consecutive runs. In the first, dimenN = 2131165330 + N for dimen1 to
     * dimen7. In the second, dimenN = 2131166112 + N for dimen8 to dimen22, so dimen10 is
     * 2131166122.
     */
    public final static class DimenIds
    {
        public final static int dimen1 = 2131165331;
        public final static int dimen2 = 2131165332;
        public final static int dimen3 = 2131165333;
        public final static int dimen4 = 2131165334;
        public final static int dimen5 = 2131165335;
        public final static int dimen6 = 2131165336;
        public final static int dimen7 = 2131165337;
        public final static int dimen8 = 2131166120;
        public final static int dimen9 = 2131166121;
        public final static int dimen10 = 2131166122;
        public final static int dimen11 = 2131166123;
        public final static int dimen12 = 2131166124;
        public final static int dimen13 = 2131166125;
        public final static int dimen14 = 2131166126;
        public final static int dimen15 = 2131166127;
        public final static int dimen16 = 2131166128;
        public final static int dimen17 = 2131166129;
        public final static int dimen18 = 2131166130;
        public final static int dimen19 = 2131166131;
        public final static int dimen20 = 2131166132;
        public final static int dimen21 = 2131166133;
        public final static int dimen22 = 2131166134;
    }


    /**
     * drawable1 is 2131231590, and drawable2 to drawable12 run consecutively from 2131231592,
     * skipping 2131231591. So for N of 2 or more, drawableN equals 2131231590 + N (drawable12 =
     * 2131231602), but drawable1 does not follow that formula.
     */
    public final static class DrawableIds
    {
        public final static int drawable1 = 2131231590;
        public final static int drawable2 = 2131231592;
        public final static int drawable3 = 2131231593;
        public final static int drawable4 = 2131231594;
        public final static int drawable5 = 2131231595;
        public final static int drawable6 = 2131231596;
        public final static int drawable7 = 2131231597;
        public final static int drawable8 = 2131231598;
        public final static int drawable9 = 2131231599;
        public final static int drawable10 = 2131231600;
        public final static int drawable11 = 2131231601;
        public final static int drawable12 = 2131231602;
    }


    /**
     * id1 to id33 are consecutive, with idN = 2131427388 + N (id33 = 2131427421). After that the
     * values are sparse, with shorter runs such as id58 to id70 at 2131430196 to 2131430208 and
     * id75 to id78 at 2131430524 to 2131430527, after which id79 skips to 2131430529.
     */
    public final static class IdIds
    {
        public final static int id1 = 2131427389;
        public final static int id2 = 2131427390;
        public final static int id3 = 2131427391;
        public final static int id4 = 2131427392;
        public final static int id5 = 2131427393;
        public final static int id6 = 2131427394;
        public final static int id7 = 2131427395;
        public final static int id8 = 2131427396;
        public final static int id9 = 2131427397;
        public final static int id10 = 2131427398;
        public final static int id11 = 2131427399;
        public final static int id12 = 2131427400;
        public final static int id13 = 2131427401;
        public final static int id14 = 2131427402;
        public final static int id15 = 2131427403;
        public final static int id16 = 2131427404;
        public final static int id17 = 2131427405;
        public final static int id18 = 2131427406;
        public final static int id19 = 2131427407;
        public final static int id20 = 2131427408;
        public final static int id21 = 2131427409;
        public final static int id22 = 2131427410;
        public final static int id23 = 2131427411;
        public final static int id24 = 2131427412;
        public final static int id25 = 2131427413;
        public final static int id26 = 2131427414;
        public final static int id27 = 2131427415;
        public final static int id28 = 2131427416;
        public final static int id29 = 2131427417;
        public final static int id30 = 2131427418;
        public final static int id31 = 2131427419;
        public final static int id32 = 2131427420;
        public final static int id33 = 2131427421;
        public final static int id34 = 2131427435;
        public final static int id35 = 2131427437;
        public final static int id36 = 2131427439;
        public final static int id37 = 2131427447;
        public final static int id38 = 2131427449;
        public final static int id39 = 2131427559;
        public final static int id40 = 2131427675;
        public final static int id41 = 2131427843;
        public final static int id42 = 2131428074;
        public final static int id43 = 2131428411;
        public final static int id44 = 2131428415;
        public final static int id45 = 2131428572;
        public final static int id46 = 2131428582;
        public final static int id47 = 2131428689;
        public final static int id48 = 2131428760;
        public final static int id49 = 2131428838;
        public final static int id50 = 2131428839;
        public final static int id51 = 2131429195;
        public final static int id52 = 2131429203;
        public final static int id53 = 2131429204;
        public final static int id54 = 2131429205;
        public final static int id55 = 2131429771;
        public final static int id56 = 2131429772;
        public final static int id57 = 2131430049;
        public final static int id58 = 2131430196;
        public final static int id59 = 2131430197;
        public final static int id60 = 2131430198;
        public final static int id61 = 2131430199;
        public final static int id62 = 2131430200;
        public final static int id63 = 2131430201;
        public final static int id64 = 2131430202;
        public final static int id65 = 2131430203;
        public final static int id66 = 2131430204;
        public final static int id67 = 2131430205;
        public final static int id68 = 2131430206;
        public final static int id69 = 2131430207;
        public final static int id70 = 2131430208;
        public final static int id71 = 2131430217;
        public final static int id72 = 2131430218;
        public final static int id73 = 2131430263;
        public final static int id74 = 2131430274;
        public final static int id75 = 2131430524;
        public final static int id76 = 2131430525;
        public final static int id77 = 2131430526;
        public final static int id78 = 2131430527;
        public final static int id79 = 2131430529;
    }


    /**
     * The group's single value lies between the IdIds and LayoutIds values, keeping the ascending
     * order across groups.
     */
    public final static class IntegerIds
    {
        public final static int integer1 = 2131492949;
    }


    /**
     * layout2 and layout3, layout4 and layout5, and layout6 and layout7 are adjacent pairs.
     * resources.ResourceIds also has a nested LayoutIds with different, R-based fields, so an
     * import must name the intended outer class.
     */
    public final static class LayoutIds
    {
        public final static int layout1 = 2131624094;
        public final static int layout2 = 2131624578;
        public final static int layout3 = 2131624579;
        public final static int layout4 = 2131624588;
        public final static int layout5 = 2131624589;
        public final static int layout6 = 2131624593;
        public final static int layout7 = 2131624594;
    }


    /**
     * string3 to string5 are the consecutive run 2132018319 to 2132018321, and string1, string2
     * and string6 stand alone.
     */
    public final static class StringIds
    {
        public final static int string1 = 2132017963;
        public final static int string2 = 2132017966;
        public final static int string3 = 2132018319;
        public final static int string4 = 2132018320;
        public final static int string5 = 2132018321;
        public final static int string6 = 2132021336;
    }


    /**
     * The group has two clusters: style1 to style5 lie between 2132083267 and 2132083275, and
     * style6 and style7 are the adjacent pair 2132083872 and 2132083873.
     */
    public final static class StyleIds
    {
        public final static int style1 = 2132083267;
        public final static int style2 = 2132083268;
        public final static int style3 = 2132083270;
        public final static int style4 = 2132083273;
        public final static int style5 = 2132083275;
        public final static int style6 = 2132083872;
        public final static int style7 = 2132083873;
    }


    /**
     * Unlike the groups above, the int fields here are small positions starting from 0, not large
     * ids, and each int array lists its values in ascending order. The positions form runs that
     * restart at 0. The field names repeat AttrIds names (attr1, attr2 and so on) but hold
     * unrelated values, so StyleableIds.attr1 is 8 while AttrIds.attr1 is 2130968634.
     */
    public final static class StyleableIds
    {
        /**
         * attr1 and attr2 are 8 and 9 with no lower positions before them in this class.
         */
        public final static int attr1 = 8;
        public final static int attr2 = 9;
        /**
         * attr3 to attr5 count 0, 1 and 2, three positions, the same as the number of entries in
         * styleable5.
         */
        public final static int attr3 = 0;
        public final static int attr4 = 1;
        public final static int attr5 = 2;
        /**
         * attr6 and attr7, attr20 and attr21, and attr22 and attr23 are each a two-position run of
         * 0 and 1.
         */
        public final static int attr6 = 0;
        public final static int attr7 = 1;
        /**
         * attr8 to attr19 count 0 to 11, twelve positions, the same as the number of entries in
         * styleable7.
         */
        public final static int attr8 = 0;
        public final static int attr9 = 1;
        public final static int attr10 = 2;
        public final static int attr11 = 3;
        public final static int attr12 = 4;
        public final static int attr13 = 5;
        public final static int attr14 = 6;
        public final static int attr15 = 7;
        public final static int attr16 = 8;
        public final static int attr17 = 9;
        public final static int attr18 = 10;
        public final static int attr19 = 11;
        public final static int attr20 = 0;
        public final static int attr21 = 1;
        public final static int attr22 = 0;
        public final static int attr23 = 1;
        /**
         * attr24 to attr28 count 0 to 4, five positions, the same as the number of entries in
         * styleable2.
         */
        public final static int attr24 = 0;
        public final static int attr25 = 1;
        public final static int attr26 = 2;
        public final static int attr27 = 3;
        public final static int attr28 = 4;
        /**
         * attr29 to attr35 count 0 to 6, seven positions, the same as the number of entries in
         * styleable3.
         */
        public final static int attr29 = 0;
        public final static int attr30 = 1;
        public final static int attr31 = 2;
        public final static int attr32 = 3;
        public final static int attr33 = 4;
        public final static int attr34 = 5;
        public final static int attr35 = 6;
        public final static int attr36 = 0;
        public final static int attr37 = 1;
        public final static int attr38 = 2;
        public final static int attr39 = 3;
        public final static int attr40 = 4;
        public final static int attr41 = 5;
        public final static int attr42 = 6;
        public final static int attr43 = 7;
        /**
         * styleable1 is exactly AttrIds.attr15 and AttrIds.attr16 in that order.
         */
        public final static int[] styleable1 = {2130969782, 2130969850};
        /**
         * Eight-digit values not defined in this class come first, followed by AttrIds.attr1 and
         * AttrIds.attr13. Ascending order puts the eight-digit values ahead of the ten-digit ones
         * in every mixed array.
         */
        public final static int[] styleable2 = {16843173, 16843551, 16844359, 2130968634, 2130969375};
        /**
         * This array is exactly AttrIds.attr3 through AttrIds.attr9, in field order.
         */
        public final static int[] styleable3 = {2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
                2130969239};
        /**
         * Five eight-digit values are followed by AttrIds.attr2, attr10, attr11, attr12 and
         * attr17, in ascending order.
         */
        public final static int[] styleable4 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969231, 2130969240,
                2130969241, 2130969242, 2130970127};
        /**
         * styleable6 on the next line is this array without its middle entry, 16842960.
         */
        public final static int[] styleable5 = {16842755, 16842960, 16842961};
        public final static int[] styleable6 = {16842755, 16842961};
        /**
         * All twelve values here are eight-digit values, and none of them comes from AttrIds.
         */
        public final static int[] styleable7 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        /**
         * The first value, 16843173, is also the first entry of styleable2.
         */
        public final static int[] styleable8 = {16843173, 16844052};
    }
}
