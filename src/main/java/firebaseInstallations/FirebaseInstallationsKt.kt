/*
 * Extension members on AppComponent that return FirebaseInstallations instances; the receiver
 * itself is not read.
 */
package firebaseInstallations

import app.components.AppComponent
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations

/**
 * Calls getInstance() again on every read, for the default FirebaseApp.
 */
val AppComponent.installations: FirebaseInstallations
    get() = FirebaseInstallations.getInstance()

/**
 * Same lookup, but for the given FirebaseApp rather than the default one.
 */
fun AppComponent.getInstallationsFor(app: FirebaseApp): FirebaseInstallations = FirebaseInstallations.getInstance(
    app
)
