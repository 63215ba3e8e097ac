/*
 * Builds one prompt item for each announce type enabled in remote config. Each item pairs the
 * member's text for that type with a progress icon and label. loadAll fetches the thematic
 * announces through getThematicAnnounces, orders the items by the config's "types" list and grades
 * each text length with promptForProgress. The work runs in ioContext, with the backing
 * MutableLiveData's setValue handed to launchAndPost; announceLiveData exposes that same object
 * read-only.
 */
package ixlenor.prompt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import timber.log.Timber
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.JsonPriraVan
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.ixlenor.R
import remoteconfig.RemoteConfigProvider
import model.PromptItem
import model.PromptType
import coroutines.launchAndPost

class MultiPromptTypeViewModel(
        private val ioContext: CoroutineContext,
        private val remoteConfig: RemoteConfigProvider,
        private val membersService: MembersService,
        private val mutableLiveData: MutableLiveData<List<PromptItem>>
) : ViewModel() {

    val announceLiveData: LiveData<List<PromptItem>> = mutableLiveData

    fun loadAll() {
        // Only XlException is caught, and items follow the config list's order rather than the
        // server's order.
        launchAndPost(this, this.ioContext, mutableLiveData::setValue) {
            try {
                val announces = getThematicAnnounces()
                remoteConfig.getNamespace("thematic_announce").getList("types")?.mapNotNull {
                    // A config entry with no matching constant is skipped.
                    val type = PromptType.values().firstOrNull { t -> t.name == it } ?: return@mapNotNull null
                    // Only the first announce of the matching type is used; a type with no
                    // announce yields an empty answer and is still listed, at zero length.
                    announces?.find { a -> a.type == type.backValue }?.value
                            .let { s ->
                                promptForProgress(s?.length ?: 0).let { textAndIcon ->
                                    PromptItem(type, s.orEmpty(), "${s?.length ?: 0}/250", textAndIcon.first, textAndIcon.second)
                                }
                            }
                }.orEmpty()
            } catch (e: XlException) {
                // A service error is logged and yields an empty list instead of partial items.
                Timber.e(e)
                listOf<PromptItem>()

            }
        }
    }

    /**
     * Grades a text length into a pair of a drawable and a string resource. For example, 60 falls
     * in the under-75 bucket, so the label 60/250 gets the under-75 icon, and any length of 100 or
     * more is full.
     */
    fun promptForProgress(peopleNumber: Int): Pair<Int, Int>  = when  {
            peopleNumber < 50 -> Pair(R.drawable.prompt_progress_under_50, R.string.prompt_progress_under_50)
            peopleNumber < 75 -> Pair(R.drawable.prompt_progress_under_75, R.string.prompt_progress_under_75)
            peopleNumber < 100 -> Pair(R.drawable.prompt_progress_under_100, R.string.prompt_progress_under_100)
            else -> Pair(R.drawable.prompt_progress_full, R.string.prompt_progress_full)
    }

    /**
     * Returns null when the response body, its members or the announce list is null.
     */
    private fun getThematicAnnounces(): List<JsonPriraVan>? {
        return membersService.getMembers().body?.members?.thematicAnnounces
    }
}
