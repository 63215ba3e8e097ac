package app.converters

import java.math.BigInteger
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Translator for converting BigInteger to and from [String]
 */
class BigIntegerConverter {
    @ToJson
    fun format(value: BigInteger): String = value.toString()

    /**
     * Throws NumberFormatException on empty or non-decimal input such as "12a".
     */
    @FromJson
    fun parse(value: String): BigInteger = BigInteger(value)
}
