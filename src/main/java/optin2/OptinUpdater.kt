/*
 * Works as a (String, Boolean) function that maps a flag id to its opt-in group and sends that one
 * group's accepted value to the account API.
 */
package optin2

import api.endpoints.AccountApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.accounts.optins.JsonOptins

class OptinUpdater(
    private val service: AccountApi
) : (String, Boolean) -> Unit {

    override fun invoke(optinId: String, accepted: Boolean) {
        putOptin(optinId, accepted)
    }

    @Throws(IllegalArgumentException::class)
    private fun groupFor(id: String): String {
        // Any id other than "11" or "12" throws; putOptin catches and logs this, so nothing is
        // sent.
        return when (id) {
            "11" -> "match_group_offers"
            "12" -> "match_group_reporting"
            else -> throw IllegalArgumentException()
        }
    }

    private fun putOptin(key: String, accepted: Boolean) {
        try {
            val group = groupFor(key)
            val wrapper = JsonOptins(mapOf(group to accepted))
            // An unsuccessful response makes require throw IllegalArgumentException, which is
            // logged by the same catch used for an unknown id.
            require(service.putOptins(wrapper).isSuccessful())
        } catch (exception: IllegalArgumentException) {
            timber.log.Timber.e(exception)
        } catch (exception: XlException) {
            timber.log.Timber.e(exception)
        }
    }

}
