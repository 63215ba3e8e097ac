package data.iterable

import java.lang.reflect.Method

/**
 * Resolves container annotation classes through java.lang.annotation.Repeatable,
 * looked up reflectively so that it also works where that class is missing.
 */
object RepeatableAnnotationLoader {
    class RepeatableContainer(val annotationClass: Class<out Annotation>?, val valueMethod: Method?)

    /**
     * Cached after the first lookup; an unavailable Repeatable is cached too, as a container with
     * both members null.
     */
    private var repeatableContainer: RepeatableContainer? = null

    private fun createRepeatableContainer(): RepeatableContainer {
        val repeatableClass: Class<out Annotation> = try {
            Class.forName("java.lang.annotation.Repeatable") as Class<out Annotation>
        } catch (e: ClassNotFoundException) {
            // With both members null, every later findContainerClass call returns null.
            return RepeatableContainer(null, null)
        }
        return RepeatableContainer(repeatableClass, repeatableClass.getMethod("value"))
    }

    /**
     * Finds the container class declared for the specified annotation class
     * through its java.lang.annotation.Repeatable annotation.
     */
    fun findContainerClass(klass: Class<out Annotation>): Class<out Annotation>? {
        // The second check inside the lock lets concurrent first callers reuse one stored
        // container.
        val repeatable: RepeatableContainer = repeatableContainer ?: synchronized(this) {
            repeatableContainer ?: createRepeatableContainer().also {
                repeatableContainer = it
            }
        }

        // Returns null when Repeatable is unavailable or klass carries no Repeatable annotation.
        val repeatableAnnotationClass = repeatable.annotationClass ?: return null
        val repeatableAnnotation = klass.getAnnotation(repeatableAnnotationClass) ?: return null
        val repeatableValue = repeatable.valueMethod ?: return null

        @Suppress("UNCHECKED_CAST")
        return repeatableValue(repeatableAnnotation) as Class<out Annotation>
    }
}
