/*
 * Declares a marker type-use annotation kept at runtime. Its f0_2 names ClassTypeQualifier and
 * ImplicitBoundsQualifier, and its g0_2 lists the two i0_2 explicit-bound constants.
 */
package app.qualifiers;

import ff1.f0_2;
import ff1.g0_2;
import ff1.i0_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@f0_2({ClassTypeQualifier.class, ImplicitBoundsQualifier.class})
@g0_2({
    i0_2.EXPLICIT_LOWER_BOUND,
    i0_2.EXPLICIT_UPPER_BOUND
})
public @interface ExplicitBoundsQualifier
{
}
