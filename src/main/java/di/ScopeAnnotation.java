/*
 * Documented, runtime-retained annotation with no attributes that declares no Target of its own
 * and carries ws.e_2.
 */
package di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@ws.e_2
public @interface ScopeAnnotation {

}
