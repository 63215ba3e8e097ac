package app.converters

import java.math.BigInteger
import wp.f_2
import wp.z_2

/**
 * Translator for converting BigInteger to and from [String]
 */
class BigIntegerConverter {
    @z_2
    fun format(value: BigInteger): String = value.toString()

    /**
     * Throws NumberFormatException on empty or non-decimal input such as "12a".
     */
    @f_2
    fun parse(value: String): BigInteger = BigInteger(value)
}
