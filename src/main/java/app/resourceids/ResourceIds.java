/*
 * Holds integer resource ids grouped by kind in nested classes of constants: styleable attribute
 * arrays with their index constants, strings, styles, plurals, views, layouts, dimensions, colors,
 * attributes and drawables. No type here has behaviour or state beyond its constants. A caller
 * reads an attribute array and then picks an element from it with an index constant declared right
 * after that array, so each array and its indices must be kept in step. Every int field has a
 * constant initializer, so the compiler copies its value into calling code rather than reading it
 * at run time.
 */
package app.resourceids;

/**
 * Resource ids of this module.
 */
public final class ResourceIds {
  /**
   * Styleable attribute sets and their indices.
   */
  public static final class Styleables {
    /**
     * Five entries, addressed by styleableIndex1 through styleableIndex5 (0 to 4). The values are
     * in ascending order, and inserting or moving an element shifts the positions those index
     * constants point at. Its fourth value, 2130968634, is the same id as Attrs.attr1.
     */
    public static final int[] styleableAttrs1 = {16843173, 16843551, 16844359, 2130968634, 2130969375};
    /**
     * Each index constant equals its element's position in the array above it, e.g.
     * styleableIndex3 = 2 selects 16844359, the third value of styleableAttrs1.
     */
    public static final int styleableIndex1 = 0;
    public static final int styleableIndex2 = 1;
    public static final int styleableIndex3 = 2;
    public static final int styleableIndex4 = 3;
    public static final int styleableIndex5 = 4;
    /**
     * Seven entries, addressed by styleableIndex6 to styleableIndex12. The names keep counting
     * across arrays but the values restart, so styleableIndex6 is 0 again. The first six values
     * equal Attrs.attr3 to Attrs.attr8, and the last, 2130969239, has no matching Attrs field.
     */
    public static final int[] styleableAttrs2 = {2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
        2130969238, 2130969239};
    /**
     * styleableIndex6 = 0 maps to 2130969233, and styleableIndex12 = 6 maps to 2130969239, the
     * last element.
     */
    public static final int styleableIndex6 = 0;
    public static final int styleableIndex7 = 1;
    public static final int styleableIndex8 = 2;
    public static final int styleableIndex9 = 3;
    public static final int styleableIndex10 = 4;
    public static final int styleableIndex11 = 5;
    public static final int styleableIndex12 = 6;
    /**
     * Ten entries, read through styleableIndex13 (0) to styleableIndex22 (9). The last five values
     * are the same ids as Attrs.attr2, attr9, attr10, attr11 and attr12, in that order.
     */
    public static final int[] styleableAttrs3 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969231,
        2130969240, 2130969241, 2130969242, 2130970127};
    public static final int styleableIndex13 = 0;
    public static final int styleableIndex14 = 1;
    public static final int styleableIndex15 = 2;
    public static final int styleableIndex16 = 3;
    public static final int styleableIndex17 = 4;
    /**
     * For example, styleableIndex18 = 5 selects 2130969231, the first value that also appears in
     * Attrs.
     */
    public static final int styleableIndex18 = 5;
    public static final int styleableIndex19 = 6;
    public static final int styleableIndex20 = 7;
    public static final int styleableIndex21 = 8;
    public static final int styleableIndex22 = 9;
    /**
     * Twelve entries, read through styleableIndex23 (0) to styleableIndex34 (11); none of these
     * values matches a field of Attrs.
     */
    public static final int[] styleableAttrs4 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
        16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int styleableIndex23 = 0;
    public static final int styleableIndex24 = 1;
    public static final int styleableIndex25 = 2;
    public static final int styleableIndex26 = 3;
    public static final int styleableIndex27 = 4;
    public static final int styleableIndex28 = 5;
    public static final int styleableIndex29 = 6;
    public static final int styleableIndex30 = 7;
    public static final int styleableIndex31 = 8;
    public static final int styleableIndex32 = 9;
    public static final int styleableIndex33 = 10;
    public static final int styleableIndex34 = 11;
    /**
     * Two entries, read through styleableIndex35 (0) and styleableIndex36 (1); its first value,
     * 16843173, is also the first value of styleableAttrs1.
     */
    public static final int[] styleableAttrs5 = {16843173, 16844052};
    public static final int styleableIndex35 = 0;
    public static final int styleableIndex36 = 1;
  }

  /**
   * String ids.
   */
  public static final class Strings {
    public static final int string1 = 2132021336;
  }

  /**
   * Style ids.
   */
  public static final class Styles {
    /**
     * Style ids are not consecutive: style3 and style4 skip values and style6 jumps to a separate
     * range, so no id can be derived from a neighbour by adding one.
     */
    public static final int style1 = 2132083267;
    public static final int style2 = 2132083268;
    public static final int style3 = 2132083270;
    public static final int style4 = 2132083273;
    public static final int style5 = 2132083275;
    public static final int style6 = 2132083872;
    public static final int style7 = 2132083873;
  }

  /**
   * Plural ids.
   */
  public static final class Plurals {
    /**
     * Plural ids are sparse, for example plural1 = 2131624094 and plural2 = 2131624578, so each
     * must be referenced through its own constant rather than by an offset.
     */
    public static final int plural1 = 2131624094;
    public static final int plural2 = 2131624578;
    public static final int plural3 = 2131624579;
    public static final int plural4 = 2131624588;
    public static final int plural5 = 2131624589;
    public static final int plural6 = 2131624593;
    public static final int plural7 = 2131624594;
  }

  /**
   * View ids.
   */
  public static final class Ids {
    /**
     * id1 through id33 form one consecutive run, 2131427389 to 2131427421 (33 values); from id34
     * on the values have gaps.
     */
    public static final int id1 = 2131427389;
    public static final int id2 = 2131427390;
    public static final int id3 = 2131427391;
    public static final int id4 = 2131427392;
    public static final int id5 = 2131427393;
    public static final int id6 = 2131427394;
    public static final int id7 = 2131427395;
    public static final int id8 = 2131427396;
    public static final int id9 = 2131427397;
    public static final int id10 = 2131427398;
    public static final int id11 = 2131427399;
    public static final int id12 = 2131427400;
    public static final int id13 = 2131427401;
    public static final int id14 = 2131427402;
    public static final int id15 = 2131427403;
    public static final int id16 = 2131427404;
    public static final int id17 = 2131427405;
    public static final int id18 = 2131427406;
    public static final int id19 = 2131427407;
    public static final int id20 = 2131427408;
    public static final int id21 = 2131427409;
    public static final int id22 = 2131427410;
    public static final int id23 = 2131427411;
    public static final int id24 = 2131427412;
    public static final int id25 = 2131427413;
    public static final int id26 = 2131427414;
    public static final int id27 = 2131427415;
    public static final int id28 = 2131427416;
    public static final int id29 = 2131427417;
    public static final int id30 = 2131427418;
    public static final int id31 = 2131427419;
    public static final int id32 = 2131427420;
    public static final int id33 = 2131427421;
    public static final int id34 = 2131427435;
    public static final int id35 = 2131427437;
    public static final int id36 = 2131427439;
    public static final int id37 = 2131427447;
    public static final int id38 = 2131427449;
    public static final int id39 = 2131427559;
    public static final int id40 = 2131427675;
    public static final int id41 = 2131427843;
    public static final int id42 = 2131428074;
    public static final int id43 = 2131428411;
    public static final int id44 = 2131428572;
    public static final int id45 = 2131428582;
    public static final int id46 = 2131428689;
    public static final int id47 = 2131428760;
    public static final int id48 = 2131428838;
    public static final int id49 = 2131428839;
    public static final int id50 = 2131429195;
    public static final int id51 = 2131429203;
    public static final int id52 = 2131429204;
    public static final int id53 = 2131429205;
    public static final int id54 = 2131429771;
    public static final int id55 = 2131429772;
    public static final int id56 = 2131430196;
    public static final int id57 = 2131430197;
    public static final int id58 = 2131430198;
    public static final int id59 = 2131430199;
    public static final int id60 = 2131430203;
    public static final int id61 = 2131430205;
    public static final int id62 = 2131430206;
    public static final int id63 = 2131430207;
    public static final int id64 = 2131430217;
    public static final int id65 = 2131430218;
    public static final int id66 = 2131430263;
    public static final int id67 = 2131430274;
  }

  /**
   * Layout ids.
   */
  public static final class Layouts {
    public static final int layout1 = 2131492949;
  }

  /**
   * Dimension ids.
   */
  public static final class Dimens {
    /**
     * dimen1 to dimen7 are consecutive, 2131165331 to 2131165337; dimen8 to dimen22 form a second
     * consecutive run from 2131166120 to 2131166134.
     */
    public static final int dimen1 = 2131165331;
    public static final int dimen2 = 2131165332;
    public static final int dimen3 = 2131165333;
    public static final int dimen4 = 2131165334;
    public static final int dimen5 = 2131165335;
    public static final int dimen6 = 2131165336;
    public static final int dimen7 = 2131165337;
    public static final int dimen8 = 2131166120;
    public static final int dimen9 = 2131166121;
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
    public static final int dimen20 = 2131166132;
    public static final int dimen21 = 2131166133;
    public static final int dimen22 = 2131166134;
  }

  /**
   * Color ids.
   */
  public static final class Colors {
    /**
     * color1 and color2 are adjacent values; color3 and color4 are not.
     */
    public static final int color1 = 2131100502;
    public static final int color2 = 2131100503;
    public static final int color3 = 2131100544;
    public static final int color4 = 2131100555;
  }

  /**
   * Attribute ids.
   */
  public static final class Attrs {
    /**
     * Several of these values reappear inside the Styleables arrays, e.g. attr1 in styleableAttrs1
     * and attr12 as the last element of styleableAttrs3, so changing one here without the matching
     * array entry makes the two disagree.
     */
    public static final int attr1 = 2130968634;
    public static final int attr2 = 2130969231;
    public static final int attr3 = 2130969233;
    public static final int attr4 = 2130969234;
    public static final int attr5 = 2130969235;
    public static final int attr6 = 2130969236;
    public static final int attr7 = 2130969237;
    public static final int attr8 = 2130969238;
    public static final int attr9 = 2130969240;
    public static final int attr10 = 2130969241;
    public static final int attr11 = 2130969242;
    public static final int attr12 = 2130970127;
  }

  /**
   * Drawable ids.
   */
  public static final class Drawables {
    /**
     * drawable1 = 2131231590 stands apart; drawable2 to drawable12 are the consecutive values
     * 2131231592 to 2131231602, skipping 2131231591.
     */
    public static final int drawable1 = 2131231590;
    public static final int drawable2 = 2131231592;
    public static final int drawable3 = 2131231593;
    public static final int drawable4 = 2131231594;
    public static final int drawable5 = 2131231595;
    public static final int drawable6 = 2131231596;
    public static final int drawable7 = 2131231597;
    public static final int drawable8 = 2131231598;
    public static final int drawable9 = 2131231599;
    public static final int drawable10 = 2131231600;
    public static final int drawable11 = 2131231601;
    public static final int drawable12 = 2131231602;
  }
}
