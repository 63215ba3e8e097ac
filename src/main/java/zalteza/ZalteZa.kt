/*
 * Holds the five account flags that the mapper turns into view data.
 */
package zalteza

public data class ZalteZa(
    val isReg: Boolean,
    val isBoostActive: Boolean,
    val isIncognitoActive: Boolean,
    val hasBoostStock: Boolean,
    val noValidPhoto: Boolean,
)
