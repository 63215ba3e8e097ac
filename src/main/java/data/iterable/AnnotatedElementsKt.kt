/*
 * Looks up annotations on a Kotlin element by type. The list lookup returns direct matches first.
 * If there are none, it unwraps the repeatable container annotation that
 * RepeatableAnnotationLoader resolves.
 */
package data.iterable

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KClass

inline fun <reified T : Annotation> KAnnotatedElement.findAnnotation(): T? {
    return annotations.firstOrNull { it is T } as T?
}

inline fun <reified T : Annotation> KAnnotatedElement.findAnnotations(): List<T> {
    return findAnnotations(T::class)
}

fun <T : Annotation> KAnnotatedElement.findAnnotations(klass: KClass<T>): List<T> {
    val kotlinAnnotations = annotations.filterIsInstance(klass.java)
    if (!kotlinAnnotations.isEmpty()) {
        return kotlinAnnotations
    }

    // Fall back to the repeated values held by the container annotation, if any
    val container = RepeatableAnnotationLoader.findContainerClass(klass.java) ?: return emptyList()
    val containerInstance = annotations.firstOrNull { it.annotationClass.java == container } ?: return emptyList()
    @Suppress("UNCHECKED_CAST")
    val elements = containerInstance.javaClass.getMethod("value").invoke(containerInstance) as Array<T>
    return elements.asList()
}

inline fun <reified T : Annotation> KAnnotatedElement.hasAnnotation(): Boolean {
    return findAnnotation<T>() != null
}
