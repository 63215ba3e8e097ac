package net.jalvivia.android.interactions.likes.carousel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.blockstore.ServiceBlockStore
import coroutines.jobOf
import gender.StringResIdProvider
import interactions.InteractionDirection
import interactions.MemberListType
import kotlin.coroutines.CoroutineContext
import net.jalvivia.android.api.xl.services.InteractionsService
import pictures.PictureHelper

/**
 * The members who liked the viewer, as the carousel shows them: the preview list of received likes
 * less the blocked members. A member the viewer has no right on (anonymous) shows a picture without
 * right and the subtitle placeholder, as the invitations do.
 */
class LikesReceivedCarouselViewModel(
    private val ioContext: CoroutineContext,
    private val interactionsService: InteractionsService,
    private val blockStore: ServiceBlockStore,
    private val placeholders: StringResIdProvider,
) : ViewModel() {

    private val mutableState = MutableLiveData<CarouselState>(CarouselState.Loading)
    val state: LiveData<CarouselState> = mutableState

    fun load() {
        jobOf(ioContext, mutableState::setValue, CarouselState.Error) {
            val response = interactionsService.getInteractionsFor(MemberListType.FAVORITES_PREVIEW, InteractionDirection.RECEIVED)
            val page = response.body
            if (!response.isSuccessful() || page == null) return@jobOf CarouselState.Error
            val blocked = blockStore.getBlockedIds()
            CarouselState.Success(page.interactions.mapNotNull { page.linked?.members?.get(it.links?.sender) }
                .distinctBy { it.aboId }
                .filterNot { it.aboId in blocked }
                .map { member ->
                    val allowed = member.isAnonymous == false
                    CarouselViewData.Member(
                        aboId = member.aboId,
                        url = member.pictures?.firstOrNull { it.isMain }
                            ?.let { if (allowed) PictureHelper.urlWithRight(it) else PictureHelper.urlWithoutRight(it) },
                        placeholder = if (allowed) placeholders.getTitleResId(member.gender) else placeholders.getSubtitleResId(member.gender),
                        allowed = allowed,
                    )
                })
        }
    }
}
