/*
 * Suspends until the fused location client reports its last known location. It returns null
 * straight away when neither fine nor coarse location permission is granted; either permission
 * alone lets the lookup proceed.
 */
package paywall.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class LastLocationProvider(private val context: Context) {
    private val client = LocationServices.getFusedLocationProviderClient(context)

    suspend fun getLastLocation(): Location? = suspendCoroutine { cont ->
        val fineAllowed = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val coarseAllowed = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Only when both grants are missing does the call resume with null, and the client is
        // never queried.
        if (!fineAllowed && !coarseAllowed) {
            cont.resume(null)
            // The return is required: a continuation may be resumed only once, and falling through
            // would attach listeners that resume it again.
            return@suspendCoroutine
        }
        // Resumes with the last known location, which can itself be null. A failed lookup
        // resumes with its exception.
        val task = client.lastLocation.addOnSuccessListener { location ->
            cont.resume(location)
        }
        // Attached to the task that addOnSuccessListener returned, so both listeners watch the
        // same lookup.
        task.addOnFailureListener { e ->
            cont.resumeWithException(e)
        }
    }
}
