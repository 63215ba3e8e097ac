/*
 * An empty class: it has no state or members, so its instances carry no data.
 */
package live.store

class LiveSignal
