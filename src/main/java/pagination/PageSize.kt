package pagination

/**
 * Page sizes the API accepts for paginated lists (sent as per_page).
 */
enum class PageSize(@JvmField val value: Int) {
    TWENTY(20)
}
