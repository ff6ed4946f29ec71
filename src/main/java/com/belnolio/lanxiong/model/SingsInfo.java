/*
 * Holds one traffic sign group as five strings with no parsing or checks; every field stays null
 * until a setter fills it.
 */
package com.belnolio.lanxiong.model;

/**
 * One traffic sign group read from the bundled sign list.
 */
public class SingsInfo {
    private String id;
    private String type;
    private String title;
    private String size;
    /**
     * imgs is kept as one string; any splitting into single images happens where it is read.
     */
    private String imgs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
