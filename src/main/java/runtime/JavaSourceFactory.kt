/*
 * Turns Java elements into member sources that report no source file.
 */
package runtime

import descriptors.SourceFile
import members.source.MemberSource
import members.source.MemberSourceFactory
import runtimestructure.RuntimeJavaElement
import structure.JavaElement

object JavaSourceFactory : MemberSourceFactory {

  override fun create(javaElement: JavaElement): MemberSource {
    // The cast throws ClassCastException for any JavaElement that is not a RuntimeJavaElement.
    return JavaSourceElement(javaElement as RuntimeJavaElement)
  }

  class JavaSourceElement(override val javaElement: RuntimeJavaElement) : MemberSource {
    override val sourceFile: SourceFile
      get() = SourceFile.NO_SOURCE_FILE

    /**
     * Prints the class name followed by the wrapped element.
     */
    override fun toString(): String = "${JavaSourceElement::class.java.name}: ${javaElement}"
  }
}
