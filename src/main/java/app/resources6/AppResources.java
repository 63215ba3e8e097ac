/*
 * Groups integer constants by resource kind in nested classes, so code names a resource as, for
 * example, AppResources.LayoutIds.id3 instead of writing its number. Nothing here runs: there are
 * only static fields, no methods or state. Every scalar field is a compile-time constant, so Java
 * copies its value into each class that reads it, and changing one means recompiling those
 * readers. The suffix in each name is only its position in its list and says nothing about the
 * value.
 */
package app.resources6;

// Resource identifiers.

public final class AppResources
{
  /**
   * Single entry; its value appears nowhere else in this file.
   */
  public static final class AnimIds
  {
    public static final int id0=0x7f01003d;
  }

  /**
   * Consecutive values: each is one more than the previous, so id5 minus id0 is 5.
   */
  public static final class DrawableIds
  {
    public static final int id0=0x7f020007;
    public static final int id1=0x7f020008;
    public static final int id2=0x7f020009;
    public static final int id3=0x7f02000a;
    public static final int id4=0x7f02000b;
    public static final int id5=0x7f02000c;
  }

  /**
   * Ascending values. All except id13 reappear inside StyleableIds arrays, written there as
   * literals, so editing a value here leaves those arrays unchanged. For example, id14 and id15
   * make up all of StyleableIds.id43.
   */
  public static final class LayoutIds
  {
    public static final int id0=0x7f04003a;
    public static final int id1=0x7f04028f;
    public static final int id2=0x7f040291;
    public static final int id3=0x7f040292;
    public static final int id4=0x7f040293;
    public static final int id5=0x7f040294;
    public static final int id6=0x7f040295;
    public static final int id7=0x7f040296;
    public static final int id8=0x7f040297;
    public static final int id9=0x7f040298;
    public static final int id10=0x7f040299;
    public static final int id11=0x7f04029a;
    public static final int id12=0x7f04031f;
    public static final int id13=0x7f04045b;
    public static final int id14=0x7f0404b6;
    public static final int id15=0x7f0404fa;
    public static final int id16=0x7f04060f;
  }

  /**
   * Ascending but with gaps: only id0,id1 and id2,id3 are adjacent pairs, so no entry can be
   * reached from another by adding an offset beyond those pairs.
   */
  public static final class ColorIds
  {
    public static final int id0=0x7f06001b;
    public static final int id1=0x7f06001c;
    public static final int id2=0x7f060356;
    public static final int id3=0x7f060357;
    public static final int id4=0x7f060380;
    public static final int id5=0x7f06038b;
  }

  /**
   * Two separate runs that step by one: id0 to id6, then id7 to id21 from a much higher start.
   * Adding 7 to id0 therefore does not give id7, and indexing past id6 from id0 lands outside this
   * list.
   */
  public static final class DimenIds
  {
    public static final int id0=0x7f070093;
    public static final int id1=0x7f070094;
    public static final int id2=0x7f070095;
    public static final int id3=0x7f070096;
    public static final int id4=0x7f070097;
    public static final int id5=0x7f070098;
    public static final int id6=0x7f070099;
    public static final int id7=0x7f0703a8;
    public static final int id8=0x7f0703a9;
    public static final int id9=0x7f0703aa;
    public static final int id10=0x7f0703ab;
    public static final int id11=0x7f0703ac;
    public static final int id12=0x7f0703ad;
    public static final int id13=0x7f0703ae;
    public static final int id14=0x7f0703af;
    public static final int id15=0x7f0703b0;
    public static final int id16=0x7f0703b1;
    public static final int id17=0x7f0703b2;
    public static final int id18=0x7f0703b3;
    public static final int id19=0x7f0703b4;
    public static final int id20=0x7f0703b5;
    public static final int id21=0x7f0703b6;
  }

  /**
   * id1 minus id0 is 2, and from id1 to id11 each value is one more than the previous.
   */
  public static final class IntegerIds
  {
    public static final int id0=0x7f080366;
    public static final int id1=0x7f080368;
    public static final int id2=0x7f080369;
    public static final int id3=0x7f08036a;
    public static final int id4=0x7f08036b;
    public static final int id5=0x7f08036c;
    public static final int id6=0x7f08036d;
    public static final int id7=0x7f08036e;
    public static final int id8=0x7f08036f;
    public static final int id9=0x7f080370;
    public static final int id10=0x7f080371;
    public static final int id11=0x7f080372;
  }

