/*
 * Function object that narrows a Number to a byte and formats it with the two-digit hex pattern
 * %02x; INSTANCE is one shared instance.
 */
package app.telemetry;

import app.text.StringFormatter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HexByteFormatter extends Lambda implements Function1 {
    public static final HexByteFormatter INSTANCE = new HexByteFormatter();

    @Override
    public final Object invoke(Object obj) {
        // Any fractional part or higher bits are dropped before formatting, because byteValue
        // keeps only the low eight bits.
        return StringFormatter.format(new Object[]{((Number) obj).byteValue()}, 1, "%02x", "format(this, *args)");
    }

    public HexByteFormatter() {
        super(1);
    }
}
