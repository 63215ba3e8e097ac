/*
 * Walks a ProtoList by index; size is read once at construction, so hasNext compares against that
 * snapshot rather than the live list.
 */
package app.telemetry;

public final class CollectionIterator extends ProtoList.Iterator {
  public final ProtoList collection;
  public final int size;

  public int index = 0;

  public CollectionIterator(ProtoList collection) {
    this.collection = collection;
    this.size = collection.size();
  }

  @Override
  public final boolean hasNext() {
    return index < size;
  }
}
