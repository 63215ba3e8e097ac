/*
 * Converts between a Product and its "id:offer" text form, which toString writes back.
 */
package app.billing

data class Product(val id: String, val offerCode: String?) {
    companion object ProductParser {
        fun parse(string: String): Product {
            val items = string.split(":")
            // Text without a colon gives a null offerCode.
            return Product(items[0], items.getOrNull(1))
        }
    }

    override fun toString(): String {
        return offerCode?.let { "$id:$it" } ?: id
    }
}
