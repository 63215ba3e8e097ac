package app.navigation

import android.content.Intent

interface FeedNavigation {

    /**
     * A null filter is the default.
     */
    fun createFeedIntent(filter: String? = null): Intent
}
