// Stand-in for ESSocialSDK (com.elbbbird.android.socialsdk.model.SocialShareScene): what to share and
// where (type 1 Weibo, 2 WeChat, 3 WeChat timeline, 4 QQ, 5 QZone).
package com.elbbbird.android.socialsdk.model;

public class SocialShareScene {
    private final int id;
    private final String appName;
    private int type;
    /**
     * Only id and type have getters in this stub, while the library's SocialShareScene also lets
     * callers read the title, description, thumbnail, url and app name.
     */
    private final String title;
    private final String desc;
    private final String thumbnail;
    private final String url;

    public SocialShareScene(int id, String appName, int type, String title, String desc, String thumbnail, String url) {
        this.id = id;
        this.appName = appName;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.thumbnail = thumbnail;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
