package i50

/**
 * The brand of the app under the name these callers import.
 */
typealias BrandResources = brand.BrandResources
