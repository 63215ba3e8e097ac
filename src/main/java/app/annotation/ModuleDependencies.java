/*
 * Type annotation listing classes, kept at runtime so the array can be read by reflection from
 * annotated types.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleDependencies {

    Class<?>[] value();
}
