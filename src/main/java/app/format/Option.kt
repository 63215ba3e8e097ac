package app.format

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over Simple, Range and Multi needs no else branch.
 */
sealed class Option : Parcelable {

    abstract val key: String
    abstract val title: String
    abstract val iconId: Int?
    abstract val allValues: Map<Int, String>
    abstract val defined: Boolean

    /**
     * Subclasses may override this; Range turns it off for the "age" key, while Simple and Multi
     * always stay enabled.
     */
    open val isEnabled: Boolean = true

    @Parcelize
    data class Simple(
        override val key: String, override val title: String, override val iconId: Int? = null,
        override val allValues: Map<Int, String>, override val defined: Boolean,
        val selectedValue: DialogEventListener.SingleValue
    ) : Parcelable, Option() {
        /**
         * True only for the exact keys "height" and "weight"; matching is case-sensitive.
         */
        fun isHeightOrWeight() = key in listOf("height", "weight")
    }

    @Parcelize
    data class Range(
        override val key: String, override val title: String, override val iconId: Int? = null,
        override val allValues: Map<Int, String>, override val defined: Boolean,
        val selectedValues: DialogEventListener.RangeValue?
    ) : Parcelable, Option() {

        /**
         * Computed on each read from key, so it is not a constructor property and is not written
         * to the Parcel.
         */
        override val isEnabled: Boolean
            get() = key !in listOf("age")

    }

    @Parcelize
    data class Multi(
        override val key: String, override val title: String, override val iconId: Int? = null,
        override val allValues: Map<Int, String>, override val defined: Boolean,
        val selectedValues: DialogEventListener.MultiValue,
        val currentValue: DialogEventListener.SingleValue = DialogEventListener.SingleValue(0),
        val items: List<Multi> = emptyList()
    ) : Parcelable, Option()
}
