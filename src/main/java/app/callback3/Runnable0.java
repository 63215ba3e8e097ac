/*
 * Single action interface taking no arguments, returning nothing, declaring no checked exceptions.
 */
package app.callback3;

public interface Runnable0 {
   void run();
}
