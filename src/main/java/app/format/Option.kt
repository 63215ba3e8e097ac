/*
 * Models one editable profile option in three parcelable shapes: single choice, range and
 * multi-choice. All share a key, title, optional icon id, a map from integer ids to labels and an
 * isDefined flag. Each subclass holds its own selection as the matching OptionValue variant.
 * MultiOption can nest further MultiOptions in items and keeps a currentValue that starts at
 * SingleValue(0).
 */
package app.format

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over SimpleOption, RangeOption and MultiOption needs no else branch.
 */
sealed class Option : Parcelable {

    abstract val key: String
    abstract val title: String
    abstract val iconId: Int?
    abstract val values: Map<Int, String>
    abstract val isDefined: Boolean

    /**
     * Subclasses may override this; RangeOption turns it off for the "age" key, while SimpleOption and MultiOption
     * always stay enabled.
     */
    open val isEnabled: Boolean = true

    @Parcelize
    data class SimpleOption(
        override val key: String, override val title: String, override val iconId: Int? = null,
        override val values: Map<Int, String>, override val isDefined: Boolean,
        val selectedValue: OptionValue.SingleValue
    ) : Parcelable, Option() {
        /**
         * This is an exact, case-sensitive match, so only the keys height and weight return true.
         */
        fun isHeightOrWeight() = key in listOf("height", "weight")
    }

    @Parcelize
    data class RangeOption(
        override val key: String, override val title: String, override val iconId: Int? = null,
        override val values: Map<Int, String>, override val isDefined: Boolean,
        val selectedValues: OptionValue.RangeValue?
    ) : Parcelable, Option() {

        /**
         * This is a computed getter, not a constructor property, so Parcelize does not write it to
         * the parcel.
         */
        override val isEnabled: Boolean
            get() = key !in listOf("age")

    }

    @Parcelize
    data class MultiOption(
        override val key: String, override val title: String, override val iconId: Int? = null,
        override val values: Map<Int, String>, override val isDefined: Boolean,
        val selectedValues: OptionValue.MultiValue,
        val currentValue: OptionValue.SingleValue = OptionValue.SingleValue(0),
        val items: List<MultiOption> = emptyList()
    ) : Parcelable, Option()
}
