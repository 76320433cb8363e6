/*
 * Shows a student's graded answers for one mock exam, or for one wrong-question entry, as a list
 * of typed cards. The answer JSON is fetched, and on success the response is kept in json,
 * paper_id is taken from it, and the total over full score is shown in the title bar. The paper's
 * audio and picture files are then checked under a per-paper local folder, and any missing ones
 * are downloaded through a dialog after storage permission is granted. Only then is the same JSON
 * parsed again by showList, which appends one bean per question part to mViewPagerData for the
 * adapter. A single shared player plays clips chosen in the list, and the adapter's playing
 * position is cleared whenever playback stops.
 */
package com.ralviro.teacher.activity;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ralviro.teacher.R;
import com.ralviro.teacher.adapter.DifferentTypeScoreRecycleViewAdapter;
import com.ralviro.teacher.bean.answer.ListenAfterSelectBean;
import com.ralviro.teacher.bean.answer.ListenRecordScoreBean;
import com.ralviro.teacher.bean.answer.ListenResponseScoreBean;
import com.ralviro.teacher.bean.answer.ListenResultRecordItem;
import com.ralviro.teacher.bean.answer.ListenToldOtherScoreBean;
import com.ralviro.teacher.bean.answer.LookWordSelectAnsweranswerBean;
import com.ralviro.teacher.bean.answer.PlateWordRecycleViewBaseBean;
import com.ralviro.teacher.bean.answer.ReadTextScoreBean;
import com.ralviro.teacher.bean.answer.SmallScoreBean;
import com.ralviro.teacher.bean.answer.answer_bean.ASAnswers;
import com.ralviro.teacher.bean.answer.answer_bean.ASInfos;
import com.ralviro.teacher.bean.answer.answer_bean.ASItems;
import com.ralviro.teacher.bean.answer.answer_bean.ASJsonRootBean;
import com.ralviro.teacher.bean.answer.answer_bean.ASQuestions;
import com.ralviro.teacher.bean.answer.answer_bean.ASRecord;
import com.ralviro.teacher.bean.answer.answer_bean.ASSound;
import com.ralviro.teacher.dialog.DownLoadAudioDialog;
import com.ralviro.teacher.dialog.LookBigPicDialog;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.util.AppConstant;
import com.ralviro.teacher.util.EduLog;
import com.ralviro.teacher.util.FileUtil;
import com.ralviro.teacher.util.LastUrlUtil;
import com.ralviro.teacher.util.media.MediaPlayFunctionListener;
import com.ralviro.teacher.util.media.MediaPlayInfoListener;
import com.ralviro.teacher.util.media.MediaPlayerUtil2;
import com.ralviro.teacher.view.ScrollTextView;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 查看模考答案
 */
public class LookSimulationAnswerActivity extends AppCompatActivity  {



    @BindView(R.id.mBackLayout)
    RelativeLayout mBackLayout;
    @BindView(R.id.mTitleTextView)
    ScrollTextView mTitleTextView;
    @BindView(R.id.mRightTitleTextView)
    TextView mRightTitleTextView;
    @BindView(R.id.mTitleBarTotalLayout)
    RelativeLayout mTitleBarTotalLayout;
    /**
     * The view with id mViewPager is a RecyclerView here; the answer cards are stacked vertically
     * in it.
     */
    @BindView(R.id.mViewPager)
    RecyclerView mRecycleView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Kept so the bindings can be released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * One player shared by every card: it is reset on pause and on a repeat tap of the same clip,
     * and released in onDestroy.
     */
    private MediaPlayerUtil2 mediaPlayerUtil2;
    private DifferentTypeScoreRecycleViewAdapter mAdapter;
    private String title;
    /**
     * Both ids default to -1 when the extra is absent; getDownLoadList uses the pair to pick the
     * request URL.
     */
    private int score_id;
    private int wrongnote_id;
    /**
     * The list handed to the adapter. Each init* builder appends one bean, and a pull-to-refresh
     * clears it before fetching again.
     */
    private List<PlateWordRecycleViewBaseBean> mViewPagerData;
    private FileUtil fileUtil;
    private RxPermissions rxPermissions;
    /**
     * Set from each successful response and used as the sub-folder for local media files; it stays
     * 0 until the first response arrives.
     */
    private int paper_id;
    private DownLoadAudioDialog downLoadAudioDialog;
    /**
     * Last successful response body, parsed again by showList once the media files are present.
     * Empty means nothing is loaded yet, so a finished download shows nothing.
     */
    private String json="";
    private LookBigPicDialog lookBigPicDialog;

