/*
 * Shows the settings of one homework fetched by id, lets the user change its start or end time
 * through date-time pickers, and lets them delete it. onCreate binds the views, reads the id from
 * the intent and requests the details. The success callback fills the text views and builds the
 * two pickers from the parsed times. A picked date comes back through onDateSet, which reads the
 * shared mode field set by the tapped text view to decide which time the change request replaces.
 * A successful delete or time change closes the screen.
 */
package com.ralviro.teacher.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.rxjava.rxlife.RxLife;
import com.ralviro.teacher.R;
import com.ralviro.teacher.bean.FinishHomeWorkDetail;
import com.ralviro.teacher.bean.seework_title.Data;
import com.ralviro.teacher.bean.seework_title.SeeWorkTitleBean;
import com.ralviro.teacher.dialog.LoaddingDialog;
import com.ralviro.teacher.dialog.ManageDialog;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.rxhttp.OnError;
import com.ralviro.teacher.util.AppConstant;
import com.ralviro.teacher.util.DateUtils;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Implements OnDateSetListener so both pickers report to the single onDateSet below, with mode
 * telling them apart.
 */
public class LookHomeWorkDetailActivity extends AppCompatActivity implements OnDateSetListener {
    /**
     * Kept so onDestroy can clear the view fields that ButterKnife filled in.
     */
    private Unbinder unbinder;

    @BindView(R.id.mBackLayout)
    RelativeLayout mBackLayout;
    @BindView(R.id.mTitleTextView)
    TextView mTitleTextView;
    @BindView(R.id.mTitleBarTotalLayout)
    RelativeLayout mTitleBarTotalLayout;
    @BindView(R.id.mHomeworkPackageNameTextView)
    TextView mHomeworkPackageNameTextView;
    @BindView(R.id.mHomeworkNameTextView)
    TextView mHomeworkNameTextView;
    @BindView(R.id.mClassNameTextView)
    TextView mClassNameTextView;
    @BindView(R.id.mPredictTimeTextView)
    TextView mPredictTimeTextView;
    @BindView(R.id.mStartTimeTextView)
    TextView mStartTimeTextView;
    @BindView(R.id.mEndTimeTextView)
    TextView mEndTimeTextView;
    @BindView(R.id.mRepeatTrainTextView)
    TextView mRepeatTrainTextView;
    @BindView(R.id.mAnswerTextView)
    TextView mAnswerTextView;
    @BindView(R.id.mIsSupportSubmitTextView)
    TextView mIsSupportSubmitTextView;
    @BindView(R.id.mIsReturnTextView)
    TextView mIsReturnTextView;
    @BindView(R.id.mDeleteTextView)
    TextView mDeleteTextView;

    /**
     * Stays -1 when the intent carries no "homeworkId" extra; each network method returns early in
     * that case.
     */
    private int homeworkId ;

