/*
 * Annotation for other annotation types, retained at runtime, with a single flag, unwrapValue,
 * which is true unless a user sets it.
 */
package di;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface MapKey {
    boolean unwrapValue() default true;
}
