/*
 * Extension functions on Firebase that return the FirebaseInstallations instance, either for the
 * default app or for a given FirebaseApp.
 */
package installations.ext

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations

fun Firebase.getInstallations(): FirebaseInstallations = FirebaseInstallations.getInstance()

fun Firebase.getInstallationsForApp( app: FirebaseApp): FirebaseInstallations = FirebaseInstallations.getInstance(app)
