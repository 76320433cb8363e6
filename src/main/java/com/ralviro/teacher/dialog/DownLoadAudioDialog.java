/*
 * Downloads a list of audio URLs one file at a time while showing a counter, a progress bar and an
 * animated image. setData copies the list and starts downAudioFile, which fetches the item at
 * downloadedCount. Each success bumps the count, updates the views and posts the next call. Once
 * the count reaches the list size, the completion callback gets the caller's flag and resetData
 * closes the dialog. Cancel and failure share one cleanup that deletes the file being written.
 */
package com.ralviro.teacher.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ralviro.teacher.R;
import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.util.AppConstant;
import com.ralviro.teacher.util.EduLog;
import com.ralviro.teacher.util.FileUtil;
import com.ralviro.teacher.view.CustomHorizontalProgresNoNum;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rxhttp.wrapper.param.RxHttp;

//音频下载弹窗
public class  DownLoadAudioDialog extends Dialog {
    /**
     * Handle of the download in flight, replaced on every step and disposed in resetData; the
     * cancel button only acts once this is non-null.
     */
    private  Disposable mCurrentDownLoadTask;//当前正在进行下载的任务
     /**
      * Serves both as the index of the next URL and as the number of finished files; it only
      * advances on success, so a failed file is never skipped.
      */
     AtomicInteger downloadedCount = new AtomicInteger(0); // 从0开始计数
    private CustomHorizontalProgresNoNum mProgressBar;//进度条文件
    private TextView numTextView;//文件数量提示
    private List<String> mData;//数据
    private FileUtil fileUtil;//下载文件
    private Context context;//上下文
    private  String filePath;//保存文件路径
    private CompleteDownLoadCallBack completeDownLoadCallBack;//下载完成的回调
    public void setCompleteDownLoadCallBack(CompleteDownLoadCallBack completeDownLoadCallBack) {
        this.completeDownLoadCallBack = completeDownLoadCallBack;
    }
    public DownLoadAudioDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.down_loan_audio_dialog);
        this.context=context;
        mData=new ArrayList<>();
        fileUtil=new FileUtil(context);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // A second copy of the layout is inflated and installed as the window content below; the
        // fields and listeners all refer to this copy.
        View view = LayoutInflater.from(context).inflate(R.layout.down_loan_audio_dialog, null);
        numTextView = (TextView) view.findViewById(R.id.mFileNumTextView);
        mProgressBar=(CustomHorizontalProgresNoNum)view.findViewById(R.id.mProgressBar);
        ImageView mImageView=(ImageView) view.findViewById(R.id.mImageView);
        TextView cancel=(TextView) view.findViewById(R.id.cancle);
        Glide.with(context).load(R.drawable.jia_zai_dong_tu)
                .asGif()
                .into(mImageView);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping cancel before the first download has started does nothing.
                if(mCurrentDownLoadTask !=null){
                    detalErrorAndCancle(filePath);
                }

            }
        });
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        // With both disabled, the back key and outside taps cannot close the dialog, so it ends
        // only through cancel, completion or failure.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setAttributes(localLayoutParams);
        getWindow().setContentView(view);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * Returns the dialog to idle so it can be reused by another setData: it stops the current
     * request, rewinds the counter, restores the label and closes the window.
     */
    private void resetData(){
        if(mCurrentDownLoadTask !=null){
            RxHttp.dispose(mCurrentDownLoadTask);
        }
        downloadedCount.set(0);
        numTextView.setText("文件数量");
        dismiss();
    }
    //传入下载需要的数据
    public void setData(int againOrFirstFlag,List<String> dataList,String sampleOrPlayground){
        // The caller's list is copied into mData, so later changes to the caller's list do not
        // shift the indexes; an empty list starts nothing.
        mData.clear();
        mData.addAll(dataList);
        if(mData!=null&& mData.size()>0){
            numTextView.setText("文件数量：0/"+dataList.size());
            downAudioFile(againOrFirstFlag,mData,sampleOrPlayground);
        }

    }

    //开始下载
    public void downAudioFile(int againOrFirstFlag, List<String> dataList, String sampleOrPlayground) {
        // 判断是否所有任务已完成
        if (downloadedCount.get() >= dataList.size()) {
            // 所有下载任务已完成
            if (completeDownLoadCallBack != null) {
                // Reached after the last success: with 3 URLs the counter is 3 here, so the
                // callback receives the flag given to setData before resetData closes the dialog.
                completeDownLoadCallBack.completeDownLoad(againOrFirstFlag);
            }
            resetData();
            return;
        }

        // 获取当前需要下载的 URL
        String url = dataList.get(downloadedCount.get());
        Log.i("000888", "下载的url===" + url);

        // 构建文件路径并开始下载
         filePath = fileUtil.saveWordData(againOrFirstFlag, url, sampleOrPlayground);
        // The save path is built from the flag, the URL and the sample/playground string, then
        // kept in the field so cancel or failure can delete that file.
        Log.i("000888", "存储的路径为===" + filePath);

        // With 3 URLs, success on index 0 sets the counter to 1, the label to 文件数量：1/3 and the bar
        // to 1 of 3, then the posted call fetches index 1. Byte progress is ignored, so the bar
        // moves per file. Errors go to DownLoadAudioErrorListener built with this dialog.
        mCurrentDownLoadTask = RxHttp.get(url)
                .setAssemblyEnabled(false)
                .asDownload(filePath, progress -> {}, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()) // 在Android主线程中执行
                .subscribe(s -> {
                    // 下载成功
                    downloadedCount.incrementAndGet(); // 增加已下载任务数量
                    numTextView.setText("文件数量：" + downloadedCount + "/" + dataList.size()); // 更新进度文本

                    mProgressBar.setMax(dataList.size());
                    mProgressBar.setProgress(downloadedCount.get());

                    // 延迟执行下一个任务
                    numTextView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread 100 ms later and fetches the next index, unless
                            // cancel closed the dialog meanwhile. The final call hits the completion branch.
                            if (isShowing()) {
                                downAudioFile(againOrFirstFlag, dataList, sampleOrPlayground); // 递归调用下载方法
                            }
                        }
                    }, AppConstant.DELAYMILLIS); // 延迟100毫秒
                }, new DownLoadAudioErrorListener(this));
    }

    /**
     * Logs the error message, then runs the same cleanup as the cancel button on the file
     * currently being written.
     */
    void onDownAudioFileError(ErrorInfo errorInfo) {
        // 下载失败
        EduLog.i("999ddd", "错误==" + errorInfo.getErrorMsg()); // 打印错误信息

        detalErrorAndCancle(filePath);
    }

    /**
     * The dialog closes and the counter rewinds only when deleting the path succeeds. Otherwise a
     * second toast asks for a retry and the dialog stays open with the counter unchanged.
     */
    private void detalErrorAndCancle(String filePath) {
        Toast.makeText(context,"资源文件下载失败，请重试",Toast.LENGTH_SHORT).show();
        if(fileUtil.DeleteFolder(filePath)){
            resetData();
            this.dismiss();
        }else{
            Toast.makeText(context,"请重试",Toast.LENGTH_SHORT).show();
        }

    }


    public interface CompleteDownLoadCallBack{
        void completeDownLoad(int agaginOrFirst);//下载完成
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
