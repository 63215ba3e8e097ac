package source

/**
 * Where a loaded image came from; transitions skip their animation for MEMORY_CACHE hits.
 */
enum class DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE,
}