  /**
   * Names do not follow value order, so sorting by name and sorting by value give different
   * sequences.
   */
  public static final class StringIds
  {
    public static final int id0=0x7f0b0057;
    /**
     * Out of order: its value is larger than every other entry in this group, id78 included.
     */
    public static final int id1=0x7f0b0c81;
    public static final int id2=0x7f0b0058;
    public static final int id3=0x7f0b0059;
    public static final int id4=0x7f0b005a;
    public static final int id5=0x7f0b005b;
    public static final int id6=0x7f0b005c;
    public static final int id7=0x7f0b005d;
    public static final int id8=0x7f0b006b;
    public static final int id9=0x7f0b006d;
    public static final int id10=0x7f0b006f;
    public static final int id11=0x7f0b0077;
    public static final int id12=0x7f0b0079;
    public static final int id13=0x7f0b00e7;
    public static final int id14=0x7f0b015b;
    public static final int id15=0x7f0b0203;
    public static final int id16=0x7f0b02ea;
    public static final int id17=0x7f0b043b;
    public static final int id18=0x7f0b043f;
    public static final int id19=0x7f0b04dc;
    public static final int id20=0x7f0b04e6;
    public static final int id21=0x7f0b0551;
    public static final int id22=0x7f0b0598;
    public static final int id23=0x7f0b05e6;
    public static final int id24=0x7f0b05e7;
    public static final int id25=0x7f0b074b;
    public static final int id26=0x7f0b0753;
    /**
     * From here the odd-numbered names count up by one from id27 to id77, while the even-numbered
     * names hold high values. The low run carries on into id0 and then id2 to id7, so id77 plus
     * one equals id0, and id0 plus one equals id2.
     */
    public static final int id27=0x7f0b003d;
    public static final int id28=0x7f0b0754;
    public static final int id29=0x7f0b003e;
    public static final int id30=0x7f0b0755;
    public static final int id31=0x7f0b003f;
    public static final int id32=0x7f0b098b;
    public static final int id33=0x7f0b0040;
    public static final int id34=0x7f0b098c;
    public static final int id35=0x7f0b0041;
    public static final int id36=0x7f0b0aa1;
    public static final int id37=0x7f0b0042;
    public static final int id38=0x7f0b0b34;
    public static final int id39=0x7f0b0043;
    public static final int id40=0x7f0b0b35;
    public static final int id41=0x7f0b0044;
    public static final int id42=0x7f0b0b36;
    public static final int id43=0x7f0b0045;
    public static final int id44=0x7f0b0b37;
    public static final int id45=0x7f0b0046;
    public static final int id46=0x7f0b0b38;
    public static final int id47=0x7f0b0047;
    public static final int id48=0x7f0b0b39;
    public static final int id49=0x7f0b0048;
    public static final int id50=0x7f0b0b3a;
    public static final int id51=0x7f0b0049;
    public static final int id52=0x7f0b0b3b;
    public static final int id53=0x7f0b004a;
    public static final int id54=0x7f0b0b3c;
    public static final int id55=0x7f0b004b;
    public static final int id56=0x7f0b0b3d;
    public static final int id57=0x7f0b004c;
    public static final int id58=0x7f0b0b3e;
    public static final int id59=0x7f0b004d;
    public static final int id60=0x7f0b0b3f;
    public static final int id61=0x7f0b004e;
    public static final int id62=0x7f0b0b40;
    public static final int id63=0x7f0b004f;
    public static final int id64=0x7f0b0b49;
    public static final int id65=0x7f0b0050;
    public static final int id66=0x7f0b0b4a;
    public static final int id67=0x7f0b0051;
    public static final int id68=0x7f0b0b77;
    public static final int id69=0x7f0b0052;
    public static final int id70=0x7f0b0b82;
    public static final int id71=0x7f0b0053;
    public static final int id72=0x7f0b0c7c;
    public static final int id73=0x7f0b0054;
    public static final int id74=0x7f0b0c7d;
    public static final int id75=0x7f0b0055;
    public static final int id76=0x7f0b0c7e;
    public static final int id77=0x7f0b0056;
    public static final int id78=0x7f0b0c7f;
  }

  /**
   * Single entry; its value appears nowhere else in this file.
   */
  public static final class StyleIds
  {
    public static final int id0=0x7f0c0055;
  }

  /**
   * id0 stands apart; the rest form three adjacent pairs: id1,id2, then id3,id4, then id5,id6.
   */
  public static final class ThemeIds
  {
    public static final int id0=0x7f0e009e;
    public static final int id1=0x7f0e0282;
    public static final int id2=0x7f0e0283;
    public static final int id3=0x7f0e028c;
    public static final int id4=0x7f0e028d;
    public static final int id5=0x7f0e0291;
    public static final int id6=0x7f0e0292;
  }

