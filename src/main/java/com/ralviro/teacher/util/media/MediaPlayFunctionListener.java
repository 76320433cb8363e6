/*
 * Callback that MediaPlayerUtil2 invokes when its player finishes asynchronous preparation.
 */
package com.ralviro.teacher.util.media;

import android.media.MediaPlayer;

public interface MediaPlayFunctionListener {
    void prepared(MediaPlayer mp);
}
