/*
 * Keeps a process-wide map of ViewState objects keyed by name, reachable through INSTANCE or
 * getInstance. Text, size, alpha and timestamp calls are forwarded to the state registered under
 * the given key. Each forwarding call looks the key up first: setters do nothing for an unknown
 * key, text getters return null, and getTimestamp returns Long.MAX_VALUE. The map is a public
 * HashMap, and put replaces any state already stored under the same name.
 */
package app.motion;

import java.util.HashMap;
import java.util.Set;

public class ConstraintRegistry {
  public static final ConstraintRegistry INSTANCE = new ConstraintRegistry();
  public HashMap<String, ViewState> states = new HashMap<>();

  public static ConstraintRegistry getInstance() {
    return INSTANCE;
  }

  public void put(String name, ViewState state) {
    states.put(name, state);
  }

  /**
   * Only the name is used and the state argument is ignored, so whatever state is stored under
   * that name gets removed.
   */
  public void remove(String name, ViewState state) {
    states.remove(name);
  }

  public void setText(String key, String text) {
    ViewState view = states.get(key);
    if (view != null) {
      view.setText(text);
    }
  }

  public String getText(String key) {
    ViewState view = states.get(key);
    if (view != null) {
      return view.getText();
    }
    return null;
  }

  public String getAltText(String key) {
    ViewState view = states.get(key);
    if (view != null) {
      return view.getAltText();
    }
    return null;
  }

  public long getTimestamp(String key) {
    ViewState view = states.get(key);
    if (view != null) {
      return view.getTimestamp();
    }
    // Long.MAX_VALUE for an unknown key, which compares greater than any real timestamp.
    return Long.MAX_VALUE;
  }



  public void setSize(String key, int value, int height) {
    ViewState view = states.get(key);
    if (view != null) {
      view.setSize(value, height);
    }
  }

  public void setAlpha(String key, float value) {
    ViewState view = states.get(key);
    if (view != null) {
      view.setAlpha(value);
    }
  }

  public void setHeight(String key, int height) {
    ViewState view = states.get(key);
    if (view != null) {
      view.setHeight(height);
    }
  }

  public void setWidth(String key, int width) {
    ViewState view = states.get(key);
    if (view != null) {
      view.setWidth(width);
    }
  }

  /**
   * Returns the HashMap's live key view, so later puts and removes show through it.
   */
  public Set<String> getKeys() {
    return states.keySet();
  }
}
