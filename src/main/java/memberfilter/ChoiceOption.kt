/*
 * Two singleton choices, so a when over them is exhaustive.
 */
package memberfilter

sealed class ChoiceOption {
    object FirstChoice : ChoiceOption()
    object SecondChoice : ChoiceOption()
}
