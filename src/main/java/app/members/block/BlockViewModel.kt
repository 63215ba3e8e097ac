/*
 * Blocks a member, optionally consuming quota, and reports the outcome through a callback. Success
 * shows a gendered message naming the member. Idle is shown when the store response fails, the
 * nickname is missing or an XlException is thrown. Store, account and member reads run on the
 * injected IO context, while the callback runs in viewModelScope.
 */
package app.members.block

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blockstore.ServiceBlockStore
import account.AccountGateway
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.MembersService

class BlockViewModel(
    private val store: ServiceBlockStore,
    private val membersService: MembersService,
    private val accountGateway: AccountGateway,
    private val resources: Resources,
    private val ioContext: CoroutineContext
) : ViewModel() {

    fun block(
        aboId: String,
        consumeQuota: Boolean = false,
        display: (BlockState) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val response = withContext(ioContext) {
                    if (consumeQuota) {
                        store.putBlockAndConsumeQuota(aboId)
                    } else {
                        store.putBlock(aboId)
                    }
                }
                // An unsuccessful store response reports idle and skips the account and member
                // lookups.
                if (!response.isSuccessful) return@launch display(BlockState.Idle)
                // Without a loaded account the male wording is used
                val isMale = withContext(ioContext) { accountGateway.account?.isMale ?: true }
                // A missing body, member or nickname gives null, which leads to the idle branch
                // below.
                val userName = withContext(ioContext) { membersService.getMember3(aboId, listOf("profile")).body?.member?.nickname }
                userName?.also { name ->
                    display(BlockState.Success(buildBlockMessage(isMale, name)))
                } ?: display(BlockState.Idle)
            } catch (e: XlException) {
                // Only XlException is caught here; any other exception propagates out of the
                // coroutine.
                display(BlockState.Idle)
            }
        }
    }

    /**
     * Chooses the male or female string and puts the nickname into its format placeholder with
     * String.format.
     */
    private fun buildBlockMessage(isMale: Boolean, userName: String) =
        resources.getString(if (isMale) R.string.block_success_male else R.string.block_success_female).format(userName)
}
