/*
 * Reads flags by id as nullable Booleans; readFlagLazy delays readFlag until its returned function
 * runs, reading again each time.
 */
package app.flags

interface FlagReader {
  fun readFlag(id: String): Boolean?
  fun readFlagLazy(id: String): () -> Boolean? = { readFlag(id) }
  fun readFlagOverride(id: String): Boolean?
}
