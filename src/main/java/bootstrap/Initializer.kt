package bootstrap

import android.app.Application
import com.google.firebase.FirebaseApp

/**
 * Outside SDKs that must exist before the application component is built: the default Firebase
 * app (from the google-services values of the resources), which Crashlytics, Analytics and
 * Messaging run on.
 */
object Initializer {

    fun initialize(application: Application) {
        FirebaseApp.initializeApp(application)
    }
}
