/*
 * Holds a scored response: the shared title, score and media strings, the question prompt, the
 * user's recording address and a list of answer strings. These are parcelled as strings in one
 * fixed order so the object can be passed between Android components.
 */
package com.ralviro.teacher.bean.answer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ListenResponseScoreBean implements Parcelable {

    public String title;
    public String subtitle;
    public String content;
    public String score;
    public String orginAudioUrl;
    public String imageUrl;

    public String questionTitle;//请根据下列信息回答问题
    public String mineAudioUrl;//用户录制音频
    /**
     * The Parcel constructor replaces this list rather than filling it, so after unparcelling it
     * is whatever list createStringArrayList returned.
     */
    public List<String> mAnswerList = new ArrayList<>();

    public ListenResponseScoreBean(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        content = in.readString();
        score = in.readString();
        orginAudioUrl = in.readString();
        imageUrl = in.readString();
        questionTitle = in.readString();
        mineAudioUrl = in.readString();
        // Pairs with writeStringList below; a null list written there comes back as null here, not
        // as an empty list.
        mAnswerList = in.createStringArrayList();
    }


    public ListenResponseScoreBean(){}

    public static final Creator<ListenResponseScoreBean> CREATOR = new Creator<ListenResponseScoreBean>() {
        @Override
        public ListenResponseScoreBean createFromParcel(Parcel in) {
            return new ListenResponseScoreBean(in);
        }

        @Override
        public ListenResponseScoreBean[] newArray(int size) {
            return new ListenResponseScoreBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(content);
        dest.writeString(score);
        dest.writeString(orginAudioUrl);
        dest.writeString(imageUrl);
        dest.writeString(questionTitle);
        dest.writeString(mineAudioUrl);
        dest.writeStringList(mAnswerList);
    }
}
