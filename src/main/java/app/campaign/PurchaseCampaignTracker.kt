/*
 * Reports purchases to two sinks: the analytics tracker, which always receives the same sale token
 * with APP_SALE campaign parameters, and the tag-manager logger, which receives EVENT_PURCHASE
 * followed by a purchase event. The three entry points differ only in where the revenue data comes
 * from: flush() sends none, trackTiming() takes it as arguments, and trackDeepLink() parses it
 * from a payment redirect uri. On the uri path, ORDERCODE, CURRENCY and an amount
 * (pay_pass_engag_total_amount preferred over AMOUNT) feed both the sale revenue and the
 * tag-manager bundles. Every item bundle takes its brand name from BrandResources.
 */
package app.campaign

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import app.brand.BrandResources
import app.tracker.AnalyticsTracker
import app.tracker.CampaignRevenue
import app.tracker.DeepLinkTracker
import app.tracker.EventTracker2
import app.tracker.campaignParams

/**
 * Fires the purchase campaign token on a sale, together with the
 * tag-manager purchase events.
 */
public class PurchaseCampaignTracker(
    private val campaignTracker: AnalyticsTracker,
    private val tagManagerLogger: EventTracker2,
    private val brand: BrandResources,
) : DeepLinkTracker {

    // Purchase conversion without revenue payload.
    override fun flush() {
        campaignTracker.trackEvent("9hlpjq", campaignParams("APP_SALE"), null)
        tagManagerLogger.logEvent(EVENT_PURCHASE, bundleOf())
        // ITEMS maps to an empty bundle here, not to the array of item bundles that trackTiming
        // sends.
        tagManagerLogger.logEvent(
            PURCHASE,
            bundleOf(ITEMS to bundleOf()),
        )
    }


    // Purchase conversion whose order details are read from the payment redirect uri.
    override fun trackDeepLink(uri: Uri) {
        // The revenue is null when the uri lacks an order code, a currency or a parsable amount,
        // but the conversion is still sent.
        campaignTracker.trackEvent(
            "9hlpjq",
            campaignParams("APP_SALE"),
            buildSaleEvent(uri),
        )
        // The tag-manager events are logged even when buildSaleEvent returned null, using whatever
        // fields the uri provides.
        logPurchaseFromUri(uri)
    }


    /**
     * Purchase conversion with revenue, plus the tag-manager purchase events
     * describing the bought product.
     */
    override fun trackTiming(
        revenue: Double,
        currency: String,
        productId: String,
        transactionId: String,
    ) {
        campaignTracker.trackEvent(
            "9hlpjq",
            campaignParams("APP_SALE"),
            CampaignRevenue(revenue, currency, transactionId),
        )
        // EVENT_PURCHASE gets only the order-level fields. The item list goes only into the later
        // purchase event.
        val params = bundleOf(
            TRANSACTION_ID to transactionId,
            CURRENCY to currency,
            VALUE to revenue,
        )
        tagManagerLogger.logEvent(EVENT_PURCHASE, params)
        // A single item with quantity 1, whose price is the whole revenue and whose variant is
        // fixed to FTS. productId fills both the id and the name.
        val paramsPurchase = bundleOf(
            TRANSACTION_ID to transactionId,
            CURRENCY to currency,
            VALUE to revenue,
            ITEMS to
                arrayOf(
                    bundleOf(
                        ITEM_ID to productId,
                        ITEM_NAME to productId,
                        PRICE to revenue,
                        ITEM_BRAND to brand.brandName,
                        QUANTITY to 1L,
                        ITEM_VARIANT to "FTS",
                    ),
                ),
        )
        tagManagerLogger.logEvent(PURCHASE, paramsPurchase)
    }


    // Copies order code, currency and amount from the uri into the bundle.
    fun putOrderParams(bundle: Bundle, uri: Uri): Bundle {
        // Each field is written only when its query parameter exists, so a missing one is absent
        // from the bundle rather than stored as null.
        uri.getQueryParameter("ORDERCODE")?.let {
            bundle.putString("transaction_id", it)
        }
        uri.getQueryParameter("CURRENCY")?.let {
            bundle.putString("currency", it)
        }
        val amount =
            uri.getQueryParameter("pay_pass_engag_total_amount")
                ?: uri.getQueryParameter("AMOUNT")
        // An amount that does not parse as a double, such as "12,50", is dropped and no value key
        // is written.
        amount?.let { it.toDoubleOrNull()?.let { v -> bundle.putDouble("value", v) } }
        return bundle
    }

    // Builds the purchased item bundle from the uri.
    fun buildPurchaseItem(uri: Uri): Bundle {
        // pay_pass_id wins over NRC_INFOS, and the same parameter decides item_category below.
        val itemId = uri.getQueryParameter("pay_pass_id")
            ?: uri.getQueryParameter("NRC_INFOS")
        val amount =
            uri.getQueryParameter("pay_pass_engag_total_amount")
                ?: uri.getQueryParameter("AMOUNT")
        val price = amount?.let { it.toDoubleOrNull() }
        val variantRaw = uri.getQueryParameter("pay_life_cycle")
        // Codes 1, 3 and 4 map to labels. Any other raw value passes through unchanged, and a
        // missing one leaves item_variant unset.
        val variant = when (variantRaw) {
            "1" -> "FTS"
            "3" -> "RESUB"
            "4" -> "RESUB-STACK"
            else -> variantRaw
        }
        val brandName = brand.brandName
        // For example, a uri with pay_pass_id=abc gives PASS even when NRC_INFOS is also present.
        // Without pay_pass_id the category is NRC.
        val itemCategory =
            if (uri.getQueryParameter("pay_pass_id") != null) "PASS" else "NRC"
        // item_brand, quantity and item_category are always set. The id, name, price and variant
        // are set only when available.
        return Bundle().apply {
            if (itemId != null) {
                putString("item_id", itemId)
                putString("item_name", itemId)
            }
            if (price != null) putDouble("price", price)
            if (variant != null) putString("item_variant", variant)
            putString("item_brand", brandName)
            putLong("quantity", 1)
            putString("item_category", itemCategory)
        }
    }

    // Revenue of the sale, or null when order code, currency or amount is missing.
    fun buildSaleEvent(uri: Uri): CampaignRevenue? {
        val orderId = uri.getQueryParameter("ORDERCODE")
        val currency = uri.getQueryParameter("CURRENCY")
        val amount =
            uri.getQueryParameter("pay_pass_engag_total_amount")
                ?: uri.getQueryParameter("AMOUNT")
        val value = amount?.let { it.toDoubleOrNull() }
        // All three values must be present and the amount must parse. For example, AMOUNT=abc
        // makes the whole result null.
        return if (orderId != null && currency != null && value != null) {
            CampaignRevenue(value, currency, orderId)
        } else {
            null
        }
    }

    // Logs the purchase events built from the uri.
    fun logPurchaseFromUri(uri: Uri) {
        // The same bundle is logged twice. ITEMS is added only after the first logEvent call, so
        // the order-only fields go out first and the item is appended for the purchase event.
        val purchaseEvent = putOrderParams(Bundle(), uri)
        tagManagerLogger.logEvent(EVENT_PURCHASE, purchaseEvent)
        purchaseEvent.putParcelableArray(ITEMS, arrayOf(buildPurchaseItem(uri)))
        tagManagerLogger.logEvent(PURCHASE, purchaseEvent)
    }


    /**
     * Bundle keys used by trackTiming. putOrderParams and buildPurchaseItem write the same keys as
     * string literals, so renaming a key means changing both places.
     */
    companion object {
        const val PURCHASE = "purchase"
        const val TRANSACTION_ID = "transaction_id"
        const val CURRENCY = "currency"
        const val VALUE = "value"
        const val ITEMS = "items"
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val PRICE = "price"
        const val ITEM_BRAND = "item_brand"
        const val QUANTITY = "quantity"
        const val ITEM_VARIANT = "item_variant"
        const val ITEM_CATEGORY = "item_category"
        const val EVENT_PURCHASE = "EVENT_PURCHASE"
    }
}
