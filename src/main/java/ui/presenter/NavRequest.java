/*
 * Mutable holder for a navigation request: request code, path, group, an optional target and an
 * optional extras Bundle. The fields are public and also exposed through getters.
 */
package ui.presenter;

import android.os.Bundle;

/**
 * 导航请求
 */
public class NavRequest {
    public Bundle extras = null;
    public int code;
    public String path;
    public String group;
    public String target;

    public NavRequest(int reqCode, String path, String group, String target) {
        this.code = reqCode;
        this.path = path;
        this.group = group;
        this.target = target;
    }

    /**
     * Leaves target and extras null; target has no setter.
     */
    public NavRequest(int reqCode, String path, String group) {
        this.code = reqCode;
        this.path = path;
        this.group = group;
    }

    /**
     * Replaces any earlier extras and returns this same request so calls can be chained.
     */
    public NavRequest withExtras(Bundle bundle) {
        this.extras = bundle;
        return this;
    }

    public Bundle getExtras() {
        return extras;
    }

    public String getPath() {
        return path;
    }

    public int getCode() {
        return code;
    }

    public String getTarget() {
        return target;
    }

    public String getGroup() {
        return group;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCode(int reqCode) {
        this.code = reqCode;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
