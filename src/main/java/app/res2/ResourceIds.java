/*
 * Holds integer identifiers for one program's resources as public static final int constants.
 * There is one nested class per kind of resource: attributes, colors, dimensions, drawables, view
 * ids, an integer, layouts, plurals and styles. Styleable bundles attribute identifiers into int
 * arrays, with a position constant for each entry. Nothing here runs; callers only read the
 * fields. Styleable must change together with Attr, because an entry such as LabelView[1] holds
 * the same number as Attr.textBackground. Each int constant set from a literal is a compile-time
 * constant, so its value is copied into the classes that use it, and they must be recompiled after
 * a change.
 */
package app.res2;

/**
 * Resource identifiers, grouped by resource type.
 */
public final class ResourceIds {

 /**
  * Attribute identifiers in ascending numeric order, from 2130968629 to 2130970139. Wherever a
  * Styleable index constant ends in one of these names, its array entry holds the same number. For
  * example, Counter[Counter_mri_text] is Counter[4], which is 2130969442, the same as mri_text.
  */
 public static final class Attr {
  public static final int consentsToolbarStyle=2130968629;
  public static final int consentsStyle=2130968634;
  public static final int designToolbarStyle=2130968928;
  public static final int drawView=2130968929;
  public static final int roundedImageViewStyle=2130968957;
  public static final int fontSource=2130969231;
  public static final int dotsBackground=2130969233;
  public static final int coloration=2130969234;
  public static final int dotsSize=2130969235;
  public static final int dotsSpacing=2130969236;
  public static final int dotsWidthFactor=2130969237;
  public static final int dotsColor=2130969238;
  public static final int startDot=2130969240;
  public static final int endDot=2130969241;
  public static final int middleDots=2130969242;
  public static final int labelStyle=2130969374;
  public static final int maxCount=2130969387;
  public static final int radius=2130969388;
  public static final int mri_easeIn=2130969390;
  public static final int mri_easeOut=2130969393;
  public static final int mri_balloonPadding=2130969394;
  public static final int mri_balloonRadius=2130969395;
  public static final int mri_text=2130969442;
  public static final int mri_textColor=2130969455;
  public static final int mri_textSize=2130969457;
  public static final int mri_balloonBackground=2130969458;
  public static final int cv_cardBackgroundColor=2130969473;
  public static final int cv_cardCornerRadius=2130969474;
  public static final int cv_cardElevation=2130969475;
  public static final int cv_contentPadding=2130969707;
  public static final int snb_continueButton=2130969813;
  public static final int snb_negativeButton=2130969814;
  public static final int textBackground=2130969917;
  public static final int textColor=2130970127;
  public static final int textColorRaised=2130970139;
 }

 /**
  * Color identifiers. firstColor and secondColor are consecutive numbers; thirdColor and
  * fourthColor are not.
  */
 public static final class Color2 {
  public static final int firstColor=2131100502;
  public static final int secondColor=2131100503;
  public static final int thirdColor=2131100544;
  public static final int fourthColor=2131100555;
 }

 /**
  * Dimension identifiers in two consecutive runs: firstDimen to seventhDimen cover 2131165331 to
  * 2131165337, and ninthDimen to twentyThirdDimen cover 2131166120 to 2131166134. eighthDimen sits
  * alone between them, so the ordinal names follow declaration order, not fixed gaps.
  */
 public static final class Dimen {
  public static final int firstDimen=2131165331;
  public static final int secondDimen=2131165332;
  public static final int thirdDimen=2131165333;
  public static final int fourthDimen=2131165334;
  public static final int fifthDimen=2131165335;
  public static final int sixthDimen=2131165336;
  public static final int seventhDimen=2131165337;
  public static final int eighthDimen = 2131165351;
  public static final int ninthDimen=2131166120;
  public static final int tenthDimen=2131166121;
  public static final int eleventhDimen=2131166122;
  public static final int twelfthDimen=2131166123;
  public static final int thirteenthDimen=2131166124;
  public static final int fourteenthDimen=2131166125;
  public static final int fifteenthDimen=2131166126;
  public static final int sixteenthDimen=2131166127;
  public static final int seventeenthDimen=2131166128;
  public static final int eighteenthDimen=2131166129;
  public static final int nineteenthDimen=2131166130;
  public static final int twentiethDimen=2131166131;
  public static final int twentyFirstDimen=2131166132;
  public static final int twentySecondDimen=2131166133;
  public static final int twentyThirdDimen=2131166134;
 }

 /**
  * Drawable identifiers; secondDrawable through twelfthDrawable are the eleven consecutive numbers
  * 2131231592 to 2131231602.
  */
 public static final class Drawable2 {
  public static final int firstDrawable=2131231590;
  public static final int secondDrawable=2131231592;
  public static final int thirdDrawable=2131231593;
  public static final int fourthDrawable=2131231594;
  public static final int fifthDrawable=2131231595;
  public static final int sixthDrawable=2131231596;
  public static final int seventhDrawable=2131231597;
  public static final int eighthDrawable=2131231598;
  public static final int ninthDrawable=2131231599;
  public static final int tenthDrawable=2131231600;
  public static final int eleventhDrawable=2131231601;
  public static final int twelfthDrawable=2131231602;
 }

