// Stand-in for ESSocialSDK (com.elbbbird.android.socialsdk.otto.BusProvider): the one otto Bus share
// outcomes are posted on (main thread).
package com.elbbbird.android.socialsdk.otto;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public final class BusProvider {
    private static final Bus BUS = new Bus(ThreadEnforcer.MAIN);

    public static Bus getInstance() {
        return BUS;
    }
}
