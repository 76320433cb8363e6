/*
 * One information block inside an ASQuestions entry. It holds content text, a type, media
 * addresses, a repeat count, timing values in seconds, a tapescripts string, a sort order, an
 * ASTest_point, a list of ASController settings and the ASItems that belong to it. Every member is
 * a plain field with a setter and getter that store and return values unchanged, so no field is
 * validated or copied. Primitive fields read 0 or false, and object fields read null, until their
 * setters are called.
 */
package com.ralviro.teacher.bean.answer.answer_bean;

import java.util.List;

public class ASInfos {
    /**
     * 117249          不明字段
     */
    private int info_id;
    /**
     * 10          试卷类型（同上）
     */
    private int type;
    /**
     * 音频地址
     */
    private String sound_source;
    /**
     * 2          重复次数
     */
    private int repet_times;
    /**
     * Sound parameters for the block, of the same ASSound_parm type that ASItems also carries for
     * each item.
     */
    private ASSound_parm sound_parm;
    /**
     *            图片地址
     */
    private String content_source_img;
    /**
     * Kept next to content_source_img as a third media address; each of the three is set and read
     * on its own.
     */
    private String content_source_video;
    private String content_source_sound;
    /**
     * <div style="font-size:30px;"> 句子中的单词只在发音那个有文字显示
     */

    private String content;
    /**
     * Child items of this block; ASItems has its own timing, score and answer fields, separate
     * from the block-level ones here.
     */
    private List<ASItems> items;
    /**
     * 0          准备时间（秒）
     */
    private int prepare_second;
    /**
     * No comment gives its unit; it sits beside prepare_second and answer_second but is set
     * independently of both.
     */
    private int ready_second;
    /**
     * 0          回答时间
     */
    private int answer_second;
    /**
     *            不明字段
     */
    private String tapescripts;
    private int sort;
    /**
     * Typed as ASController objects here, while ASItems keeps its controller as a list of plain
     * strings.
     */
    private List<ASController> controller;
    private ASTest_point test_point;
    /**
     * Only stored and returned; nothing here relates it to the controller list or to the items'
     * controller lists.
     */
    private boolean has_item_controller;

    public void setContent(String content) {
        this.content = content;
    }

    public void setPrepare_second(int prepare_second) {
        this.prepare_second = prepare_second;
    }

    public void setAnswer_second(int answer_second) {
        this.answer_second = answer_second;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public void setTest_point(ASTest_point test_point) {
        this.test_point = test_point;
    }

    public void setSound_source(String sound_source) {
        this.sound_source = sound_source;
    }

    public void setSound_parm(ASSound_parm sound_parm) {
        this.sound_parm = sound_parm;
    }

    public void setContent_source_video(String content_source_video) {
        this.content_source_video = content_source_video;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent_source_img(String content_source_img) {
        this.content_source_img = content_source_img;
    }

    public void setRepet_times(int repet_times) {
        this.repet_times = repet_times;
    }

    public void setController(List<ASController> controller) {
        this.controller = controller;
    }

    public void setHas_item_controller(boolean has_item_controller) {
        this.has_item_controller = has_item_controller;
    }

    public void setReady_second(int ready_second) {
        this.ready_second = ready_second;
    }

    public void setContent_source_sound(String content_source_sound) {
        this.content_source_sound = content_source_sound;
    }

    public void setItems(List<ASItems> items) {
        this.items = items;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTapescripts(String tapescripts) {
        this.tapescripts = tapescripts;
    }

    public String getContent() {
        return content;
    }

    public int getPrepare_second() {
        return prepare_second;
    }

    public int getAnswer_second() {
        return answer_second;
    }

    public int getInfo_id() {
        return info_id;
    }

    public ASTest_point getTest_point() {
        return test_point;
    }

    public String getSound_source() {
        return sound_source;
    }

    public ASSound_parm getSound_parm() {
        return sound_parm;
    }

    public String getContent_source_video() {
        return content_source_video;
    }

    public int getType() {
        return type;
    }

    public String getContent_source_img() {
        return content_source_img;
    }

    public int getRepet_times() {
        return repet_times;
    }

    public List<ASController> getController() {
        return controller;
    }

    /**
     * A boolean getter with the is prefix, unlike getIs_right in ASAnswers and ASRecord.
     */
    public boolean isHas_item_controller() {
        return has_item_controller;
    }

    public int getReady_second() {
        return ready_second;
    }

    public String getContent_source_sound() {
        return content_source_sound;
    }

    public List<ASItems> getItems() {
        return items;
    }

    public int getSort() {
        return sort;
    }

    public String getTapescripts() {
        return tapescripts;
    }

}
