package app.session.ui

import android.content.Context
import android.net.ConnectivityManager

/** @return true if the active network is connected */
fun Context.isNetworkAvailable(): Boolean {
    // Safe cast: a missing or unexpected service yields null instead of throwing.
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    // Reports false when there is no service or no active network.
    return cm?.activeNetworkInfo?.isConnected ?: false
}
