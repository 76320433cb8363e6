/*
 * Shows the teacher's classes in a RecyclerView and keeps them in step with the server. Each time
 * the fragment resumes or is shown again, getClassList empties mDataList, fetches the class list
 * and refills it, and also records the level later passed to the create-class screen. A row tap
 * opens WebActivity for that class. The join button opens ShareStudentOrParentDialog, whose two
 * callbacks call shareToWeChat with the student or parent texts of the same class. The delete and
 * lock requests both end by calling getClassList, which relies on mDataList and classListAdapter
 * and so needs initView to have created them.
 */
package com.ralviro.teacher.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mob.MobSDK;
import com.rxjava.rxlife.RxLife;
import com.ralviro.teacher.R;
import com.ralviro.teacher.activity.WebActivity;
import com.ralviro.teacher.activity.login.CreateClassActivity;
import com.ralviro.teacher.adapter.ClassManagerNewListAdapter;
import com.ralviro.teacher.base.BaseFragment;
import com.ralviro.teacher.bean.class_manager.ClassManagerListData;
import com.ralviro.teacher.bean.class_manager.Class_list;
import com.ralviro.teacher.dialog.CommonUseDialog;
import com.ralviro.teacher.dialog.LoaddingDialog;
import com.ralviro.teacher.dialog.ShareStudentOrParentDialog;
import com.ralviro.teacher.http.NetClient;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.util.AppConstant;
import com.ralviro.teacher.util.JsonUtils;
import com.ralviro.teacher.util.SetAndGetValue;
import com.ralviro.teacher.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class ClassManagerFragment extends BaseFragment{
    @BindView(R.id.list_class)
    RecyclerView mRecycleView;
    Unbinder unbinder;

    /**
     * Created once in initView and handed to the adapter. Every later update changes this instance
     * with clear/addAll and then calls notifyDataSetChanged, and row clicks index into it by
     * adapter position.
     */
    private List<Class_list> mDataList;//賦值給班級列表
    private CommonUseDialog commonUseDialog;
    /**
     * Request code for CreateClassActivity in onViewClicked. No onActivityResult here reads it, so
     * the list is refreshed after a class is created by the reload in onResume.
     */
    private final int ADD_CLASS = 10001;
    private final int DELETE_CLASS = 10002;
    /**
     * Read by clockOrUnclockClass both to pick the messages and as the status value sent. True
     * gives the unlocking texts and sends status true.
     */
    private boolean isClock;
    private int currentClockPosition = -1;
    private SetAndGetValue setAndGetValue;
    private ShareStudentOrParentDialog shareDialog;
    private ClassManagerNewListAdapter classListAdapter;
    /**
     * Passed to CreateClassActivity. It is null until the first successful list response, then
     * holds the first server level, otherwise the saved local level, otherwise the empty string.
     */
    private String level;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Binds mRecycleView and the add_class click to this fragment's view. The returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        mDataList = new ArrayList<>();
        commonUseDialog = new CommonUseDialog(getActivity());
        setAndGetValue = new SetAndGetValue(getActivity());
        shareDialog = new ShareStudentOrParentDialog(getActivity());
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the same list that getClassList later clears and refills.
        classListAdapter = new ClassManagerNewListAdapter(getContext(),mDataList);
        mRecycleView.setAdapter(classListAdapter);

        // Both share targets go through shareToWeChat. The item each callback receives is the
        // Class_list handed to setParentData in addJoin below.
        shareDialog.setClickCallBack(new ShareStudentOrParentDialog.ClickCallBack() {
            @Override
            public void shareStudent(Class_list item) {
                shareToWeChat(true,item);
            }

            @Override
            public void shareParent(Class_list item) {
                shareToWeChat(false,item);
            }
        });

        classListAdapter.setOnClickListener(new ClassManagerNewListAdapter.OnClickListener() {
            @Override
            public void onCLick(int position) {
                // The position indexes mDataList, the list the adapter renders, so the class whose
                // id, grade and name are sent is the row that was tapped.
                Class_list class_list = mDataList.get(position);
                Intent intent = new Intent(getContext(),WebActivity.class);
                intent.putExtra("class_id",class_list.getClass_id());
                intent.putExtra("grade_name",class_list.getGrade_name());
                intent.putExtra("class_name",class_list.getClass_name());
                startActivity(intent);
            }

            @Override
            public void addJoin(Class_list class_list) {
                shareDialog.setParentData(class_list);
                shareDialog.show();
            }
        });
    }




    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 分享到微信
     * @param isShareStudent true 分享给学生，false 分享给家长
     * @param classList 要分享的班级
     */
    private void shareToWeChat(boolean isShareStudent, Class_list classList) {
        // All four values come from the class itself. The flag only chooses between its class_*
        // (student) fields and its parent_* fields.
        String imgUrl = "";
        String title = "";
        String content = "";
        String linkUrl = "";
        if(isShareStudent){
            imgUrl = classList.getClass_img_url();
            title = classList.getClass_text1();
            content = classList.getClass_text2();
            linkUrl = classList.getClass_url();
        }else{
            imgUrl = classList.getParent_img_url();
            title = classList.getParent_text1();
            content = classList.getParent_text2();
            linkUrl = classList.getParent_url();
        }
        // The thumbnail is the app logo decoded from resources, whichever audience is chosen.
        Bitmap thumb = BitmapFactory.decodeResource(this.getResources(),R.mipmap.app_logo);
        OnekeyShare oks = new OnekeyShare();

        oks.setTitle(title);
        oks.setText(content);
        oks.setImageData(thumb);
        oks.setUrl(linkUrl);

        // 启动分享界面
        oks.show(MobSDK.getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, mRecycleView is null and the add_class listener is removed.
        // commonUseDialog is dismissed here so it does not stay up past the view.
        unbinder.unbind();
        commonUseDialog.dismiss();
    }



    @OnClick(R.id.add_class)
    public void onViewClicked() {
        // level is still null if getClassList has not yet succeeded, so an early tap sends a null
        // extra.
        Intent intent = new Intent(getContext(), CreateClassActivity.class);
        intent.putExtra("level",this.level);
        intent.putExtra("isFromFragment",true);
        startActivityForResult(intent,ADD_CLASS);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class_manager;
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d("xt::--","-----ClassManagerFragment----onResume");
        // Reloads on every resume, including the return from CreateClassActivity or WebActivity,
        // so changes made there show up.
        getClassList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("xt::--","-----ClassManagerFragment-----onHiddenChanged----hidden="+hidden);
        // When the fragment is shown again the list is reloaded. When it is hidden, the shared
        // loading dialog is closed instead.
        if(!hidden){
            getClassList();
        }else {
            LoaddingDialog.closeDialog();
        }
    }

    /**
     * Sends class_id as a string to the DELETE_CLASS endpoint with the inherited authorization.
     * Both callbacks close the loading dialog, and only a response goes on to updateDeleteClassUI.
     */
    private void deleteGrade(int class_id) {
        Map<String,String> map = new HashMap<>();
        map.put("class_id",String.valueOf(class_id));
        NetClient.getNetClient().getData(map, getActivity(), new NetClient.MyCallBack() {
            @Override
            public void onFailure(int code) {
                LoaddingDialog.closeDialog();
            }

            @Override
            public void onResponse(String result) {
                LoaddingDialog.closeDialog();
                updateDeleteClassUI(result);
            }
        }, NetWorkModle.DELETE_CLASS,authorization);
    }

    private void updateDeleteClassUI(String result) {
        // code is compared as text, so a numeric 200 and the string "200" both match. For example,
        // {"code":200} reloads the list, while {"code":400,"errors":"x"} shows "x"; a missing
        // errors value shows "null".
        Map<String, Object> map = (Map<String, Object>) JsonUtils.jsonParse(result);
        String code = String.valueOf( map.get("code"));
        if(code.equals("200")){
            ToastUtil.showToast("删除成功！");
            getClassList();
        }else{
            ToastUtil.showToast(String.valueOf(map.get("errors")));
        }
    }

    private void getClassList() {
        // The list stays empty until the response arrives, which clears it again before addAll,
        // so two overlapping reloads do not list every class twice.
        mDataList.clear();
        classListAdapter.notifyDataSetChanged();
        // The loading dialog is opened only while visible. The success path closes it either way.
        if(isVisible()){
            LoaddingDialog.createLoadingDialog(getActivity(),"正在加载");
        }
        RxHttp.get(NetWorkModle.CLASS_LIST)
                .asString()
                .as(RxLife.asOnMain(getActivity()))
                .subscribe(s -> {
                    LoaddingDialog.closeDialog();
                    // fastjson maps the body into ClassManagerListData. Only code 200 touches the
                    // list, so a server error leaves the list emptied and shows the errors text.
                    ClassManagerListData classManagerListData = JSON.parseObject(s, ClassManagerListData.class);
                    if (classManagerListData.getCode() == 200) {
                        List<Class_list> class_list = classManagerListData.getData().getClass_list();
                        mDataList.clear();
                        mDataList.addAll(class_list);
                        classListAdapter.notifyDataSetChanged();
                        // 没有返回级别时使用本地保存的级别
                        List level_list = classManagerListData.getData().getLevel_list();
                        Log.i("classManager","level_list==="+level_list);
                        // For example, level_list [3, 5] gives level "3". An empty or absent list
                        // falls back to SetAndGetValue, and a saved value that is empty or the
                        // text "null" becomes "".
                        if(null != level_list && level_list.size()>0){
                            this.level = String.valueOf(level_list.get(0));
                        }else{
                            this.level = setAndGetValue.getLevel();
                            if(TextUtils.isEmpty(level)||null==level||"null".equals(level)){
                                this.level = "";
                            }
                        }
                    }else {
                        Toast.makeText(getActivity(), classManagerListData.getErrors(), Toast.LENGTH_SHORT).show();
                    }
                }, ClassManagerGetClassErrorHandler.INSTANCE);

    }

    /**
     * Being static, it uses no fragment state: it only closes the shared loading dialog and shows
     * the error message as a toast.
     */
    static void onGetClassListError(ErrorInfo it) {
        LoaddingDialog.closeDialog();
        ToastUtil.showToast(it.getErrorMsg());
    }

    /**
     * 锁定班级和解锁班级
     * @param class_id
     */
    private void clockOrUnclockClass(int class_id) {
        // The loading message follows isClock: true shows the unlocking text, false the locking
        // text. The success toasts below use the same split.
        if(isClock){
            LoaddingDialog.createLoadingDialog(getActivity(),"正在解锁班级");
        }else{
            LoaddingDialog.createLoadingDialog(getActivity(),"正在锁定班级");
        }
        // class_id goes as an int and status as the boolean isClock in a JSON body. RxLife binds
        // this request to the fragment, while getClassList binds to the activity.
        RxHttp.postJson(NetWorkModle.CLASS_COMPLETE_OR_RESOTRE_PATH)
                .add("class_id",class_id)
                .add("status",isClock)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    LoaddingDialog.closeDialog();
                    JSONObject reponseObj = JSON.parseObject(s);
                    int code = reponseObj.getInteger("code");
                    if(AppConstant.SUCCESS_CODE == code){
                        if(isClock){
                            Toast.makeText(getActivity(),"已解锁", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(getActivity(),"已锁定", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(getActivity(),reponseObj.getString("errors"), Toast.LENGTH_SHORT).show();
                    }
                    // Reloads after a success and after a server error alike, so the list shows
                    // whatever state the server kept.
                    getClassList();
                }, ClassManagerClockErrorHandler.INSTANCE);


    }

    /**
     * Only closes the dialog. No message is shown and the list is not reloaded.
     */
    static void onClockOrUnclockClassError(ErrorInfo it) {
        LoaddingDialog.closeDialog();
    }
}
