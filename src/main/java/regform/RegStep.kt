/*
 * Lists the registration steps, each tagged with its own string step id.
 */
package regform

enum class RegStep(val stepId: String) {
    KVK("step1"),
    DOB("step2"),
    CITY("step3"),
    NAME("step4"),
    EMAIL("step5"),
    PASSWORD("step6"),
    SURVEY("step6bis"),
    OPTIN("step7"),
    CGU("step8")
}