 /**
  * View identifiers, thirty-nine of them, all distinct and in ascending order from firstView to
  * thirtyNinthView.
  */
 public static final class Id {
  public static final int firstView=2131427435;
  public static final int secondView=2131427437;
  public static final int thirdView=2131427439;
  public static final int fourthView=2131427447;
  public static final int fifthView=2131427449;
  public static final int sixthView=2131427515;
  public static final int seventhView=2131427516;
  public static final int eighthView=2131427559;
  public static final int ninthView=2131427675;
  public static final int tenthView=2131427692;
  public static final int eleventhView=2131427843;
  public static final int twelfthView=2131428201;
  public static final int thirteenthView=2131428411;
  public static final int fourteenthView=2131428536;
  public static final int fifteenthView=2131428572;
  public static final int sixteenthView=2131428582;
  public static final int seventeenthView=2131428689;
  public static final int eighteenthView=2131428760;
  public static final int nineteenthView=2131428813;
  public static final int twentiethView=2131428838;
  public static final int twentyFirstView=2131428839;
  public static final int twentySecondView=2131429194;
  public static final int twentyThirdView=2131429195;
  public static final int twentyFourthView=2131429203;
  public static final int twentyFifthView=2131429204;
  public static final int twentySixthView=2131429205;
  public static final int twentySeventhView=2131429769;
  public static final int twentyEighthView=2131429771;
  public static final int twentyNinthView=2131429772;
  public static final int thirtiethView=2131430084;
  public static final int thirtyFirstView=2131430205;
  public static final int thirtySecondView=2131430206;
  public static final int thirtyThirdView=2131430207;
  public static final int thirtyFourthView=2131430217;
  public static final int thirtyFifthView=2131430218;
  public static final int thirtySixthView=2131430263;
  public static final int thirtySeventhView=2131430274;
  public static final int thirtyEighthView=2131430305;
  public static final int thirtyNinthView=2131430488;
 }

 /**
  * Inside ResourceIds this nested class hides java.lang.Integer, so code here that writes the
  * simple name Integer gets this class. Reaching the boxed type needs the full name
  * java.lang.Integer.
  */
 public static final class Integer {
  public static final int integerValue=2131492949;
 }

 /**
  * Layout identifiers in three consecutive pairs: first/second, third/fourth and fifth/sixth.
  */
 public static final class Layout2 {
  public static final int firstLayout=2131624578;
  public static final int secondLayout=2131624579;
  public static final int thirdLayout=2131624588;
  public static final int fourthLayout=2131624589;
  public static final int fifthLayout=2131624593;
  public static final int sixthLayout=2131624594;
 }

 /**
  * Identifier of a plurals resource, which Android reads together with a count to pick the
  * matching quantity form.
  */
 public static final class Plurals {
  public static final int quantityString=2132021336;
 }

 public static final class Style {

  /**
   * The Bold style's number is exactly one above its base style's number.
   */
  public static final int TextAppearance_ABTesting_Daily_NotifPopup_Data=2132083872;
  public static final int TextAppearance_ABTesting_Daily_NotifPopup_Data_Bold=2132083873;

  /**
   * In ascending order, but sixthStyle lies above the two named styles, so declaration order and
   * numeric order differ in this class.
   */
  public static final int firstStyle=2132083267;
  public static final int secondStyle=2132083268;
  public static final int thirdStyle=2132083270;
  public static final int fourthStyle=2132083273;
  public static final int fifthStyle=2132083275;
  public static final int sixthStyle=2132084177;
 }

