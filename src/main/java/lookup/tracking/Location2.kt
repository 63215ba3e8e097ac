/*
 * Describes where something lives: a file path plus a line and column position.
 */
package lookup.tracking

interface Location2 {
    val filePath : String
    val position : Position
}
