/*
 * Something that displays a replaceable list of criteria rows.
 */
package app.contactfilter2

interface CriteriaListView {
    var items: List<CriteriaItemViewData>
}