    //开始时间和结束时间
    private TimePickerDialog mDialogEnd ;
    private TimePickerDialog mDialogStart ;
    /**
     * Written by the start or end text view's click just before its picker is shown, and read in
     * onDateSet; it is 0 until a click sets it.
     */
    private int mode ;//0-start 1-end

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView has to run first, because initData writes to bound views and passes on the
        // homeworkId that initView reads.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_home_work_detail);
        initView();
        initData();
        setData();
        setListener();
    }

    private void initView() {
        unbinder = ButterKnife.bind(this);
        // Colours the status bar and adds a top margin to the title bar so the title sits below
        // the status bar.
        ImmersionBar.with(this).statusBarColor(R.color._0ad4cf).titleBarMarginTop(mTitleBarTotalLayout).init();
        homeworkId = getIntent().getIntExtra("homeworkId",-1);
    }

    private void initData() {
        mTitleTextView.setText("作业设置");
        //更新布局
        getTitleInfo(homeworkId);
    }

    private void setData() {


    }

    private void setListener() {
        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //结束时间
        mEndTimeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only once the details have loaded: mDialogEnd stays null until
                // getTitleInfo succeeds with a parsable end time, and the placeholder text check
                // skips a view that still shows its default label.
                if(mDialogEnd != null && !mEndTimeTextView.getText().toString().equals("结束时间")){
                    mode = 1 ;
                    mDialogEnd.show(getSupportFragmentManager(),"all");
                }
            }
        });

        mStartTimeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDialogStart != null && !mStartTimeTextView.getText().toString().equals("开始时间")){
                    mode = 0 ;
                    mDialogStart.show(getSupportFragmentManager(),"all");
                }
            }
        });

        mDeleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is sent only from the confirm callback, so cancelling the
                // dialog changes nothing.
                ManageDialog dialog = new ManageDialog(LookHomeWorkDetailActivity.this,"是否删除作业 "+mHomeworkNameTextView.getText().toString());
                dialog.setOnItemClickListener(() -> {
                    deleteHomework(homeworkId);
                });
                dialog.show();
            }
        });

    }

    /**
     * 删除作业
     * @param homeworkId
     */
    private void deleteHomework(int homeworkId) {
        if(homeworkId == -1){
            return;
        }

        LoaddingDialog.createLoadingDialog(this, "正在删除");
        // Sends a JSON body holding only homework_id; RxLife delivers the result on the main
        // thread and ties the request to this activity's lifecycle.
        RxHttp.postJson(NetWorkModle.DELETE_HOMEWORK)
                .add("homework_id",homeworkId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response->{
                    Log.d("xt::","------deleteHomework---"+response);

                    JSONObject object = new JSONObject(response);
                    if(AppConstant.SUCCESS_CODE == object.getInt("code")){
                        Toast.makeText(this,"删除成功",Toast.LENGTH_SHORT).show();
                        // The event goes out before finish so other screens subscribed to
                        // FinishHomeWorkDetail can react to the deletion.
                        EventBus.getDefault().post(new FinishHomeWorkDetail(true));
                        LoaddingDialog.closeDialog();
                        finish();
                    }else {
                        Toast.makeText(this,object.getString("errors"),Toast.LENGTH_SHORT).show();
                        LoaddingDialog.closeDialog();
                    }
                },(OnError) error->{
                    Toast.makeText(this,error.getErrorMsg(),Toast.LENGTH_SHORT).show();
                    LoaddingDialog.closeDialog();
                });

    }

    private void getTitleInfo(int homeworkId) {
        if(homeworkId == -1){
            return;
        }

        LoaddingDialog.createLoadingDialog(this,"正在加载");
        // The id is appended directly to the endpoint path rather than sent as a query parameter.
        RxHttp.get(NetWorkModle.SEE_HOMEWORK_TITLE_INFO+homeworkId)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response->{
                    LoaddingDialog.closeDialog();
                    Log.d("xt::","-----"+response);
                    // The whole response is mapped with fastjson onto SeeWorkTitleBean; data is
                    // read before the code check but is used only in the success branch.
                    SeeWorkTitleBean homeworkDetail = JSON.parseObject(response, SeeWorkTitleBean.class);
                    Data data = homeworkDetail.data;
                    if(AppConstant.SUCCESS_CODE != homeworkDetail.code){
                        LoaddingDialog.closeDialog();
                        Toast.makeText(LookHomeWorkDetailActivity.this,homeworkDetail.errors,Toast.LENGTH_SHORT).show();
                    }else {
                        //更新布局
                        mHomeworkNameTextView.setText(data.paper_name);
                        mClassNameTextView.setText(data.class_name);
                        mPredictTimeTextView.setText("预计"+data.seconds+"分钟");
                        mStartTimeTextView.setText(data.start_time);

                        mEndTimeTextView.setText(data.end_time);
                        mRepeatTrainTextView.setText(data.completion);
                        // is_hide is a boolean here, shown as "是" when true and "否" when false.
                        mAnswerTextView.setText(data.is_hide ?"是":"否");
                        mIsSupportSubmitTextView.setText(data.make_up);
                        mEndTimeTextView.setText(data.end_time);
                        mIsReturnTextView.setText(data.qualified);

                        // The pickers are built only after the texts are set, with the parsed
                        // server time as their initial value; a time that fails to parse gives 0,
                        // so that picker stays null and its text view ignores clicks.
                        initSelectStartDialog(getLongTimes(data.start_time));
                        initSelectEndDialog(getLongTimes(data.end_time));

                    }

                }, new LookHomeWorkDetailActivityTitleErrorHandler(this));

    }

    /**
     * Error path for the title request: closes the loading dialog opened in getTitleInfo and shows
     * the message carried by ErrorInfo.
     */
    void onGetTitleInfoError(ErrorInfo error) {
        LoaddingDialog.closeDialog();
        Toast.makeText(this,error.getErrorMsg(),Toast.LENGTH_SHORT).show();
    }


    private long getLongTimes(String time) {
        //time-  string 装换为 long
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = df.parse(time);
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // 0 is the value initSelectStartDialog and initSelectEndDialog check to skip building
            // a picker.
            return 0 ;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls every bound view field; a second call would throw from the binding's unbind.
        unbinder.unbind();
    }

    /**
     * Builds a new picker on each call, replacing the old one. The range is ±10 years:
     * 10*365*24*60*60 = 315,360,000 still fits in an int, and the final 1000L widens it to
     * 315,360,000,000 ms; leap days are ignored.
     */
    private void initSelectStartDialog(long startTime) {
        if(startTime == 0){
            return ;
        }
        mDialogStart = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(startTime-10*365*24*60*60*1000L)
                .setMaxMillseconds(startTime+10*365*24*60*60*1000L)
                .setCurrentMillseconds(startTime)
                .setThemeColor(getResources().getColor(R.color.colorDeakBlue))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.gray_text))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.red))
                .setWheelItemTextSize(12)
                .build();
    }
    /**
     * Same construction as the start picker, but the range is ±5 years, which is 157,680,000,000
     * ms either side of endTime.
     */
    private void initSelectEndDialog(long endTime) {
        if(endTime == 0){
            return ;
        }
        Log.d("xt::","initSelectEndDialog");
        mDialogEnd = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(endTime-5*365*24*60*60*1000L)
                .setMaxMillseconds(endTime+5*365*24*60*60*1000L)
                .setCurrentMillseconds(endTime)
                .setThemeColor(getResources().getColor(R.color.colorDeakBlue))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.gray_text))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.red))
                .setWheelItemTextSize(12)
                .build();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long dateTime) {
        // Rebuilds the picker that was used, so that it starts at the time just chosen if opened
        // again.
        if(mode == 0){
            initSelectStartDialog(dateTime);
        }else {
            initSelectEndDialog(dateTime);
        }
        //请求接口 更新
        changeTimeHomework(DateUtils.getDateToString(dateTime,"yyyy-MM-dd HH:mm:ss"),mode);
    }

    /**
     * Both times are always sent. The time not being edited is taken from its text view, which
     * still holds the server's text. For example, with mode 0 the request carries the newly
     * formatted start time and the current end-time text unchanged.
     */
    private void changeTimeHomework(String time, int mode) {
        if(homeworkId == -1){
            return;
        }

        LoaddingDialog.createLoadingDialog(this, "正在修改");
        RxHttp.postJson(NetWorkModle.CHANGE_HOMEWORK)
                .add("homework_id",homeworkId)
                .add("start_time",mode==0?time:mStartTimeTextView.getText().toString())
                .add("end_time",mode==1?time:mEndTimeTextView.getText().toString())
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response->{
                    Log.d("xt::","changeEndTimeHomework result -----"+response);

                    JSONObject object = new JSONObject(response);
                    if(AppConstant.SUCCESS_CODE == object.getInt("code")){
                        Toast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show();
                        LoaddingDialog.closeDialog();
                        // On success the screen closes instead of showing the new time in its text
                        // view.
                        finish();
                    }else {
                        Toast.makeText(this,object.getString("errors"),Toast.LENGTH_SHORT).show();
                        LoaddingDialog.closeDialog();
                    }
                }, new LookHomeWorkDetailActivityChangeTimeErrorHandler(this));
    }

    /**
     * Error path for the time change: shows the ErrorInfo message and closes the loading dialog
     * opened in changeTimeHomework.
     */
    void onChangeTimeHomeworkError(ErrorInfo error) {
        Toast.makeText(this,error.getErrorMsg(),Toast.LENGTH_SHORT).show();
        LoaddingDialog.closeDialog();
    }
}
