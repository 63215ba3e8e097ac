/*
 * Builds the search-criteria view data by merging the user's saved answers with the referential
 * catalogue of choices. buildFilters first turns each saved value that has a referential entry
 * into a single, multi or range option. It then adds an unset default option for every referential
 * key still lacking one, taking its kind from getFilterType. build keeps only options whose keys
 * appear in the factory's single-choice or multi-choice key lists. It splits them into defined
 * items, undefined single-choice items and undefined multi-choice items, each sorted by the
 * position of its key in those lists.
 */
package app.format

import app.format.Option.MultiOption
import app.format.Option.RangeOption
import app.format.Option.SimpleOption
import app.format.OptionValue.MultiValue
import app.format.OptionValue.RangeValue
import app.format.OptionValue.SingleValue
import app.parse.profileref.EditProfileRefList
import app.parse.profileref.EditProfileRefList.EditProfileRefListValue
import app.profile.edit.ReferentialItem
import criteria.presentation.formatHeight
import profile.criteria.SearchAnswersFactory

class SearchRefListFormatterImpl(
    private val searchAnswersFactory: SearchAnswersFactory,
) : OptionBuilder {

    /**
     * Options whose key is in neither factory list are dropped from the result, and a key present
     * in both lists puts its option in both groups.
     */
    override fun build(
        searchReferentialList: Map<String, ReferentialItem>,
        editProfileRefList: EditProfileRefList
    ): ProfileRefListViewData {
        val allOptions = buildFilters(searchReferentialList, editProfileRefList.searchValues)
        val singles = allOptions.filter { it.key in searchAnswersFactory.singleChoiceNonTranslatableKeys }
        val multis = allOptions.filter { it.key in searchAnswersFactory.multiChoiceNonTranslatableKeys }
        // Defined single-choice options come first, then defined multi-choice ones; with single
        // keys [a, b], defined options b and a come out as a, b.
        val filled = singles.filter { it.isDefined }.sortedBy { indexInSingleOrder(it) } + multis.filter { it.isDefined }.sortedBy { indexInMultiOrder(it) }
        val emptySingles = singles.filter { !it.isDefined }.sortedBy { indexInSingleOrder(it) }
        val emptyMultis = multis.filter { !it.isDefined }.sortedBy { indexInMultiOrder(it) }
        return ProfileRefListViewData(
            definedItems = filled,
            undefinedItems = emptySingles,
            lessImportantUndefinedItems = emptyMultis
        )
    }

    /**
     * Decides the kind of default option for a referential key that has no saved value; any key
     * not listed here becomes MULTI.
     */
    private fun getFilterType(key: String): String = when (key) {
        "studies",
        "has_children",
        "religion",
        "religion_behaviour",
        "gender_identity",
        "astrological_sign" -> SINGLE

        "height",
        "weight",
        "age" -> RANGE

        else -> MULTI
    }

    /**
     * indexOf cannot return -1 here because build only sorts options already filtered to keys in
     * the matching list; the same holds for indexInSingleOrder.
     */
    private fun indexInMultiOrder(option: Option): Int =
        searchAnswersFactory.multiChoiceNonTranslatableKeys.indexOf(option.key)

    private fun indexInSingleOrder(option: Option): Int =
        searchAnswersFactory.singleChoiceNonTranslatableKeys.indexOf(option.key)

    private fun buildFilters(
        referentialList: Map<String, ReferentialItem>,
        searchValues: Map<String, EditProfileRefListValue?>
    ): List<Option> {
        val filters = mutableListOf<Option>()
        // Saved keys with no referential entry are skipped. A null saved value matches no branch
        // below, so its key gets a default option in the second loop.
        searchValues.forEach { (key, it) ->
            val referential = referentialList[key] ?: return@forEach
            when (it) {
                is EditProfileRefListValue.Simple -> {
                    // The NONE entry is removed so the unset sentinel is never offered as a
                    // choice; the multi and range branches do the same.
                    val values = referential.values.filterKeys { it != NONE }
                    filters.add(
                        SimpleOption(
                            key,
                            referential.title,
                            values = values,
                            isDefined = it.id != NONE,
                            selectedValue = SingleValue(it.id)
                        )
                    )
                }

                is EditProfileRefListValue.Multi -> {
                    val values = referential.values.filterKeys { it != NONE }
                    // A multi answer counts as defined if any id is set: [-1, 3] is defined, while
                    // an empty list or [-1] is not.
                    filters.add(
                        MultiOption(
                            key,
                            referential.title,
                            values = values,
                            isDefined = it.ids.any { it != NONE },
                            selectedValues = MultiValue(it.ids)
                        )
                    )
                }

                is EditProfileRefListValue.Range2 -> {
                    val values = referential.values.filterKeys { it != NONE }.let { values ->
                        if (key == "height") {
                            // For height only, the display labels are reformatted with
                            // formatHeight, while the keys used for selection stay unchanged.
                            values.mapValues { it.value.formatHeight() }
                        } else values
                    }
                    // A range is defined only when both bounds are set, so min 150 with max -1
                    // stays undefined.
                    filters.add(
                        RangeOption(
                            key,
                            referential.title,
                            values = values,
                            isDefined = it.min != NONE && it.max != NONE,
                            selectedValues = RangeValue(it.min, it.max)
                        )
                    )
                }

                else -> {}
            }
        }
        // Second pass: every referential key not covered by the first pass, including keys whose
        // saved value was null or of an unmatched kind, gets an unset option. Coverage is checked
        // by a linear scan over filters.
        searchReferentialList@ for ((key, it) in referentialList) {
            val hasFilter = filters.any {
                it.key == key
            }
            if (hasFilter) continue@searchReferentialList
            val values = it.values.filterKeys { it != NONE }
            when (getFilterType(key)) {
                SINGLE -> filters.add(
                    SimpleOption(
                        key,
                        it.title,
                        values = values,
                        isDefined = false,
                        selectedValue = SingleValue(NONE)
                    )
                )

                // The default range spans the first and last keys in the map's iteration order, so
                // values must keep at least one non-NONE key or first() throws
                // NoSuchElementException.
                RANGE -> filters.add(
                    RangeOption(
                        key,
                        it.title,
                        values = values,
                        isDefined = false,
                        selectedValues = RangeValue(values.keys.first(), values.keys.last())
                    )
                )

                else -> filters.add(
                    MultiOption(
                        key,
                        it.title,
                        values = values,
                        isDefined = false,
                        selectedValues = MultiValue(listOf())
                    )
                )
            }
        }
        // Saved-value options come first in searchValues order, then defaults in referential
        // order; build re-sorts them.
        return filters
    }

    companion object {
        /**
         * Kind tags returned by getFilterType and matched in buildFilters.
         */
        const val SINGLE = "single"
        const val MULTI = "multi"
        const val RANGE = "range"
        // Marks an unset answer.
        const val NONE = -1
    }

}
