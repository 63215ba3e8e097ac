/*
 * Calls body once per set bit, lowest first, with the bit's value and its ordinal: 0b1010 gives
 * (2,0), (8,1).
 */
package app.util4

inline fun forEachSetBit(bits: Int, body: (bit: Int, pos: Int) -> Unit) {
    var rBits = bits
    var pos = 0
    while (rBits != 0) {
        val bitValue = Integer.lowestOneBit(rBits)
        body(bitValue, pos)
        pos++
        rBits = rBits xor bitValue
    }
}
