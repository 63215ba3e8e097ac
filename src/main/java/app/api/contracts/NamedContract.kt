/*
 * Marker interface extending Named, with no members of its own.
 */
package app.api.contracts

interface NamedContract : Named
