/*
 * Declares an empty internal class with no members, constructor parameters or behaviour.
 */
package app.util.comparison

internal class UnsignedMinMaxSupport
