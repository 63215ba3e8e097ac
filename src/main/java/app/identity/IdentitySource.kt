package app.identity

interface IdentitySource {
    fun identities(): Iterable<AppComponent>
    fun isEmpty(): Boolean
    /**
     * Returns null unless an implementation overrides it.
     */
    fun findIdentity(identityToFind: Any): AppComponent? = null
}
