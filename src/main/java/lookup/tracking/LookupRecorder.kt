/*
 * Records a name looked up at a file position within a package or classifier scope.
 * NoopLookupRecorder reports itself as disabled and discards every record it is given.
 */
package lookup.tracking

interface LookupRecorder {

    fun isEnabled(): Boolean

    fun record(
        filePath: String,
        position: Position,
        scopeFqName: String,
        scopeKind: ScopeKind,
        name: String
    )

    object NoopLookupRecorder : LookupRecorder {

        override fun isEnabled(): Boolean = false

        override fun record(
            filePath: String,
            position: Position,
            scopeFqName: String,
            scopeKind: ScopeKind,
            name: String
        ) = Unit

    }

}
