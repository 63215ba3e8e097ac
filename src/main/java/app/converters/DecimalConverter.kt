package app.converters

import java.math.BigDecimal
import wp.f_2
import wp.z_2

/**
 * Translator for converting BigDecimal to and from [String]
 */
class DecimalConverter {
    /**
     * toPlainString never uses exponent notation, so 1E+3 becomes "1000".
     */
    @z_2
    fun format(value: BigDecimal): String = value.toPlainString()

    @f_2
    fun parse(value: String): BigDecimal = BigDecimal(value)
}
