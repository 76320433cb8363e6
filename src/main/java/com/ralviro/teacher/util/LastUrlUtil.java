package com.ralviro.teacher.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the media urls to fetch from a paper's url_list.
 */
public class LastUrlUtil {

    /**
     * The non-empty urls of urlList in order; null when urlList is null.
     */
    public static List<String> getAudioOrPicUrlList(List<String> urlList) {
        if (urlList == null) {
            return null;
        }
        List<String> urls = new ArrayList<>();
        for (String url : urlList) {
            if (!TextUtils.isEmpty(url)) {
                urls.add(url);
            }
        }
        return urls;
    }
}
