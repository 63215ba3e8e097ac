/*
 * Appends five strings in order to a new StringBuilder; a null argument appends "null".
 */
package app.profile;

public final class StringConcat {
  public static StringBuilder concat5(String a1, String a2, String a3, String a4, String a5) {
    return new StringBuilder().append(a1).append(a2).append(a3).append(a4).append(a5);
  }
}
