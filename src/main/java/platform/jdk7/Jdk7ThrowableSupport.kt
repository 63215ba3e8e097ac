package platform.jdk7

import nt.l_2

/**
 * JDK7 specific variant of [l_2]
 */
open class Jdk7ThrowableSupport : l_2() {

    override fun a(cause: Throwable, exception: Throwable) {
        // Below API 19 addSuppressed is unavailable, so the base class fallback is used.
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.a(cause, exception)
        }
    }

    override fun d(exception: Throwable): List<Throwable> {
        return if (isSdkAtLeast(19)) {
            exception.suppressed.asList()
        } else {
            super.d(exception)
        }
    }

    /**
     * An unknown SDK version counts as new enough, so plain JVMs use addSuppressed directly.
     */
    fun isSdkAtLeast(sdk: Int): Boolean = ReflectSdkVersion.sdkInt == null || ReflectSdkVersion.sdkInt >= sdk

    /**
     * Holds the Android SDK version read by reflection, or null when it is not available.
     */
    object ReflectSdkVersion {
        /**
         * Reflection avoids a compile-time dependency on android.os.Build; any failure or
         * non-positive value leaves null.
         */
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
