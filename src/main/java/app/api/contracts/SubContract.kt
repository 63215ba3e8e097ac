/*
 * Marker interface one level below ChildContract, which itself extends Contract.
 */
package app.api.contracts

interface SubContract : ChildContract
