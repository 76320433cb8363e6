/*
 * Wraps one MediaPlayer for audio and video playback from a local file path or a network address.
 * Callers register a MediaPlayFunctionListener to hear when asynchronous preparation finishes, and
 * a MediaPlayInfoListener for errors and completion. The three Android listeners attached in the
 * constructor forward to these callers while they are set. Each load method resets the player,
 * sets a source and calls prepareAsync. Nothing here starts playback after preparing, so the
 * prepared callback's receiver or a call to resume must start it. stop and relase release the
 * player and null the field, after which the null-checking methods do nothing or return false.
 */
package com.ralviro.teacher.util.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Surface;

import com.ralviro.teacher.util.EduLog;

import java.io.IOException;

public class MediaPlayerUtil2 {
    /**
     * The single player that every method acts on. It is null once stop or relase has run, and it
     * is never recreated, since only the constructor creates one.
     */
    private MediaPlayer mediaPlayer;
    private MediaPlayFunctionListener mediaPlayFunctionListener;
    private MediaPlayInfoListener mMediaPlayInfoListener;
    /**
     * Log tag used only by playVideo.
     */
    private String TAG = "ZuoTi";

    public MediaPlayerUtil2() {
        // The field is always null at this point, so every instance gets a player with all three
        // forwarding listeners attached.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnCompletionListener(completionListener);
        }
    }

    public void setMediaPlayFunctionListener(MediaPlayFunctionListener mediaPlayFunctionListener) {
        this.mediaPlayFunctionListener = mediaPlayFunctionListener;
    }

    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // With no listener registered, preparation finishes and the player sits prepared until
            // resume starts it.
            if (mediaPlayFunctionListener != null) {
                mediaPlayFunctionListener.prepared(mp);
            }
        }
    };

    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if(mMediaPlayInfoListener!=null){
                mMediaPlayInfoListener.onError(mp, what, extra);
            }
            // Returning false marks the error as unhandled, so Android then also calls the
            // completion listener. A registered MediaPlayInfoListener therefore hears onError
            // followed by onCompletion.
            return false;
        }
    };

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            if(mMediaPlayInfoListener!=null){
                mMediaPlayInfoListener.onCompletion(mediaPlayer);
            }
        }
    };

    /**
     * Replaces any earlier listener; passing null stops error and completion forwarding.
     */
    public void setmMediaPlayInfoListener(MediaPlayInfoListener mMediaPlayInfoListener) {
        this.mMediaPlayInfoListener = mMediaPlayInfoListener;
    }

    /**
     * 开启播放（本地文件路径）
     */
    public void start(String musicFilePath) {
        try {
            // A null or empty path does nothing: there is no reset, so the current playback
            // continues.
            if (!TextUtils.isEmpty(musicFilePath)) {
                // 重置MediaPlayer为初始状态
                mediaPlayer.reset();
                // 制定播放源
                mediaPlayer.setDataSource("file://"+musicFilePath);
                // 设置以何种音频源输出
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // 异步准备
                mediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            // The IOException is only printed, so the caller is not told and no prepare is
            // started.
            e.printStackTrace();
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // pause is only valid while playing, so a prepared, paused or completed player is left
        // untouched.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * 继续播放
     */
    public void resume() {
        if (mediaPlayer != null) {
            // Calls start with no state check, so it both begins a freshly prepared source and
            // continues a paused one.
            mediaPlayer.start();
        }
    }

    /**
     * 返回是否播放..
     */
    public boolean isPlaying() {
        if (mediaPlayer != null) {
              return mediaPlayer.isPlaying();
        }
        return false;
    }

    /**
     * 返回是否处于暂停状态
     */
    public boolean isPause() {
        if (mediaPlayer == null) {
            return false;
        }
        // A player that is not playing but is past position 1 ms counts as paused; for example, a
        // player halted at 5000 ms gives true. At 0 or 1 ms the result is false.
        if (!mediaPlayer.isPlaying()&&mediaPlayer.getCurrentPosition()>1) {
            return true;
        }
        return false;
    }

    /**
     * 重置状态
     */
    public void reset() {
        if (mediaPlayer!=null) {
            // Returns the player to idle, so a new source must be set and prepared before it can
            // play again.
            mediaPlayer.reset();
        }
    }

    public void replay(String velocityUrl) {
        // A playing source is rewound first, and start then resets and prepares the given local
        // path. With an empty path, start does nothing, so the rewound playback keeps running.
        if (mediaPlayer!=null&&mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(0);
        }
        start(velocityUrl);
    }

    /**
     * 停止播放并释放播放器
     */
    public void stop() {
        // Releases the player for good. The listeners stay attached until release. Only a playing
        // player can be paused and rewound; release needs neither.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
            }
            mediaPlayer.release();
            // With the field null, later calls to the null-checking methods become no-ops.
            mediaPlayer =null;
        }
    }

    public void relase(){
        if (mediaPlayer != null) {
            // stop is valid only once prepared; an idle, reset or failed player is released as it is.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Detaching before release stops this player's callbacks from reaching the registered
            // listeners afterwards.
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            mediaPlayer.release();
            mediaPlayer =null;
        }
    }

    /**
     * 为视频资源设置surface
     */
    public void setHolder(Surface surfaceHolder) {
        // Hands the surface straight to the player, which draws video frames on it.
        mediaPlayer.setSurface(surfaceHolder);
    }

    /**
     * 优先播放本地路径的文件，本地路径为空时再播放网络路径
     * @param localPath
     * @param netWorkPath
     */
    public void play(String localPath,String netWorkPath) {
        // The local path wins over the network path. Null, empty or the literal text "null" all
        // count as absent; with both absent the player is only reset. The network path is passed
        // unchanged.
        try {
            // After stop or relase the field is null and nothing happens.
            if (mediaPlayer!=null) {
                mediaPlayer.reset();
                if (!TextUtils.isEmpty(localPath)&& localPath != null && !"null".equals(localPath) ) {
                    mediaPlayer.setDataSource("file://" + localPath);
                    EduLog.i("yinpin", "播放本地音频");
                }else if (!TextUtils.isEmpty(netWorkPath)&& netWorkPath != null && !"null".equals(netWorkPath)) {
                    mediaPlayer.setDataSource(netWorkPath);
                    EduLog.i("yinpin","播放网络音频");
                }else {
                    // With no source there is nothing to prepare; the player stays reset.
                    return;
                }
                // 设置以何种音频源输出
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // 异步准备
                mediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            // A failed setDataSource is printed and swallowed, leaving the player reset with no
            // prepare started.
            e.printStackTrace();
        }
    }


    /**
     * 播放视频
     */
    public void playVideo(String localPath,String netWorkPath) {
        // Uses the same local-then-network choice as play, but sets no audio stream type.
        // Preparation starts inside each branch, so with neither path usable the player is only
        // left reset.
        try {
            if (mediaPlayer!=null) {
                mediaPlayer.reset();
                if (!TextUtils.isEmpty(localPath)&& localPath != null && !"null".equals(localPath) ) {
                    mediaPlayer.setDataSource("file://" + localPath);
                    EduLog.i(TAG, "-----找出本地视频地址");
                    mediaPlayer.prepareAsync();
                }else if (!TextUtils.isEmpty(netWorkPath)&& netWorkPath != null && !"null".equals(netWorkPath)) {
                    mediaPlayer.setDataSource(netWorkPath);
                    EduLog.i(TAG,"-----找出网络视频地址");
                    mediaPlayer.prepareAsync();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
