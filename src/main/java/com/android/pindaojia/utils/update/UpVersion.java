/*
 * Holds a version-check reply: a code plus name, version, content text and down_url. Both classes
 * are Serializable so the object can travel in an Intent or Bundle, and the nested DataBean must
 * be Serializable too because it is a field of UpVersion.
 */
package com.android.pindaojia.utils.update;

import java.io.Serializable;

public class UpVersion implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private String version;
        private String content;
        private String down_url;

        public String getName() {
            return name;
        }

        public String getVersion() {
            return version;
        }

        public String getContent() {
            return content;
        }

        public String getDown_url() {
            return down_url;
        }
    }
}
