/*
 * Holds a read-aloud score: the test's title and score, three sub-scores kept as strings, the
 * original audio with its text, and the user's audio address. It is parcelled field by field so it
 * can be handed between Android components.
 */
package com.ralviro.teacher.bean.answer;

import android.os.Parcel;
import android.os.Parcelable;

public class ReadTextScoreBean implements Parcelable{

    public boolean had_do;//是否做过这个题目  这个本地用作识别有没有上传过评分
    public String title;
    public String score;//试卷分数 或者用户评分
    public String flucey;
    public String pron;
    public String integrity;

    public String orginAudioUrl;//原版音频地址
    public String content;//原版音频内容
    public String mineAudioUrl;//自己的音频地址


    /**
     * Reads pron, integrity and flucey in that order, which is not the declaration order;
     * writeToParcel uses the same sequence, and the two must change together.
     */
    public ReadTextScoreBean(Parcel in) {
        title = in.readString();
        score = in.readString();
        pron = in.readString();
        integrity = in.readString();
        flucey = in.readString();
        orginAudioUrl = in.readString();
        content = in.readString();
        mineAudioUrl = in.readString();
    }

    public static final Creator<ReadTextScoreBean> CREATOR = new Creator<ReadTextScoreBean>() {
        @Override
        public ReadTextScoreBean createFromParcel(Parcel in) {
            return new ReadTextScoreBean(in);
        }

        @Override
        public ReadTextScoreBean[] newArray(int size) {
            return new ReadTextScoreBean[size];
        }
    };

    /**
     * Leaves had_do false and every string null until the caller sets them.
     */
    public ReadTextScoreBean(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(score);
        dest.writeString(pron);
        dest.writeString(integrity);
        dest.writeString(flucey);
        dest.writeString(orginAudioUrl);
        dest.writeString(content);
        dest.writeString(mineAudioUrl);
    }
}
