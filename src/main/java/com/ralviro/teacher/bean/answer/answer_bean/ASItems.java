/*
 * One question item inside an ASInfos block. It carries its id, completion flags, scores as
 * doubles, order, repeat count, timing in seconds, content text and html, and media addresses. It
 * also holds an ASSound, an ASSound_parm, the ASAnswers options to choose from and the ASRecord
 * entries for choices already made. Every member is a private field reached only through a setter
 * that stores the argument and a getter that returns it as stored. No method checks ranges,
 * computes a score or copies a list.
 */
package com.ralviro.teacher.bean.answer.answer_bean;

import java.util.List;

public class ASItems {
    /**
     * 83041          题目ID
     */
    private int item_id;
    /**
     * true          是否已完成
     */
    private boolean had_finish;
    /**
     * Held as an ASSound object, while sound_source is a plain address string; the two are set
     * separately.
     */
    private ASSound sound;
    /**
     * false          我不明白这是什么
     */
    private boolean had_do;
    /**
     * 0          我不明白这是什么
     */
    private double total;
    /**
     * 音频地址
     */
    private String sound_source;
    /**
     * 不明字段
     */
    private List<String> controller;
    /**
     * 不明字段
     */
    private List<ASRecord> record;
    /**
     * 不明字段
     */
    private List<ASAnswers> answers;

    /**
     * 10          分数
     */
    private double score;
    /**
     * 10          完整分数
     */
    private double full;
    /**
     * 1          题目顺序
     */
    private int sort;
    /**
     * 2          不明字段
     */
    private int repet_times;
    /**
     * 0          准备时间（秒）
     */
    private int prepare_second;
    /**
     * 0          回答时间（秒）
     */
    private int answer_second;
    /**
     * 0          录音时间（秒）
     */
    private int sound_second;
    /**
     *            内容
     */
    private String content;
    /**
     *            图片地址
     */
    private String content_source_img;
    /**
     *            视频地址
     */
    private String content_source_video;
    /**
     *            音频地址
     */
    private String content_source_sound;
    /**
     * The same ASSound_parm type that ASInfos holds for the whole block; this one is set per item.
     */
    private ASSound_parm sound_parm;
    /**
     * Declared last, with its accessors placed first; it is separate from content and never
     * derived from it.
     */
    private String html;

    public void setHtml(String html) {
        this.html = html;
    }

    public String getHtml() {
        return html;
    }

    public void setSound(ASSound sound) {
        this.sound = sound;
    }

    public ASSound getSound() {
        return sound;
    }

    public int getPrepare_second() {
        return prepare_second;
    }

    public int getAnswer_second() {
        return answer_second;
    }

    public String getSound_source() {
        return sound_source;
    }

    public boolean isHad_finish() {
        return had_finish;
    }

    public double getTotal() {
        return total;
    }

    /**
     * Returns the stored list itself or null; each ASRecord entry holds a chosen answer_id and its
     * is_right flag, which can be matched against getAnswers by id.
     */
    public List<ASRecord> getRecord() {
        return record;
    }

    public int getSort() {
        return sort;
    }

    public String getContent_source_video() {
        return content_source_video;
    }

    public double getScore() {
        return score;
    }

    public String getContent_source_sound() {
        return content_source_sound;
    }

    /**
     * Nothing here compares full with score; any ratio, such as a score of 5 out of a full of 10
     * giving 0.5, must be computed by callers.
     */
    public double getFull() {
        return full;
    }

    public ASSound_parm getSound_parm() {
        return sound_parm;
    }

    public List<ASAnswers> getAnswers() {
        return answers;
    }

    public boolean isHad_do() {
        return had_do;
    }

    /**
     * Returns plain strings, unlike the ASController lists held by ASInfos and ASQuestions, so no
     * commit or canjump flags are available per item.
     */
    public List<String> getController() {
        return controller;
    }

    /**
     * sound_second is a separate time from prepare_second and answer_second; all three default to
     * 0.
     */
    public int getSound_second() {
        return sound_second;
    }

    public int getItem_id() {
        return item_id;
    }

    public int getRepet_times() {
        return repet_times;
    }

    public String getContent() {
        return content;
    }

    public String getContent_source_img() {
        return content_source_img;
    }

    public void setPrepare_second(int prepare_second) {
        this.prepare_second = prepare_second;
    }

    public void setAnswer_second(int answer_second) {
        this.answer_second = answer_second;
    }

    public void setSound_source(String sound_source) {
        this.sound_source = sound_source;
    }

    public void setHad_finish(boolean had_finish) {
        this.had_finish = had_finish;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setRecord(List<ASRecord> record) {
        this.record = record;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setContent_source_video(String content_source_video) {
        this.content_source_video = content_source_video;
    }

    /**
     * Accepts any double, including negatives or values above full; nothing here clamps it.
     */
    public void setScore(double score) {
        this.score = score;
    }

    public void setContent_source_sound(String content_source_sound) {
        this.content_source_sound = content_source_sound;
    }

    public void setFull(double full) {
        this.full = full;
    }

    public void setSound_parm(ASSound_parm sound_parm) {
        this.sound_parm = sound_parm;
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list show through
     * getAnswers.
     */
    public void setAnswers(List<ASAnswers> answers) {
        this.answers = answers;
    }

    public void setHad_do(boolean had_do) {
        this.had_do = had_do;
    }

    public void setController(List<String> controller) {
        this.controller = controller;
    }

    public void setSound_second(int sound_second) {
        this.sound_second = sound_second;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setRepet_times(int repet_times) {
        this.repet_times = repet_times;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_source_img(String content_source_img) {
        this.content_source_img = content_source_img;
    }

}
