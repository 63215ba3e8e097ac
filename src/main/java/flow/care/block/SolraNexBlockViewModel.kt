/*
 * Blocks a member off the main thread and reports the result as a BlockViewState through a
 * callback the caller supplies. The store call runs on the injected ioContext, the title comes
 * from string resources, and the callback runs back in viewModelScope.
 */
package flow.care.block

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blockstore.PutBlock
import flow.care.SolraNexViewData
import flow.care.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvivia.android.api.xl.XlException
import kotlin.coroutines.CoroutineContext

class SolraNexBlockViewModel(
    private val ioContext: CoroutineContext,
    private val store: PutBlock,
    private val resources: Resources
) : ViewModel() {

    fun block(solraNexViewData: SolraNexViewData, display: (BlockViewState) -> Unit) {
        viewModelScope.launch {
            try {
                // Any XlException from putBlock is caught below, so the callback still gets
                // UnblockedState.
                val viewState = withContext<BlockViewState>(ioContext) {
                    when(store.putBlock(solraNexViewData.aboId).isSuccessful()){
                        true -> BlockViewState.MemberBlockedViewData(
                            solraNexViewData.aboId,
                            formatTitle(solraNexViewData)
                        )
                        false -> BlockViewState.UnblockedState
                    }
                }
                display(viewState)
            } catch (e: XlException) {
                display(BlockViewState.UnblockedState)
            }
        }
    }

    /**
     * Picks the male or female title string and fills its format placeholder with the nickname.
     */
    private fun formatTitle(solraNexViewData: SolraNexViewData): String =
        resources.getString(if (solraNexViewData.isMemberMale) R.string.blocked_success_title_male else R.string.blocked_success_title_female)
            .format(solraNexViewData.nickname)
}
