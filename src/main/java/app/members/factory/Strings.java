package app.members.factory;

/**
 * Titles of the swipe screens that install the one-profile fragment factories.
 */
public final class Strings {
    public static final int oneIxlaNia = R.string.reverse_search_swipe_title;
    public static final int oneProfileSecondarySwipeTitle = R.string.shuffle_swipe_title;

    private Strings() {
    }
}
