/*
 * Collects integer Android resource identifiers, one nested class per resource type, that other
 * code can pass wherever a resource ID is expected, plus StyleableIds, which pairs
 * attribute-identifier arrays with index constants into them. Nothing here computes anything.
 * Every scalar member is a static final int with a literal initializer, so it is a compile-time
 * constant that javac copies into each class that reads it. A changed value therefore only reaches
 * those readers when they are recompiled. The int arrays in StyleableIds are ordinary objects read
 * at run time and are not inlined.
 */
package support.resources;

/**
 * Resource identifiers grouped by resource type; each name carries its identifier in hex.
 */
public final class AppResourceIds {

  /**
   * Anim identifiers. In this class and in every class down to LayoutIds, each value is exactly
   * the hexadecimal number in its name, written in decimal. For example, 0x7f01003d is 0x7f000000
   * (2130706432) plus 0x10000 (65536) plus 0x3d (61), giving 2130772029. An edited value should be
   * converted the same way so the name keeps matching.
   */
  public static final class AnimIds {
    public static final int anim_7f01003d = 2130772029;
  }

  /**
   * Animator identifiers numbered 0x7f020007 to 0x7f02000c with no gaps. They share the base
   * 0x7f020000 (2130837504), so the values run from 2130837511 to 2130837516, one apart.
   */
  public static final class AnimatorIds {
    public static final int animator_7f020007 = 2130837511;
    public static final int animator_7f020008 = 2130837512;
    public static final int animator_7f020009 = 2130837513;
    public static final int animator_7f02000a = 2130837514;
    public static final int animator_7f02000b = 2130837515;
    public static final int animator_7f02000c = 2130837516;
  }

  /**
   * Attribute identifiers on base 0x7f040000 (2130968576); attr_7f04003a adds 0x3a (58) to reach
   * 2130968634. Several of these values are repeated as literals inside the StyleableIds arrays,
   * so changing one here does not change the matching array entry, and the two would then
   * disagree.
   */
  public static final class AttrIds {
    /**
     * attr_7f04003a and attr_7f04031f are the last two entries of styleable5_010101a5.
     */
    public static final int attr_7f04003a = 2130968634;
    public static final int attr_7f04028f = 2130969231;
    /**
     * attr_7f040291 through attr_7f040297 are the seven consecutive values 2130969233 to
     * 2130969239 that make up styleable7_7f040291, in the same order.
     */
    public static final int attr_7f040291 = 2130969233;
    public static final int attr_7f040292 = 2130969234;
    public static final int attr_7f040293 = 2130969235;
    public static final int attr_7f040294 = 2130969236;
    public static final int attr_7f040295 = 2130969237;
    public static final int attr_7f040296 = 2130969238;
    public static final int attr_7f040297 = 2130969239;
    /**
     * attr_7f040298 to attr_7f04029a, together with attr_7f04028f and attr_7f04060f, are the five
     * app entries at the end of styleable10_01010532.
     */
    public static final int attr_7f040298 = 2130969240;
    public static final int attr_7f040299 = 2130969241;
    public static final int attr_7f04029a = 2130969242;
    public static final int attr_7f04031f = 2130969375;
    public static final int attr_7f04045b = 2130969691;
    /**
     * This value and attr_7f0404fa (2130969850) form the two entries of styleable2_7f0404b6.
     */
    public static final int attr_7f0404b6 = 2130969782;
    public static final int attr_7f0404fa = 2130969850;
    public static final int attr_7f04060f = 2130970127;
  }

  /**
   * Color identifiers on base 0x7f060000 (2131099648); color_7f06001b is that base plus 27. The
   * low parts jump between pairs, so convert each value from its own name rather than counting on
   * from the previous line.
   */
  public static final class ColorIds {
    public static final int color_7f06001b = 2131099675;
    public static final int color_7f06001c = 2131099676;
    public static final int color_7f060356 = 2131100502;
    public static final int color_7f060357 = 2131100503;
    public static final int color_7f060380 = 2131100544;
    public static final int color_7f06038b = 2131100555;
  }

