/*
 * Adapts the rxhttp OnError callback for DownLoadAudioDialog by passing each ErrorInfo unchanged
 * to onDownAudioFileError on the dialog given at construction.
 */
package com.ralviro.teacher.dialog;

import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;

// Forwards audio download errors to the owning dialog.
public final class DownLoadAudioErrorListener implements OnError {
   private final DownLoadAudioDialog dialog;

   public DownLoadAudioErrorListener(DownLoadAudioDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onError(ErrorInfo info) {
      this.dialog.onDownAudioFileError(info);
   }
}
