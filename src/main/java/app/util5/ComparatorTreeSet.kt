/*
 * Exposes a TreeSet whose ordering comes from the supplied comparator.
 */
package app.util5

import java.util.Comparator
import java.util.TreeSet

class ComparatorTreeSet<E>(comparator: Comparator<in E>) : TreeSet<E>(comparator)