  /**
   * Single entry; its value appears nowhere else in this file.
   */
  public static final class XmlIds
  {
    public static final int id0=0x7f141058;
  }

  /**
   * id0,id1 and id5,id6 are adjacent pairs; between id1 and id4 the steps are 2, 3 and 2.
   */
  public static final class ArrayIds
  {
    public static final int id0=0x7f150243;
    public static final int id1=0x7f150244;
    public static final int id2=0x7f150246;
    public static final int id3=0x7f150249;
    public static final int id4=0x7f15024b;
    public static final int id5=0x7f1504a0;
    public static final int id6=0x7f1504a1;
  }

  /**
   * Mixes plain ints, which restart at zero in runs, with int arrays from id43 on. For example,
   * id2 to id4 count 0 to 2 and id7 to id18 count 0 to 11. Because the same small value recurs
   * under many names, these ints cannot act as a reverse lookup. Two equal ones also cannot both
   * be case labels in one switch without a duplicate-label compile error.
   */
  public static final class StyleableIds
  {
    /**
     * id0 and id1 are 8 and 9 with no run from zero before them. As positions they fit only an
     * array of at least ten entries, which here means id46 or id49.
     */
    public static final int id0=0x00000008;
    public static final int id1=0x00000009;
    public static final int id2=0x00000000;
    public static final int id3=0x00000001;
    public static final int id4=0x00000002;
    public static final int id5=0x00000000;
    public static final int id6=0x00000001;
    public static final int id7=0x00000000;
    public static final int id8=0x00000001;
    public static final int id9=0x00000002;
    public static final int id10=0x00000003;
    public static final int id11=0x00000004;
    public static final int id12=0x00000005;
    public static final int id13=0x00000006;
    public static final int id14=0x00000007;
    public static final int id15=0x00000008;
    public static final int id16=0x00000009;
    public static final int id17=0x0000000a;
    /**
     * At 11 this is the largest int in the group. As a position it fits only id49, the one array
     * with twelve entries.
     */
    public static final int id18=0x0000000b;
    public static final int id19=0x00000000;
    public static final int id20=0x00000001;
    public static final int id21=0x00000000;
    public static final int id22=0x00000001;
    public static final int id23=0x00000000;
    public static final int id24=0x00000001;
    public static final int id25=0x00000002;
    public static final int id26=0x00000003;
    public static final int id27=0x00000004;
    public static final int id28=0x00000000;
    public static final int id29=0x00000001;
    public static final int id30=0x00000002;
    public static final int id31=0x00000003;
    public static final int id32=0x00000004;
    public static final int id33=0x00000005;
    public static final int id34=0x00000006;
    public static final int id35=0x00000000;
    public static final int id36=0x00000001;
    public static final int id37=0x00000002;
    public static final int id38=0x00000003;
    public static final int id39=0x00000004;
    public static final int id40=0x00000005;
    public static final int id41=0x00000006;
    public static final int id42=0x00000007;
    /**
     * Arrays are not compile-time constants, so readers get a reference to this array at run time
     * instead of a copied value. Every array here lists its values in ascending order, which a
     * binary search over them depends on, so keep that order when editing.
     */
    public static final int[] id43={0x7f0404b6,0x7f0404fa};
    /**
     * The last two values equal LayoutIds.id0 and LayoutIds.id12. The first value also opens id50.
     */
    public static final int[] id44={0x010101a5,0x0101031f,0x01010647,0x7f04003a,0x7f04031f};
    /**
     * Exactly LayoutIds.id2 through LayoutIds.id8, seven consecutive values in the same order.
     */
    public static final int[] id45={0x7f040291,0x7f040292,0x7f040293,0x7f040294,0x7f040295,0x7f040296,0x7f040297};
    /**
     * Ten entries: five smaller values followed by LayoutIds.id1, id9, id10, id11 and id16.
     */
    public static final int[] id46={0x01010532,0x01010533,0x0101053f,0x0101056f,0x01010570,0x7f04028f,0x7f040298,0x7f040299,0x7f04029a,0x7f04060f};
    public static final int[] id47={0x01010003,0x010100d0,0x010100d1};
    /**
     * Equals id47 with its middle value removed.
     */
    public static final int[] id48={0x01010003,0x010100d1};
    /**
     * Twelve entries, the longest array here, so any int in this group from 0 to 11 is a valid
     * position in it.
     */
    public static final int[] id49={0x0101019d,0x0101019e,0x010101a1,0x010101a2,0x010101a3,0x010101a4,0x01010201,0x0101020b,0x01010510,0x01010511,0x01010512,0x01010513};
    public static final int[] id50={0x010101a5,0x01010514};
  }
}
