/*
 * Receives the error and playback-completion events that MediaPlayerUtil2 forwards from its
 * player.
 */
package com.ralviro.teacher.util.media;

import android.media.MediaPlayer;

public interface MediaPlayInfoListener {
    void onError(MediaPlayer mp, int what, int extra);
    void onCompletion(MediaPlayer mediaPlayer);
}
