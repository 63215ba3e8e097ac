package app.meta2;

import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.InvisibleQualifier;
import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * the interface {@link TypeUseMarker} represents the invisible top qualifier and default of its hierarchy, only applied as {@link ElementType#TYPE_USE} or {@link ElementType#TYPE_PARAMETER}
 */
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@DefaultQualifierInHierarchy
@SubtypeOf({})
@InvisibleQualifier
public @interface TypeUseMarker {
}
