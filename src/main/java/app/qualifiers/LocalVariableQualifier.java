/*
 * Declares a type-use annotation kept at runtime, with a Class value that defaults to
 * Object.class. Its f0_2 list is empty, and every f0_2 reference from the other qualifiers leads
 * to it, directly or through ClassTypeQualifier or ImplicitBoundsQualifier.
 */
package app.qualifiers;

import ff1.f0_2;
import ff1.i0_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@f0_2({})
@ff1.e_2({
    i0_2.LOCAL_VARIABLE,
    i0_2.RESOURCE_VARIABLE
})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface LocalVariableQualifier
{
    Class<?> value() default Object.class;
}
