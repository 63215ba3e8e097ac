/*
 * Pairs a name with a description in two forms that differ only in how key joins the two parts.
 * toString returns that key. Each subclass compares and hashes only on name and description, so a
 * CompactDescriptor never equals a QualifiedDescriptor.
 */
package metadata

internal sealed class NameDescriptor {
    abstract val name: String
    abstract val description: String
    abstract val key: String

    final override fun toString(): String {
        return key
    }

    internal class CompactDescriptor(override val name: String,
                                     override val description: String) : NameDescriptor() {
        /**
         * Plain concatenation can collide: name "ab" with description "c" and name "a" with
         * description "bc" both give the key "abc", even though equals tells them apart.
         */
        override val key: String
            get() = name + description

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CompactDescriptor) return false

            if (name != other.name) return false
            if (description != other.description) return false

            return true
        }

        /**
         * Combines both fields with the factor 31, in step with equals, so descriptors that are
         * equal also hash alike.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + description.hashCode()
            return result
        }
    }

    internal class QualifiedDescriptor(override val name: String,
                                       override val description: String) : NameDescriptor() {
        /**
         * The colon keeps the two parts apart, so name "get" and description "()V" give the key
         * "get:()V".
         */
        override val key: String
            get() = "$name:$description"

        fun getRawName(): String {
            return name
        }

        fun getRawDescription(): String {
            return description
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QualifiedDescriptor) return false

            if (name != other.name) return false
            if (description != other.description) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + description.hashCode()
            return result
        }
    }
}
