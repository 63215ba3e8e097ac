/*
 * Builds the affinity carousel state from members of the AFFINITY category and exposes it as
 * LiveData. loadFeed starts the work through launchPessimist, which shows the loading value, runs
 * currentViewState on ioContext and posts the result. A reload adds a pause before the result is
 * posted. currentViewState maps the members, inserts a promo card for non-eligible users and
 * returns either Empty or Content.
 */
package affinity3

import affinity3.AffinityViewState.AffinityViewStateEmpty
import affinity3.AffinityViewState.AffinityViewStateLoading
import affinity3.AffinityViewState.Content
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import brand.BrandResources
import coroutines.launchPessimist
import discovery.DiscoverCategory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import net.jalvivia.android.membersstore.MembersStore

class AffinityViewModel(
    private val store: MembersStore,
    private val ioContext: CoroutineContext,
    private val affinityViewDataMapper: AffinityCarouselViewDataMapper,
    private val resources: Resources,
    private val brandResources: BrandResources
) : ViewModel() {

    /**
     * postValue lets the background block publish results, while views read the read-only state.
     */
    private val mutableState = MutableLiveData<AffinityViewState>()
    val state: LiveData<AffinityViewState> = mutableState

    /**
     * The block runs with ioContext, and its result is posted to observers. Only
     * MembersStoreException is listed as an expected error.
     */
    fun loadFeed(reload: Boolean = false) {
        this.launchPessimist(
            contextAsync = ioContext,
            onSuccess = mutableState::postValue,
            loadingValue = AffinityViewStateLoading,
            errors = listOf(MembersStore.MembersStoreException::class.java),
            executeBlock = {
                val affinityViewState = currentViewState()
                // on reload, keep the loading state shown for a moment before the result
                if (reload) delay(4000L)
                affinityViewState
            }
        )
    }

    private fun currentViewState(): AffinityViewState {
        val members = store.getMembersByCategory(DiscoverCategory.AFFINITY)
        // A missing meta block counts as not eligible, so the mapper receives isAccessible = false
        // for every member.
        val isEligible = members.meta?.isEligible ?: false
        val membersViewData = affinityViewDataMapper.mapMembers(
            members = members.members,
            isAccessible = isEligible
        )

        // non-eligible users get a promo card after the first two members
        val promoCardInsertion = !isEligible && membersViewData.size > 1

        val viewData = mutableListOf<AffinityCarouselViewData>()
        viewData.addAll(membersViewData)
        if (promoCardInsertion) {
            viewData.add(
                2,
                AffinityCarouselViewData.PromoCardViewData(
                    text = resources.getString(R.string.affinity_onboarding_slide_3_text)
                        .format(brandResources.name)
                )
            )
        }

        // An empty list only occurs when the mapper returns no members, because the promo card
        // needs at least two.
        return if (viewData.isEmpty()) {
            AffinityViewStateEmpty
        } else {
            Content(viewData)
        }
    }
}
