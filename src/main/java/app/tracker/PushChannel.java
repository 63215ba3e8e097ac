package app.tracker;

/**
 * Push channel settings provided by {@link AppComponent}.
 */
public interface PushChannel {
  /**
   * Takes a boxed Boolean, so callers may pass null.
   */
  void setOptIn(Boolean value);

  void setTag(String value);

  void setAlias(String value);
}
