/*
 * Read-only contract of five string and three integer properties for implementers to supply.
 */
package app.details

interface BrandResources {
    val summary: String

    val details: String

    val notes: String

    val count: Int

    val level: Int

    val priority: Int

    val category: String

    val name: String
}
