/*
 * Turns referential items and a profile's edited values into an ordered option list and a title
 * that counts how many options are set. buildDealBreakerList makes one option for each value that
 * has a referential item, choosing a single, multi or range option by the value's variant. It then
 * adds an unset single option for each referential key that has no value. format keeps only the
 * keys in the names list from the injected NameListSource, orders them by that list with set
 * options first, and fills the title resource with the counts.
 */
package app.format

import android.content.res.Resources
import app.format.Option.MultiOption
import app.format.Option.RangeOption
import app.format.Option.SimpleOption
import app.format.OptionValue.MultiValue
import app.format.OptionValue.RangeValue
import app.format.OptionValue.SingleValue
import app.parse.profileref.EditProfileRefList
import app.parse.profileref.EditProfileRefList.EditProfileRefListValue
import app.profile.edit.ReferentialItem
import app.reflist.AttributeIdLookup
import criteria.presentation.formatHeight
import profile.criteria.NameListSource
import res.R

class ProfileDealBreakerFormatterImpl(
    private val iconMapper: AttributeIdLookup,
    private val resources: Resources,
    private val profileRefListFactory: NameListSource
) : ProfileDealBreakerFormatter {

    override fun format(
        profileReferentialList: Map<String, ReferentialItem>,
        editProfileRefList: EditProfileRefList
    ): ProfileDealBreakerViewData {
        // The order of these names decides both which options are kept and where each one appears
        // in the result.
        val criteria = profileRefListFactory.names
        val dealBreakerOptions: List<Option> = buildDealBreakerList(profileReferentialList, editProfileRefList.profileValues)

        // sortedBy is stable, so the second sort moves defined options to the front but keeps
        // criteria order within each group; for example, criteria a, b, c with only b defined
        // gives b, a, c.
        val orderedOptions: List<Option> = dealBreakerOptions
            .filter { it.key in criteria }
            .sortedBy { criteria.indexOf(it.key) }
            .sortedBy { !it.isDefined }

        // The string resource receives the defined count first and then the total, so 1 and 3 in
        // that example.
        val title: String = resources
            .getString(R.string.profile_deal_breaker_title)
            .format(orderedOptions.filter { it.isDefined }.size, orderedOptions.size)

        return ProfileDealBreakerViewData(
            dealBreakerListViewData = orderedOptions,
            dealBreakerTitle = title
        )
    }


    private fun iconIdFor(key: String) = iconMapper.lookupId(key)

    private fun buildDealBreakerList(
        profileReferentialList: Map<String, ReferentialItem>,
        profileValues: Map<String, EditProfileRefList.EditProfileRefListValue>
    ): List<Option> {

        // Values whose key has no referential item are dropped.
        return profileValues.mapNotNull { (key, value) ->
            val referentialItem = profileReferentialList[key] ?: return@mapNotNull null

            when (value) {
                is EditProfileRefListValue.Simple -> {
                    // The choice with key 0 is removed, and an id of 0 counts as not set.
                    val options = referentialItem.values.filterKeys { it != 0 }

                    SimpleOption(
                        key = key,
                        title = referentialItem.title,
                        iconId = iconIdFor(key),
                        values = if (key == "height") {
                            // Only the height key has its labels replaced by the result of
                            // formatHeight.
                            options.mapValues { it.value.formatHeight() }
                        } else {
                            options
                        },
                        isDefined = value.id != 0,
                        selectedValue = SingleValue(value.id)
                    )
                }

                is EditProfileRefListValue.Multi -> {
                    MultiOption(
                        key = key,
                        title = referentialItem.title,
                        iconId = iconIdFor(key),
                        values = referentialItem.values.filterKeys { it != 0 },
                        isDefined = value.ids.any { it != 0 },
                        selectedValues = MultiValue(value.ids)
                    )
                }

                is EditProfileRefListValue.Range2 -> {
                    // A range counts as set only when both ends are nonzero, so min 0 with max 5
                    // stays undefined.
                    RangeOption(
                        key = key,
                        title = referentialItem.title,
                        iconId = iconIdFor(key),
                        values = referentialItem.values.filterKeys { it != 0 },
                        isDefined = value.min != 0 && value.max != 0,
                        selectedValues = RangeValue(value.min, value.max)
                    )
                }
            }
        }.toMutableList().also { list ->
            profileReferentialList.forEach { (key, referentialItem) ->
                if (list.any { it.key == key }) return@forEach

                // Referential keys with no profile value still appear, after the mapped ones, as
                // unset single options that select 0.
                list += SimpleOption(
                    key = key,
                    title = referentialItem.title,
                    iconId = iconIdFor(key),
                    values = referentialItem.values.filterKeys { it != 0 },
                    isDefined = false,
                    selectedValue = SingleValue(0)
                )
            }
        }
    }

    companion object {
        const val MAX_DEAL_BREAKER_SKIP = 0
    }
}
