/*
 * Contract for objects that expose a readable text description.
 */
package member.model2

interface Describable {
    val description: String;
}
