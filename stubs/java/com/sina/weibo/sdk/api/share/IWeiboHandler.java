// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.share.IWeiboHandler): receivers of Weibo answers.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse baseResponse);
    }
}
