/*
 * Minimal response for image text recognition: an int status code and the recognised words as one
 * String.
 */
package com.belsavik.businessbao.beans.resp.xutils;

/**
 * 图片文字识别结果：code 200 means words holds the recognised text.
 */
public class ImageFileBean {

    /**
     * A primitive int, so it reads 0 until set.
     */
    private int code;

    private String words;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
