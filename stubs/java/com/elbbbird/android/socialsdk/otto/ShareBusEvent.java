// Stand-in for ESSocialSDK (com.elbbbird.android.socialsdk.otto.ShareBusEvent): the outcome of a share,
// posted on BusProvider's bus (type 0 success, 1 failure, 2 cancel).
package com.elbbbird.android.socialsdk.otto;

public class ShareBusEvent {
    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_FAILURE = 1;
    public static final int TYPE_CANCEL = 2;

    private final int type;
    private final int platform;
    /**
     * The platform and id are stored but have no getters in this stub, unlike the library's
     * ShareBusEvent, which exposes both.
     */
    private int id;
    private Exception exception;

    public ShareBusEvent(int type, int platform) {
        this.type = type;
        this.platform = platform;
    }

    public ShareBusEvent(int type, int platform, int id) {
        this(type, platform);
        this.id = id;
    }

    public ShareBusEvent(int type, int platform, Exception exception) {
        this(type, platform);
        this.exception = exception;
    }

    public int getType() {
        return type;
    }

    public Exception getException() {
        return exception;
    }
}
