/*
 * Creates action Intents limited to packageName; setPackage runs after the caller's block, so it
 * replaces any package the block set.
 */
package app.deeplink

import android.content.Intent

interface DeepLinkActionBuilder {

    val packageName: String?

    fun buildAction(name: String, intentBuilder: Intent.() -> Unit = {}) : Intent {
        val intent = Intent(name)
        intentBuilder.invoke(intent)
        intent.setPackage(packageName)
        return intent
    }
}
