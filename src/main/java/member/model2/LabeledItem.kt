/*
 * Pairs a lateinit name with a Describable. Both must be assigned before toString runs, or the
 * access throws.
 */
package member.model2

abstract class LabeledItem {
    lateinit var name: String
    open lateinit var descriptor: Describable
    open fun describe(): String {
        return descriptor.description
    }
    override fun toString(): String {
        // Gives "name (description)", or just the name when the description is empty.
        return describe().run {
            if (isNotEmpty()) "${name} (${this})" else name
        }
    }
}
