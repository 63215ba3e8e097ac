/*
 * Holds one fixed view id integer in the nested Ids class.
 */
package resource.ids;

public final class ResourceIds {

    public static final class Ids {
        public static final int viewId = 2131430526;
    }
}
