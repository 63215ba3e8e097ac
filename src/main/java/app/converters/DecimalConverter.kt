package app.converters

import java.math.BigDecimal
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Translator for converting BigDecimal to and from [String]
 */
class DecimalConverter {
    /**
     * toPlainString never uses exponent notation, so 1E+3 becomes "1000".
     */
    @ToJson
    fun format(value: BigDecimal): String = value.toPlainString()

    @FromJson
    fun parse(value: String): BigDecimal = BigDecimal(value)
}
