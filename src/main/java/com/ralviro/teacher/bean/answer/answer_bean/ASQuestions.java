/*
 * One question in a paper's list. It holds the question number, order, audio and video addresses,
 * content, a spare text string, a list of ASController settings and the ASInfos blocks that make
 * up the question. The accessors only store and return values, with no checks.
 */
package com.ralviro.teacher.bean.answer.answer_bean;

import java.util.List;

public class ASQuestions {
    /**
     * 0          题号
     */
    private int hang;
    /**
     * 1          无法确定
     */
    private int sort;
    /**
     *          音频地址 有地址则有一个答案
     */
    private String sound_source;
    /**
     * Besides sound_source, this is the only media address kept at question level; images live on
     * ASInfos and ASItems.
     */
    private String content_source_video;
    /**
     * 题目信息列表
     */


    private List< ASInfos> infos;

    /**
     * 187672          题目ID
     */
    private int qs_id;

    private String content;
    /**
     * Stored and returned as a raw string; nothing here parses it.
     */
    private String spareTxt;//[-1:4]

    private List<ASController> controller;

    public String getContent() {
        return content;
    }

    public int getSort() {
        return sort;
    }

    public String getSound_source() {
        return sound_source;
    }

    public int getHang() {
        return hang;
    }

    public String getSpareTxt() {
        return spareTxt;
    }

    public int getQs_id() {
        return qs_id;
    }

    public String getContent_source_video() {
        return content_source_video;
    }

    /**
     * Returns the stored list itself, or null before setInfos is called, so callers that iterate
     * it need a null check.
     */
    public List<ASInfos> getInfos() {
        return infos;
    }

    public List<ASController> getController() {
        return controller;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSound_source(String sound_source) {
        this.sound_source = sound_source;
    }

    public void setHang(int hang) {
        this.hang = hang;
    }

    public void setSpareTxt(String spareTxt) {
        this.spareTxt = spareTxt;
    }

    public void setQs_id(int qs_id) {
        this.qs_id = qs_id;
    }

    public void setContent_source_video(String content_source_video) {
        this.content_source_video = content_source_video;
    }

    public void setInfos(List<ASInfos> infos) {
        this.infos = infos;
    }

    public void setController(List<ASController> controller) {
        this.controller = controller;
    }
}
