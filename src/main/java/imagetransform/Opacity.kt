/*
 * Three-way opacity result, returned by OpacityResolver.resolveOpacity for a Canvas.
 */
package imagetransform

enum class Opacity {
    UNCHANGED, TRANSLUCENT, OPAQUE
}