  /**
   * Dimension identifiers on base 0x7f070000 (2131165184), in two runs with no gaps. Entries 0x93
   * to 0x99 give 2131165331 to 2131165337, and 0x3a8 to 0x3b6 give 2131166120 to 2131166134,
   * fifteen values one apart.
   */
  public static final class DimenIds {
    public static final int dimen_7f070093 = 2131165331;
    public static final int dimen_7f070094 = 2131165332;
    public static final int dimen_7f070095 = 2131165333;
    public static final int dimen_7f070096 = 2131165334;
    public static final int dimen_7f070097 = 2131165335;
    public static final int dimen_7f070098 = 2131165336;
    public static final int dimen_7f070099 = 2131165337;
    public static final int dimen_7f0703a8 = 2131166120;
    public static final int dimen_7f0703a9 = 2131166121;
    public static final int dimen_7f0703aa = 2131166122;
    public static final int dimen_7f0703ab = 2131166123;
    public static final int dimen_7f0703ac = 2131166124;
    public static final int dimen_7f0703ad = 2131166125;
    public static final int dimen_7f0703ae = 2131166126;
    public static final int dimen_7f0703af = 2131166127;
    public static final int dimen_7f0703b0 = 2131166128;
    public static final int dimen_7f0703b1 = 2131166129;
    public static final int dimen_7f0703b2 = 2131166130;
    public static final int dimen_7f0703b3 = 2131166131;
    public static final int dimen_7f0703b4 = 2131166132;
    public static final int dimen_7f0703b5 = 2131166133;
    public static final int dimen_7f0703b6 = 2131166134;
  }

  /**
   * Drawable identifiers on base 0x7f080000 (2131230720); drawable_7f080366 adds 0x366 (870) to
   * reach 2131231590. The next constant, drawable_7f080368, is 2131231592, two higher, and from
   * there the values run one apart up to 2131231602.
   */
  public static final class DrawableIds {
    public static final int drawable_7f080366 = 2131231590;
    public static final int drawable_7f080368 = 2131231592;
    public static final int drawable_7f080369 = 2131231593;
    public static final int drawable_7f08036a = 2131231594;
    public static final int drawable_7f08036b = 2131231595;
    public static final int drawable_7f08036c = 2131231596;
    public static final int drawable_7f08036d = 2131231597;
    public static final int drawable_7f08036e = 2131231598;
    public static final int drawable_7f08036f = 2131231599;
    public static final int drawable_7f080370 = 2131231600;
    public static final int drawable_7f080371 = 2131231601;
    public static final int drawable_7f080372 = 2131231602;
  }

