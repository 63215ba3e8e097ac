/*
 * Tells a package scope apart from a classifier scope when lookups are recorded.
 */
package lookup.tracking

enum class ScopeKind {

    PACKAGE,
    CLASSIFIER

}
