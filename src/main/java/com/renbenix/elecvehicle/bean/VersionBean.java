/*
 * Holds version details on top of BaseBean. The text fields start as empty strings, so their
 * getters return "" until a setter passes null; md5 gets its own fallback in its getter.
 */
package com.renbenix.elecvehicle.bean;

import com.yx.framework.common.BaseBean;

import java.io.Serializable;

public class VersionBean extends BaseBean implements Serializable {

    private String versionName = "";

    private String content = "";

    private String forced = "";

    private String path = "";

    /**
     * A long that stays 0 when never set.
     */
    private long size;

    private String md5;

    public String getContent() {
        return content;
    }

    public String getForced() {
        return forced;
    }

    public String getMd5() {
        // md5 has no initial value, so null and the literal text "null" both become ""; an empty
        // string is returned as is.
        if (md5 == null || md5.equals("null")) {
            return "";
        }
        return md5;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForced(String forced) {
        this.forced = forced;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
