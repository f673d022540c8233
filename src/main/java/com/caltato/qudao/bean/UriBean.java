/*
 * Describes one media file by its address, duration, type and size, all kept as Strings, returned
 * exactly as set and null until set.
 */
package com.caltato.qudao.bean;

public class UriBean {

    // 媒体文件地址
    private String mediaUrl;

    // 视频时长
    private String videoDuration;

    // 文件类型
    private String mediaType;

    /**
     * fileSize is text, so sizes must be parsed before they are compared or added.
     */
    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    private String fileSize;

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

}
