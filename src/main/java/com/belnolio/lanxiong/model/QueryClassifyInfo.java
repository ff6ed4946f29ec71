/*
 * Holds one classify group: a tag, a title and its chapters as ChildrenInfo rows. The chapter list
 * starts empty, so a group read without chapters still iterates, unless setChildrenList is given
 * null.
 */
package com.belnolio.lanxiong.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A classify group (e.g. the chapters of a subject) with its chapters.
 */
public class QueryClassifyInfo {
    private String tag;
    private String title;
    private List<ChildrenInfo> childrenList = new ArrayList<>();

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ChildrenInfo> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<ChildrenInfo> childrenList) {
        this.childrenList = childrenList;
    }
}
