/*
 * Reads the response body as a string and logs it twice, through MyLog.showLargeLog with tag
 * "inest" and the number 3000 and through ReleaseManager.printLog. It then parses the same text
 * with Gson into MainList.
 */
package com.android.pindaojia.model.group;

import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ReleaseManager;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MainListCallback extends Callback<MainList> {
    @Override
    public MainList parseNetworkResponse(Response response, int i) throws Exception {

        String json_content = response.body().string();
        MyLog.showLargeLog("inest","新人string="+json_content,3000);
        ReleaseManager.printLog("新人string="+json_content);
        MainList mainList=new Gson().fromJson(json_content.toString(),MainList.class);
        return mainList;
    }
}
