/*
 * An IOException subtype created with no message or cause.
 */
package stream.errors

import java.io.IOException

class StreamException : IOException()
