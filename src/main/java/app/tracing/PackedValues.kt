/*
 * Packs two 32-bit values into one Long, a in the high half and b in the low half, with matching
 * accessors to read them back.
 */
package app.tracing

fun Packed(a: Float, b: Float): Long {
  val aBits = a.toBits().toLong()
  val bBits = b.toBits().toLong()
  // Masking b stops its sign extension from overwriting a's bits, e.g. Packed(1, -1) gives
  // 0x00000001FFFFFFFF, and bInt reads back -1.
  return (aBits shl 32) or (bBits and 0xFFFFFFFF)
}

fun Long.aFloat(): Float = Float.fromBits((this shr 32).toInt())

fun Long.bFloat(): Float = Float.fromBits((this and 0xFFFFFFFF).toInt())

fun Packed(a: Int, b: Int): Long {
  val aBits = a.toLong()
  val bBits = b.toLong()
  return (aBits shl 32) or (bBits and 0xFFFFFFFF)
}

fun Long.aInt(): Int = (this shr 32).toInt()

fun Long.bInt(): Int = (this and 0xFFFFFFFF).toInt()
