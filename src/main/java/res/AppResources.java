/*
 * Holds resource identifiers as int constants grouped into nested classes, so other code can refer
 * to them by these names. Most groups hold literal hex numbers. The named members at the end of
 * Id, and Layout2, QuantityStrings and StringIds, copy their values from the imported R class,
 * which is a different R from the one SplashBinding imports. Styleable pairs int[] arrays, whose
 * entries repeat values from Integer, with small int fields that count from zero.
 */
package res;

import net.jalvivia.android.R;

/** Resource identifier constants. */
public final class AppResources {

  /**
   * attr1's leading 0x7f01 differs from every 0x7f04 entry in the Styleable arrays, so it appears
   * in none of them.
   */
  public static final class Attr {
    public static final int attr1 = 0x7f01003d;
  }
  /**
   * This is a fixed literal, unlike the members copied from R below. If the resource build assigns
   * a different ID, this value must be edited by hand.
   */
  public static final class Animation2 {
    public static final int animation1 = 0x7f0c0055;
  }
  /** Attribute resources referenced by the styleable arrays. */
  public static final class Integer {
    /**
     * These values reappear as Styleable array entries. For example, integer3 to integer9 are, in
     * order, all seven entries of styleable46. The arrays hold their own copies of these literals,
     * so changing a value here does not change the arrays.
     */
    public static final int integer1 = 0x7f04003a;
    public static final int integer2 = 0x7f04028f;
    public static final int integer3 = 0x7f040291;
    public static final int integer4 = 0x7f040292;
    public static final int integer5 = 0x7f040293;
    public static final int integer6 = 0x7f040294;
    public static final int integer7 = 0x7f040295;
    public static final int integer8 = 0x7f040296;
    public static final int integer9 = 0x7f040297;
    public static final int integer10 = 0x7f040298;
    public static final int integer11 = 0x7f040299;
    public static final int integer12 = 0x7f04029a;
    public static final int integer13 = 0x7f04031f;
    public static final int integer14 = 0x7f04045b;
    public static final int integer15 = 0x7f0404b6;
    public static final int integer16 = 0x7f0404fa;
    public static final int integer17 = 0x7f04060f;
  }
  /**
   * The numbering jumps from 0x009e to 0x0282, so no member can be derived from a neighbour.
   */
  public static final class Menu2 {
    public static final int menu1 = 0x7f0e009e;
    public static final int menu2 = 0x7f0e0282;
    public static final int menu3 = 0x7f0e0283;
    public static final int menu4 = 0x7f0e028c;
    public static final int menu5 = 0x7f0e028d;
    public static final int menu6 = 0x7f0e0291;
    public static final int menu7 = 0x7f0e0292;
  }
  public static final class Color2 {
    public static final int color1 = 0x7f06001b;
    public static final int color2 = 0x7f06001c;
    public static final int color3 = 0x7f060356;
    public static final int color4 = 0x7f060357;
    public static final int color5 = 0x7f060380;
    public static final int color6 = 0x7f06038b;
  }
  /**
   * string1 to string15 run consecutively from 0x7f140332 to 0x7f140340, but string16 jumps to
   * 0x7f141058. So adding one to a member gives the next member only for string1 to string14.
   */
  public static final class StringRes {
    public static final int string1 = 0x7f140332;
    public static final int string2 = 0x7f140333;
    public static final int string3 = 0x7f140334;
    public static final int string4 = 0x7f140335;
    public static final int string5 = 0x7f140336;
    public static final int string6 = 0x7f140337;
    public static final int string7 = 0x7f140338;
    public static final int string8 = 0x7f140339;
    public static final int string9 = 0x7f14033a;
    public static final int string10 = 0x7f14033b;
    public static final int string11 = 0x7f14033c;
    public static final int string12 = 0x7f14033d;
    public static final int string13 = 0x7f14033e;
    public static final int string14 = 0x7f14033f;
    public static final int string15 = 0x7f140340;
    public static final int string16 = 0x7f141058;
  }
  /**
   * Values rise but skip numbers (0x0244 to 0x0246, 0x024b to 0x04a0), so none can be computed
   * from another.
   */
  public static final class Style {
    public static final int style1 = 0x7f150243;
    public static final int style2 = 0x7f150244;
    public static final int style3 = 0x7f150246;
    public static final int style4 = 0x7f150249;
    public static final int style5 = 0x7f15024b;
    public static final int style6 = 0x7f1504a0;
    public static final int style7 = 0x7f1504a1;
  }
  /** Styleable arrays. */
  public static final class Styleable {
    /**
     * The int fields restart at 0 in runs: 8 and 9, then 0 to 2, 0 to 1, 0 to 11, and so on. Equal
     * values are common; styleable3, styleable6 and styleable8 are all 0. The largest value, 11,
     * is the last position of styleable50, the only twelve-entry array.
     */
    public static final int styleable1 = 0x00000008;
    public static final int styleable2 = 0x00000009;
    public static final int styleable3 = 0x00000000;
    public static final int styleable4 = 0x00000001;
    public static final int styleable5 = 0x00000002;
    public static final int styleable6 = 0x00000000;
    public static final int styleable7 = 0x00000001;
    public static final int styleable8 = 0x00000000;
    public static final int styleable9 = 0x00000001;
    public static final int styleable10 = 0x00000002;
    public static final int styleable11 = 0x00000003;
    public static final int styleable12 = 0x00000004;
    public static final int styleable13 = 0x00000005;
    public static final int styleable14 = 0x00000006;
    public static final int styleable15 = 0x00000007;
    public static final int styleable16 = 0x00000008;
    public static final int styleable17 = 0x00000009;
    public static final int styleable18 = 0x0000000a;
    public static final int styleable19 = 0x0000000b;
    public static final int styleable20 = 0x00000000;
    public static final int styleable21 = 0x00000001;
    public static final int styleable22 = 0x00000000;
    public static final int styleable23 = 0x00000001;
    public static final int styleable24 = 0x00000000;
    public static final int styleable25 = 0x00000001;
    public static final int styleable26 = 0x00000002;
    public static final int styleable27 = 0x00000003;
    public static final int styleable28 = 0x00000004;
    public static final int styleable29 = 0x00000000;
    public static final int styleable30 = 0x00000001;
    public static final int styleable31 = 0x00000002;
    public static final int styleable32 = 0x00000003;
    public static final int styleable33 = 0x00000004;
    public static final int styleable34 = 0x00000005;
    public static final int styleable35 = 0x00000006;
    public static final int styleable36 = 0x00000000;
    public static final int styleable37 = 0x00000001;
    public static final int styleable38 = 0x00000002;
    public static final int styleable39 = 0x00000003;
    public static final int styleable40 = 0x00000004;
    public static final int styleable41 = 0x00000005;
    public static final int styleable42 = 0x00000006;
    public static final int styleable43 = 0x00000007;
    /**
     * Each array is in ascending numeric order, with 0x0101 entries before 0x7f04 ones. Inserting
     * an entry shifts every later position.
     */
    public static final int[] styleable44 = {0x7f0404b6, 0x7f0404fa};
    /**
     * Positions 3 and 4 hold the values of integer1 and integer13.
     */
    public static final int[] styleable45 = {0x010101a5, 0x0101031f, 0x01010647, 0x7f04003a, 0x7f04031f};
    /**
     * Seven entries, positions 0 to 6, the same span as the styleable29 to styleable35 run.
     */
    public static final int[] styleable46 = {0x7f040291, 0x7f040292, 0x7f040293, 0x7f040294, 0x7f040295, 0x7f040296, 0x7f040297};
    /**
     * Five 0x0101 entries come first, then the values of integer2, integer10, integer11, integer12
     * and integer17.
     */
    public static final int[] styleable47 = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f04028f, 0x7f040298, 0x7f040299, 0x7f04029a, 0x7f04060f};
    public static final int[] styleable48 = {0x01010003, 0x010100d0, 0x010100d1};
    /**
     * 0x010100d1 sits at position 2 in styleable48 but at position 1 here, so a position valid in
     * one array cannot be reused for the other.
     */
    public static final int[] styleable49 = {0x01010003, 0x010100d1};
    /**
     * Twelve entries, all starting 0x0101, matching the 0-to-11 run of styleable8 to styleable19.
     */
    public static final int[] styleable50 = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};
    /**
     * Shares its first entry, 0x010101a5, with styleable45, where it is also at position 0.
     */
    public static final int[] styleable51 = {0x010101a5, 0x01010514};
  }
  /**
   * Six consecutive values, each one above the member before it.
   */
  public static final class Drawable2 {
    public static final int drawable1 = 0x7f020007;
    public static final int drawable2 = 0x7f020008;
    public static final int drawable3 = 0x7f020009;
    public static final int drawable4 = 0x7f02000a;
    public static final int drawable5 = 0x7f02000b;
    public static final int drawable6 = 0x7f02000c;
  }
  /**
   * Two consecutive runs: dimension1 to dimension7 cover 0x0093 to 0x0099, and dimension8 to
   * dimension22 cover 0x03a8 to 0x03b6.
   */
  public static final class Dimension {
    public static final int dimension1 = 0x7f070093;
    public static final int dimension2 = 0x7f070094;
    public static final int dimension3 = 0x7f070095;
    public static final int dimension4 = 0x7f070096;
    public static final int dimension5 = 0x7f070097;
    public static final int dimension6 = 0x7f070098;
    public static final int dimension7 = 0x7f070099;
    public static final int dimension8 = 0x7f0703a8;
    public static final int dimension9 = 0x7f0703a9;
    public static final int dimension10 = 0x7f0703aa;
    public static final int dimension11 = 0x7f0703ab;
    public static final int dimension12 = 0x7f0703ac;
    public static final int dimension13 = 0x7f0703ad;
    public static final int dimension14 = 0x7f0703ae;
    public static final int dimension15 = 0x7f0703af;
    public static final int dimension16 = 0x7f0703b0;
    public static final int dimension17 = 0x7f0703b1;
    public static final int dimension18 = 0x7f0703b2;
    public static final int dimension19 = 0x7f0703b3;
    public static final int dimension20 = 0x7f0703b4;
    public static final int dimension21 = 0x7f0703b5;
    public static final int dimension22 = 0x7f0703b6;
  }
  /**
   * After one gap, from font1 at 0x0366 to font2 at 0x0368, each member is one above the previous,
   * up to font12 at 0x0372.
   */
  public static final class Font {
    public static final int font1 = 0x7f080366;
    public static final int font2 = 0x7f080368;
    public static final int font3 = 0x7f080369;
    public static final int font4 = 0x7f08036a;
    public static final int font5 = 0x7f08036b;
    public static final int font6 = 0x7f08036c;
    public static final int font7 = 0x7f08036d;
    public static final int font8 = 0x7f08036e;
    public static final int font9 = 0x7f08036f;
    public static final int font10 = 0x7f080370;
    public static final int font11 = 0x7f080371;
    public static final int font12 = 0x7f080372;
  }
  /**
   * From id28 on, the literals alternate between a low run rising by one and high scattered
   * values, e.g. id28 = 0x7f0b003d, id29 = 0x7f0b0754, id30 = 0x7f0b003e. Pick them by name, not
   * by position or by arithmetic on a neighbour.
   */
  public static final class Id {
    public static final int id1 = 0x7f0b0057;
    public static final int id2 = 0x7f0b0c81;
    public static final int id3 = 0x7f0b0058;
    public static final int id4 = 0x7f0b0059;
    public static final int id5 = 0x7f0b005a;
    public static final int id6 = 0x7f0b005b;
    public static final int id7 = 0x7f0b005c;
    public static final int id8 = 0x7f0b005d;
    public static final int id9 = 0x7f0b006b;
    public static final int id10 = 0x7f0b006d;
    public static final int id11 = 0x7f0b006f;
    public static final int id12 = 0x7f0b0077;
    public static final int id13 = 0x7f0b0079;
    public static final int id14 = 0x7f0b00e7;
    public static final int id15 = 0x7f0b015b;
    public static final int id16 = 0x7f0b0203;
    public static final int id17 = 0x7f0b02ea;
    public static final int id18 = 0x7f0b043b;
    public static final int id19 = 0x7f0b043f;
    public static final int id20 = 0x7f0b04dc;
    public static final int id21 = 0x7f0b04e6;
    public static final int id22 = 0x7f0b0551;
    public static final int id23 = 0x7f0b0598;
    public static final int id24 = 0x7f0b05e6;
    public static final int id25 = 0x7f0b05e7;
    public static final int id26 = 0x7f0b074b;
    public static final int id27 = 0x7f0b0753;
    public static final int id28 = 0x7f0b003d;
    public static final int id29 = 0x7f0b0754;
    public static final int id30 = 0x7f0b003e;
    public static final int id31 = 0x7f0b0755;
    public static final int id32 = 0x7f0b003f;
    public static final int id33 = 0x7f0b098b;
    public static final int id34 = 0x7f0b0040;
    public static final int id35 = 0x7f0b098c;
    public static final int id36 = 0x7f0b0041;
    public static final int id37 = 0x7f0b0aa1;
    public static final int id38 = 0x7f0b0042;
    public static final int id39 = 0x7f0b0b34;
    public static final int id40 = 0x7f0b0043;
    public static final int id41 = 0x7f0b0b35;
    public static final int id42 = 0x7f0b0044;
    public static final int id43 = 0x7f0b0b36;
    public static final int id44 = 0x7f0b0045;
    public static final int id45 = 0x7f0b0b37;
    public static final int id46 = 0x7f0b0046;
    public static final int id47 = 0x7f0b0b38;
    public static final int id48 = 0x7f0b0047;
    public static final int id49 = 0x7f0b0b39;
    public static final int id50 = 0x7f0b0048;
    public static final int id51 = 0x7f0b0b3a;
    public static final int id52 = 0x7f0b0049;
    public static final int id53 = 0x7f0b0b3b;
    public static final int id54 = 0x7f0b004a;
    public static final int id55 = 0x7f0b0b3c;
    public static final int id56 = 0x7f0b004b;
    public static final int id57 = 0x7f0b0b3d;
    public static final int id58 = 0x7f0b004c;
    public static final int id59 = 0x7f0b0b3e;
    public static final int id60 = 0x7f0b004d;
    public static final int id61 = 0x7f0b0b3f;
    public static final int id62 = 0x7f0b004e;
    public static final int id63 = 0x7f0b0b40;
    public static final int id64 = 0x7f0b004f;
    public static final int id65 = 0x7f0b0b49;
    public static final int id66 = 0x7f0b0050;
    public static final int id67 = 0x7f0b0b4a;
    public static final int id68 = 0x7f0b0051;
    public static final int id69 = 0x7f0b0b77;
    public static final int id70 = 0x7f0b0052;
    public static final int id71 = 0x7f0b0b82;
    public static final int id72 = 0x7f0b0053;
    public static final int id73 = 0x7f0b0c7c;
    public static final int id74 = 0x7f0b0054;
    public static final int id75 = 0x7f0b0c7d;
    public static final int id76 = 0x7f0b0055;
    public static final int id77 = 0x7f0b0c7e;
    public static final int id78 = 0x7f0b0056;
    public static final int id79 = 0x7f0b0c7f;
    /**
     * These copy from R.id rather than holding literals, so they follow whatever IDs the resource
     * build assigns. action_button and message_text share names with IDs that SplashBinding reads
     * through its own R.
     */
    public static final int action_button = R.id.action_button;
    public static final int body_loading = R.id.body_loading;
    public static final int empty_feed = R.id.empty_feed;
    public static final int empty_feed_fragment_container = R.id.empty_feed_fragment_container;
    public static final int empty_header = R.id.empty_header;
    public static final int empty_state = R.id.empty_state;
    public static final int error_list = R.id.error_list;
    public static final int fragment_container = R.id.fragment_container;
    public static final int loader = R.id.loader;
    public static final int members_list = R.id.members_list;
    public static final int message_text = R.id.message_text;
    public static final int payment_with_list_view = R.id.payment_with_list_view;
    public static final int title = R.id.title;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_fragment_container = R.id.toolbar_fragment_container;
    public static final int view_flipper = R.id.view_flipper;
  }

  /**
   * Because these reference R.layout, a layout that is renamed or removed fails here at compile
   * time.
   */
  public static final class Layout2 {
    public static final int dialog_action = R.layout.dialog_action;
    public static final int empty_feed_layout = R.layout.empty_feed_layout;
    public static final int members_list_screen = R.layout.members_list_screen;
    public static final int screen_with_toolbar = R.layout.screen_with_toolbar;
  }

  /**
   * Android reads a plurals ID with Resources.getQuantityString and a count, which picks the
   * wording for that number in the current locale.
   */
  public static final class QuantityStrings {
    public static final int remainingQuotas = R.plurals.remaining_quotas;
  }

  /**
   * Unlike remainingQuotas, this is a plain string ID, so it is read without a count.
   */
  public static final class StringIds {
    public static final int matchQuotasCountReached = R.string.match_quotas_count_reached;
  }
}
