/*
 * Declares the entry point that decides whether to show GalvoRio.
 */
package app.galvorio

interface GalvoRioTrigger {
  fun check()
}
