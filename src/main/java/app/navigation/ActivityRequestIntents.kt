package app.navigation

import android.content.Intent

interface ActivityRequestIntents {
    /**
     * The same live room link as createRoomIntent, asked for by the date area.
     */
    fun createDateAreaRoomIntent(roomId: String): Intent

    fun createRoomIntent(roomId: String): Intent

    object ActivityRequestCodes {
        /**
         * The codes are consecutive; a new one must not collide with any code already in use when
         * results are matched.
         */
        const val REQUEST_CODE_233 = 233
        const val REQUEST_CODE_234 = 234
        const val REQUEST_CODE_235 = 235
        const val REQUEST_CODE_236 = 236
        const val REQUEST_CODE_237 = 237
    }
}
