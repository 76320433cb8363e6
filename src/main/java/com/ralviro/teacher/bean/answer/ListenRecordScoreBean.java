/*
 * Carries the strings for a listen-and-record result screen and a list of per-line
 * ListenResultRecordItem comparisons. It moves this data between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must keep the same field order, and the
 * platform calls CREATOR to rebuild an instance.
 */
package com.ralviro.teacher.bean.answer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ListenRecordScoreBean implements Parcelable {

    public String title;
    public String subtitle;
    public String content;
    public String score;
    public String orginAudioUrl;//这个数据就是录制数据地址
    public String imageUrl;

    /**
     * Starts as an empty list because the Parcel constructor appends to this existing list instead
     * of assigning a new one.
     */
    public List<ListenResultRecordItem> mResultData = new ArrayList<>();

    public ListenRecordScoreBean(){}

    /**
     * Must read in the same order writeToParcel writes: title, subtitle, content, score,
     * orginAudioUrl, imageUrl, mResultData. A mismatch puts values into the wrong fields.
     */
    public ListenRecordScoreBean(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        content = in.readString();
        score = in.readString();
        orginAudioUrl = in.readString();
        imageUrl = in.readString();
        // Each element is Serializable, so writeList stores it as a serialized object; the class
        // loader given here resolves its class when reading.
        in.readList(mResultData, ListenResultRecordItem.class.getClassLoader());
    }

    public static final Creator<ListenRecordScoreBean> CREATOR = new Creator<ListenRecordScoreBean>() {
        @Override
        public ListenRecordScoreBean createFromParcel(Parcel in) {
            return new ListenRecordScoreBean(in);
        }

        @Override
        public ListenRecordScoreBean[] newArray(int size) {
            return new ListenRecordScoreBean[size];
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
        dest.writeList(mResultData);
    }
}
