/*
 * Memberless marker for parameters, methods and fields; no @Retention, so reflection cannot read
 * it at runtime.
 */
package an;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import support.annotations.AnnotationMarker;

@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
@AnnotationMarker
public @interface ParamMemberMarkerB {
}
