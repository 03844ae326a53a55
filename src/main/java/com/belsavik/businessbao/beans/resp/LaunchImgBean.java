/*
 * Holds a response whose data payload is a list of image records, each with an id, title, name,
 * remote URL, local path, start and end times kept as strings, a status number and a link. The
 * outer bean adds only that list to what RespBase already holds, and nothing here interprets the
 * values.
 */
package com.belsavik.businessbao.beans.resp;

import com.belsavik.businessbao.beans.base.RespBase;

import java.io.Serializable;
import java.util.List;

/**
 * 启动图片数据结果bean
 */

public class LaunchImgBean extends RespBase implements Serializable {

    /**
     * Null until setData is called or a deserializer fills it; the getter hands back this same
     * list, so changes made through it show in this bean.
     */
    private List<ImgBean> data;

    public List<ImgBean> getData() {
        return data;
    }

    public void setData(List<ImgBean> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so every ImgBean keeps a hidden reference to the LaunchImgBean it
     * was created from, and Java serialization of a single ImgBean also writes that enclosing
     * bean.
     */
    public class ImgBean implements Serializable {

        private int imagesId;
        private String imagesTitle;
        private String imagesName;
        private String imagesUrl;
        private String imagesLocal;
        /**
         * Start and end times stay raw strings; nothing here parses them or checks that the start
         * comes before the end.
         */
        private String startTime;
        private String endTime;
        /**
         * Plain int with a default of 0 when the response omits it; no value is given meaning in
         * this class.
         */
        private int imagesStatus;
        private String imagesLink;

        public int getImagesId() {
            return imagesId;
        }

        public void setImagesId(int imagesId) {
            this.imagesId = imagesId;
        }

        public String getImagesTitle() {
            return imagesTitle;
        }

        public void setImagesTitle(String imagesTitle) {
            this.imagesTitle = imagesTitle;
        }

        public String getImagesName() {
            return imagesName;
        }

        public void setImagesName(String imagesName) {
            this.imagesName = imagesName;
        }

        public String getImagesUrl() {
            return imagesUrl;
        }

        public void setImagesUrl(String imagesUrl) {
            this.imagesUrl = imagesUrl;
        }

        public String getImagesLocal() {
            return imagesLocal;
        }

        public void setImagesLocal(String imagesLocal) {
            this.imagesLocal = imagesLocal;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getImagesStatus() {
            return imagesStatus;
        }

        public void setImagesStatus(int imagesStatus) {
            this.imagesStatus = imagesStatus;
        }

        public String getImagesLink() {
            return imagesLink;
        }

        public void setImagesLink(String imagesLink) {
            this.imagesLink = imagesLink;
        }
    }
}
