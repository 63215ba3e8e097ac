package pagination

/**
 * Page sizes the API accepts for paginated lists (sent as per_page).
 */
enum class PageSize(@JvmField val value: Int) {
    TEN(10),
    TWENTY(20)
}
