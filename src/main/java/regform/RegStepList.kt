/*
 * Sets the order in which the registration steps appear, with the survey step placed between
 * password and opt-in.
 */
package regform

object RegStepList {
    val steps = arrayOf(
        RegStep.KVK,
        RegStep.DOB,
        RegStep.CITY,
        RegStep.NAME,
        RegStep.EMAIL,
        RegStep.PASSWORD,
        RegStep.SURVEY,
        RegStep.OPTIN,
        RegStep.CGU,
    )
}