 /** Attribute arrays, each followed by the indices of its attributes. */
 public static final class Styleable {
  /**
   * Each position constant indexes its own array only. ColorItem[ColorItem_consentsStyle] is
   * ColorItem[3], which is 2130968634, equal to Attr.consentsStyle. Entries are in ascending
   * order, with the android_ entries first, so inserting one means renumbering every later index.
   */
  public static final int[] ColorItem={16843173, 16843551, 16844359, 2130968634, 2130969375};
  public static final int ColorItem_android_color=0;
  public static final int ColorItem_android_alpha=1;
  public static final int ColorItem_android_lStar=2;
  public static final int ColorItem_consentsStyle=3;
  public static final int ColorItem_lightness=4;
  /**
   * Two entries; using an index from a longer array here, such as ColorItem_consentsStyle (3),
   * would throw ArrayIndexOutOfBoundsException.
   */
  public static final int[] LabelView={2130969374, 2130969917};
  public static final int LabelView_labelStyle=0;
  public static final int LabelView_textBackground=1;
  /**
   * Only index 0 carries the android_ prefix; indices 1 to 6 match Attr constants of the same
   * names.
   */
  public static final int[] Counter = {16842931, 2130969387, 2130969388, 2130969390, 2130969442, 2130969457, 2130969458};
  public static final int Counter_android_layout_gravity=0;
  public static final int Counter_maxCount=1;
  public static final int Counter_radius=2;
  public static final int Counter_mri_easeIn=3;
  public static final int Counter_mri_text=4;
  public static final int Counter_mri_textSize=5;
  public static final int Counter_mri_balloonBackground=6;
  /**
   * Seven consecutive numbers in index order, so each index equals the entry minus 2130969233. For
   * example, DotsIndicator_dotsColor is 5, and 2130969238 minus 2130969233 is 5.
   */
  public static final int[] DotsIndicator = {2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239};
  public static final int DotsIndicator_dotsBackground=0;
  public static final int DotsIndicator_coloration=1;
  public static final int DotsIndicator_dotsSize=2;
  public static final int DotsIndicator_dotsSpacing=3;
  public static final int DotsIndicator_dotsWidthFactor=4;
  public static final int DotsIndicator_dotsColor=5;
  public static final int DotsIndicator_dotsCornerRadius=6;
  /**
   * Five android_ entries at 0 to 4, then five others at 5 to 9. FontItem_textColor is 9 and picks
   * 2130970127, which is Attr.textColor.
   */
  public static final int[] FontItem = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969231, 2130969240, 2130969241, 2130969242, 2130970127};
  public static final int FontItem_android_font=0;
  public static final int FontItem_android_fontWeight=1;
  public static final int FontItem_android_fontStyle=2;
  public static final int FontItem_android_ttcIndex=3;
  public static final int FontItem_android_fontVariationSettings=4;
  public static final int FontItem_fontSource=5;
  public static final int FontItem_startDot=6;
  public static final int FontItem_endDot=7;
  public static final int FontItem_middleDots=8;
  public static final int FontItem_textColor=9;
  /**
   * Twelve entries, every one with an android_ constant, numbered 0 to 11 in array order.
   */
  public static final int[] Gradient = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
  public static final int Gradient_android_startColor=0;
  public static final int Gradient_android_endColor=1;
  public static final int Gradient_android_type=2;
  public static final int Gradient_android_centerX=3;
  public static final int Gradient_android_centerY=4;
  public static final int Gradient_android_gradientRadius=5;
  public static final int Gradient_android_tileMode=6;
  public static final int Gradient_android_centerColor=7;
  public static final int Gradient_android_startX=8;
  public static final int Gradient_android_startY=9;
  public static final int Gradient_android_endX=10;
  public static final int Gradient_android_endY=11;
  /**
   * GradientItem_android_color and ColorItem_android_color are both 0 and both point at 16843173,
   * but only because that entry is first in both arrays.
   */
  public static final int[] GradientItem = {16843173, 16844052};
  public static final int GradientItem_android_color=0;
  public static final int GradientItem_android_offset=1;
  /**
   * No android_ entries; Theme[Theme_textColorRaised] is Theme[6], which is 2130970139, equal to
   * Attr.textColorRaised.
   */
  public static final int[] Theme = {2130968629, 2130968928, 2130968929, 2130969707, 2130969813, 2130969814, 2130970139};
  public static final int Theme_consentsToolbarStyle=0;
  public static final int Theme_designToolbarStyle=1;
  public static final int Theme_drawView=2;
  public static final int Theme_cv_contentPadding=3;
  public static final int Theme_snb_continueButton=4;
  public static final int Theme_snb_negativeButton=5;
  public static final int Theme_textColorRaised=6;
  /**
   * Fourteen entries: seven android_ ones at 0 to 6, then seven others at 7 to 13.
   * ChildLayout_cv_cardElevation is 13, the last valid index.
   */
  public static final int[] ChildLayout = {16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 2130969393, 2130969394, 2130969395, 2130969455, 2130969473, 2130969474, 2130969475};
  public static final int ChildLayout_android_layout_width=0;
  public static final int ChildLayout_android_layout_height=1;
  public static final int ChildLayout_android_layout_margin=2;
  public static final int ChildLayout_android_layout_marginLeft=3;
  public static final int ChildLayout_android_layout_marginTop=4;
  public static final int ChildLayout_android_layout_marginRight=5;
  public static final int ChildLayout_android_layout_marginBottom=6;
  public static final int ChildLayout_mri_easeOut=7;
  public static final int ChildLayout_mri_balloonPadding=8;
  public static final int ChildLayout_mri_balloonRadius=9;
  public static final int ChildLayout_mri_textColor=10;
  public static final int ChildLayout_cv_cardBackgroundColor=11;
  public static final int ChildLayout_cv_cardCornerRadius=12;
  public static final int ChildLayout_cv_cardElevation=13;
 }
}
