/*
 * Connects a StudentScoreActivity to its layout through the ButterKnife Unbinder contract. The
 * constructor looks up each view by resource id under a root view, stores it in the activity's
 * fields and attaches click listeners, and unbind undoes all of it. Seven clickable views forward
 * their clicks to the activity's single onViewClicked method. Three of them are also stored in
 * activity fields, while four are kept only here. The binding holds the activity and those
 * clickable views until unbind runs, and it can be unbound only once.
 */
package com.ralviro.teacher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.havscrollview.CustomHorizontalScrollView;
import com.example.havscrollview.MyRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.tencent.smtt.sdk.WebView;
import com.ralviro.teacher.R;

public class StudentScoreActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private StudentScoreActivity target;

  /**
   * Clickable view kept only so unbind can remove its listener; the six fields below play the same
   * role for their views.
   */
  private View returnBackClick;

  private View shareTextViewClick;

  private View mInfoLayoutClick;

  private View backLayoutClick;

  private View selectAllLayoutClick;

  private View sureViewClick;

  private View copyUnCompleteTextClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public StudentScoreActivity_ViewBinding(StudentScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the field or
   * method from the description string, when the id is absent under source; castView and
   * findRequiredViewAsType also throw when the view has another class. A layout change that drops
   * or retypes any of these ids therefore makes construction fail at once instead of leaving a
   * null field.
   */
  public StudentScoreActivity_ViewBinding(final StudentScoreActivity target, View source) {
    this.target = target;

    target.activityTittle = Utils.findRequiredViewAsType(source, R.id.activity_tittle, "field 'activityTittle'", TextView.class);
    // One local is reused for every clickable view, in the same order each time: look it up, cast
    // it into its field, remember it in a listener field, then give it a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onViewClicked'");
    target.returnBack = Utils.castView(view, R.id.return_back, "field 'returnBack'", TextView.class);
    returnBackClick = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // runs its re-enable step, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked has to tell the seven
        // sources apart from that view.
        target.onViewClicked(p0);
      }
    });
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'selectAll'", ImageView.class);
    target.bottomSelection = Utils.findRequiredViewAsType(source, R.id.bottom_selection, "field 'bottomSelection'", RelativeLayout.class);
    target.selectHead = Utils.findRequiredViewAsType(source, R.id.select_head, "field 'selectHead'", ImageView.class);
    target.tabLayoutView = Utils.findRequiredViewAsType(source, R.id.tab_layout_view, "field 'tabLayoutView'", TabLayout.class);
    // The field type is the WebView from com.tencent.smtt.sdk, not the platform one, so the layout
    // must declare that class at web_view_score or the typed lookup throws.
    target.webViewScore = Utils.findRequiredViewAsType(source, R.id.web_view_score, "field 'webViewScore'", WebView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.rvTittleRecycler = Utils.findRequiredViewAsType(source, R.id.rv_tittle_recycler, "field 'rvTittleRecycler'", MyRecyclerView.class);
    target.horTittleScrollview = Utils.findRequiredViewAsType(source, R.id.hor_tittle_scrollview, "field 'horTittleScrollview'", CustomHorizontalScrollView.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", RecyclerView.class);
    target.tvLeftUsername = Utils.findRequiredViewAsType(source, R.id.tv_left_username, "field 'tvLeftUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_textView, "field 'shareTextView' and method 'onViewClicked'");
    target.shareTextView = Utils.castView(view, R.id.share_textView, "field 'shareTextView'", TextView.class);
    shareTextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHomeworkName = Utils.findRequiredViewAsType(source, R.id.mHomeworkName, "field 'mHomeworkName'", TextView.class);
    target.mClassNameTextView = Utils.findRequiredViewAsType(source, R.id.mClassNameTextView, "field 'mClassNameTextView'", TextView.class);
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.mStatusTextView, "field 'mStatusTextView'", TextView.class);
    target.mMoudleTextView = Utils.findRequiredViewAsType(source, R.id.mMoudleTextView, "field 'mMoudleTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.mTimeTextView, "field 'mTimeTextView'", TextView.class);
    target.mRepeatTrainTextView = Utils.findRequiredViewAsType(source, R.id.mRepeatTrainTextView, "field 'mRepeatTrainTextView'", TextView.class);
    target.mHandleSumbit = Utils.findRequiredViewAsType(source, R.id.mHandleSumbit, "field 'mHandleSumbit'", TextView.class);
    target.mEndTimeTextView = Utils.findRequiredViewAsType(source, R.id.mEndTimeTextView, "field 'mEndTimeTextView'", TextView.class);
    target.mScoreRateTextView = Utils.findRequiredViewAsType(source, R.id.mScoreRateTextView, "field 'mScoreRateTextView'", TextView.class);
    target.mCompletionRateTextView = Utils.findRequiredViewAsType(source, R.id.mCompletionRateTextView, "field 'mCompletionRateTextView'", TextView.class);
    target.mAverageCompletionTimeTextView = Utils.findRequiredViewAsType(source, R.id.mAverageCompletionTimeTextView, "field 'mAverageCompletionTimeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mInfoLayout, "field 'mInfoLayout' and method 'onViewClicked'");
    target.mInfoLayout = Utils.castView(view, R.id.mInfoLayout, "field 'mInfoLayout'", LinearLayout.class);
    mInfoLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id here is row while the field is mRowTextView; the description string names the field,
    // so a failure message points at mRowTextView.
    target.mRowTextView = Utils.findRequiredViewAsType(source, R.id.row, "field 'mRowTextView'", TextView.class);
    target.mCallHomework = Utils.findRequiredViewAsType(source, R.id.call_homework, "field 'mCallHomework'", TextView.class);
    // back_layout, select_all_layout, sure_view and copy_un_complete_text fill no activity field;
    // they are reachable only through the listener fields, so that unbind can detach them.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onViewClicked'");
    backLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all_layout, "method 'onViewClicked'");
    selectAllLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_view, "method 'onViewClicked'");
    sureViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_un_complete_text, "method 'onViewClicked'");
    copyUnCompleteTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTittle = null;
    target.returnBack = null;
    target.selectAll = null;
    target.bottomSelection = null;
    target.selectHead = null;
    target.tabLayoutView = null;
    target.webViewScore = null;
    target.contentLayout = null;
    target.rvTittleRecycler = null;
    target.horTittleScrollview = null;
    target.listLayout = null;
    target.tvLeftUsername = null;
    target.shareTextView = null;
    target.mHomeworkName = null;
    target.mClassNameTextView = null;
    target.mStatusTextView = null;
    target.mMoudleTextView = null;
    target.mTimeTextView = null;
    target.mRepeatTrainTextView = null;
    target.mHandleSumbit = null;
    target.mEndTimeTextView = null;
    target.mScoreRateTextView = null;
    target.mCompletionRateTextView = null;
    target.mAverageCompletionTimeTextView = null;
    target.mInfoLayout = null;
    target.mRowTextView = null;
    target.mCallHomework = null;

    // Each listener captured the final target parameter, so leaving it attached would keep the
    // activity reachable from the view tree even after the fields above are cleared.
    returnBackClick.setOnClickListener(null);
    returnBackClick = null;
    shareTextViewClick.setOnClickListener(null);
    shareTextViewClick = null;
    mInfoLayoutClick.setOnClickListener(null);
    mInfoLayoutClick = null;
    backLayoutClick.setOnClickListener(null);
    backLayoutClick = null;
    selectAllLayoutClick.setOnClickListener(null);
    selectAllLayoutClick = null;
    sureViewClick.setOnClickListener(null);
    sureViewClick = null;
    copyUnCompleteTextClick.setOnClickListener(null);
    copyUnCompleteTextClick = null;
  }
}
