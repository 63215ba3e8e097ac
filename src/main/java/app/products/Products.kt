/*
 * Holds at most one product of each kind plus one offer; every slot defaults to null, so
 * Products() holds nothing.
 */
package app.products

data class Products(
    val pass: PassProduct? = null,
    val specialOffer: SpecialOffer2? = null,
    val zen: ZenProduct? = null,
    val premium: PremiumProduct? = null,
    val passB: PassBProduct? = null
)
