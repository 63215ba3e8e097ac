package com.galtedor.android.flac;

import java.nio.ByteBuffer;

public class FlacJni {

    public interface BufferSink {
        public boolean accept(ByteBuffer buf);
    }

    public enum FlacState {
        CREATED,
        INITIALIZED,
        IN_PROCESS,
        FINISHED,
        DISPOSED
    }

    public static final String TAG = "FlacJni";

    public long nativeHandle;
    public BufferSink sink;
    public FlacState state;
    public int channels;

    static {
        System.loadLibrary("flac");
    }

    public FlacJni(BufferSink sink) {
        this.sink = sink;
        this.nativeHandle = nativeCreate();
        this.state = FlacState.CREATED;
    }

    synchronized public void dispose() {
        if (nativeHandle != 0) {
            nativeDestroy(nativeHandle);
            nativeHandle = 0;
        }
        sink = null;
        state = FlacState.DISPOSED;
    }

    synchronized public void init(int channels) {
        this.channels = channels;
        if (!nativeInit(nativeHandle, channels))
            throw new IllegalArgumentException("init failed");

        state = FlacState.INITIALIZED;
    }

    synchronized public boolean process(ByteBuffer inputBuffer) {
        if (nativeHandle == 0)
            throw new IllegalStateException("aleady disposed");
        if (state != FlacState.INITIALIZED && state != FlacState.IN_PROCESS)
            throw new IllegalStateException("not inited");
        state = FlacState.IN_PROCESS;

        int pos = inputBuffer.position();
        int limit = inputBuffer.limit();
        int sz = inputBuffer.remaining();

        if (inputBuffer.isDirect()) {
            inputBuffer.position(limit);
            return nativeProcessDirectBuffer(nativeHandle, inputBuffer, pos, sz);
        } else if (inputBuffer.hasArray()) {
            byte[] ba = inputBuffer.array();
            int offs = inputBuffer.arrayOffset();
            inputBuffer.position(limit);
            return nativeProcessByteArray(nativeHandle, ba, offs + pos, sz);
        }

        byte[] arr = new byte[sz];
        inputBuffer.get(arr); // relative next buffer position
        return nativeProcessByteArray(nativeHandle, arr, 0, sz);
    }

    synchronized public boolean finish() {
        if (nativeHandle == 0)
            throw new IllegalStateException("aleady disposed");
        else if (state != FlacState.IN_PROCESS)
            throw new IllegalStateException("not in process");
        state = FlacState.FINISHED;
        return nativeFinish(nativeHandle);
    }

    synchronized public int getChannels() {
        if (state != FlacState.INITIALIZED && state != FlacState.IN_PROCESS && state != FlacState.FINISHED)
            throw new IllegalStateException();
        return channels;
    }

    synchronized public boolean isReady() {
        return state == FlacState.INITIALIZED || state == FlacState.IN_PROCESS;
    }

    public boolean forward(ByteBuffer buf) {
        return sink.accept(buf);
    }

    @Override
    public void finalize() throws Throwable {
        dispose();
        super.finalize();
    }

    private native long nativeCreate();
    private native void nativeDestroy(long ctx);
    private native boolean nativeInit(long ctx, int channels);
    private native boolean nativeProcessByteArray(long ctx, byte[] inputBuffer, int offset, int length);
    private native boolean nativeProcessDirectBuffer(long ctx, ByteBuffer inputBuffer, int offset, int length);
    private native boolean nativeFinish(long ctx);
}