  /**
   * View identifiers on base 0x7f0b0000 (2131427328). Declarations are not in numeric order: from
   * id_7f0b003d on, two ascending series alternate line by line. Find or add a value by its name,
   * since position means nothing and each constant is read only by name. Example: id_7f0b0c81 is
   * 2131427328 plus 0xc81 (3201), which is 2131430529.
   */
  public static final class ViewIds {
    public static final int id_7f0b0057 = 2131427415;
    /**
     * Highest entry in this class; it is declared out of order, next to id_7f0b0057.
     */
    public static final int id_7f0b0c81 = 2131430529;
    public static final int id_7f0b0058 = 2131427416;
    public static final int id_7f0b0059 = 2131427417;
    public static final int id_7f0b005a = 2131427418;
    public static final int id_7f0b005b = 2131427419;
    public static final int id_7f0b005c = 2131427420;
    public static final int id_7f0b005d = 2131427421;
    public static final int id_7f0b006b = 2131427435;
    public static final int id_7f0b006d = 2131427437;
    public static final int id_7f0b006f = 2131427439;
    public static final int id_7f0b0077 = 2131427447;
    public static final int id_7f0b0079 = 2131427449;
    public static final int id_7f0b00e7 = 2131427559;
    public static final int id_7f0b015b = 2131427675;
    public static final int id_7f0b0203 = 2131427843;
    public static final int id_7f0b02ea = 2131428074;
    public static final int id_7f0b043b = 2131428411;
    public static final int id_7f0b043f = 2131428415;
    public static final int id_7f0b04dc = 2131428572;
    public static final int id_7f0b04e6 = 2131428582;
    public static final int id_7f0b0551 = 2131428689;
    public static final int id_7f0b0598 = 2131428760;
    public static final int id_7f0b05e6 = 2131428838;
    public static final int id_7f0b05e7 = 2131428839;
    public static final int id_7f0b074b = 2131429195;
    public static final int id_7f0b0753 = 2131429203;
    public static final int id_7f0b003d = 2131427389;
    public static final int id_7f0b0754 = 2131429204;
    public static final int id_7f0b003e = 2131427390;
    public static final int id_7f0b0755 = 2131429205;
    public static final int id_7f0b003f = 2131427391;
    public static final int id_7f0b098b = 2131429771;
    public static final int id_7f0b0040 = 2131427392;
    public static final int id_7f0b098c = 2131429772;
    public static final int id_7f0b0041 = 2131427393;
    public static final int id_7f0b0aa1 = 2131430049;
    public static final int id_7f0b0042 = 2131427394;
    public static final int id_7f0b0b34 = 2131430196;
    public static final int id_7f0b0043 = 2131427395;
    public static final int id_7f0b0b35 = 2131430197;
    public static final int id_7f0b0044 = 2131427396;
    public static final int id_7f0b0b36 = 2131430198;
    public static final int id_7f0b0045 = 2131427397;
    public static final int id_7f0b0b37 = 2131430199;
    public static final int id_7f0b0046 = 2131427398;
    public static final int id_7f0b0b38 = 2131430200;
    public static final int id_7f0b0047 = 2131427399;
    public static final int id_7f0b0b39 = 2131430201;
    public static final int id_7f0b0048 = 2131427400;
    public static final int id_7f0b0b3a = 2131430202;
    public static final int id_7f0b0049 = 2131427401;
    public static final int id_7f0b0b3b = 2131430203;
    public static final int id_7f0b004a = 2131427402;
    public static final int id_7f0b0b3c = 2131430204;
    public static final int id_7f0b004b = 2131427403;
    public static final int id_7f0b0b3d = 2131430205;
    public static final int id_7f0b004c = 2131427404;
    public static final int id_7f0b0b3e = 2131430206;
    public static final int id_7f0b004d = 2131427405;
    public static final int id_7f0b0b3f = 2131430207;
    public static final int id_7f0b004e = 2131427406;
    public static final int id_7f0b0b40 = 2131430208;
    public static final int id_7f0b004f = 2131427407;
    public static final int id_7f0b0b49 = 2131430217;
    public static final int id_7f0b0050 = 2131427408;
    public static final int id_7f0b0b4a = 2131430218;
    public static final int id_7f0b0051 = 2131427409;
    public static final int id_7f0b0b77 = 2131430263;
    public static final int id_7f0b0052 = 2131427410;
    public static final int id_7f0b0b82 = 2131430274;
    public static final int id_7f0b0053 = 2131427411;
    public static final int id_7f0b0c7c = 2131430524;
    public static final int id_7f0b0054 = 2131427412;
    public static final int id_7f0b0c7d = 2131430525;
    public static final int id_7f0b0055 = 2131427413;
    public static final int id_7f0b0c7e = 2131430526;
    public static final int id_7f0b0056 = 2131427414;
    public static final int id_7f0b0c7f = 2131430527;
  }

  /**
   * The single integer identifier: base 0x7f0c0000 (2131492864) plus 0x55 (85) gives 2131492949.
   */
  public static final class IntegerIds {
    public static final int integer_7f0c0055 = 2131492949;
  }

  /**
   * Layout identifiers on base 0x7f0e0000 (2131623936); layout_7f0e009e adds 0x9e (158) for
   * 2131624094. The remaining six form the pairs 0x282 and 0x283, 0x28c and 0x28d, and 0x291 and
   * 0x292, each pair one apart.
   */
  public static final class LayoutIds {
    public static final int layout_7f0e009e = 2131624094;
    public static final int layout_7f0e0282 = 2131624578;
    public static final int layout_7f0e0283 = 2131624579;
    public static final int layout_7f0e028c = 2131624588;
    public static final int layout_7f0e028d = 2131624589;
    public static final int layout_7f0e0291 = 2131624593;
    public static final int layout_7f0e0292 = 2131624594;
  }

