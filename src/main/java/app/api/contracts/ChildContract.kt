/*
 * Marker interface extending Contract, with no members of its own.
 */
package app.api.contracts

interface ChildContract : Contract
