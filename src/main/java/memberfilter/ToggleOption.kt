/*
 * On/off as two singletons, so identity checks are enough.
 */
package memberfilter

sealed class ToggleOption {
    object OnChoice : ToggleOption()
    object OffChoice : ToggleOption()
}
