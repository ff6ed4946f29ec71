/*
 * Serializable item with five string fields: id, title, imgs, content and imagePath. Two items are
 * equal when all five match, with nulls compared safely.
 */
package com.belnolio.lanxiong.model;

import java.io.Serializable;
import java.util.Objects;

public class SingsItemInfo implements Serializable {
    private String id;
    private String title;
    private String imgs;
    private String content;
    private String imagePath;

    /**
     * The getClass check means an instance of a subclass is never equal to a plain SingsItemInfo,
     * even when every field matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SingsItemInfo that = (SingsItemInfo) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(title, that.title) &&
                Objects.equals(imgs, that.imgs) &&
                Objects.equals(content, that.content) &&
                Objects.equals(imagePath, that.imagePath);
    }

    /**
     * Hashes the same five fields that equals compares, so equal items hash alike. Changing a
     * field after the item is stored in a HashSet or HashMap key moves its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, title, imgs, content, imagePath);
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;

    }

    public String getImgs() {
        return imgs;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
