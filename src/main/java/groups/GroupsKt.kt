package groups

/**
 * Gets a group by its name.
 * @param name Name of a group.
 * @return Group data, or null.
 * @throws UnsupportedOperationException if this collection does not support named groups.
 */
@SinceKotlin("1.2")
fun MatchGroupCollection.getGroupByName(name: String): MatchGroup? {
  // Unsupported collections throw; a null result comes only from the named collection's get.
  val namedGroups = this as? MatchNamedGroupCollection
    ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
  return namedGroups.get(name)
}
