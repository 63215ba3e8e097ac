/*
 * Builds the view data for a promo card in a card-swipe list and exposes it through liveData. load
 * reads a remote feature flag on ioContext and then picks a title spec and a subtitle spec. The
 * choice depends on that flag and on whether the card is first. Both specs and the account's
 * gender go to the injected map function, and runInBackground is given mutableLiveData::postValue
 * for the block's result.
 */
package syvonix

import account.AccountGateway
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import coroutines.runInBackground
import gender.Gender
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import ui.title.TitleModel as BlindDatePromoCardViewData
import ui.title.SubtitleSpec as CardSwipeSubtitle
import ui.title.TitleSpec as CardSwipeTitle
import ui.title.TitleTemplates
import remoteconfig.RemoteConfigProvider

class EvvaNixPromoCardViewModel(
    private val accountGateway: AccountGateway,
    private val random: Random,
    private val map: (CardSwipeTitle, Gender?, CardSwipeSubtitle) -> BlindDatePromoCardViewData,
    private val ioContext: CoroutineContext,
    private val mutableLiveData: MutableLiveData<BlindDatePromoCardViewData> = MutableLiveData(),
    private val remoteConfig: RemoteConfigProvider
) : ViewModel() {

    val liveData: LiveData<BlindDatePromoCardViewData> = mutableLiveData

    fun load(position: Int) {
        runInBackground(ioContext, mutableLiveData::postValue) {
            // Any result other than true from the flag lookup counts as off.
            val featureFlagOn =
                remoteConfig.getNamespace("feature-flip").getBoolean("live_24_lsd_stvalentin") == true

            val isFirstCardPosition = position == 0

            val titleSpec = titleFor(isFirstCardPosition, featureFlagOn)
            val subtitleSpec = subtitleFor(isFirstCardPosition, featureFlagOn)

            // Gender is passed as null when the account or its gender is null.
            map(
                titleSpec,
                accountGateway.account?.gender,
                subtitleSpec
            )
        }
    }

    /**
     * The flag takes precedence over position. With the flag on, every card gets the default
     * subtitle. With it off, position 0 gets a random entry of subtitles and every other position
     * gets genderSubtitle.
     */
    private fun subtitleFor(isFirstCardPosition: Boolean, featureFlag: Boolean): CardSwipeSubtitle {
        return when {
            featureFlag -> TitleTemplates.defaultSubtitle
            isFirstCardPosition -> TitleTemplates.subtitles[random.nextInt(TitleTemplates.subtitles.size)]
            else -> TitleTemplates.genderSubtitle
        }
    }

    /**
     * Uses the same precedence as subtitleFor, but every case is a list to draw from at random;
     * for example, position 0 with the flag off draws from genderTitles. An empty list makes
     * nextInt throw IllegalArgumentException.
     */
    private fun titleFor(isFirstCardPosition: Boolean, featureFlag: Boolean): CardSwipeTitle {
        val options = when {
            featureFlag -> TitleTemplates.defaultTitles
            isFirstCardPosition -> TitleTemplates.genderTitles
            else -> TitleTemplates.endTitles
        }
        return options[random.nextInt(options.size)]
    }

    companion object
}
