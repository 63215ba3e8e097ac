package contact.filter

import contact.filter.spec.ContactFilterSpec

/**
 * Turns a filter spec into the display state shown for contact filters.
 */
public interface ContactFilterFormatter {
    public fun formatFilters(filters: ContactFilterSpec): ContactFilterState
}
