/*
 * Holds one chip's key, label and checked state. isRemoteValue defaults to isChecked.
 */
package genderchange2

data class GenderChangeViewData(
        val key: String,
        val title: String,
        val isChecked: Boolean,
        val isRemoteValue: Boolean = isChecked
)
