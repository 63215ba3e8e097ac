/*
 * Declares a type-use annotation kept at runtime, carrying a Class value that defaults to
 * Object.class, with f0_2 naming LocalVariableQualifier.
 */
package app.qualifiers;

import ff1.f0_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@f0_2(LocalVariableQualifier.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassTypeQualifier
{
    Class<?> value() default Object.class;
}
