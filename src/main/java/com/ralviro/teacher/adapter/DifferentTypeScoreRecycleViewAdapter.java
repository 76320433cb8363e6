/*
 * Shows scored answers in a RecyclerView, one row per PlateWordRecycleViewBaseBean, using five
 * layouts picked by the bean's viewType: select, record, response, told-other and read-text.
 * getItemViewType passes the stored type through, onCreateViewHolder inflates the layout and
 * holder for it, and onBindViewHolder casts the bean's object to the matching score bean and fills
 * the row. Audio state lives in the two-slot mCurrentPlayPosition shared by all rows. Taps go
 * through detalOrginClick or detalSudentClick, which call the host callbacks and then
 * setCurrentPlayPosition, whose full refresh redraws every play icon. isHideAnswer switches exam
 * mode, which hides reference answers and unchosen correct options.
 */
package com.ralviro.teacher.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralviro.teacher.R;
import com.ralviro.teacher.bean.answer.ListenAfterSelectBean;
import com.ralviro.teacher.bean.answer.ListenRecordScoreBean;
import com.ralviro.teacher.bean.answer.ListenResponseScoreBean;
import com.ralviro.teacher.bean.answer.ListenResultRecordItem;
import com.ralviro.teacher.bean.answer.ListenToldOtherScoreBean;
import com.ralviro.teacher.bean.answer.LookWordSelectAnsweranswerBean;
import com.ralviro.teacher.bean.answer.PlateWordRecycleViewBaseBean;
import com.ralviro.teacher.bean.answer.ReadTextScoreBean;
import com.ralviro.teacher.bean.answer.SmallScoreBean;
import com.ralviro.teacher.util.MyHtmlTagHandler;

import java.util.List;

/**
 * The adapter uses the raw RecyclerView.Adapter type, so holders arrive as RecyclerView.ViewHolder
 * and onBindViewHolder dispatches on their class with instanceof.
 */
public class DifferentTypeScoreRecycleViewAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept by reference from the constructor. Each element's viewType must agree with
     * the class of its object, because onBindViewHolder casts object to the bean for that row's
     * holder. A null list yields zero rows.
     */
    private List<PlateWordRecycleViewBaseBean> mData;
    private Context context;
    /**
     * The exam-mode flag is null until isHideAnswer runs. The response and told-other rows unbox
     * it on every bind, the record row once per result item, and the select row for each unchosen
     * correct option. isHideAnswer must therefore be called before such rows bind.
     */
    private Boolean isExam;
    //0 是原音播放，1 是自己录音播放
    private int[] mCurrentPlayPosition = {-1, -1};

    //1是听后选择，3听后记录，4 听后应答，5听后转述
    public static final int LISTEN_AFTER_SELECT = 1;
    /**
     * These values serve both as RecyclerView view types and as the codes stored in
     * PlateWordRecycleViewBaseBean.viewType. No constant has the value 2.
     */
    public static final int LISTEN_AFTER_RECORD = 3;
    public static final int LISTEN_AFTER_RESPONSE = 4;
    public static final int LISTEN_AFTER_TOLD_OTHER = 5;
    /**
     * READ_TEXT rows show an overall score plus the pron, integrity and flucey values of a
     * ReadTextScoreBean, with HTML-formatted content.
     */
    public static final int READ_TEXT = 6;


    /**
     * Both arguments are stored as given. No callbacks are set and isExam stays null until the
     * setters run.
     */
    public DifferentTypeScoreRecycleViewAdapter(List<PlateWordRecycleViewBaseBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder stays null for any viewType without a case below.
        RecyclerView.ViewHolder holder = null;

        // attachToRoot is false because RecyclerView attaches item views itself. Passing parent
        // still lets the layout params from each XML root apply.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = null;
        switch (viewType) {
            case LISTEN_AFTER_RECORD:
                view = inflater.inflate(R.layout.item_listen_after_record, parent, false);
                holder = new ListenAfterRecordViewHolder(view);
                break;
            case LISTEN_AFTER_SELECT:
                view = inflater.inflate(R.layout.item_listen_after_select, parent, false);
                holder = new ListenAfterSelectViewHolder(view);
                break;
            case LISTEN_AFTER_TOLD_OTHER:
                view = inflater.inflate(R.layout.item_listen_after_told_other, parent, false);
                holder = new ListenAfterToldOtherViewHolder(view);
                break;
            case LISTEN_AFTER_RESPONSE:
                view = inflater.inflate(R.layout.item_listen_after_response, parent, false);
                holder = new ListenAfterResponseViewHolder(view);
                break;
            case READ_TEXT:
                view = inflater.inflate(R.layout.read_text_score_layout, parent, false);
                holder = new ReadTextViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The five blocks are independent ifs, but each holder class matches exactly one of them.
        // A row is filled only by the block for the holder created for its viewType.
        if (holder instanceof ReadTextViewHolder) {
            ReadTextViewHolder readTextViewHolder = (ReadTextViewHolder) holder;
            // This cast assumes the bean at this position carries a ReadTextScoreBean. Any other
            // object class throws ClassCastException here.
            ReadTextScoreBean readTextScoreBean = (ReadTextScoreBean) mData.get(position).object;
            // Both branches set visibility because holders are recycled. A holder that showed a
            // title for an earlier row must be hidden again for a row without one. GONE removes
            // the space the title would take.
            if (!TextUtils.isEmpty(readTextScoreBean.title)) {
                readTextViewHolder.mTypeTitleTextView.setVisibility(View.VISIBLE);
                readTextViewHolder.mTypeTitleTextView.setText(readTextScoreBean.title);
            } else {
                readTextViewHolder.mTypeTitleTextView.setVisibility(View.GONE);
            }
            // The score and sub-scores are shown as stored on the bean, with no formatting or
            // rounding applied here.
            readTextViewHolder.mScoreTextView.setText(readTextScoreBean.score);
            readTextViewHolder.mPronTextView.setText(readTextScoreBean.pron);
            readTextViewHolder.mIntegrityTextView.setText(readTextScoreBean.integrity);
            readTextViewHolder.mFluencyTextView.setText(readTextScoreBean.flucey);

            //显示文本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used. That
                // mode separates block elements the way the older single-mode parser did.
                readTextViewHolder.mContentTextView.setText(Html.fromHtml(readTextScoreBean.content, Html.FROM_HTML_MODE_LEGACY));
            } else {
                // Below API 24 the three-argument overload is used without an image getter. Html
                // hands any tag it does not handle itself to the tag handler, here a
                // MyHtmlTagHandler built with "span".
                readTextViewHolder.mContentTextView.setText(Html.fromHtml(readTextScoreBean.content, null, new MyHtmlTagHandler("span")));
            }

            //原声播放
            String orginAudioUrl = readTextScoreBean.orginAudioUrl;
            // The icon is shown only when a URL exists. It shows la_ba_bo_fang only when slot 0
            // equals this position and slot 1 is 0, and la_ba_zan_ting otherwise. For example,
            // with state {2, 0}, row 2's original icon is la_ba_bo_fang, while row 3 and row 2's
            // own-recording button show idle.
            if (!TextUtils.isEmpty(orginAudioUrl)) {
                readTextViewHolder.mPlayOrginAudioImageView.setVisibility(View.VISIBLE);
                if (mCurrentPlayPosition[0] == position
                        && mCurrentPlayPosition[1] == 0) {
                    readTextViewHolder.mPlayOrginAudioImageView.setImageResource(R.mipmap.la_ba_bo_fang);
                } else {
                    readTextViewHolder.mPlayOrginAudioImageView.setImageResource(R.mipmap.la_ba_zan_ting);
                }
            } else {
                readTextViewHolder.mPlayOrginAudioImageView.setVisibility(View.GONE);
            }

            // The listener is re-attached on each bind, so it captures this bind's position and
            // URL. detalOrginClick uses that position as the key into mCurrentPlayPosition.
            readTextViewHolder.mPlayOrginAudioImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(orginAudioUrl)) {
                        detalOrginClick(position, orginAudioUrl);
                    }
                }
            });

            //自己录音播放
            String mineAudioUrl = readTextScoreBean.mineAudioUrl;
            // When mineAudioUrl equals "weiluyin", the button is disabled, labelled "未录音" and
            // given the corn_5dp_25033cc background. Any other value, including null, re-enables
            // it with corns_5dp_0ad4cf, because a recycled holder may still be disabled from an
            // earlier row.
            if ("weiluyin".equals(mineAudioUrl)) {
                readTextViewHolder.mPlayMineAudioLayout.setClickable(false);
                readTextViewHolder.mPlayMineAudioLayout.setEnabled(false);
                readTextViewHolder.mPlayMineAudioTextView.setText("未录音");
                readTextViewHolder.mPlayMineAudioLayout.setBackground(context.getResources().getDrawable(R.drawable.corn_5dp_25033cc));
            } else {
                readTextViewHolder.mPlayMineAudioLayout.setClickable(true);
                readTextViewHolder.mPlayMineAudioLayout.setEnabled(true);
                readTextViewHolder.mPlayMineAudioLayout.setBackground(context.getResources().getDrawable(R.drawable.corns_5dp_0ad4cf));
                // The recording counts as current only when slot 0 matches this position and slot
                // 1 is 1. The label then reads "正在播放" with the answer_zan_ting icon; otherwise it
                // shows "播放录音" with answer_bo_fang.
                if (mCurrentPlayPosition[0] == position
                        && mCurrentPlayPosition[1] == 1) {
                    readTextViewHolder.mPlayMineAudioTextView.setText("正在播放");
                    readTextViewHolder.mPlayMineAudioImagView.setImageResource(R.mipmap.answer_zan_ting);
                } else {
                    readTextViewHolder.mPlayMineAudioTextView.setText("播放录音");
                    readTextViewHolder.mPlayMineAudioImagView.setImageResource(R.mipmap.answer_bo_fang);
                }
            }
            // The listener is set in both branches. While the layout is disabled, the view does
            // not deliver clicks to it. Unlike the original-audio button there is no URL check, so
            // whatever mineAudioUrl holds is passed to playSound.
            readTextViewHolder.mPlayMineAudioLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    detalSudentClick(position, mineAudioUrl);
                }
            });
        }
        // The select row lists one sub-item per question. Each sub-item shows its options with
        // markers for the student's choice and the correct answer, plus a score line.
        if (holder instanceof ListenAfterSelectViewHolder) {
            ListenAfterSelectViewHolder listenAfterSelectViewHolder = (ListenAfterSelectViewHolder) holder;
            ListenAfterSelectBean listenAfterSelectBean = (ListenAfterSelectBean) mData.get(position).object;
            String title = listenAfterSelectBean.title;
            if (!TextUtils.isEmpty(title)) {
                listenAfterSelectViewHolder.mTypeTitleTextView.setVisibility(View.VISIBLE);
                listenAfterSelectViewHolder.mTypeTitleTextView.setText(title);
            } else {
                listenAfterSelectViewHolder.mTypeTitleTextView.setVisibility(View.GONE);
            }
            listenAfterSelectViewHolder.mSubTitleTextView.setText(listenAfterSelectBean.subtitle);
            //显示图片
            String imageUrl = listenAfterSelectBean.imageUrl;
            // An empty URL, a null URL (TextUtils.isEmpty is true for null) and the literal string
            // "null" all hide the image.
            if (!TextUtils.isEmpty(imageUrl) && imageUrl != null && !"null".equals(imageUrl)) {
                listenAfterSelectViewHolder.mImageView.setVisibility(View.VISIBLE);
                // Glide loads asynchronously, and on a recycled ImageView its new request replaces
                // any earlier one for that view.
                Glide.with(context).load(imageUrl).into(listenAfterSelectViewHolder.mImageView);
            } else {
                listenAfterSelectViewHolder.mImageView.setVisibility(View.GONE);
            }
            listenAfterSelectViewHolder.mContentTextView.setText(listenAfterSelectBean.content);

            //显示单个的选中标识
            listenAfterSelectViewHolder.ScoreTotalLayout.removeAllViews();
            // The container is emptied just above because a recycled holder still carries the
            // previous row's sub-items. The list is iterated without a null check, so it must be
            // non-null; an empty list leaves the container empty.
            List<SmallScoreBean> smallScoreBeans = listenAfterSelectBean.smallScoreBeans;
            //遍历小项
            for (int i = 0; i < smallScoreBeans.size(); i++) {
                SmallScoreBean smallScoreBean = smallScoreBeans.get(i);
                // The sub-view is inflated with a null parent, so the XML root's layout params are
                // dropped. The container's default params apply when the sub-view is added.
                View smallView = LayoutInflater.from(context).inflate(R.layout.small_item_listen_after_select, null);
                TextView scoreTextView = smallView.findViewById(R.id.ScoreTextView);
                TextView QuestionTitleTextView = smallView.findViewById(R.id.QuestionTitleTextView);
                TextView noSelectTextView = smallView.findViewById(R.id.noSelectTextView);
                LinearLayout questionLinearLayout = smallView.findViewById(R.id.QuestionLinearLayout);
                // The score line starts as zero out of the full score. It is replaced with full
                // marks only when the chosen option is marked right. For a score of 2.0, a correct
                // choice shows "得分: 2.0/2.0", and a wrong choice or no choice leaves "得分:
                // 0.0/2.0".
                scoreTextView.setText("得分: 0.0/" + smallScoreBean.score);
                String questionTitle = smallScoreBean.questionTitle;
                // The question title follows the same rule as the image URL: empty, null or "null"
                // hides it.
                if (!TextUtils.isEmpty(questionTitle) && questionTitle != null && !"null".equals(questionTitle)) {
                    QuestionTitleTextView.setVisibility(View.VISIBLE);
                    QuestionTitleTextView.setText(questionTitle);
                } else {
                    QuestionTitleTextView.setVisibility(View.GONE);
                }
                //用户最终选择的结果
                int rightAnswer_id = smallScoreBean.rightAnswer_id;
                // A value of -1 means no option was picked. That shows noSelectTextView and sends
                // every option below through the no-choice branch.
                if (rightAnswer_id == -1) {
                    noSelectTextView.setVisibility(View.VISIBLE);
                } else {
                    noSelectTextView.setVisibility(View.GONE);
                }
                //所有的答案
                List<LookWordSelectAnsweranswerBean> mAnswerData = smallScoreBean.mAnswerData;
                // mAnswerData is iterated without a null check. Each option becomes a horizontal
                // LinearLayout built in code, holding an ImageView marker centred vertically and
                // then a TextView with the option text.
                for (int j = 0; j < mAnswerData.size(); j++) {
                    LookWordSelectAnsweranswerBean lookWordSelectAnswerBean = mAnswerData.get(j);
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    imageLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                    // The margin is set in pixels, not dp, so the gap between marker and text
                    // depends on screen density.
                    imageLayoutParams.rightMargin = 10;
                    ImageView imageView = new ImageView(context);
                    imageView.setLayoutParams(imageLayoutParams);
                    TextView textView = new TextView(context);
                    textView.setText(lookWordSelectAnswerBean.text);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    //判断对错
                    int answer_id = lookWordSelectAnswerBean.answer_id;
                    // Markers are chosen as follows. The chosen option gets select_right if
                    // is_right, else select_error. An unchosen correct option gets select_round in
                    // exam mode and select_right otherwise, and every other option gets
                    // select_round. For example, with option 1 right and option 2 picked, option 2
                    // shows select_error and option 1 shows select_right, or select_round when
                    // isExam is true.
                    boolean is_right = lookWordSelectAnswerBean.is_right;
                    //如果学生选择了，答案
                    if (rightAnswer_id != -1) {
                        //如果当前选项和用户选的一样
                        if (rightAnswer_id == answer_id) {
                            // This is the only branch that raises the displayed score to full
                            // marks.
                            if (is_right) {
                                scoreTextView.setText("得分: " + smallScoreBean.score + "/" + smallScoreBean.score);
                                imageView.setImageResource(R.mipmap.select_right);
                            } else {
                                imageView.setImageResource(R.mipmap.select_error);
                            }
                        } else {
                            //如果当前选项和用户选的不一样
                            if (is_right) {
                                // isExam is unboxed here, which is one of the places that requires
                                // isHideAnswer to have run.
                                if (isExam) {
                                    imageView.setImageResource(R.mipmap.select_round);
                                } else {
                                    imageView.setImageResource(R.mipmap.select_right);
                                }
                            } else {
                                imageView.setImageResource(R.mipmap.select_round);
                            }
                        }
                    } else {
                        //如果用户没有选
                        if (is_right) {
                            if (isExam) {
                                imageView.setImageResource(R.mipmap.select_round);
                            } else {
                                imageView.setImageResource(R.mipmap.select_right);
                            }

                        } else {
                            imageView.setImageResource(R.mipmap.select_round);
                        }
                    }


                    // The marker is added before the text, and the pair goes into this sub-view's
                    // own QuestionLinearLayout. That layout is freshly inflated per sub-item, so
                    // it needs no clearing.
                    linearLayout.addView(imageView);
                    linearLayout.addView(textView);
                    questionLinearLayout.addView(linearLayout);
                }
                // The sub-view is attached only after all its options are built.
                listenAfterSelectViewHolder.ScoreTotalLayout.addView(smallView);
            }

            //查看大图
            String orginAudioUrl = listenAfterSelectBean.orginAudioUrl;

            // The original-audio icon follows the same state rules as the read-text row: visible
            // only with a URL, and la_ba_bo_fang only while slot 0 is this position and slot 1 is
            // 0.
            if (!TextUtils.isEmpty(orginAudioUrl)) {
                listenAfterSelectViewHolder.mPlayOrginAudioImageView.setVisibility(View.VISIBLE);
                if (mCurrentPlayPosition[0] == position
                        && mCurrentPlayPosition[1] == 0) {
                    listenAfterSelectViewHolder.mPlayOrginAudioImageView.setImageResource(R.mipmap.la_ba_bo_fang);
                } else {
                    listenAfterSelectViewHolder.mPlayOrginAudioImageView.setImageResource(R.mipmap.la_ba_zan_ting);
                }
            } else {
                listenAfterSelectViewHolder.mPlayOrginAudioImageView.setVisibility(View.GONE);
            }

            // The captured position and URL go to detalOrginClick. An empty URL makes the tap do
            // nothing.
            listenAfterSelectViewHolder.mPlayOrginAudioImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(orginAudioUrl)) {
                        detalOrginClick(position, orginAudioUrl);
                    }
                }
            });
            // imageUrl may be empty or "null", but then mImageView is GONE and gets no taps.
            listenAfterSelectViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // lookBigPic receives the bind-time URL and position. With no
                    // ClickItemCallBack set, the tap does nothing.
                    if (clickItemCallBack != null) {
                        clickItemCallBack.lookBigPic(imageUrl, position);
                    }
                }
            });
        }
        // The response row shows a question title, optional image and content, the score, the
        // reference answers outside exam mode, and both audio buttons.
        if (holder instanceof ListenAfterResponseViewHolder) {
            ListenAfterResponseViewHolder listenAfterResponseViewHolder = (ListenAfterResponseViewHolder) holder;
            ListenResponseScoreBean listenResponseScoreBean = (ListenResponseScoreBean) mData.get(position).object;
            String title = listenResponseScoreBean.title;
            if (!TextUtils.isEmpty(title)) {
                listenAfterResponseViewHolder.mTypeTitleTextView.setVisibility(View.VISIBLE);
                listenAfterResponseViewHolder.mTypeTitleTextView.setText(title);
            } else {
                listenAfterResponseViewHolder.mTypeTitleTextView.setVisibility(View.GONE);
            }
            listenAfterResponseViewHolder.mSubTitleTextView.setText(listenResponseScoreBean.subtitle);
            //显示图片
            String imageUrl = listenResponseScoreBean.imageUrl;
            if (!TextUtils.isEmpty(imageUrl) && imageUrl != null && !"null".equals(imageUrl)) {
                listenAfterResponseViewHolder.mImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(imageUrl).into(listenAfterResponseViewHolder.mImageView);
            } else {
                listenAfterResponseViewHolder.mImageView.setVisibility(View.GONE);
            }
            // The score is shown exactly as stored on the bean.
            listenAfterResponseViewHolder.mScoreTextView.setText(listenResponseScoreBean.score);

            //显示文本
            String content = listenResponseScoreBean.content;
            // Content is hidden when it is empty, null or the string "null", and shown otherwise.
            if (!TextUtils.isEmpty(content) && content != null && !"null".equals(content)) {
                listenAfterResponseViewHolder.mContentTextView.setVisibility(View.VISIBLE);
                listenAfterResponseViewHolder.mContentTextView.setText(content);
            } else {
                listenAfterResponseViewHolder.mContentTextView.setVisibility(View.GONE);
            }

            //问题标题
            listenAfterResponseViewHolder.mQuestionTitleTextView.setText(listenResponseScoreBean.questionTitle);
            //答案
            listenAfterResponseViewHolder.mAnswerTotalLayout.removeAllViews();
            // In exam mode both the reference label and the answer list are hidden. The list was
            // still emptied on the line above, so a recycled holder starts without old answers
            // either way.
            if (isExam){
                listenAfterResponseViewHolder.mAnswerTotalLayout.setVisibility(View.GONE);
                listenAfterResponseViewHolder.mReferAnswerTextView.setVisibility(View.GONE);
            }else{
                listenAfterResponseViewHolder.mReferAnswerTextView.setVisibility(View.VISIBLE);
                listenAfterResponseViewHolder.mAnswerTotalLayout.setVisibility(View.VISIBLE);
                List<String> mAnswerList = listenResponseScoreBean.mAnswerList;
                // A null or empty answer list leaves the container visible but empty. Otherwise
                // each answer becomes one plain TextView coloured with R.color._000000, appended
                // in list order.
                if (mAnswerList != null && mAnswerList.size() > 0) {
                    for (int i = 0; i < mAnswerList.size(); i++) {
                        TextView textView = new TextView(context);
                        textView.setText(mAnswerList.get(i));
                        textView.setTextColor(context.getResources().getColor(R.color._000000));
                        listenAfterResponseViewHolder.mAnswerTotalLayout.addView(textView);
                    }
                }
            }
            //原声播放
            String orginAudioUrl = listenResponseScoreBean.orginAudioUrl;
            // The icon follows the same rules as the other rows: shown only with a URL, and
            // la_ba_bo_fang only while this row's original audio is current.
            if (!TextUtils.isEmpty(orginAudioUrl)) {
                listenAfterResponseViewHolder.mPlayOrginAudioImageView.setVisibility(View.VISIBLE);
                if (mCurrentPlayPosition[0] == position
                        && mCurrentPlayPosition[1] == 0) {
                    listenAfterResponseViewHolder.mPlayOrginAudioImageView.setImageResource(R.mipmap.la_ba_bo_fang);
                } else {
                    listenAfterResponseViewHolder.mPlayOrginAudioImageView.setImageResource(R.mipmap.la_ba_zan_ting);
                }
            } else {
                listenAfterResponseViewHolder.mPlayOrginAudioImageView.setVisibility(View.GONE);
            }

            listenAfterResponseViewHolder.mPlayOrginAudioImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL guard means a missing original URL never reaches detalOrginClick.
                    if (!TextUtils.isEmpty(orginAudioUrl)) {
                        detalOrginClick(position, orginAudioUrl);
                    }
                }
            });

            //自己录音播放
            String mineAudioUrl = listenResponseScoreBean.mineAudioUrl;
            // The own-recording button uses the same "weiluyin" handling and the same playing and
            // idle states as the read-text row.
            if ("weiluyin".equals(mineAudioUrl)) {
                listenAfterResponseViewHolder.mPlayMineAudioLayout.setClickable(false);
                listenAfterResponseViewHolder.mPlayMineAudioLayout.setEnabled(false);
                listenAfterResponseViewHolder.mPlayMineAudioTextView.setText("未录音");
                listenAfterResponseViewHolder.mPlayMineAudioLayout.setBackground(context.getResources().getDrawable(R.drawable.corn_5dp_25033cc));
            } else {
                listenAfterResponseViewHolder.mPlayMineAudioLayout.setClickable(true);
                listenAfterResponseViewHolder.mPlayMineAudioLayout.setEnabled(true);
                listenAfterResponseViewHolder.mPlayMineAudioLayout.setBackground(context.getResources().getDrawable(R.drawable.corns_5dp_0ad4cf));
                if (mCurrentPlayPosition[0] == position
                        && mCurrentPlayPosition[1] == 1) {
                    listenAfterResponseViewHolder.mPlayMineAudioTextView.setText("正在播放");
                    listenAfterResponseViewHolder.mPlayMineAudioImagView.setImageResource(R.mipmap.answer_zan_ting);
                } else {
                    listenAfterResponseViewHolder.mPlayMineAudioTextView.setText("播放录音");
                    listenAfterResponseViewHolder.mPlayMineAudioImagView.setImageResource(R.mipmap.answer_bo_fang);
                }
            }

            listenAfterResponseViewHolder.mPlayMineAudioLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // There is no guard here, so any mineAudioUrl, including null, reaches
                    // detalSudentClick.
                    detalSudentClick(position, mineAudioUrl);
                }
            });

            //查看大图
            listenAfterResponseViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // lookBigPic is only reachable while the image is visible, since a GONE view
                    // receives no taps.
                    if (clickItemCallBack != null) {
                        clickItemCallBack.lookBigPic(imageUrl, position);
                    }

                }
            });

        }
        // The record row shows the student's written answers, each with a right or wrong marker
        // and, outside exam mode, the correct text. It has only an original-audio button.
        if (holder instanceof ListenAfterRecordViewHolder) {
            ListenAfterRecordViewHolder listenAfterRecordViewHolder = (ListenAfterRecordViewHolder) holder;
            ListenRecordScoreBean listenRecordScoreBean = (ListenRecordScoreBean) mData.get(position).object;
            String title = listenRecordScoreBean.title;
            if (!TextUtils.isEmpty(title)) {
                listenAfterRecordViewHolder.mTypeTitleTextView.setVisibility(View.VISIBLE);
                listenAfterRecordViewHolder.mTypeTitleTextView.setText(title);
            } else {
                listenAfterRecordViewHolder.mTypeTitleTextView.setVisibility(View.GONE);
            }
            listenAfterRecordViewHolder.mSubTitleTextView.setText(listenRecordScoreBean.subtitle);
            //显示图片
            String imageUrl = listenRecordScoreBean.imageUrl;
            if (!TextUtils.isEmpty(imageUrl) && imageUrl != null && !"null".equals(imageUrl)) {
                listenAfterRecordViewHolder.mImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(imageUrl).into(listenAfterRecordViewHolder.mImageView);
            } else {
                listenAfterRecordViewHolder.mImageView.setVisibility(View.GONE);
            }

            //显示文本
            String content = listenRecordScoreBean.content;
            if (!TextUtils.isEmpty(content) && content != null && !"null".equals(content)) {
                listenAfterRecordViewHolder.mContentTextView.setVisibility(View.VISIBLE);
                listenAfterRecordViewHolder.mContentTextView.setText(content);
            } else {
                listenAfterRecordViewHolder.mContentTextView.setVisibility(View.GONE);
            }

            // The score is shown as stored on the bean.
            listenAfterRecordViewHolder.ScoreTextView.setText(listenRecordScoreBean.score);
            //答案
            List<ListenResultRecordItem> mResultData = listenRecordScoreBean.mResultData;
            // mResultData is read without a null check. The container is cleared because the
            // holder may be recycled from another record row.
            listenAfterRecordViewHolder.mAnswerTotalLayout.removeAllViews();
            for (int i = 0; i < mResultData.size(); i++) {
                ListenResultRecordItem listenResultRecordItem = mResultData.get(i);
                // Each result inflates its own listen_record_ans view with a null parent. The
                // marker is loaded through Glide from select_right when isRight and select_error
                // otherwise.
                View recordView = LayoutInflater.from(context).inflate(R.layout.listen_record_ans, null);
                ImageView rightOrErrorImagView = recordView.findViewById(R.id.RightOrErrorImagView);
                TextView userAnswerTextView = recordView.findViewById(R.id.UserAnswerTextView);
                TextView rightAnswerTextView = recordView.findViewById(R.id.RightAnswerTextView);
                if (listenResultRecordItem.isRight) {
                    Glide.with(context).load(R.mipmap.select_right).into(rightOrErrorImagView);
                } else {
                    Glide.with(context).load(R.mipmap.select_error).into(rightOrErrorImagView);
                }
                userAnswerTextView.setText(listenResultRecordItem.userContent);
                // Exam mode hides only the correct answer. The student's answer and the marker
                // stay visible.
                if (isExam){
                    rightAnswerTextView.setVisibility(View.GONE);
                }else{
                    rightAnswerTextView.setVisibility(View.VISIBLE);
                    rightAnswerTextView.setText(listenResultRecordItem.rightContent);
                }
                listenAfterRecordViewHolder.mAnswerTotalLayout.addView(recordView);
            }
            //查看大图
            listenAfterRecordViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickItemCallBack != null) {
                        clickItemCallBack.lookBigPic(imageUrl, position);
                    }

                }
            });

            //原声播放
            String orginAudioUrl = listenRecordScoreBean.orginAudioUrl;
            if (!TextUtils.isEmpty(orginAudioUrl)) {
                listenAfterRecordViewHolder.mPlayOrginAudioImageView.setVisibility(View.VISIBLE);
                if (mCurrentPlayPosition[0] == position
                        && mCurrentPlayPosition[1] == 0) {
                    listenAfterRecordViewHolder.mPlayOrginAudioImageView.setImageResource(R.mipmap.la_ba_bo_fang);
                } else {
                    listenAfterRecordViewHolder.mPlayOrginAudioImageView.setImageResource(R.mipmap.la_ba_zan_ting);
                }
            } else {
                listenAfterRecordViewHolder.mPlayOrginAudioImageView.setVisibility(View.GONE);
            }

            // Unlike the other rows, this listener also requires a ClickItemCallBack before
            // calling detalOrginClick. Without one, even the same-audio reset through
            // ClickSameAudioCallBack is skipped for this row.
            listenAfterRecordViewHolder.mPlayOrginAudioImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickItemCallBack != null) {
                        if (!TextUtils.isEmpty(orginAudioUrl)) {
                            detalOrginClick(position, orginAudioUrl);
                        }
                    }

                }
            });


        }
        // The told-other row shows an optional image, the score, content and reference label
        // outside exam mode, and both audio buttons.
        if (holder instanceof ListenAfterToldOtherViewHolder) {
            ListenAfterToldOtherViewHolder listenAfterToldOtherViewHolder = (ListenAfterToldOtherViewHolder) holder;
            ListenToldOtherScoreBean listenToldOtherScoreBean = (ListenToldOtherScoreBean) mData.get(position).object;
            String title = listenToldOtherScoreBean.title;
            if (!TextUtils.isEmpty(title)) {
                listenAfterToldOtherViewHolder.mTypeTitleTextView.setVisibility(View.VISIBLE);
                listenAfterToldOtherViewHolder.mTypeTitleTextView.setText(title);
            } else {
                listenAfterToldOtherViewHolder.mTypeTitleTextView.setVisibility(View.GONE);
            }
            listenAfterToldOtherViewHolder.mSubTitleTextView.setText(listenToldOtherScoreBean.subtitle);
            //显示图片
            String imageUrl = listenToldOtherScoreBean.imageUrl;
            if (!TextUtils.isEmpty(imageUrl) && imageUrl != null && !"null".equals(imageUrl)) {
                listenAfterToldOtherViewHolder.mImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(imageUrl).into(listenAfterToldOtherViewHolder.mImageView);
            } else {
                listenAfterToldOtherViewHolder.mImageView.setVisibility(View.GONE);
            }

            String content = listenToldOtherScoreBean.content;
            // Exam mode hides both the reference label and the content. Outside exam mode the
            // label always shows, and the content shows only when it is non-empty and not "null".
            if (isExam){
                listenAfterToldOtherViewHolder.mReferAnswerTextView.setVisibility(View.GONE);
                listenAfterToldOtherViewHolder.mContentTextView.setVisibility(View.GONE);
            }else{
                listenAfterToldOtherViewHolder.mReferAnswerTextView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(content) && content != null && !"null".equals(content)) {
                    listenAfterToldOtherViewHolder.mContentTextView.setVisibility(View.VISIBLE);
                    listenAfterToldOtherViewHolder.mContentTextView.setText(content);
                } else {
                    listenAfterToldOtherViewHolder.mContentTextView.setVisibility(View.GONE);
                }
            }

            // The score is displayed as stored.
            listenAfterToldOtherViewHolder.ScoreTextView.setText(listenToldOtherScoreBean.score);

            //原声播放
            String orginAudioUrl = listenToldOtherScoreBean.orginAudioUrl;
            // The original-audio icon shows only with a URL, and la_ba_bo_fang only while slot 0
            // is this position and slot 1 is 0.
            if (!TextUtils.isEmpty(orginAudioUrl)) {
                listenAfterToldOtherViewHolder.mPlayOrginAudioImageView.setVisibility(View.VISIBLE);
                if (mCurrentPlayPosition[0] == position
                        && mCurrentPlayPosition[1] == 0) {
                    listenAfterToldOtherViewHolder.mPlayOrginAudioImageView.setImageResource(R.mipmap.la_ba_bo_fang);
                } else {
                    listenAfterToldOtherViewHolder.mPlayOrginAudioImageView.setImageResource(R.mipmap.la_ba_zan_ting);
                }
            } else {
                listenAfterToldOtherViewHolder.mPlayOrginAudioImageView.setVisibility(View.GONE);
            }

            listenAfterToldOtherViewHolder.mPlayOrginAudioImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(orginAudioUrl)) {
                        detalOrginClick(position, orginAudioUrl);
                    }

                }
            });

            //自己录音播放
            String mineAudioUrl = listenToldOtherScoreBean.mineAudioUrl;
            // "weiluyin" disables the button exactly as in the read-text row. Any other value
            // re-enables it and shows the playing or idle state from slots 0 and 1.
            if ("weiluyin".equals(mineAudioUrl)) {
                listenAfterToldOtherViewHolder.mPlayMineAudioLayout.setClickable(false);
                listenAfterToldOtherViewHolder.mPlayMineAudioLayout.setEnabled(false);
                listenAfterToldOtherViewHolder.mPlayMineAudioTextView.setText("未录音");
                listenAfterToldOtherViewHolder.mPlayMineAudioLayout.setBackground(context.getResources().getDrawable(R.drawable.corn_5dp_25033cc));
            } else {
                listenAfterToldOtherViewHolder.mPlayMineAudioLayout.setClickable(true);
                listenAfterToldOtherViewHolder.mPlayMineAudioLayout.setEnabled(true);
                listenAfterToldOtherViewHolder.mPlayMineAudioLayout.setBackground(context.getResources().getDrawable(R.drawable.corns_5dp_0ad4cf));
                if (mCurrentPlayPosition[0] == position
                        && mCurrentPlayPosition[1] == 1) {
                    listenAfterToldOtherViewHolder.mPlayMineAudioTextView.setText("正在播放");
                    listenAfterToldOtherViewHolder.mPlayMineAudioImagView.setImageResource(R.mipmap.answer_zan_ting);
                } else {
                    listenAfterToldOtherViewHolder.mPlayMineAudioTextView.setText("播放录音");
                    listenAfterToldOtherViewHolder.mPlayMineAudioImagView.setImageResource(R.mipmap.answer_bo_fang);
                }
            }

            listenAfterToldOtherViewHolder.mPlayMineAudioLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Here the own-recording tap is ignored unless a ClickItemCallBack is set,
                    // including the same-audio reset case that would otherwise use
                    // ClickSameAudioCallBack.
                    if (clickItemCallBack != null) {
                        detalSudentClick(position, mineAudioUrl);
                    }

                }
            });

            //查看大图
            listenAfterToldOtherViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickItemCallBack != null) {
                        // The big-picture request carries this bind's image URL and position.
                        clickItemCallBack.lookBigPic(imageUrl, position);
                    }

                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never calls getItemViewType or
        // onBindViewHolder for it.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Known codes are returned unchanged. Any other value falls to super.getItemViewType,
        // which returns 0, and onCreateViewHolder has no case for 0.
        int type = mData.get(position).viewType;

        switch (type) {
            case LISTEN_AFTER_RECORD:
                return LISTEN_AFTER_RECORD;
            case LISTEN_AFTER_SELECT:
                return LISTEN_AFTER_SELECT;
            case LISTEN_AFTER_TOLD_OTHER:
                return LISTEN_AFTER_TOLD_OTHER;
            case LISTEN_AFTER_RESPONSE:
                return LISTEN_AFTER_RESPONSE;
            case READ_TEXT:
                return READ_TEXT;
            default:
                return super.getItemViewType(position);
        }
    }


    /**
     * This holder is for the select row. ButterKnife.bind in the constructor fills these fields
     * from item_listen_after_select through the matching ViewBinding class, which throws if an id
     * is missing.
     */
    public static class ListenAfterSelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTypeTitleTextView)
        TextView mTypeTitleTextView;

        @BindView(R.id.mSubTitleTextView)
        TextView mSubTitleTextView;

        /**
         * The container holds one sub-view per question. It is rebuilt from scratch on every bind.
         */
        @BindView(R.id.ScoreTotalLayout)
        LinearLayout ScoreTotalLayout;

        @BindView(R.id.mImageView)
        ImageView mImageView;

        @BindView(R.id.mContentTextView)
        TextView mContentTextView;

        @BindView(R.id.mPlayOrginAudioImageView)
        ImageView mPlayOrginAudioImageView;

        public ListenAfterSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * This holder is for the response row and is bound from item_listen_after_response.
     */
    public static class ListenAfterResponseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTypeTitleTextView)
        TextView mTypeTitleTextView;

        @BindView(R.id.mSubTitleTextView)
        TextView mSubTitleTextView;

        @BindView(R.id.mImageView)
        ImageView mImageView;

        /**
         * The field is annotated with R.id.ScoreTextView even though it is named mScoreTextView.
         */
        @BindView(R.id.ScoreTextView)
        TextView mScoreTextView;

        @BindView(R.id.mContentTextView)
        TextView mContentTextView;

        @BindView(R.id.QuestionTitleTextView)
        TextView mQuestionTitleTextView;

        /**
         * This container receives one TextView per reference answer outside exam mode, and is
         * emptied on every bind.
         */
        @BindView(R.id.mAnswerTotalLayout)
        LinearLayout mAnswerTotalLayout;

        @BindView(R.id.mPlayMineAudioImagView)
        ImageView mPlayMineAudioImagView;

        @BindView(R.id.mPlayMineAudioTextView)
        TextView mPlayMineAudioTextView;

        @BindView(R.id.mPlayMineAudioLayout)
        LinearLayout mPlayMineAudioLayout;

        @BindView(R.id.mPlayOrginAudioImageView)
        ImageView mPlayOrginAudioImageView;

        @BindView(R.id.mReferAnswerTextView)
        TextView mReferAnswerTextView;


        public ListenAfterResponseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This holder is for the record row, bound from item_listen_after_record. It has an
     * original-audio button but no own-recording button.
     */
    public static class ListenAfterRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTypeTitleTextView)
        TextView mTypeTitleTextView;

        @BindView(R.id.mSubTitleTextView)
        TextView mSubTitleTextView;

        @BindView(R.id.mImageView)
        ImageView mImageView;

        @BindView(R.id.ScoreTextView)
        TextView ScoreTextView;

        @BindView(R.id.mContentTextView)
        TextView mContentTextView;

        /**
         * This container is refilled with one listen_record_ans view per result on every bind.
         */
        @BindView(R.id.mAnswerTotalLayout)
        LinearLayout mAnswerTotalLayout;

        @BindView(R.id.mPlayOrginAudioImageView)
        ImageView mPlayOrginAudioImageView;

        public ListenAfterRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This holder is for the told-other row and is bound from item_listen_after_told_other.
     */
    public static class ListenAfterToldOtherViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTypeTitleTextView)
        TextView mTypeTitleTextView;

        @BindView(R.id.mSubTitleTextView)
        TextView mSubTitleTextView;

        @BindView(R.id.mImageView)
        ImageView mImageView;

        @BindView(R.id.ScoreTextView)
        TextView ScoreTextView;

        @BindView(R.id.mContentTextView)
        TextView mContentTextView;

        @BindView(R.id.mPlayMineAudioImagView)
        ImageView mPlayMineAudioImagView;

        @BindView(R.id.mPlayMineAudioTextView)
        TextView mPlayMineAudioTextView;

        /**
         * The layout is the clickable own-recording button. The adapter toggles its enabled state
         * and background for the "weiluyin" case.
         */
        @BindView(R.id.mPlayMineAudioLayout)
        LinearLayout mPlayMineAudioLayout;

        @BindView(R.id.mPlayOrginAudioImageView)
        ImageView mPlayOrginAudioImageView;

        @BindView(R.id.mReferAnswerTextView)
        TextView mReferAnswerTextView;

        public ListenAfterToldOtherViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This holder is for the read-text row and is bound from read_text_score_layout.
     */
    public static class ReadTextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mTypeTitleTextView)
        TextView mTypeTitleTextView;

        /**
         * It is bound to R.id.mScoreTextView, a different id from the ScoreTextView the other
         * score rows use.
         */
        @BindView(R.id.mScoreTextView)
        TextView mScoreTextView;

        @BindView(R.id.mPronTextView)
        TextView mPronTextView;

        @BindView(R.id.mIntegrityTextView)
        TextView mIntegrityTextView;

        @BindView(R.id.mFluencyTextView)
        TextView mFluencyTextView;

        @BindView(R.id.mContentTextView)
        TextView mContentTextView;

        @BindView(R.id.mPlayMineAudioImagView)
        ImageView mPlayMineAudioImagView;

        @BindView(R.id.mPlayMineAudioTextView)
        TextView mPlayMineAudioTextView;

        @BindView(R.id.mPlayMineAudioLayout)
        LinearLayout mPlayMineAudioLayout;

        @BindView(R.id.mPlayOrginAudioImageView)
        ImageView mPlayOrginAudioImageView;


        public ReadTextViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This public field can also be set through setClickItemCallBack. While it is null, play and
     * big-picture taps do nothing; only the same-audio reset can still fire, and only in the rows
     * that do not check this field first.
     */
    public ClickItemCallBack clickItemCallBack;

    public interface ClickItemCallBack {
        void lookBigPic(String url, int position);

        /**
         * playSound receives either the original or the student URL. The adapter marks that audio
         * as current right after the call, whatever the host does with it.
         */
        void playSound(String url, int position);
    }

    /**
     * This callback is consulted when the tapped audio is already the current one. In that case it
     * is called instead of playSound.
     */
    public ClickSameAudioCallBack clickSameAudioCallBack;

    public interface ClickSameAudioCallBack {
        /**
         * The adapter leaves mCurrentPlayPosition unchanged when it calls this. The icons keep
         * showing the audio as playing until setCurrentPlayPosition moves the state.
         */
        void resetAduio(int position);
    }

    /**
     * This sets exam mode and rebinds every row. true hides reference answers, correct-answer text
     * and unchosen correct-option markers.
     */
    public void isHideAnswer(boolean isExam) {
        this.isExam = isExam;
        notifyDataSetChanged();
    }

    /**
     * This handles a tap on a row's own-recording button. For example, with state {3, 1}, a tap on
     * row 3 calls resetAduio(3) and returns. With state {3, 0} the same tap calls playSound and
     * the state becomes {3, 1}.
     */
    private void detalSudentClick(int position, String mineAudioUrl) {
        if (mCurrentPlayPosition[0] == position
                && mCurrentPlayPosition[1] == 1) {
            // Without a ClickSameAudioCallBack, a repeated tap falls through and asks playSound to
            // play the same recording again.
            if (clickSameAudioCallBack != null) {
                clickSameAudioCallBack.resetAduio(position);
                return;
            }
        }
        if (clickItemCallBack != null) {
            clickItemCallBack.playSound(mineAudioUrl, position);
            // The state is updated only when a ClickItemCallBack exists, so with no callback the
            // tap changes nothing.
            setCurrentPlayPosition(position, 1);
        }
    }

    /**
     * This mirrors detalSudentClick for the original audio and uses 0 in slot 1. Tapping the
     * original audio of the row whose recording is current therefore switches to the original
     * rather than resetting.
     */
    private void detalOrginClick(int position, String orginAudioUrl) {
        if (mCurrentPlayPosition[0] == position
                && mCurrentPlayPosition[1] == 0) {
            if (clickSameAudioCallBack != null) {
                clickSameAudioCallBack.resetAduio(position);
                return;
            }
        }
        if (clickItemCallBack != null) {
            // The state is set to (position, 0) only after playSound has been called.
            clickItemCallBack.playSound(orginAudioUrl, position);
            setCurrentPlayPosition(position, 0);
        }
    }

    /**
     * The two slots hold the row position and which audio is current: 0 for the original, 1 for
     * the student's recording. The initial {-1, -1} matches no row, and so does any position of
     * -1, so every icon shows idle. notifyDataSetChanged rebinds every row, not just the two that
     * change.
     */
    public void setCurrentPlayPosition(int position, int type) {
        mCurrentPlayPosition[0] = position;
        mCurrentPlayPosition[1] = type;
        notifyDataSetChanged();
    }

    /**
     * The callback is stored as given; passing null turns off play and big-picture handling.
     */
    public void setClickItemCallBack(ClickItemCallBack clickItemCallBack) {
        this.clickItemCallBack = clickItemCallBack;
    }

    /**
     * Passing null makes a repeated tap on the current audio call playSound again instead of
     * resetAduio.
     */
    public void setClickSameAudioCallBack(ClickSameAudioCallBack clickSameAudioCallBack) {
        this.clickSameAudioCallBack = clickSameAudioCallBack;
    }


}
