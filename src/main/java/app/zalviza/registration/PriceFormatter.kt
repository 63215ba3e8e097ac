/*
 * Formats a price as a currency string for a locale, which defaults to the device's.
 */
package app.zalviza.registration

import formatting.EventPriceFormatter
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class PriceFormatter(
    private val locale: Locale = Locale.getDefault(),
) : EventPriceFormatter {

    override fun formatPrice(price: Float, currencyCode: String): String {
        // A new formatter is built per call. With zero to two fraction digits under Locale.US,
        // 10.0 gives $10 and 9.99 gives $9.99.
        val cf: NumberFormat = NumberFormat.getCurrencyInstance(locale)
        // An unknown currency code makes Currency.getInstance throw IllegalArgumentException.
        cf.currency = Currency.getInstance(currencyCode)
        cf.minimumFractionDigits = 0
        cf.maximumFractionDigits = 2
        return cf.format(price)
    }
}
