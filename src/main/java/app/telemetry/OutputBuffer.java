/*
 * Base for subclasses that each get their own in-memory byte buffer, created empty at
 * construction.
 */
package app.telemetry;

import java.io.ByteArrayOutputStream;
import org.jetbrains.annotations.NotNull;

public abstract class OutputBuffer
{
    @NotNull
    public final ByteArrayOutputStream buffer;
    
    public OutputBuffer() {
        this.buffer = new ByteArrayOutputStream();
    }
}
