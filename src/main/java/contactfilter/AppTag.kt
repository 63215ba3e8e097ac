package contactfilter

/**
 * The look of the contact filter entry point: [Screen] is its icon (the Zen offer or the contact
 * filter itself), [Navigation] the icon's tint (plain, or accented once a filter is on).
 */
object AppTag {
    object Screen {
        val BASIC_CONTACT_FILTER = R.drawable.zen_icon
        val CONTACT_FILTER = R.drawable.ic_contact_filter
    }

    object Navigation {
        val DEFAULT = R.color.black
        val FILTER_ACTIVATED = R.color.accent
    }
}
