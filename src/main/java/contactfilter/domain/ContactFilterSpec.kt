package contactfilter.domain

import gender.Gender

/**
 * The member's contact filters as the repository reads them: [Multi] when the member has access,
 * [Product] (every filter off) when access must first be bought with [Product.productType].
 */
sealed class ContactFilterSpec {
    abstract val gender: Gender
    abstract val filters: List<ContactFilterEntry>
    abstract val onlyLikedMember: Boolean

    data class Multi(
        override val gender: Gender,
        override val filters: List<ContactFilterEntry>,
        override val onlyLikedMember: Boolean
    ) : ContactFilterSpec()

    data class Product(
        val productType: String,
        override val gender: Gender,
        override val filters: List<ContactFilterEntry>,
        override val onlyLikedMember: Boolean
    ) : ContactFilterSpec()
}

/**
 * One filter: a plain switch, a choice among [Multi.allValues], or a range over [Range.allValues].
 */
sealed class ContactFilterEntry {
    abstract val key: String
    abstract val isActivated: Boolean
    abstract val title: String?

    data class Simple(
        override val key: String,
        override val isActivated: Boolean,
        override val title: String? = null
    ) : ContactFilterEntry()

    data class Multi(
        override val key: String,
        override val isActivated: Boolean,
        override val title: String?,
        val allValues: Map<Int, String>,
        val selectedValues: List<Int>?
    ) : ContactFilterEntry()

    data class Range(
        override val key: String,
        override val isActivated: Boolean,
        override val title: String?,
        val allValues: Map<Int, String>,
        val bounds: ContactFilterBounds?
    ) : ContactFilterEntry()
}

data class ContactFilterBounds(val min: Int, val max: Int)
