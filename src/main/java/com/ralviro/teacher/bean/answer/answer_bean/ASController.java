/*
 * Holds one control setting for a question or info block: whether answers are checked, the media
 * type and address, whether skipping is allowed, an int type, a tip and custom text. ASQuestions
 * and ASInfos each keep a list of these.
 */
package com.ralviro.teacher.bean.answer.answer_bean;

public class ASController {
    /**
     * true          是否校验答案
     */
    private boolean commit;
    /**
     * 6          媒体类型2为音频
     */
    private int media_type;
    /**
     * 媒体地址
     */
    private String media;
    /**
     * true          是否可以跳过
     */
    private boolean canjump;
    /**
     * No comment or check here defines its values; it stays 0 until setType is called.
     */
    private int type;
    /**
     *            提示
     */
    private String tips;
    /**
     *         自定义文字
     */
    private String txt;

    public void setCommit(boolean commit) {
        this.commit = commit;
    }

    public boolean getCommit() {
        return commit;
    }

    public void setMedia_type(int media_type) {
        this.media_type = media_type;
    }

    public int getMedia_type() {
        return media_type;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getMedia() {
        return media;
    }

    public void setCanjump(boolean canjump) {
        this.canjump = canjump;
    }

    /**
     * Returns false when setCanjump was never called, which is the default for a boolean field.
     */
    public boolean getCanjump() {
        return canjump;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTips() {
        return tips;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getTxt() {
        return txt;
    }
}
