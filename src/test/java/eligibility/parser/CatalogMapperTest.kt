package eligibility.parser

import app.products.FiftySpecialOffer
import app.products.FirstMonthSpecialOffer
import app.products.PassProduct
import app.products.ThirtySpecialOffer
import app.products.ZenProduct
import java.time.LocalDateTime
import java.time.ZoneOffset
import net.jalvivia.android.api.xl.models.apixl.eligibility.JsonCatalog
import net.jalvivia.android.api.xl.models.apixl.eligibility.JsonCatalogItem
import net.jalvivia.android.api.xl.models.apixl.eligibility.JsonCatalogProduct
import net.jalvivia.android.api.xl.models.apixl.eligibility.JsonSpecialOffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CatalogMapperTest {

    private val start = LocalDateTime.parse("2030-01-01T00:00:00")
    private val end = LocalDateTime.parse("2030-01-08T00:00:00")

    private fun offer(type: String, alsoWithout: Boolean? = null) = JsonSpecialOffer(type, start, end, alsoWithout)

    private fun catalog(vararg categories: Pair<String, JsonCatalogProduct>) =
        JsonCatalog(JsonCatalogItem(mapOf(*categories))).toEligibility()

    @Test
    fun theSpecialOfferOfThePassIsReadByItsType() {
        val utcStart = start.atOffset(ZoneOffset.UTC)
        val utcEnd = end.atOffset(ZoneOffset.UTC)
        assertEquals(
            ThirtySpecialOffer("PERCENTAGE_LIST-30", utcStart, utcEnd),
            catalog("pass" to JsonCatalogProduct("pass", listOf(offer("PERCENTAGE_LIST-30")))).specialOffer
        )
        assertEquals(
            FiftySpecialOffer("MONTH_FREE", utcStart, utcEnd),
            catalog("pass" to JsonCatalogProduct("pass", listOf(offer("MONTH_FREE")))).specialOffer
        )
        assertEquals(
            FirstMonthSpecialOffer("AGGRESSIVE_PROMO", utcStart, utcEnd),
            catalog("pass" to JsonCatalogProduct("pass", listOf(offer("AGGRESSIVE_PROMO")))).specialOffer
        )
        assertNull(catalog("pass" to JsonCatalogProduct("pass", listOf(offer("UNKNOWN"))))
            .specialOffer)
    }

    @Test
    fun aPassWithAnOfferIsOnlySoldAloneWhenAnOfferAllowsIt() {
        assertEquals(PassProduct("pass"), catalog("pass" to JsonCatalogProduct("pass", null)).pass)
        assertEquals(PassProduct("pass"), catalog("pass" to JsonCatalogProduct("pass", emptyList())).pass)
        assertNull(catalog("pass" to JsonCatalogProduct("pass", listOf(offer("MONTH_FREE")))).pass)
        assertEquals(
            PassProduct("pass"),
            catalog("pass" to JsonCatalogProduct("pass", listOf(offer("MONTH_FREE", alsoWithout = true)))).pass
        )
    }

    @Test
    fun optionsNeedANameToBeSold() {
        val products = catalog(
            "opt_zen" to JsonCatalogProduct("opt_zen", null),
            "opt_premium" to JsonCatalogProduct("", null)
        )
        assertEquals(ZenProduct("opt_zen"), products.zen)
        assertNull(products.premium)
        assertNull(products.pass)
        assertNull(products.passB)
    }
}
