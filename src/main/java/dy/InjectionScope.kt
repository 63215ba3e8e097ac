package dy

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.registry.Resolver
import kotlinx.coroutines.CoroutineScope

/**
 * The scope of work that outlives a screen: the application process's lifecycle scope.
 */
fun Resolver.getInjectionScope(): CoroutineScope = ProcessLifecycleOwner.get().lifecycleScope
