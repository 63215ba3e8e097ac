/*
 * Declares readable and writable campaign attribution values, each nullable so that a missing
 * value can be told apart.
 */
package app.tracker

interface CampaignState {
    var registered: Boolean?
    var installReferrerMarketingCode: String?
    var adjustTrackerName: String?
    var keyadeId: String?
    var adjustMarketingCode: String?
}
