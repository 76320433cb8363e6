/*
 * Holds one answer option of a question through plain getters and setters. It stores the option's
 * text, sort position, correctness flag, numeric id, an int type, and the addresses of its sound,
 * image and video sources. ASItems keeps a list of these, and ASRecord uses the same answer_id and
 * is_right pair to describe a recorded choice.
 */
package com.ralviro.teacher.bean.answer.answer_bean;

public class ASAnswers {
    /**
     * A          答案
     */
    private String content;
    /**
     * 1          排序
     */
    private int sort;
    /**
     *            音频地址
     */
    private String sound_source;
    /**
     * Separate from sound_source; both hold audio address strings, and neither accessor falls back
     * to the other.
     */
    private String content_source_sound;
    private boolean is_right;
    /**
     * Defaults to 0 if never set, which a lookup by id cannot tell apart from a real id of 0.
     */
    private int answer_id;
    private int type;
    private String content_source_img;
    private String content_source_video;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public void setSound_source(String sound_source) {
        this.sound_source = sound_source;
    }

    public String getSound_source() {
        return sound_source;
    }

    public void setContent_source_sound(String content_source_sound) {
        this.content_source_sound = content_source_sound;
    }

    public String getContent_source_sound() {
        return content_source_sound;
    }

    public void setIs_right(boolean is_right) {
        this.is_right = is_right;
    }

    /**
     * Named with get rather than is, unlike ASInfos.isHas_item_controller, so callers must use
     * getIs_right.
     */
    public boolean getIs_right() {
        return is_right;
    }

    public void setAnswer_id(int answer_id) {
        this.answer_id = answer_id;
    }

    public int getAnswer_id() {
        return answer_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setContent_source_img(String content_source_img) {
        this.content_source_img = content_source_img;
    }

    public String getContent_source_img() {
        return content_source_img;
    }

    public void setContent_source_video(String content_source_video) {
        this.content_source_video = content_source_video;
    }

    public String getContent_source_video() {
        return content_source_video;
    }

}
