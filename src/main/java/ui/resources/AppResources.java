/*
 * Holds attribute, dimension, styleable and view ids in nested classes of constants. Except
 * attrId, each field is assigned in a static block, so it is not a compile-time constant: reading
 * it initialises its class, and callers do not get the value inlined.
 */
package ui.resources;

/**
 * Resource ids of this module.
 */
public final class AppResources {

  /**
   * Attribute ids.
   */
  public static final class Attrs {

    public static final int attrId = 2130969043;
  }

  /**
   * Dimension ids.
   */
  public static final class Dimens {

    public static final int dimenId;

    static {
      dimenId = 2131166337;
    }
  }

  /**
   * Styleable attribute sets and their indices.
   */
  public static final class Styleables {

    /**
     * Each flag indexes the array declared just before it; all three are 0, the single element of
     * attrsA, attrsC and attrsE, and attrsE holds the same id as Attrs.attrId.
     */
    public static final int[] attrsA;
    public static final int flagB;
    public static final int[] attrsC;
    public static final int flagD;
    public static final int[] attrsE;
    public static final int flagF;

    static {
      attrsA = new int[]{16842755};
      flagB = 0;
      attrsC = new int[]{16842755};
      flagD = 0;
      attrsE = new int[]{2130969043};
      flagF = 0;
    }
  }

  /**
   * View ids.
   */
  public static final class Ids {

    public static final int headerId;
    public static final int footerId;
    public static final int itemId;

    static {
      headerId = 2131429146;
      footerId = 2131430030;
      itemId = 2131430031;
    }
  }
}
