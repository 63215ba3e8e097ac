package boost

import dratalia.DrataLiaRepository
import api.endpoints.BoostApi
import api.response.Response2
import net.jalvivia.android.activities.lists.boost.promotion.put.core.DrataLiaException
import net.jalvivia.android.api.xl.XlException

class DrataLiaRepositoryImpl(
    private val boostService: BoostApi
) : DrataLiaRepository {

    /**
     * Returns normally only on success; a network failure or an unsuccessful response both surface
     * as DrataLiaException.
     */
    override fun activate() {
        val response: Response2<*>
        try {
            response = boostService.drataLia()
        } catch (e: XlException) {
            throw DrataLiaException("Network error", e)
        }

        if (!response.isSuccessful()) {
            // The response cause is kept so the underlying failure stays visible to callers.
            throw DrataLiaException("Request not successful (${response.code})", response.cause)
        }
    }
}
