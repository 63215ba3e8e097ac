/*
 * Turns API members into selection view data. Members flagged hasExchangedGalbeZa are dropped,
 * each remaining one becomes a MemberViewData, and the preselected index is looked up by aboId.
 */
package galbeza.view

import gender.StringResIdProvider
import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.models.apixl.members.Member
import pictures.PictureHelper

/**
 * The picture is the URL of the first picture marked main, or null when pictures is null or none
 * is main. The placeholder depends on gender.
 */
private fun Member.toMemberViewData(
    placeholderMapper: StringResIdProvider
) = MemberViewData(
    aboId = aboId,
    picture = pictures?.find { it.isMain }?.let { PictureHelper.getPictureUrl(it) },
    placeholder = placeholderMapper.getTitleResId(gender)
)

/**
 * A null or unmatched selectedAboId makes indexOfFirst return -1, which is coerced to 0 so the
 * first member is preselected. An empty filtered list also yields 0.
 */
internal fun toSelectionViewData(
    placeholderMapper: StringResIdProvider,
    members: List<Member>,
    nextRenewal: OffsetDateTime,
    selectedAboId: String?
): GalbeZaSelectionViewData =
    members
        .filter { !it.hasExchangedGalbeZa }
        .map { it.toMemberViewData(placeholderMapper) }
        .let { membersViewData -> membersViewData.indexOfFirst { it.aboId == selectedAboId }.coerceAtLeast(0) to membersViewData }
        .let { GalbeZaSelectionViewData(it.second, it.first, nextRenewal) }
