/*
 * Abstract base whose private constructor leaves nested Default as its only subtype.
 */
package basecomponent

abstract class Base private constructor() {
    object Default : Base()
}
