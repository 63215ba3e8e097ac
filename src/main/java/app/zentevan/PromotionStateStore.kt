/*
 * Abstracts storage of a nullable flag that records whether a promotion was already displayed.
 */
package app.zentevan

interface PromotionStateStore {
    var alreadyDisplayed: Boolean?
}
