package app.invitation

import android.os.Parcelable
import flow.care.SolraNexViewData
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, so every property type must itself be parcelable or
 * primitive, including lastMessage and solraNexViewData.
 */
@Parcelize
data class InvitationViewData(
    val threadId: String,
    val aboId: String,
    val nickname: String,
    val ageCity: String,
    val description: String?,
    val onlineVisibility: Boolean,
    val photoUrl: String?,
    val photoPlaceholderId: Int,
    val isBelleVo: Boolean,
    val isClickable: Boolean,
    val isAnonymous: Boolean,
    val premiumVisibility: Boolean,
    val lastMessage: LastInvitationMessage,
    val solraNexViewData: SolraNexViewData,
    val isMale: Boolean
) : Parcelable
