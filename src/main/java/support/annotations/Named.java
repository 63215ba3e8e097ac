/*
 * Documented, runtime-retained annotation with one optional string element, itself marked with
 * AnnotationMarker, which may annotate only annotation types.
 */
package support.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation carrying an optional string name.
 */
@Documented @Retention(RetentionPolicy.RUNTIME) @AnnotationMarker
public @interface Named {
    String value() default "";
}
