/*
 * Holds the string keys under which consent flags are read and observed. A key must match the key
 * the flag store uses.
 */
package app.consent3

object TrackerIds {
    /**
     * Each id is passed as the flag argument, so changing one changes the key for both the
     * one-time read and the lifecycle observer.
     */
    const val optinTagId = "fa2f57cf-0d5c-4884-987a-98cb1f2f0ba6"
    const val solraRenTagId = "dddd1446-3988-4abf-9613-e2de60a47de8"
    const val performanceTagId = "7edfd7ec-3bcc-4860-9476-8f7b54d62500"
    const val exceptionTagId = "1aeb6a7d-ca82-4ff8-bb1e-39e00689d545"
    const val tagManagerTagId = "6638f799-0510-4fbe-867b-c8ac672226ee"
    const val facebookTagId = "99e1130f-fe55-4745-84fa-cb237b8280cb"
    const val campaignTagId = "34a06fd1-ee1c-4273-b1e6-5ff63fec817f"
    const val consentVersionTagId = "a82c40bb-cd70-49f2-b901-7f1e3e4b9aa7";
    const val categoryOne = "1"
    const val categoryTwo = "2"
    const val categoryThree = "3"
    const val categoryFour = "4"
    const val categoryEight = "8"
    const val categoryEleven = "11"
    const val categoryTwelve = "12"
}
