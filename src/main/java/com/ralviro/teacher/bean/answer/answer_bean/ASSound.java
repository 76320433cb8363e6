/*
 * Holds one evaluated recording as a mutable bean: a sound link and id as strings plus four
 * whole-number scores, each set and read through its own plain setter and getter with no checks or
 * conversion.
 */
package com.ralviro.teacher.bean.answer.answer_bean;

//关于评估的bean
public class ASSound {
    private String sound_url;
    /**
     * Unset int fields stay 0, so a zero here cannot be told apart from a score that was never
     * filled in.
     */
    private int pron;
    private String sound_id;
    private int score;
    private int integrity;
    private int fluency;

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }

    public String getSound_url() {
        return sound_url;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public void setSound_id(String sound_id) {
        this.sound_id = sound_id;
    }

    public String getSound_id() {
        return sound_id;
    }

    public void setPron(int pron) {
        this.pron = pron;
    }

    public int getPron() {
        return pron;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public int getIntegrity() {
        return integrity;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public int getFluency() {
        return fluency;
    }
}
