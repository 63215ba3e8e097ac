/*
 * Documented, runtime-retained annotation with no elements and no @Target, marked with this
 * package's Qualifier.
 */
package support.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface Marker {}
