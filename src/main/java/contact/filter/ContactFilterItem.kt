/*
 * Sealed set of display-ready filter rows built by ContactFilterFormatterImpl, each carrying the
 * key, resolved title, activation and payment flags; Multi and Range add value labels and the
 * current selection.
 */
package contact.filter

import app.filter.Filter.FilterCriterion

public sealed class ContactFilterItem {

    public abstract val key: String
    public abstract val title: String
    public abstract val activated: Boolean
    public abstract val paymentRequired: Boolean

    public data class Simple(
        override val key: String,
        override val title: String,
        override val activated: Boolean,
        override val paymentRequired: Boolean
    ) : ContactFilterItem()

    /**
     * selectedValues is non-null by type, and an absent selection is represented by an empty Ids
     * criterion.
     */
    public data class Multi(
        override val key: String,
        override val title: String,
        override val activated: Boolean,
        override val paymentRequired: Boolean,
        val allValues: Map<Int, String>,
        val selectedValues: FilterCriterion.Ids
    ) : ContactFilterItem()

    /**
     * Unlike Multi, a null selectedValues here means no bounds were set.
     */
    public data class Range(
        override val key: String,
        override val title: String,
        override val activated: Boolean,
        override val paymentRequired: Boolean,
        val allValues: Map<Int, String>,
        val selectedValues: FilterCriterion.Range?
    ) : ContactFilterItem()

}
