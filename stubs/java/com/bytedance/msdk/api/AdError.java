// Stand-in for the GroMore mediation ad SDK (com.bytedance.msdk), which no registry serves.
// An ad error: a code and a message.
package com.bytedance.msdk.api;

public class AdError {
    public static final int ERROR_CODE_NOT_INIT = 1;
    public static final int ERROR_CODE_NO_ACTIVITY = 2;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