  /**
   * String identifiers. All values here share the same upper 16 bits, and each value's low 16 bits
   * equal the last four hex digits of its name. For example, string_7f130041 ends in 0x0041, which
   * is 65, and 2132017217 modulo 65536 is 65. Several ascending series are interleaved, so look a
   * constant up by name.
   */
  public static final class StringIds {
    public static final int string_7f130041 = 2132017217;
    public static final int string_7f13007b = 2132017275;
    public static final int string_7f130e49 = 2132020809;
    public static final int string_7f130042 = 2132017218;
    public static final int string_7f13007c = 2132017276;
    public static final int string_7f130e4a = 2132020810;
    public static final int string_7f130043 = 2132017219;
    public static final int string_7f13007d = 2132017277;
    public static final int string_7f130e4b = 2132020811;
    public static final int string_7f130044 = 2132017220;
    public static final int string_7f13007e = 2132017278;
    public static final int string_7f130e4c = 2132020812;
    public static final int string_7f130045 = 2132017221;
    public static final int string_7f13007f = 2132017279;
    public static final int string_7f130e4d = 2132020813;
    public static final int string_7f130046 = 2132017222;
    public static final int string_7f130080 = 2132017280;
    public static final int string_7f130e4e = 2132020814;
    public static final int string_7f130047 = 2132017223;
    public static final int string_7f130081 = 2132017281;
    public static final int string_7f130e4f = 2132020815;
    public static final int string_7f130048 = 2132017224;
    public static final int string_7f130082 = 2132017282;
    public static final int string_7f130e50 = 2132020816;
    public static final int string_7f130049 = 2132017225;
    public static final int string_7f130083 = 2132017283;
    public static final int string_7f130e51 = 2132020817;
    public static final int string_7f13004a = 2132017226;
    public static final int string_7f130084 = 2132017284;
    public static final int string_7f130e52 = 2132020818;
    public static final int string_7f13004b = 2132017227;
    public static final int string_7f130085 = 2132017285;
    public static final int string_7f130e53 = 2132020819;
    public static final int string_7f13004c = 2132017228;
    public static final int string_7f130086 = 2132017286;
    public static final int string_7f130e54 = 2132020820;
    public static final int string_7f13004d = 2132017229;
    public static final int string_7f130087 = 2132017287;
    public static final int string_7f130e55 = 2132020821;
    public static final int string_7f13004e = 2132017230;
    public static final int string_7f130088 = 2132017288;
    public static final int string_7f130e56 = 2132020822;
    public static final int string_7f13004f = 2132017231;
    public static final int string_7f130089 = 2132017289;
    public static final int string_7f130e57 = 2132020823;
    public static final int string_7f130050 = 2132017232;
    public static final int string_7f13008b = 2132017291;
    public static final int string_7f130e58 = 2132020824;
    public static final int string_7f130051 = 2132017233;
    public static final int string_7f13008c = 2132017292;
    public static final int string_7f130e59 = 2132020825;
    public static final int string_7f130052 = 2132017234;
    public static final int string_7f13008d = 2132017293;
    public static final int string_7f130e5a = 2132020826;
    public static final int string_7f130053 = 2132017235;
    public static final int string_7f13008e = 2132017294;
    public static final int string_7f130e5b = 2132020827;
    public static final int string_7f130054 = 2132017236;
    public static final int string_7f13008f = 2132017295;
    public static final int string_7f130e5c = 2132020828;
    public static final int string_7f130055 = 2132017237;
    public static final int string_7f130090 = 2132017296;
    public static final int string_7f130e5d = 2132020829;
    public static final int string_7f130056 = 2132017238;
    public static final int string_7f130092 = 2132017298;
    public static final int string_7f130e5e = 2132020830;
    public static final int string_7f130057 = 2132017239;
    public static final int string_7f130094 = 2132017300;
    public static final int string_7f130e5f = 2132020831;
    public static final int string_7f130058 = 2132017240;
    public static final int string_7f130095 = 2132017301;
    public static final int string_7f130e60 = 2132020832;
    public static final int string_7f13005a = 2132017242;
    public static final int string_7f130097 = 2132017303;
    public static final int string_7f130e61 = 2132020833;
    public static final int string_7f13005b = 2132017243;
    public static final int string_7f13009a = 2132017306;
    public static final int string_7f130e62 = 2132020834;
    public static final int string_7f130019 = 2132017177;
    public static final int string_7f13005c = 2132017244;
    public static final int string_7f13009b = 2132017307;
    /**
     * Largest low part in the class: 0x1058 is 4184, and 2132021336 modulo 65536 is 4184.
     */
    public static final int string_7f131058 = 2132021336;
    public static final int string_7f130027 = 2132017191;
    public static final int string_7f13005d = 2132017245;
    public static final int string_7f13009c = 2132017308;
    public static final int string_7f130028 = 2132017192;
    public static final int string_7f130061 = 2132017249;
    public static final int string_7f13009d = 2132017309;
    public static final int string_7f130029 = 2132017193;
    public static final int string_7f130062 = 2132017250;
    public static final int string_7f13009e = 2132017310;
    public static final int string_7f13002a = 2132017194;
    public static final int string_7f130063 = 2132017251;
    public static final int string_7f13009f = 2132017311;
    public static final int string_7f13002b = 2132017195;
    public static final int string_7f130064 = 2132017252;
    public static final int string_7f1300a0 = 2132017312;
    public static final int string_7f13002c = 2132017196;
    public static final int string_7f130065 = 2132017253;
    public static final int string_7f1300a1 = 2132017313;
    public static final int string_7f13002d = 2132017197;
    public static final int string_7f130066 = 2132017254;
    public static final int string_7f1300a2 = 2132017314;
    public static final int string_7f13002e = 2132017198;
    public static final int string_7f130067 = 2132017255;
    public static final int string_7f1300a3 = 2132017315;
    public static final int string_7f130030 = 2132017200;
    public static final int string_7f130068 = 2132017256;
    public static final int string_7f1300a4 = 2132017316;
    public static final int string_7f130031 = 2132017201;
    public static final int string_7f130069 = 2132017257;
    public static final int string_7f1300a5 = 2132017317;
    public static final int string_7f130032 = 2132017202;
    public static final int string_7f13006b = 2132017259;
    public static final int string_7f130e3a = 2132020794;
    public static final int string_7f130033 = 2132017203;
    public static final int string_7f13006c = 2132017260;
    public static final int string_7f130e3b = 2132020795;
    public static final int string_7f130034 = 2132017204;
    public static final int string_7f13006d = 2132017261;
    public static final int string_7f130e3c = 2132020796;
    public static final int string_7f130035 = 2132017205;
    public static final int string_7f13006e = 2132017262;
    public static final int string_7f130e3d = 2132020797;
    public static final int string_7f130036 = 2132017206;
    public static final int string_7f13006f = 2132017263;
    public static final int string_7f130e3e = 2132020798;
    public static final int string_7f130037 = 2132017207;
    public static final int string_7f130070 = 2132017264;
    public static final int string_7f130e3f = 2132020799;
    public static final int string_7f130038 = 2132017208;
    public static final int string_7f130071 = 2132017265;
    public static final int string_7f130e40 = 2132020800;
    public static final int string_7f130039 = 2132017209;
    public static final int string_7f130072 = 2132017266;
    public static final int string_7f130e41 = 2132020801;
    public static final int string_7f13003a = 2132017210;
    public static final int string_7f130073 = 2132017267;
    public static final int string_7f130e42 = 2132020802;
    public static final int string_7f13003b = 2132017211;
    public static final int string_7f130074 = 2132017268;
    public static final int string_7f130e43 = 2132020803;
    public static final int string_7f13003c = 2132017212;
    public static final int string_7f130075 = 2132017269;
    public static final int string_7f130e44 = 2132020804;
    public static final int string_7f13003d = 2132017213;
    public static final int string_7f130076 = 2132017270;
    public static final int string_7f130e45 = 2132020805;
    public static final int string_7f13003e = 2132017214;
    public static final int string_7f130077 = 2132017271;
    public static final int string_7f130e46 = 2132020806;
    public static final int string_7f13003f = 2132017215;
    public static final int string_7f130078 = 2132017272;
    public static final int string_7f130e47 = 2132020807;
    public static final int string_7f130040 = 2132017216;
    public static final int string_7f130079 = 2132017273;
    public static final int string_7f130e48 = 2132020808;
  }

