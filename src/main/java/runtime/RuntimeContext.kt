/*
 * Builds a runtime module for a class loader and keeps its descriptor together with the components
 * that resolve against it.
 */
package runtime

import deserialization.RuntimeResolverForModuleFactory
import descriptors.BuiltIns
import modules.ModuleDescriptor

class RuntimeContext private constructor(
  val module: ModuleDescriptor,
  val components: RuntimeComponents,
) {
  val builtIns: BuiltIns
    get() = module.builtIns

  companion object Factory {
    fun createFromClassLoader(classLoader: ClassLoader): RuntimeContext {
      val classFinder = KotlinClassFinder(classLoader)
      // Uses the given loader for Kotlin and Java classes, plus a second finder on the loader that
      // loaded Unit, which holds the standard library.
      val moduleData = RuntimeResolverForModuleFactory.create(
        classFinder,
        KotlinClassFinder(Unit::class.java.classLoader),
        JavaClassFinder(classLoader),
        "runtime module for $classLoader",
        RuntimeErrorReporter,
        JavaSourceFactory,
      )
      // The same classFinder goes into RuntimeComponents, so the components look classes up
      // through the given loader.
      return RuntimeContext(
        moduleData.deserialization.module,
        RuntimeComponents(moduleData.resolver, classFinder),
      )
    }
  }
}
