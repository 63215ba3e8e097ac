package net.jalvivia.android.api.xl.services

import net.jalvivia.android.api.xl.ApiResponse
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.JsonPromotions

/**
 * The current promotions (GET /promotions).
 */
interface PromotionService {
    @Throws(XlException::class)
    fun getPromotions(): ApiResponse<JsonPromotions>
}
