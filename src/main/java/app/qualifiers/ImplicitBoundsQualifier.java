/*
 * Declares a marker type-use annotation kept at runtime. It carries h_2, an e_2 list of three i0_2
 * constants, and an f0_2 naming LocalVariableQualifier.
 */
package app.qualifiers;

import ff1.f0_2;
import ff1.h_2;
import ff1.i0_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@h_2
@ff1.e_2({
    i0_2.IMPLICIT_UPPER_BOUND,
    i0_2.IMPLICIT_LOWER_BOUND,
    i0_2.EXCEPTION_PARAMETER
})
@f0_2(LocalVariableQualifier.class)
public @interface ImplicitBoundsQualifier
{
}
