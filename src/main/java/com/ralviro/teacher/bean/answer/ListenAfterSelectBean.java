package com.ralviro.teacher.bean.answer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the display data of one listen-and-select question so it can be passed as a Parcelable.
 */
public class ListenAfterSelectBean implements Parcelable {

    public String title;
    public String subtitle;
    public String content;
    public String score;
    public String orginAudioUrl;
    public String imageUrl;
    /**
     * Starts as an empty list, so callers can append sub-question scores without a null check.
     */
    public List<SmallScoreBean> smallScoreBeans = new ArrayList<>();


    public ListenAfterSelectBean(){}

    /**
     * Reads the six strings and then the score list in exactly the order writeToParcel writes
     * them. Adding, removing or reordering a field on one side only shifts every later value into
     * the wrong field.
     */
    public ListenAfterSelectBean(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        content = in.readString();
        score = in.readString();
        orginAudioUrl = in.readString();
        imageUrl = in.readString();
        in.readList(smallScoreBeans, SmallScoreBean.class.getClassLoader());
    }

    public static final Creator<ListenAfterSelectBean> CREATOR = new Creator<ListenAfterSelectBean>() {
        @Override
        public ListenAfterSelectBean createFromParcel(Parcel in) {
            return new ListenAfterSelectBean(in);
        }

        @Override
        public ListenAfterSelectBean[] newArray(int size) {
            return new ListenAfterSelectBean[size];
        }
    };

    /**
     * 0 means the parcel carries no file descriptors.
     */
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
        dest.writeList(smallScoreBeans);
    }
}
