// Stand-in for ESSocialSDK (com.elbbbird.android.socialsdk.otto.SSOBusEvent): the outcome of a third-party
// sign-in (WeChat / QQ / Weibo), posted on BusProvider's bus (type 2 failure, 3 cancel as in the SDK).
package com.elbbbird.android.socialsdk.otto;

public class SSOBusEvent {
    public static final int TYPE_FAILURE = 2;
    public static final int TYPE_CANCEL = 3;

    public static final int PLATFORM_WEIBO = 1;
    public static final int PLATFORM_WECHAT = 2;
    public static final int PLATFORM_QQ = 3;

    private final int type;
    private final int platform;
    private final Exception exception;

    public SSOBusEvent(int type, int platform, Exception exception) {
        this.type = type;
        this.platform = platform;
        this.exception = exception;
    }

    public int getType() {
        return type;
    }

    public Exception getException() {
        return exception;
    }
}
