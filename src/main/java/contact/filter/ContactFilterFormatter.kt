/*
 * Declares the contract that turns a ContactFilterSpec into a displayable ContactFilterState.
 */
package contact.filter

import contactfilter.domain.ContactFilterSpec

public interface ContactFilterFormatter {
    public fun formatFilters(filters: ContactFilterSpec): ContactFilterState
}
