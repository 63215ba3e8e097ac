package net.jalvivia.android.call.call

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the creation extras for a view model, falling back to the activity's default extras.
 */
internal class DefaultViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An explicit producer always wins, even if it builds empty extras; the activity's
        // defaults are used only when no producer was given.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