  /**
   * Style identifiers. As with strings, all seven share one set of upper 16 bits, and each value's
   * low 16 bits match the last four hex digits of its name. For example, 2132083267 modulo 65536
   * is 579, which is 0x243 from style_7f140243.
   */
  public static final class StyleIds {
    public static final int style_7f140243 = 2132083267;
    public static final int style_7f140244 = 2132083268;
    public static final int style_7f140246 = 2132083270;
    public static final int style_7f140249 = 2132083273;
    public static final int style_7f14024b = 2132083275;
    public static final int style_7f1404a0 = 2132083872;
    public static final int style_7f1404a1 = 2132083873;
  }

  /**
   * Attribute arrays, named by length and first entry, and the index of each
   * attribute within its array.
   */
  public static final class StyleableIds {
    /**
     * Each int constant is a zero-based position in the array whose name it extends, so
     * styleable10_01010532_8 selects the ninth element, 2130969242. In every case the suffix
     * equals the value, and each array has exactly one constant per element. Declaration order
     * does not matter, which is why indices 8 and 9 of this array come before 0 to 7.
     */
    public static final int styleable10_01010532_8 = 8;
    public static final int styleable10_01010532_9 = 9;
    /**
     * styleable3_01010003 and styleable2_01010003 both begin with 16842755, so their names differ
     * only in the length prefix. Index 1 selects 16842960 in the three-element array but 16842961
     * in the two-element one.
     */
    public static final int styleable3_01010003_0 = 0;
    public static final int styleable3_01010003_1 = 1;
    public static final int styleable3_01010003_2 = 2;
    public static final int styleable2_01010003_0 = 0;
    public static final int styleable2_01010003_1 = 1;
    /**
     * Indices 0 to 11 into styleable12_0101019d. All twelve of its entries have top byte 0x01, so
     * none of them appears in AttrIds.
     */
    public static final int styleable12_0101019d_0 = 0;
    public static final int styleable12_0101019d_1 = 1;
    public static final int styleable12_0101019d_2 = 2;
    public static final int styleable12_0101019d_3 = 3;
    public static final int styleable12_0101019d_4 = 4;
    public static final int styleable12_0101019d_5 = 5;
    public static final int styleable12_0101019d_6 = 6;
    public static final int styleable12_0101019d_7 = 7;
    public static final int styleable12_0101019d_8 = 8;
    public static final int styleable12_0101019d_9 = 9;
    public static final int styleable12_0101019d_10 = 10;
    public static final int styleable12_0101019d_11 = 11;
    /**
     * styleable2_010101a5 and styleable5_010101a5 share the first entry 16843173 but have separate
     * index sets. Index 1 is 16844052 in the former and 16843551 in the latter.
     */
    public static final int styleable2_010101a5_0 = 0;
    public static final int styleable2_010101a5_1 = 1;
    /**
     * Index 0 selects 2130969782 (attr_7f0404b6) and index 1 selects 2130969850 (attr_7f0404fa).
     */
    public static final int styleable2_7f0404b6_0 = 0;
    public static final int styleable2_7f0404b6_1 = 1;
    public static final int styleable5_010101a5_0 = 0;
    public static final int styleable5_010101a5_1 = 1;
    public static final int styleable5_010101a5_2 = 2;
    public static final int styleable5_010101a5_3 = 3;
    public static final int styleable5_010101a5_4 = 4;
    /**
     * These indices follow the order of attr_7f040291 to attr_7f040297 in AttrIds, so index n
     * picks 2130969233 plus n.
     */
    public static final int styleable7_7f040291_0 = 0;
    public static final int styleable7_7f040291_1 = 1;
    public static final int styleable7_7f040291_2 = 2;
    public static final int styleable7_7f040291_3 = 3;
    public static final int styleable7_7f040291_4 = 4;
    public static final int styleable7_7f040291_5 = 5;
    public static final int styleable7_7f040291_6 = 6;
    /**
     * Indices 0 to 4 fall on the five entries with top byte 0x01, and 5 to 9 on the app
     * attributes. Removing or reordering an element of the array requires renumbering these
     * constants to match.
     */
    public static final int styleable10_01010532_0 = 0;
    public static final int styleable10_01010532_1 = 1;
    public static final int styleable10_01010532_2 = 2;
    public static final int styleable10_01010532_3 = 3;
    public static final int styleable10_01010532_4 = 4;
    public static final int styleable10_01010532_5 = 5;
    public static final int styleable10_01010532_6 = 6;
    public static final int styleable10_01010532_7 = 7;
    /**
     * Each array lists its identifiers in ascending numeric order, with values of top byte 0x01
     * before values of top byte 0x7f. Because the index constants above are literal positions,
     * inserting an entry shifts every later position, and each affected index constant must move
     * with it.
     */
    public static final int[] styleable2_7f0404b6 = {2130969782, 2130969850};
    /**
     * Three entries with top byte 0x01 followed by attr_7f04003a and attr_7f04031f; 16843173 is
     * 0x010101a5, as the name records.
     */
    public static final int[] styleable5_010101a5 = {16843173, 16843551, 16844359, 2130968634, 2130969375};
    public static final int[] styleable7_7f040291 = {2130969233, 2130969234, 2130969235, 2130969236, 2130969237,
        2130969238, 2130969239};
    /**
     * Ten entries. The first, 16844082, is 0x01010532, matching the name, and the last five are
     * app attributes also declared in AttrIds.
     */
    public static final int[] styleable10_01010532 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969231,
        2130969240, 2130969241, 2130969242, 2130970127};
    /**
     * Both this array and the next start at 16842755 (0x01010003); the two-element one does not
     * include 16842960.
     */
    public static final int[] styleable3_01010003 = {16842755, 16842960, 16842961};
    public static final int[] styleable2_01010003 = {16842755, 16842961};
    /**
     * Twelve entries, the first of which, 16843165, is 0x0101019d as the name records.
     */
    public static final int[] styleable12_0101019d = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
        16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] styleable2_010101a5 = {16843173, 16844052};
  }
}
