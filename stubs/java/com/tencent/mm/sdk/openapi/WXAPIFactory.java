// Stand-in for the old WeChat SDK (com.tencent.mm.sdk.openapi.WXAPIFactory): WeChat is not installed
// here; the IWXAPI it makes records each request sent (see getLastSentReq) and answers false, and no
// result — above all no pay success — is ever reported.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    private static BaseReq lastSentReq;

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                synchronized (WXAPIFactory.class) {
                    lastSentReq = req;
                }
                return false;
            }
        };
    }

    /** For tests: the last request the app sent to WeChat, or null. */
    public static synchronized BaseReq getLastSentReq() {
        return lastSentReq;
    }
}
