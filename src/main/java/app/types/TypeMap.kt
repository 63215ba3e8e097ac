/*
 * Holds a read-only map from integer keys to TypeEntry values.
 */
package app.types

class TypeMap(val map: Map<Int, TypeEntry>)
