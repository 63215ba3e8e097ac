package api.endpoints

/**
 * Obfuscated name of kotlinx.coroutines.CoroutineScope (the billing dialogs' scope).
 */
typealias g_2 = kotlinx.coroutines.CoroutineScope
