// Stand-in for ESSocialSDK (com.elbbbird.android.socialsdk.SocialSDK): WeChat, QQ and Weibo cannot be
// reached here, so every share posts (on the main thread) a ShareBusEvent reporting failure with an
// Exception saying the platform app is not available, and every sign-in (oauth*) likewise posts an
// SSOBusEvent reporting failure, so nobody is signed in; the callbacks have no answer to hand on and
// revoking has no authorisation to clear.
package com.elbbbird.android.socialsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.elbbbird.android.socialsdk.model.SocialShareScene;
import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.elbbbird.android.socialsdk.otto.SSOBusEvent;
import com.elbbbird.android.socialsdk.otto.ShareBusEvent;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

public class SocialSDK {

    public static void shareToWeChat(Context context, String appId, SocialShareScene scene) {
        postUnavailable(scene, "WeChat");
    }

    public static void shareToWeChatTimeline(Context context, String appId, SocialShareScene scene) {
        postUnavailable(scene, "WeChat");
    }

    public static void shareToQQ(Context context, String appId, SocialShareScene scene) {
        postUnavailable(scene, "QQ");
    }

    public static void shareToQZone(Context context, String appId, SocialShareScene scene) {
        postUnavailable(scene, "QQ");
    }

    public static void shareToWeibo(Context context, String appKey, SocialShareScene scene) {
        postUnavailable(scene, "Weibo");
    }

    public static void shareToWeiboCallback(Intent intent, IWeiboHandler.Response response) {
    }

    public static void shareToQCallback(int requestCode, int resultCode, Intent data) {
    }

    public static void oauthWeChat(Context context, String appId, String appSecret) {
        postOauthUnavailable(SSOBusEvent.PLATFORM_WECHAT, "WeChat");
    }

    public static void oauthQQ(Context context, String appId) {
        postOauthUnavailable(SSOBusEvent.PLATFORM_QQ, "QQ");
    }

    public static void oauthWeibo(Context context, String appKey, String redirectUrl, String scope) {
        postOauthUnavailable(SSOBusEvent.PLATFORM_WEIBO, "Weibo");
    }

    public static void revokeWeibo(Context context) {
    }

    public static void revokeWeChat(Context context) {
    }

    public static void revokeQQ(Context context) {
    }

    private static void postUnavailable(SocialShareScene scene, String app) {
        final ShareBusEvent event = new ShareBusEvent(ShareBusEvent.TYPE_FAILURE, scene.getType(),
                new Exception(app + " app is not available"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BusProvider.getInstance().post(event);
            }
        });
    }

    private static void postOauthUnavailable(int platform, String app) {
        final SSOBusEvent event = new SSOBusEvent(SSOBusEvent.TYPE_FAILURE, platform,
                new Exception(app + " app is not available"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BusProvider.getInstance().post(event);
            }
        });
    }
}
