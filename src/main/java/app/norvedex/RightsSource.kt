package app.norvedex

import net.jalvivia.android.api.xl.models.apixl.rights.JsonRightsResponse
import net.jalvivia.android.norvedex.NorveDexException

/**
 * Looks up rights by subscription id; failures surface as NorveDexException.
 */
interface RightsSource : Invalidatable {

    @Throws(NorveDexException::class)
    operator fun get(aboId: String): JsonRightsResponse
}
