package annotations.lazy

/**
 * The resolution context handed to member providers; callers only pass it through.
 */
interface LazyContext
