/*
 * Holds one current prompt type and publishes it through liveType. loadType settles the starting
 * type in coroutineContext. It prefers a type already chosen, then the member's first thematic
 * announce, then initType, and posts the result on coroutineMainContext. selectNextType then
 * cycles through the config's types list, wrapping from the last back to the first.
 */
package ixlenor.prompt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import timber.log.Timber
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.JsonPriraVan
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.services.MembersService
import remoteconfig.RemoteConfigProvider
import model.PromptType

class PromptTypeViewModel(
        private val mutableLiveData: MutableLiveData<PromptType>,
        private val remoteConfig: RemoteConfigProvider,
        private val initType : PromptType,
        private val membersService: MembersService,
        private val coroutineContext: CoroutineContext,
        private val coroutineMainContext: CoroutineContext
) : ViewModel() {

    val liveType: LiveData<PromptType> = mutableLiveData
    private var currentType : PromptType? = null

    /**
     * Read once per instance; later config changes are not seen. A name with no matching constant
     * is skipped.
     */
    private val types : List<PromptType> by lazy {
        remoteConfig.getNamespace("thematic_announce").getList("types")?.mapNotNull { name ->
            PromptType.values().firstOrNull { it.name == name }
        }?.toList().orEmpty()
    }

    /**
     * Writes the LiveData value directly, so it must run on the main thread, as setValue requires.
     */
    fun selectNextType() {
        if (types.isEmpty()) return
        // For types [A, B, C] with C current, index 2 gives (2 + 1) % 3 = 0, so A is chosen.
        val currentTypeInChain : Int = types.indexOf(currentType)

        // If currentType is null or absent, indexOf gives -1, so the first type is chosen. With an
        // empty config list, the current type is kept.
        val nextType = types[(currentTypeInChain + 1) % types.size]
        currentType = nextType
        mutableLiveData.value = nextType
    }

    fun loadType() = viewModelScope.launch(coroutineContext) {
        // An existing choice wins, so a reload keeps what selectNextType picked; the service is
        // asked only while currentType is null.
        currentType = currentType?: findCurrentType() ?: initType
        // currentType is assigned before this launch, so the post reads the settled value.
        launch(coroutineMainContext) {
            mutableLiveData.value = currentType
        }
    }

    private fun findCurrentType() : PromptType? =
            try {
                val members : Members? = membersService.getMembers().body
                // Only the first announce counts, whatever types the config lists.
                val announce : JsonPriraVan? = (members?.members?.thematicAnnounces?.firstOrNull())
                if(announce != null) {
                    PromptType.fromBackValue(announce.type)
                } else {
                  null
                }
            } catch (e: XlException) {
                // A service error is logged and lets loadType fall back to initType.
                Timber.e(e)
                null

            }
}