    /**
     * The order matters: initView reads the intent extras that initData's first fetch needs, and
     * setListener runs after initData because it registers on the dialogs and adapter that
     * initData creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_simulation_answer);
        ButterKnife.bind(this);
        initView();
        initData();
        setData();
        setListener();

    }

    /**
     * Reads score_id, wrongnote_id and the title from the starting intent, and uses ImmersionBar
     * to colour the status bar and push the title bar below it.
     */
    private void initView() {
        unbinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color._0ad4cf).titleBarMarginTop(mTitleBarTotalLayout).init();
        Intent intent = getIntent();
        score_id = intent.getIntExtra("score_id",-1);
        title = intent.getStringExtra("title");

        wrongnote_id = intent.getIntExtra("wrongnote_id",-1);
        mTitleTextView.setText(title);
    }

    private void initData() {
        //经典刷新头部（下拉箭头）
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));

        mViewPagerData = new ArrayList<>();
        fileUtil = new FileUtil(this);
        mediaPlayerUtil2 = new MediaPlayerUtil2();
        rxPermissions = new RxPermissions(this);
        downLoadAudioDialog = new DownLoadAudioDialog(this);
        lookBigPicDialog = new LookBigPicDialog(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here but attached to the RecyclerView later, in setData.
        mAdapter = new DifferentTypeScoreRecycleViewAdapter(mViewPagerData, this);
        EduLog.i("euujjfj","score_id===="+score_id);
        // Starts the first fetch. Later fetches come only from pull-to-refresh.
        getDownLoadList();

    }

    private void setData() {
        mRecycleView.setAdapter(mAdapter);
    }

    private void setListener() {
        // A refresh empties the card list first because showList only appends, so a reload would
        // otherwise duplicate every card. Resetting json keeps a late download callback from
        // showing the old response.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mViewPagerData.clear();
                mAdapter.notifyDataSetChanged();
                json="";
                getDownLoadList();
            }
        });

        // Runs when the dialog finishes downloading. The paper id it passes is ignored, and the
        // cards are built from the stored json.
        downLoadAudioDialog.setCompleteDownLoadCallBack(new DownLoadAudioDialog.CompleteDownLoadCallBack() {
            @Override
            public void completeDownLoad(int paperid) {
                //下载完成
                downLoadAudioDialog.dismiss();
                if(!TextUtils.isEmpty(json)){
                    showList(json);
                }

            }
        });
        // Clip and picture names from the adapter are resolved to files in the current paper_id's
        // folder, which NeedDownLoadAudioList filled before the list was built.
        mAdapter.setClickItemCallBack(new DifferentTypeScoreRecycleViewAdapter.ClickItemCallBack() {
            @Override
            public void playSound(String mAudioName, int viewtype) {
                String filePath = fileUtil.audioFile(AppConstant.FILE_STORE_PATH, paper_id, mAudioName);
                playAudio(filePath,mAudioName,viewtype);
            }

            @Override
            public void lookBigPic(String picUrl, int viewType) {
                String url = fileUtil.audioFile(AppConstant.FILE_STORE_PATH, paper_id, picUrl);
                lookBigPicDialog.setImagePath(url,picUrl);
                lookBigPicDialog.show();
            }
        });
        // A second tap on the clip that is already playing stops it and clears the adapter's
        // playing marker, using -1,-1 as the 'nothing playing' value.
        mAdapter.setClickSameAudioCallBack(new DifferentTypeScoreRecycleViewAdapter.ClickSameAudioCallBack() {
            @Override
            public void resetAduio(int position) {
                mediaPlayerUtil2.reset();
                mAdapter.setCurrentPlayPosition(-1,-1);
            }
        });

    }

    /**
     * 播放音频
     * @param filePath
     * @param mAudioName
     * @param viewtype
     */
    private void playAudio(String filePath, String mAudioName, int viewtype) {
        // Playback starts only in the prepared callback. Error and completion both clear the
        // adapter's playing position, so the card's playing state ends when the clip does.
        mediaPlayerUtil2.play(filePath, mAudioName);
        mediaPlayerUtil2.setMediaPlayFunctionListener(new MediaPlayFunctionListener(){
            @Override
            public void prepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }

        });

        mediaPlayerUtil2.setmMediaPlayInfoListener(new MediaPlayInfoListener() {
            @Override
            public void onError(MediaPlayer mediaPlayer, int what, int extra) {
                mAdapter.setCurrentPlayPosition(-1,-1);
            }

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mAdapter.setCurrentPlayPosition(-1,-1);
            }
        });
    }


    /**
     * Unbinds the views and releases the shared player when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        mediaPlayerUtil2.relase();
    }

    /**
     * 获取网络数据
     */
    private void getDownLoadList() {
        // Any refresh still running is finished first. The animation is then started without
        // firing the refresh listener, because that listener would clear the list and fetch again.
        // Content is disabled while the animation runs.
        if(mRefreshLayout.isRefreshing()){
            mRefreshLayout.finishRefresh();
        }
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.autoRefreshAnimationOnly();

        String url="";
        // Only the pair score_id == -1 with a real wrongnote_id uses the wrong-topic path. Every
        // other pair appends score_id to the answer path, e.g. score_id 42 gives LOOK_ANSWER_PATH
        // + "42", and both ids absent gives LOOK_ANSWER_PATH + "-1".
        if(score_id==-1&&wrongnote_id!=-1){
            //错题本传过来的
            url=NetWorkModle.LOOK_WRONG_TOPIC_ANSWER_PATH;
        }else{
            if(score_id!=-1&&wrongnote_id==-1){
                url= NetWorkModle.LOOK_ANSWER_PATH+score_id;
            }else{
                url= NetWorkModle.LOOK_ANSWER_PATH+score_id;
            }
        }
        // wrongnote_id is always sent as a query parameter, as -1 when it was not supplied.
        // RxLife.asOnMain delivers the result on the main thread and ties the request to this
        // activity's lifecycle.
        RxHttp.get(url)
                .add("wrongnote_id",wrongnote_id)
                .asString().as(RxLife.asOnMain(this)).subscribe(json -> {
                    EduLog.i("ooeo99",json);
                    if(mRefreshLayout!=null){
                        mRefreshLayout.finishRefresh();
                    }

                    // On the success code the body is stored for showList and the title shows
                    // total/full as doubles, e.g. total 85 and full 100 give "85.0/100.0分". Any
                    // other code shows the server's error text, and json is left unchanged.
                    ASJsonRootBean aSJsonRootBean = JSON.parseObject(json, ASJsonRootBean.class);
                    if(AppConstant.SUCCESS_CODE==aSJsonRootBean.getCode()){
                        this.json=json;
                        double total = aSJsonRootBean.getData().getTotal();
                        double full = aSJsonRootBean.getData().getFull();
                        mRightTitleTextView.setText(total+"/"+full+"分");

                        paper_id = aSJsonRootBean.getData().getData().getPaper_id();
                        // The media list is built from the response's url_list. If LastUrlUtil
                        // returns null, no download check runs and showList is never reached, so
                        // the list stays empty.
                        List<String> audioOrPIcUrlList = LastUrlUtil.getAudioOrPicUrlList(aSJsonRootBean.getData().getData().getUrl_list());
                        if(audioOrPIcUrlList!=null){
                            NeedDownLoadAudioList(audioOrPIcUrlList,paper_id);
                        }


                    }else{
                        Toast.makeText(this,aSJsonRootBean.getErrors(),Toast.LENGTH_SHORT).show();
                    }
        }, new LookSimulationAnswerActivityDownLoadListErrorHandler(this));
    }

    /**
     * Failure path of the fetch: it stops the refresh animation and toasts the error message. It
     * is package-private, so other classes in this package can call it.
     */
    void onGetDownLoadListError(ErrorInfo errorInfo) {
        if(mRefreshLayout!=null){
            mRefreshLayout.finishRefresh();
        }
        Toast.makeText(this,errorInfo.getErrorMsg(),Toast.LENGTH_SHORT).show();

    }


    /**
     * 下载音频
     */
    private void downAudio(int mPaper_id,List<String> urls) {
        // Downloads need storage read and write permission. When they are granted, the dialog is
        // shown and given the paper id, file names and store root, and its completion callback
        // later calls showList. When they are denied, only a toast appears, and the cards are not
        // built.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        downLoadAudioDialog.show();
                        downLoadAudioDialog.setData(mPaper_id,urls,AppConstant.FILE_STORE_PATH);
                    } else {
                        // Oups permission denied
                        Toast.makeText(this, "请打开权限，否则会影响您的使用", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 筛选处需要下载音频的数据集合
     *
     */
    private void NeedDownLoadAudioList(List<String> audiolist,int mPaper_id) {
        // Decides what to download before building the list. A missing paper folder downloads
        // every name, and otherwise only names with no local file are downloaded. Example: names
        // [a.mp3, b.jpg], the folder exists and only b.jpg is absent, so just [b.jpg] is
        // downloaded. If nothing is missing, showList runs at once, and an empty input list does
        // nothing.
        List<String> mUrlList = new ArrayList<>();
        if (audiolist.size() > 0) {
            //父文件夹是否存在
            boolean paperDirExist = fileUtil.queryDirExist(AppConstant.FILE_STORE_PATH, mPaper_id);
            if (!paperDirExist) {
                downAudio(mPaper_id,audiolist);
                return;
            }
            //当前文件夹试卷id下的所有的文件
            if (paperDirExist) {
                for (int i = 0; i < audiolist.size(); i++) {
                    String audioOrPicname = audiolist.get(i);
                    boolean queryFileExist = fileUtil.queryFileExist(AppConstant.FILE_STORE_PATH, mPaper_id, audioOrPicname);
                    if (!queryFileExist) {
                        mUrlList.add(audioOrPicname);
                    }
                }

            }

            if (mUrlList.size() > 0) {
                downAudio(mPaper_id,mUrlList);
            } else {
                //目录里的文件都存在
                showList(json);
            }

        }
    }




    /**
     * 处理数据，显示列表
     * @param json
     */
    private void showList(String json) {
        // Walks each question and each of its parts, and picks a builder by the part's type: 1, 3,
        // 4, 5 and 6 each add one card, and any other type adds none. The part index j is passed
        // as pos, so only a question's first part carries the question text as its title.
        ASJsonRootBean aSJsonRootBean = JSON.parseObject(json, ASJsonRootBean.class);

        int code = aSJsonRootBean.getCode();
        if(AppConstant.SUCCESS_CODE==code){
            boolean is_hide = aSJsonRootBean.getData().isIs_hide();
            List<ASQuestions> questions = aSJsonRootBean.getData().getData().getQuestions();
            for (int i = 0; i < questions.size(); i++) {
                List<ASInfos> infos = questions.get(i).getInfos();
                String content = questions.get(i).getContent();
                for (int j = 0; j < infos.size(); j++) {
                    ASInfos aSInfos = infos.get(j);
                    int type = aSInfos.getType();
                    switch (type) {
                        case 1:
                            //听后选择
                            initLinstenAfterSelect(aSInfos, j,content);
                            break;
                        case 4:
                            //听后应答
                            initListenAfterResponse(aSInfos, j,content);
                            break;
                        case 5:
                            //听转述
                            initListenAfterToldByOther(aSInfos,j,content);
                            break;
                        case 3:
                            //听后记录
                            initListenAfterRecord(aSInfos, j,content);
                            break;
                        case 6:
                            //朗读
                            initReadText(aSInfos, j,content);
                            break;
                    }


                }

            }

            // The refresh is closed after AppConstant.FINISH_REFRESH_TIME rather than at once, and
            // the response's is_hide flag is then passed to the adapter.
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh(AppConstant.FINISH_REFRESH_TIME);
            }
            mAdapter.isHideAnswer(is_hide);

        }else{
                Toast.makeText(this,aSJsonRootBean.getErrors(),Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * The back button closes the screen.
     */
    @OnClick(R.id.mBackLayout)
    public void onViewClicked() {
        finish();
    }

    /**
     * 朗读
     * @param aSInfos
     * @param pos
     * @param content
     */
    private void initReadText(ASInfos aSInfos, int pos, String content) {
        // Builds a reading card from the part's first item only. Source audio is kept only when it
        // is non-empty and not the text "null"; otherwise it is an empty string.
        PlateWordRecycleViewBaseBean baseBean=new PlateWordRecycleViewBaseBean();
        ReadTextScoreBean readTextScoreBean = new ReadTextScoreBean();
        if(pos==0){
            readTextScoreBean.title=content;
        }else{
            readTextScoreBean.title="";
        }

        String content_source_sound = aSInfos.getContent_source_sound();
        if(!TextUtils.isEmpty(content_source_sound) && content_source_sound!=null && !"null".equals(content_source_sound)){
            readTextScoreBean.orginAudioUrl = content_source_sound;
        }else{
            readTextScoreBean.orginAudioUrl="";
        }
        ASItems aSItems = aSInfos.getItems().get(0);
        boolean had_do = aSItems.isHad_do();
        // For an attempted item, the score shows total/full, e.g. 8.5 of 10.0 gives "得分:
        // 8.5/10.0", along with the three sound ratings and the student's recording. The marked-up
        // html is used when present, and the plain reference text otherwise.
        if(had_do){

            readTextScoreBean.score = "得分: "+aSItems.getTotal()+"/"+aSItems.getFull();

            ASSound sound = aSItems.getSound();
            readTextScoreBean.pron = "准确度: "+sound.getPron();
            readTextScoreBean.integrity = "完整度: "+sound.getIntegrity();
            readTextScoreBean.flucey = "流畅度: "+sound.getFluency();

            readTextScoreBean.mineAudioUrl = sound.getSound_url();

            String mHtml = aSItems.getHtml();
            if(!TextUtils.isEmpty(mHtml) && mHtml!=null && !"null".equals(mHtml)){
                readTextScoreBean.content = mHtml;
            }else{

                readTextScoreBean.content = aSItems.getSound_parm().getRefText();

            }


        }else{
            // For an item not attempted, every figure is shown as 0.0 and a fixed marker string
            // takes the place of the recording URL.
            readTextScoreBean.score = "得分: "+"0.0/0.0";
            readTextScoreBean.pron = "准确度: "+"0.0";
            readTextScoreBean.integrity = "完整度: "+"0.0";
            readTextScoreBean.flucey = "流畅度: "+"0.0";
            readTextScoreBean.mineAudioUrl = "weiluyin";
            readTextScoreBean.content = aSItems.getSound_parm().getRefText();

        }
        // Each viewType matches the type number that showList switched on, so the adapter picks
        // the layout for that part.
        baseBean.viewType=6;
        baseBean.object = readTextScoreBean;
        mViewPagerData.add(baseBean);

    }

    /**
     * 初始化听后选择
     * @param aSInfos
     * @param pos
     * @param content
     */
    private void initLinstenAfterSelect(ASInfos aSInfos, int pos,String content) {
        // Builds one listen-and-choose card. Each item of the part becomes a sub-question carrying
        // all of its answer choices and their is_right flags.
        PlateWordRecycleViewBaseBean baseBean = new PlateWordRecycleViewBaseBean();
        ListenAfterSelectBean listenAfterSelectBean = new ListenAfterSelectBean();
        if(pos==0){
            listenAfterSelectBean.title=content;
        }else{
            listenAfterSelectBean.title="";
        }
        //听音频处理
        String content_source_sound = aSInfos.getContent_source_sound();
        if(!TextUtils.isEmpty(content_source_sound) && content_source_sound!=null&& !"null".equals(content_source_sound)){
            listenAfterSelectBean.orginAudioUrl = content_source_sound;
        }else{
            listenAfterSelectBean.orginAudioUrl="";
        }
        //副标题
        listenAfterSelectBean.subtitle = aSInfos.getContent();
        //文本内容
        listenAfterSelectBean.content = aSInfos.getTapescripts();
        //图片
        listenAfterSelectBean.imageUrl = aSInfos.getContent_source_img();

        List<ASItems> items = aSInfos.getItems();
        //一个大题有多个小题
        for (int k = 0; k < items.size(); k++) {

            ASItems aItem = items.get(k);
            SmallScoreBean bean = new SmallScoreBean();
            bean.questionTitle = aItem.getContent();
            bean.score= aItem.getScore()+"";
            List<ASAnswers> answers = aItem.getAnswers();
            for (int i = 0; i < answers.size(); i++) {
                ASAnswers aSAnswers = answers.get(i);
                    LookWordSelectAnsweranswerBean answerBean = new LookWordSelectAnsweranswerBean();
                    answerBean.text = aSAnswers.getContent();
                    answerBean.answer_id = aSAnswers.getAnswer_id();
                    answerBean.is_right = aSAnswers.getIs_right();
                    bean.mAnswerData.add(answerBean);
            }

            // rightAnswer_id takes the answer id of the first record entry for the item. It is -1
            // when the record list is null or empty.
            List<ASRecord> record = aItem.getRecord();
            if(record!=null){
                if(record.size()>0){
                    bean.rightAnswer_id = record.get(0).getAnswer_id();
                }else{
                    bean.rightAnswer_id = -1;
                }
            }else{
                bean.rightAnswer_id = -1;
            }

            listenAfterSelectBean.smallScoreBeans.add(bean);

        }

        baseBean.viewType = 1;
        baseBean.object = listenAfterSelectBean;
        mViewPagerData.add(baseBean);

    }

    /**
     * 听后应答
     * @param aSInfos
     * @param pos
     * @param content
     */
    private void initListenAfterResponse(ASInfos aSInfos, int pos, String content) {
        // Builds a listen-and-respond card from the part's first item only. An empty or "null"
        // recording URL is replaced by the same fixed marker used for the reading card.
        PlateWordRecycleViewBaseBean baseBean=new PlateWordRecycleViewBaseBean();
        ListenResponseScoreBean listenResponseScoreBean = new ListenResponseScoreBean();
        if(pos==0){
            listenResponseScoreBean.title=content;
        }else{
            listenResponseScoreBean.title="";
        }

        String content_source_sound = aSInfos.getContent_source_sound();
        if(!TextUtils.isEmpty(content_source_sound) && content_source_sound!=null && !"null".equals(content_source_sound)){
            listenResponseScoreBean.orginAudioUrl = content_source_sound;
        }else{
            listenResponseScoreBean.orginAudioUrl="";
        }
        listenResponseScoreBean.subtitle= aSInfos.getContent();
        listenResponseScoreBean.content = aSInfos.getTapescripts();
        listenResponseScoreBean.imageUrl = aSInfos.getContent_source_img();
        List<ASItems> aItems = aSInfos.getItems();
        ASItems aSItems = aItems.get(0);
        String sound_url=aSItems.getSound().getSound_url();
        if(!TextUtils.isEmpty(sound_url) && sound_url!=null&&!"null".equals(sound_url)){
            listenResponseScoreBean.mineAudioUrl = aSItems.getSound().getSound_url();
        }else{
            listenResponseScoreBean.mineAudioUrl = "weiluyin";
        }

        listenResponseScoreBean.questionTitle = aSItems.getContent();
        listenResponseScoreBean.score = "得分："+aSItems.getTotal()+"/"+aSItems.getFull();

        // Reference answers are numbered from 1, e.g. two answers "A" and "B" become "1.A" and
        // "2.B".
        List<ASAnswers> mASAnswers = aSItems.getAnswers();
        for (int i = 0; i <mASAnswers.size() ; i++) {
            String answer = (i + 1) + "."+mASAnswers.get(i).getContent();
            listenResponseScoreBean.mAnswerList.add(answer);
        }

        baseBean.viewType = 4;
        baseBean.object = listenResponseScoreBean;
        mViewPagerData.add(baseBean);

    }

    /**
     * 听后记录
     * @param aSInfos
     * @param pos
     * @param content
     */
    private void initListenAfterRecord(ASInfos aSInfos, int pos, String content) {
        // Builds a listen-and-note card. The picture uses the local file path when audioFile
        // returns a non-empty one, and the server value otherwise.
        PlateWordRecycleViewBaseBean baseBean=new PlateWordRecycleViewBaseBean();

        ListenRecordScoreBean listenRecordScoreBean = new ListenRecordScoreBean();
        if(pos==0){
            listenRecordScoreBean.title=content;
        }else{
            listenRecordScoreBean.title="";
        }

        String content_source_sound = aSInfos.getContent_source_sound();
        if(!TextUtils.isEmpty(content_source_sound) && content_source_sound!=null&&!"null".equals(content_source_sound)){
            listenRecordScoreBean.orginAudioUrl = content_source_sound;
        }else{
            listenRecordScoreBean.orginAudioUrl="";
        }
        listenRecordScoreBean.subtitle = aSInfos.getContent();
        listenRecordScoreBean.content = aSInfos.getTapescripts();
        String contentSourceImg = aSInfos.getContent_source_img();
        String filePath = fileUtil.audioFile(AppConstant.FILE_STORE_PATH, paper_id, contentSourceImg);
        if(!TextUtils.isEmpty(filePath)){
            listenRecordScoreBean.imageUrl=filePath;
        }else{
            listenRecordScoreBean.imageUrl=contentSourceImg;
        }
        ASItems aSItems = aSInfos.getItems().get(0);
        listenRecordScoreBean.score = "得分："+aSItems.getTotal()+"/"+aSItems.getFull();

        List<ASAnswers> answers = aSItems.getAnswers();
        List<ASRecord> mRecord = aSItems.getRecord();
        // A result row is added for each record entry whose answer id matches an answer, so an
        // answer with no matching record (or no record list at all) gets no row and one with two
        // matches gets two.
        for (int i = 0; i < answers.size(); i++) {
            String rightAnswer = answers.get(i).getContent();
            ListenResultRecordItem listenResultRecordItem = new ListenResultRecordItem();
            // Each row pairs the reference answer, labelled as correct, with the student's entry
            // from the record whose answer id matches it.
            listenResultRecordItem.rightContent = "正确答案："+rightAnswer;
            int answer_id = answers.get(i).getAnswer_id();
            for (int j = 0; mRecord != null && j < mRecord.size(); j++) {
                if (answer_id == mRecord.get(j).getAnswer_id()) {
                    boolean is_right = mRecord.get(j).getIs_right();
                    if (is_right) {
                        listenResultRecordItem.isRight=true;
                    } else {
                        listenResultRecordItem.isRight=false;
                    }
                    String userAnswer = mRecord.get(j).getContent();
                    // The row number is the answer's position plus one. For example, if the third
                    // answer's record has empty or "null" content, the row shows "3." followed by
                    // the not-filled label.
                    if(!TextUtils.isEmpty(userAnswer) && userAnswer!=null && !"null".equals(userAnswer)){
                        listenResultRecordItem.userContent = (i + 1) + "." + userAnswer;
                    }else{
                        listenResultRecordItem.userContent = (i + 1) + "."+"未填写答案";
                    }
                    listenRecordScoreBean.mResultData.add(listenResultRecordItem);
                }
            }

        }

        baseBean.viewType = 3;
        baseBean.object = listenRecordScoreBean;
        mViewPagerData.add(baseBean);

    }

    /**
     * 听转述
     * @param aSInfos
     * @param pos
     * @param content
     */
    private void initListenAfterToldByOther(ASInfos aSInfos, int pos, String content) {
        // Builds a retell card from the part's first item. Its text is that item's first answer,
        // and the recording and picture follow the same fallbacks as the other cards.
        PlateWordRecycleViewBaseBean baseBean=new PlateWordRecycleViewBaseBean();

        ListenToldOtherScoreBean listenToldOtherScoreBean = new ListenToldOtherScoreBean();
        if(pos==0){
            listenToldOtherScoreBean.title=content;
        }else{
            listenToldOtherScoreBean.title="";
        }
        String content_source_sound = aSInfos.getContent_source_sound();
        if(!TextUtils.isEmpty(content_source_sound) && content_source_sound!=null && !"null".equals(content_source_sound)){
            listenToldOtherScoreBean.orginAudioUrl = content_source_sound;
        }else{
            listenToldOtherScoreBean.orginAudioUrl="";
        }
        listenToldOtherScoreBean.subtitle = aSInfos.getContent();
        ASItems aSItems = aSInfos.getItems().get(0);

        String sound_url=aSItems.getSound().getSound_url();
        if(!TextUtils.isEmpty(sound_url) && sound_url!=null && !"null".equals(sound_url)){
            listenToldOtherScoreBean.mineAudioUrl = aSItems.getSound().getSound_url();
        }else{
            listenToldOtherScoreBean.mineAudioUrl = "weiluyin";
        }

        ASAnswers aSAnswers = aSItems.getAnswers().get(0);
        listenToldOtherScoreBean.content = aSAnswers.getContent();
        listenToldOtherScoreBean.score="得分："+aSItems.getTotal()+"/"+aSItems.getFull();
        String contentSourceImg = aSInfos.getContent_source_img();
        String filePath = fileUtil.audioFile(AppConstant.FILE_STORE_PATH, paper_id, contentSourceImg);
        if(!TextUtils.isEmpty(filePath)){
            listenToldOtherScoreBean.imageUrl=filePath;
        }else{
            listenToldOtherScoreBean.imageUrl=contentSourceImg;
        }

        baseBean.viewType = 5;
        baseBean.object = listenToldOtherScoreBean;
        mViewPagerData.add(baseBean);

    }


    /**
     * Leaving the screen stops the shared player and clears the adapter's playing marker, so no
     * clip keeps playing and no card stays marked as playing when the user returns.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mediaPlayerUtil2.reset();
        mAdapter.setCurrentPlayPosition(-1,-1);
    }
}
