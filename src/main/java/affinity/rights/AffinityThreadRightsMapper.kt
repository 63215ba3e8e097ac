/*
 * Turns a raw rights response and a member profile into one of three view states for a
 * conversation thread. When both inputs are present, the mapper first maps the rights. An empty
 * list of cannot-write reasons gives CanWrite, built from the quota text, the main picture URL and
 * a placeholder picked by gender. Any other reason list gives NoRights with the nickname. A
 * missing input gives Unavailable.
 */
package affinity.rights

import android.content.res.Resources
import app.api.members.RightsMapper
import pictures.PictureHelper
import conversation2.Quotas
import gender.StringResIdProvider
import res.R
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import net.jalvivia.android.api.xl.models.apixl.rights.JsonRightsResponse

internal class AffinityThreadRightsMapper(
    private val rightsMapper: RightsMapper,
    private val resources: Resources,
    private val placeholderMapper: StringResIdProvider
) {

    /**
     * Returns the first picture flagged as main. A null list, or a list with none flagged, gives
     * null, which leaves urlPicture null.
     */
    private fun findDefaultPicture(pictures: List<Picture>?): Picture? {
        pictures ?: return null
        return pictures.firstOrNull { it.isMain }
    }

    private fun quotasMessage(quantity: Int, nickname: String): String {
        // Any non-zero count uses the plural form formatted with that count, e.g. 3 remaining
        // gives the plural string filled with 3. Zero switches to the reached message, which is
        // formatted with the nickname instead.
        return if (quantity != 0) {
            resources.getQuantityString(R.plurals.remainingQuotas, quantity).format(quantity)
        } else {
            resources.getString(R.string.match_quotas_count_reached).format(nickname)
        }
    }

    /**
     * Info-button visibility comes from the quotas' needed flag.
     */
    private fun Quotas.canWrite(): Boolean {
        return needed
    }

    fun toViewState(jsonRights: JsonRightsResponse?, member: Member?): AffinityThreadRightsViewState {
        return when {
            jsonRights != null && member != null -> {
                val rights = rightsMapper.map(jsonRights)
                // A member without a nickname throws here instead of returning any state.
                val nickname: String = member.nickname
                    ?: throw IllegalArgumentException("nickname is required")
                if (rights.cannotWriteReasons.isEmpty()) {
                    val quotas = rights.quotas
                    // Without quotas, the info button is hidden, a quota counts as remaining and
                    // no quota message is shown.
                    val canWrite = quotas?.canWrite() ?: false
                    val hasRemainingQuota = quotas?.hasRemaining ?: true
                    val quotasMessage = quotas?.let { quotasMessage(it.remaining, nickname) }
                    val mainPicture = findDefaultPicture(member.pictures)
                    val pictureUrl = mainPicture?.let { PictureHelper.url(it) }
                    val placeholder = placeholderMapper.getTitleResId(member.gender)
                    // The view data's canWrite is not set here, so it keeps its default of true.
                    AffinityThreadRightsViewState.CanWrite(
                        AffinityThreadRightsViewData(
                            shouldDisplayInfoButton = canWrite,
                            hasRemainingQuota = hasRemainingQuota,
                            quotasMessage = quotasMessage,
                            nickname = nickname,
                            urlPicture = pictureUrl,
                            placeholder = placeholder
                        )
                    )
                } else AffinityThreadRightsViewState.NoRights(nickname = nickname)
            }
            else -> AffinityThreadRightsViewState.Unavailable
        }
    }

}
