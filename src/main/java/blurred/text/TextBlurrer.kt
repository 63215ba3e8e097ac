/*
 * Contract for turning text into a possibly blurred display form.
 */
package blurred.text

interface TextBlurrer {
    fun blur(text: CharSequence): CharSequence
}
