/*
 * Carries seven strings for a scored item: a title, image, score, text and two audio addresses, as
 * a Parcelable with no list fields.
 */
package com.ralviro.teacher.bean.answer;

import android.os.Parcel;
import android.os.Parcelable;

public class ListenToldOtherScoreBean implements Parcelable {

    public String title;
    public String subtitle;
    public String imageUrl;
    public String score;
    public String content;
    public String orginAudioUrl;
    public String mineAudioUrl;

    /**
     * Reads imageUrl third and score fourth, unlike the other beans in this package; each string
     * lands in its own field only while this order matches writeToParcel.
     */
    public ListenToldOtherScoreBean(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        imageUrl = in.readString();
        score = in.readString();
        content = in.readString();
        orginAudioUrl = in.readString();
        mineAudioUrl = in.readString();
    }

    public static final Creator<ListenToldOtherScoreBean> CREATOR = new Creator<ListenToldOtherScoreBean>() {
        @Override
        public ListenToldOtherScoreBean createFromParcel(Parcel in) {
            return new ListenToldOtherScoreBean(in);
        }

        @Override
        public ListenToldOtherScoreBean[] newArray(int size) {
            return new ListenToldOtherScoreBean[size];
        }
    };

    /**
     * Leaves every field null until the caller assigns it, so writeToParcel may write null
     * strings, which readString returns as null.
     */
    public ListenToldOtherScoreBean(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(imageUrl);
        dest.writeString(score);
        dest.writeString(content);
        dest.writeString(orginAudioUrl);
        dest.writeString(mineAudioUrl);
    }
}
