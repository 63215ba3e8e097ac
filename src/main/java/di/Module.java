/*
 * Runtime-visible type annotation with two class arrays, includes and subcomponents, both empty by
 * default, so the bare annotation is valid.
 */
package di;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Module {

    Class<?>[] includes() default {};

    Class<?>[] subcomponents() default {};

}
