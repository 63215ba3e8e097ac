package metadata

/**
 * Represents the version of the metadata produced by the compiler.
 * [9, 8, 0] means major version 9, minor version 8, revision number 0.
 */
class MetadataVersion constructor(versionArray: IntArray, val strict: Boolean) :
    mv.a_2(*versionArray) {

    /**
     * The vararg form always sets strict to false.
     */
    constructor(vararg numbers: Int) : this(
        numbers, false
    )

    /**
     * This function checks whether the given language version is compatible with this [MetadataVersion].
     *
     * @return true if metadata of this version can be processed by the language of the given version.
     */
    fun isCompatibleWithLanguageVersion(metadataVersionFromLanguageVersion: MetadataVersion): Boolean {
        // Version 2.0 is accepted as long as the base version is 1.8
        if (b == 2 && c == 0
            && VERSION_1_8.b == 1
            && VERSION_1_8.c == 8
        ) {
            // Any x.y where major is 2 and minor is 0 is accepted here whatever the argument.
            return true;
        }
        // The argument is capped first, e.g. 2.1 becomes 1.8 when strict and 1.9 otherwise.
        return isCompatible(
            metadataVersionFromLanguageVersion.coerceAtMost(strict)
        )
    }

    /**
     * Checks whether the language of this version is compatible with the given version of .class files.
     * Versions (1,0,*) are not compatible at all, (1,1,*) is compatible only with versions (1,0,*), (1,1,*),
     * (1,2,*) is compatible with versions (1,0,*), (1,1,*), (1,2,*)
     * and so on.
     *
     * @return true if classes of this version can be processed by the language of the given version.
     */
    fun isCompatible(version: MetadataVersion): Boolean {
        when {
            // Version 1.0 and every 0.x version are always incompatible.
            b == 1 && c == 0 -> return false
            b == 0 -> return false
            else -> return !isLaterThan(version)
        }
    }

    fun isLaterThan(version: MetadataVersion): Boolean {
        // Only major and minor are compared, so 1.8.5 is not later than 1.8.0.
        return this.b > version.b || this.b >= version.b && this.c > version.c
    }


    fun coerceAtMost(useBaseVersion: Boolean): MetadataVersion {
        val limit = if (useBaseVersion) VERSION_1_8 else VERSION_1_9
        // This is returned when it does not pass the limit, e.g. 1.7 stays 1.7 and 2.0 becomes the
        // limit.
        return if (limit.isLaterThan(this)) this else limit
    }

    fun next(): MetadataVersion {
        return when {
            // 1.9 rolls over to 2.0.0, and every other version bumps minor and resets revision to
            // 0.
            this.b == 1 && this.c == 9 -> MetadataVersion(2, 0, 0)
            else -> MetadataVersion(this.b, this.c + 1, 0)
        }
    }

    /**
     * VERSION_1_9 is VERSION_1_8.next(), which is 1.9.0, so it must be declared after VERSION_1_8.
     */
    companion object {

        /**
         * The upper bound used when strict semantics are requested.
         */
        @JvmField
        val VERSION_1_8 =
            MetadataVersion(1, 8, 0)

        /**
         * The upper bound used when strict semantics are not requested.
         * @see MetadataVersion.VERSION_1_8
         */
        @JvmField
        val VERSION_1_9 = VERSION_1_8.next()

        /**
         * Version without any components.
         */
        @JvmField
        val EMPTY =
            MetadataVersion()
    }
}
