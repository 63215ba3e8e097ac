/*
 * Turns a parsed eligibility catalog into a Products value: toEligibility looks up categories by
 * key and hands each entry found to the converter for that product kind. The pass category is read
 * twice, once for the pass product and once for its special offer, whose type code picks the offer
 * class and whose dates are fixed to UTC. The option categories become products only when they
 * carry a name.
 */
package eligibility.parser

import app.products.FiftySpecialOffer
import app.products.FirstMonthSpecialOffer
import app.products.PassBProduct
import app.products.PassProduct
import app.products.PremiumProduct
import app.products.Products
import app.products.SpecialOffer2
import app.products.ThirtySpecialOffer
import app.products.ZenProduct
import logging.Logger
import net.jalvivia.android.api.xl.models.apixl.eligibility.JsonCatalog
import net.jalvivia.android.api.xl.models.apixl.eligibility.JsonCatalogProduct
import net.jalvivia.android.api.xl.models.apixl.eligibility.JsonSpecialOffer
import java.time.ZoneOffset

internal fun JsonCatalog.toEligibility(): Products {
    // A catalog with no categories map fails here with IllegalArgumentException instead of
    // yielding an empty Products.
    val products = requireNotNull(this.catalog.categories)
    // A missing key leaves only that field null; the same pass entry feeds both pass and
    // specialOffer.
    return Products(
        pass = products["pass"]?.toPassOffer(),
        specialOffer = products["pass"]?.toOffers(),
        zen = products["opt_zen"]?.toZenOption(),
        premium = products["opt_premium"]?.toPremiumOption(),
        passB = products["opt_newdealb"]?.toNewDealbreaker(),
    )
}

/**
 * true for an empty list or when at least one offer has alsoEligibleWithoutSo true
 */
private fun List<JsonSpecialOffer>.hasFlaggedOffer() =
    this.isEmpty() || this.any { it.alsoEligibleWithoutSo == true }

/**
 * Every offer is mapped, then only the first result is kept, so an unknown first type gives null
 * even when a later offer is known; a null or empty list also gives null.
 */
private fun JsonCatalogProduct.toOffers(): SpecialOffer2? = this.specialOffers?.map {
    it.toOffer()
}?.firstOrNull()

/**
 * maps the offer by its type, null for an unknown type
 */
private fun JsonSpecialOffer.toOffer(): SpecialOffer2? = when (this.soType) {
    "AGGRESSIVE_PROMO" -> FirstMonthSpecialOffer(
        code = this.soType,
        startDate = this.startDate.atOffset(ZoneOffset.UTC),
        endDate = this.endDate.atOffset(ZoneOffset.UTC)
    )
    "PERCENTAGE_LIST-30" -> ThirtySpecialOffer(
        code = this.soType,
        startDate = this.startDate.atOffset(ZoneOffset.UTC),
        endDate = this.endDate.atOffset(ZoneOffset.UTC)
    )
    "MONTH_FREE",
    "PERCENTAGE_LIST-50" -> FiftySpecialOffer(
        code = this.soType,
        startDate = this.startDate.atOffset(ZoneOffset.UTC),
        endDate = this.endDate.atOffset(ZoneOffset.UTC)
    )
    else -> {
        // Unknown types are logged and dropped rather than failing the whole catalog.
        Logger.log("unknown type $this")
        null
    }
}

internal fun JsonCatalogProduct.toPassOffer() =
    when {
        // No offers list at all means the pass is offered on its own.
        specialOffers == null -> PassProduct(name = this.name)
        // With offers, the pass survives only for an empty list or when some offer sets
        // alsoEligibleWithoutSo; otherwise pass is null while specialOffer may still be set.
        specialOffers?.hasFlaggedOffer() == true -> PassProduct(name = this.name)
        else -> null
    }

private fun JsonCatalogProduct.toZenOption() =
    when {
        // The zen, new deal and premium options follow this one rule: built only from a non-empty
        // name.
        name.isNotEmpty() -> ZenProduct(name = this.name)
        else -> null
    }

private fun JsonCatalogProduct.toNewDealbreaker() =
    when {
        name.isNotEmpty() -> PassBProduct(name = this.name)
        else -> null
    }

private fun JsonCatalogProduct.toPremiumOption() =
    when {
        name.isNotEmpty() -> PremiumProduct(name = this.name)
        else -> null
    }
