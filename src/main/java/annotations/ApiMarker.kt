package annotations

/**
 * Marks a declaration that is part of a module's public API.
 */
@MustBeDocumented
annotation class ApiMarker
