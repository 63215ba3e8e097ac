/*
 * The two promo kinds; ContactFilterPromoLoader maps each one to its own PromoView method.
 */
package app.inbox.promo

enum class PromoType {
    PASS,
    OPTION_ZEN
}
