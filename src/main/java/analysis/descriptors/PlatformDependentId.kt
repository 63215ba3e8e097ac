package analysis.descriptors

import pv.c_2

/**
 * Fully qualified name of the annotation that marks platform-dependent declarations.
 */
val platformDependentFqName = c_2("kotlin.internal.PlatformDependent")
