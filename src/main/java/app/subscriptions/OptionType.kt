/*
 * Option kinds a Right grants; bundle codes yield one of each.
 */
package app.subscriptions

enum class OptionType {

    ZEN,
    PREMIUM,
    ;

}
