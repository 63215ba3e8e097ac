/*
 * Helpers that each return a new android Matrix, plus composition and extraction of its values.
 */
package graphics.matrix

import android.graphics.Matrix

fun rotationMatrix(degrees: Float, px: Float = 0f, py: Float = 0f) = Matrix().apply {
    setRotate(degrees, px, py)
}

fun scaleMatrix(sx: Float = 1f, sy: Float = 1f) = Matrix().apply {
    setScale(sx, sy)
}

/**
 * Copies the receiver, then preConcat applies m to points before it; neither input is changed.
 */
infix fun Matrix.concat(m: Matrix) = Matrix(this).apply {
    preConcat(m)
}

fun translationMatrix(tx: Float = 0f, ty: Float = 0f) = Matrix().apply {
    setTranslate(tx, ty)
}

fun Matrix.toValueArray(): FloatArray = FloatArray(9).also(this::getValues)
