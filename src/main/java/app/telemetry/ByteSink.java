/*
 * Abstract sink; each subclass receives a byte array plus two int arguments on every write call.
 */
package app.telemetry;

public abstract class ByteSink {

    public abstract void write(byte[] byteArray, int i, int i1) throws com.solraren.android.sdk.j1_2.b_2;
}
