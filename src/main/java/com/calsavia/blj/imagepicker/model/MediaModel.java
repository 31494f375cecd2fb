package com.calsavia.blj.imagepicker.model;

import java.io.Serializable;

/**
 * One image or video found on the device (MediaQuery) or chosen in the picker. Serializable, so
 * lists of it travel in intents and through ObjectInputStream results.
 */
public class MediaModel implements Serializable {

    public enum MediaType {
        IMAGE,
        VIDEO
    }

    private String path = "";
    private String originalPath = "";
    private MediaType type = MediaType.IMAGE;
    /** milliseconds */
    private long duration;
    /** duration as "mm:ss" */
    private String durationText = "";
    /** bytes */
    private long size;
    private int width;
    private int height;
    private String bucketName;
    private boolean canSelect = true;
    private boolean selected;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The file on the device; the query fills only path, so that is the original until set. */
    public String getOriginalPath() {
        return originalPath == null || originalPath.isEmpty() ? path : originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public MediaType getType() {
        return type;
    }

    public void setType(MediaType type) {
        this.type = type;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getDurationText() {
        return durationText;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
