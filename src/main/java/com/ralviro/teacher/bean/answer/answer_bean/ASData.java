/*
 * Describes one test paper and roots the question tree: ASData holds ASQuestions, each ASQuestions
 * holds ASInfos, and each ASInfos holds ASItems. Each item in turn holds its ASAnswers options and
 * ASRecord entries. Besides the question list, the paper keeps its id, name, time string, an audio
 * address, a list of URLs and three int codes whose meanings are documented on the fields. All
 * access goes through plain getters and setters that store and return the references they are
 * given.
 */
package com.ralviro.teacher.bean.answer.answer_bean;

import java.util.List;

public class ASData {
    /**
     * 3306          试卷ID
     */
    private int paper_id;

    /**
     * Declared with its accessors ahead of the other fields; it is null until setUrl_list is
     * called.
     */
    private List< String> url_list;
    public List<String> getUrl_list() {
        return url_list;
    }

    public void setUrl_list(List<String> url_list) {
        this.url_list = url_list;
    }

    /**
     *            逐词译的音频地址
     */
    private String sound_source;
    /**
     * TEST          试卷名称
     */
    private String paper_name;
    /**
     * 20161021175336          已测试时间
     */
    private String time;
    /**
     * 3          10 ：示听             20 ：示说             50 ：选择             60 ：判断             70 ：听写             80 :跟读 83：跟读比赛             85：跟读闯关             100：拼写找词             150：智能闹钟             200：笔试
     */
    private int controller_id;
    /**
     * 1          试卷分类10美国音标   20英国音标型试卷   30动物音标    40同步单词课本    50听力突破1    60听力突破2    70口语突破    80自然拼读    100英美语音    200单元评估卷（附中考题）    201单元测评卷（小升初）    300期末试卷    400精英班资料库
     */
    private int cat;
    /**
     * 2          版本 10  测试卷（每一个题目有分数，总分可计算）           20  示范卷
     */
    private int version;
    /**
     * 2          题目管理ID
     */
    private int manager_id;
    /**
     * 题目列表
     */
    private List<ASQuestions> questions;

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public void setSound_source(String sound_source) {
        this.sound_source = sound_source;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Stores the value as given; nothing here checks it against the codes listed on the field.
     */
    public void setController_id(int controller_id) {
        this.controller_id = controller_id;
    }

    public void setCat(int cat) {
        this.cat = cat;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setManager_id(int manager_id) {
        this.manager_id = manager_id;
    }

    public void setQuestions(List<ASQuestions> questions) {
        this.questions = questions;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public String getSound_source() {
        return sound_source;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public String getTime() {
        return time;
    }

    public int getController_id() {
        return controller_id;
    }

    public int getCat() {
        return cat;
    }

    public int getVersion() {
        return version;
    }

    public int getManager_id() {
        return manager_id;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object; it is
     * null until setQuestions runs.
     */
    public List<ASQuestions> getQuestions() {
        return questions;
    }

}
