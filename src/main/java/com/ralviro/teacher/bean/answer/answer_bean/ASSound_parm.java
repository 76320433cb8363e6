/*
 * Carries the settings of one recording evaluation as a serializable bean: flags and counters, the
 * reference text and other strings, and two lists of other beans, all passed in and out unchanged
 * by setters and getters.
 */
package com.ralviro.teacher.bean.answer.answer_bean;

import java.io.Serializable;
import java.util.List;

//录音评估
public class ASSound_parm implements Serializable {
    /**
     * An int, not a boolean, so any whole number can be stored; an unset bean holds 0.
     */
    private int attachAudioUrl;//是否需要保存原始音频的URL
    private double precision;//发音精准度
    private String coreType;
    private String refText;//评测用的比对文本
    private String para;
    /**
     * The setter stores the caller's list reference as is, so later changes to that list show
     * through getLm; a null list is kept and returned as null.
     */
    private List<ASLm> lm;
    private int rank;
    private int evalTime;//已经评测了的次数
    private String quest_ans;

    public String getRefText() {
        return refText;
    }

    public void setRefText(String refText) {
        this.refText = refText;
    }

    public List<ASKey> getKey() {
        return key;
    }

    public void setKey(List<ASKey> key) {
        this.key = key;
    }

    /**
     * Declared below its accessors but behaves like the other fields, staying null until setKey is
     * called.
     */
    private List<ASKey> key;

    public int getAttachAudioUrl() {
        return attachAudioUrl;
    }

    public double getPrecision() {
        return precision;
    }

    public String getCoreType() {
        return coreType;
    }

    public String getPara() {
        return para;
    }

    public List<ASLm> getLm() {
        return lm;
    }

    public int getRank() {
        return rank;
    }

    public int getEvalTime() {
        return evalTime;
    }

    public String getQuest_ans() {
        return quest_ans;
    }

    public void setAttachAudioUrl(int attachAudioUrl) {
        this.attachAudioUrl = attachAudioUrl;
    }

    public void setPrecision(double precision) {
        this.precision = precision;
    }

    public void setCoreType(String coreType) {
        this.coreType = coreType;
    }

    public void setPara(String para) {
        this.para = para;
    }

    public void setLm(List<ASLm> lm) {
        this.lm = lm;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setEvalTime(int evalTime) {
        this.evalTime = evalTime;
    }

    public void setQuest_ans(String quest_ans) {
        this.quest_ans = quest_ans;
    }
}
