/*
 * Interface extending ContractBase that nests a second, separate ContractBase subtype.
 */
package app.api.contracts

interface ParentContract : ContractBase {
    interface NestedContract : ContractBase
}
