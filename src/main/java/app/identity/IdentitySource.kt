/*
 * Contract for sources of composition groups; findIdentity returns null unless overridden.
 */
package app.identity

import androidx.compose.runtime.tooling.CompositionGroup

interface IdentitySource {
    fun identities(): Iterable<CompositionGroup>
    fun isEmpty(): Boolean
    fun findIdentity(identityToFind: Any): CompositionGroup? = null
}
