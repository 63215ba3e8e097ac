package com.galtedor.hyperaudio;

import java.util.HashMap;
import java.util.Map;

public enum ErrorCode {
    OK(0),
    GenericFailure(1),
    InvalidArgument(2),
    ShortInput(3),
    NotDirectBuffer(4);

    private final int id;
    private ErrorCode(int id) {
        this.id = id;
    }

    public int getValue() {
        return id;
    }

    private static Map<Integer, ErrorCode> map = new HashMap<>();
    static {
        for (ErrorCode errorCode: ErrorCode.values()) {
            map.put(errorCode.id, errorCode);
        }
    }
    public static ErrorCode fromInt(int value) {
        return map.get(value);
    }
}
