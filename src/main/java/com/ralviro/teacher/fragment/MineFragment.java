/*
 * Profile tab for the signed-in teacher. initData sets the version label and fetches the profile,
 * which fills name, school, avatar and the class, student and homework counts, shows or hides the
 * change-password row and saves the user data to shared preferences; the fetch repeats each time
 * the tab is shown again. Row clicks open the related screens. The exit row asks for confirmation,
 * calls the logout endpoint and, whatever the outcome, goes on to baseUploadPoints. The checkNext
 * override runs clearSetting. A separate avatar chain runs from the camera permission through the
 * image picker and onActivityResult to the upload.
 */
package com.ralviro.teacher.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.rxjava.rxlife.RxLife;
import com.ralviro.teacher.AppConfig;
import com.ralviro.teacher.R;
import com.ralviro.teacher.activity.AboutUsActivity;
import com.ralviro.teacher.activity.LogOutActivity;
import com.ralviro.teacher.activity.UserFeedBackActivity;
import com.ralviro.teacher.activity.UserReportActivity;
import com.ralviro.teacher.activity.login.ForgetPwdActivity;
import com.ralviro.teacher.activity.login.LoginActivity;
import com.ralviro.teacher.activity.login.PersonMessageActivity;
import com.ralviro.teacher.base.BaseFragment;
import com.ralviro.teacher.bean.TeacherInfo;
import com.ralviro.teacher.dialog.LoaddingDialog;
import com.ralviro.teacher.dialog.ManageDialog;
import com.ralviro.teacher.http.NetClient;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.manager.MyActivityManager;
import com.ralviro.teacher.rxhttp.ErrorInfo;
import com.ralviro.teacher.util.PermissionUtils;
import com.ralviro.teacher.util.SharedPrefenceUtils;
import com.ralviro.teacher.util.ToastUtil;
import com.ralviro.teacher.viewmodel.MineFragmentViewModel;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class MineFragment extends BaseFragment {
    @BindView(R.id.fragment_my_user_image)
    CircleImageView fragmentMyUserImage;
    @BindView(R.id.fragment_my_user_name)
    TextView fragmentMyUserName;
    @BindView(R.id.fragment_my_school)
    TextView fragmentMySchool;
    @BindView(R.id.grade_number)
    TextView gradeNumber;
    @BindView(R.id.student_number)
    TextView studentNumber;
    @BindView(R.id.work_number)
    TextView workNumber;

    @BindView(R.id.my_fragment_version)
    TextView myFragmentVersion;
    @BindView(R.id.mUserFeedBackTextView)
    TextView mUserFeedBackTextView;
    @BindView(R.id.mLogOutTextView)
    TextView mLogOutTextView;
    @BindView(R.id.aboutUsTextView)
    TextView aboutUsTextView;
    @BindView(R.id.fragment_my_change_pwd)
    RelativeLayout fragmentMyChangePwd;
    @BindView(R.id.editPwdView)
    View editPwdView;
    @BindView(R.id.fragment_my_report)
    RelativeLayout mUserReportLayout;

    /**
     * Created only when the camera permission is missing, so it can still be null in the
     * already-granted branch, which checks for that.
     */
    private PermissionUtils utils;
    /**
     * Set true once the settings dialog for a permanent denial is shown, so a later check that
     * finds the permission granted knows to hide it.
     */
    private boolean isShowQuan;
    public MineFragment() {
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected void initData() {
        // The profile is fetched once here; onHiddenChanged fetches it again on each return to the
        // tab.
        initUserView();
        initVersion();
        getUserMessage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches each time the tab comes back, so classes, students or homework changed on
        // other screens update the counts.
        if(!hidden){
            getUserMessage();
        }
    }

    private void getUserMessage() {
        // RxLife.asOnMain delivers the result on the main thread and ends the subscription with
        // this fragment's lifecycle.
        RxHttp.get(NetWorkModle.USER_DETAIL)
                .asResponse(TeacherInfo.class)
                .as(RxLife.asOnMain(this))
                .subscribe(teacherInfo ->{
                    /**
                     * password_permission 代表是否能修改密码 true 能修改 false 不能修改
                     */
                    boolean isShowChangePwds = teacherInfo.isPassword_permission();
                    // The row and its divider are hidden or shown together. Both branches set
                    // visibility, because a refetch can return a different permission than before.
                    if(!isShowChangePwds){
                        fragmentMyChangePwd.setVisibility(View.GONE);
                        editPwdView.setVisibility(View.GONE);
                    }else{
                        fragmentMyChangePwd.setVisibility(View.VISIBLE);
                        editPwdView.setVisibility(View.VISIBLE);
                    }

                    int class_num =  teacherInfo.getClass_num();  //班级数
                    int student_num = teacherInfo.getStudent_num();//学生数
                    int task_num = teacherInfo.getHomework_num(); //任务数
                    String userName =  teacherInfo.getName();
                    String school =  teacherInfo.getSchool();
                    fragmentMyUserName.setText(userName);
                    fragmentMySchool.setText(school);
                    String userImage =  teacherInfo.getAvatar();
                    Glide.with(getContext())
                            .load(userImage)
                            .error(R.drawable.icon_user_image)
                            .into(fragmentMyUserImage);

                    // Appending "" turns each count into text; setText with an int would be taken
                    // as a string resource id.
                    gradeNumber.setText(class_num+"");
                    studentNumber.setText(student_num+"");
                    workNumber.setText(task_num+"");
                    String teacher_id = teacherInfo.getId() +"";
                    String avatar = teacherInfo.getAvatar();
                    // Saving to preferences needs a context. If the fragment is detached, both the
                    // save and the second avatar load are skipped.
                    if (getContext()!=null){
                        // Stores avatar, name, school and teacher id, with the id turned into a
                        // string above.
                        SharedPrefenceUtils.seUserMsg(getContext(), avatar, userName, school, teacher_id);
                        Glide.with(getActivity())
                                .load(avatar)
                                .error(R.drawable.icon_user_image)
                                .into(fragmentMyUserImage);
                    }

                }, new MineUserMessageErrorHandler(this));
    }

    /**
     * Shows only the error text as a short toast; the views keep their previous values.
     */
    void onGetUserMessageError(ErrorInfo error) {
        Toast.makeText(getActivity(),error.getErrorMsg(),Toast.LENGTH_SHORT).show();
    }

    private Unbinder unbinder;
    @Override
    protected void initView() {
        // Binds this fragment to view, as onCreateView also does into unbinder1. onDestroyView
        // releases both.
        unbinder = ButterKnife.bind(this,view);
        // ViewModelProviders.of(this) scopes the model to this fragment, so the same instance
        // survives configuration changes.
        MineFragmentViewModel viewModel = ViewModelProviders.of(this).get(MineFragmentViewModel.class);
        bindViewModel(viewModel,activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder1.unbind();
    }

    @OnClick({R.id.fragment_my_person_mesage, R.id.fragment_my_change_pwd, R.id.fragment_my_exit, R.id.aboutUsLayout,
              R.id.fragment_my_report, R.id.mUserFeedBackTextView, R.id.mLogOutTextView})
    public void onViewClicked(View view) {
        // Each listed id opens its own screen, except fragment_my_exit, which goes through a
        // confirmation dialog.
        switch (view.getId()) {
            case R.id.mLogOutTextView:
                startActivity(new Intent(getActivity(), LogOutActivity.class));
                break;
            case R.id.fragment_my_person_mesage:
                Intent PersonMessageActivityIntent = new Intent(getContext(), PersonMessageActivity.class);
                startActivity(PersonMessageActivityIntent);
                break;
            case R.id.fragment_my_change_pwd:
                Intent changePwdIntent = new Intent(getContext(), ForgetPwdActivity.class);
                // This is the same screen as password recovery, opened with isChangePWD set to
                // true.
                changePwdIntent.putExtra("isChangePWD",true);
                startActivity(changePwdIntent);
                break;
            case R.id.aboutUsLayout:
                Intent aboutUsActivityIntent = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(aboutUsActivityIntent);
                break;
            case R.id.mUserFeedBackTextView:
                Intent feedBackIntent = new Intent(getActivity(), UserFeedBackActivity.class);
                startActivity(feedBackIntent);
                break;
            case R.id.fragment_my_exit:
                // Goes on only when fastClick returns true. The dialog also needs a context to
                // read its text resource.
                if (fastClick()) {
                    if (getContext() != null) {
                        ManageDialog manageDialog = new ManageDialog(getContext(),
                                getContext().getResources().getString(R.string.str_exit_attention),
                                true, "确定", "温馨提示");
                        // Confirming this dialog is the only path to exit().
                        manageDialog.setOnItemClickListener(() -> {
                            exit();
                        });
                        manageDialog.show();
                    }
                }
                break;
            case R.id.fragment_my_report:
                Intent intent = new Intent(getActivity(), UserReportActivity.class);
                startActivity(intent);
                break;
        }

    }
    /**
     * Both callbacks call gotoLogin, so the local sign-out continues even when the logout request
     * fails. Without a context nothing is sent.
     */
    private void exit() {
        if (getContext() != null) {
            LoaddingDialog.createLoadingDialog(getContext(), "正在退出");
            NetClient.getNetClient().getDataByGet(getContext(), new NetClient.MyCallBack() {
                @Override
                public void onFailure(int code) {
                    LoaddingDialog.closeDialog();
                    gotoLogin();
                }

                @Override
                public void onResponse(String result) {
                    LoaddingDialog.closeDialog();
                    gotoLogin();
                }
            }, NetWorkModle.LOGO_OUT, authorization);
        }

    }

    /**
     * 获取app 版本号
     */
    private void initVersion() {
        // For example, versionName "1.2.0" gives "v1.2.0". A detached fragment or a package lookup
        // failure leaves the label as just "v".
        String version = "";
        if(getActivity()!=null){
            try {
                //获取app的版本号
                PackageInfo packageInfo = getActivity()
                        .getPackageManager()
                        .getPackageInfo(getActivity()
                                .getPackageName(), 0);
                version = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        String finalVersion = "v"+version;
        myFragmentVersion.setText(finalVersion);
    }


    /**
     * The exit flow goes on through BaseFragment's baseUploadPoints rather than opening the login
     * screen directly.
     */
    private void gotoLogin() {
        baseUploadPoints();
    }

    @Override
    protected void checkNext() {
        clearSetting();
    }

    /**
     * 清除设置
     */
    private void clearSetting() {
        // This global flag is set before any navigation, even when there is no context.
        AppConfig.isFromFragmentClosedb = true;
        // Without a context only the flag changes and no screen is opened.
        if(getContext()!=null){
            SharedPrefenceUtils.deleteFirstLogin(getContext());
            /*返回登录界面*/
            startActivity(new Intent(getContext(), LoginActivity.class));
            // LoginActivity is started before MyActivityManager is asked to close all its tracked
            // activities.
            MyActivityManager.getScreenManagerInstance().closeAll();
        }
    }




    private void getPermissions() {
        // Below Android 6.0 (API 23) runtime permission requests do not apply, so the picker opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!XXPermissions.isHasPermission(getContext(), "android.permission.CAMERA")) {
                utils = new PermissionUtils(getActivity());
                XXPermissions.with(getActivity())
                        .constantRequest() // 可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                        .permission("android.permission.CAMERA")
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                // The picker opens only when every requested permission is
                                // granted; CAMERA is the only one requested here.
                                if (isAll) {
                                    getLocalImage();
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // quick is true when the denial is permanent. The dialog then
                                // sends the user to the system settings, and isShowQuan records
                                // that it was shown.
                                if (quick) {
                                    isShowQuan = true;
                                    utils.showDialog("相机", v -> {
                                        utils.hideDialog();
                                        if (getActivity() != null) {
                                            XXPermissions.gotoPermissionSettings(getActivity());
                                        }
                                    });
                                }
                            }
                        });
            } else {
                // The permission is already held: close the settings dialog if an earlier denial
                // opened it, reset the flag and open the picker.
                if (utils != null && isShowQuan) {
                    utils.hideDialog();
                }
                isShowQuan = false;
                getLocalImage();
            }

        } else {
            getLocalImage();
        }
    }

    /**
     * 获取本地图库
     */
    private void getLocalImage() {
        // 1022 must match the check in onActivityResult, or the picked image is ignored.
        int requestCode = 1022;
        callUpSelecter(requestCode);
    }
    private void callUpSelecter(int requestCode) {
        // Single selection with no remembered picks, a 1:1 crop to 200 by 200, and a camera option
        // inside the picker.
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选, 默认true
                .multiSelect(false)
                // 是否记住上次选中记录, 仅当multiSelect为true的时候配置，默认为true
                .rememberSelected(false)
                // "确定"按钮背景色
                .btnBgColor(Color.GRAY)
                // "确定"按钮文字颜色
                .btnTextColor(Color.BLUE)
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#38c69f"))
                // 返回图标ResId
                .backResId(R.drawable.ic_back)
                .title("选择头像")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#38c69f"))
                //裁剪大小。needCrop为true的时候配置
                .cropSize(1, 1, 200, 200)
                .needCrop(true)
                .needCamera(true)
                .build();
        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, requestCode);
    }


    private void updateUserImage(String path){
        // Uploads the local file at path to USER_UPDATE_IMAGE with the inherited authorization.
        NetClient.getNetClient().updateImage(path, this.getContext(), new NetClient.MyCallBack() {
            @Override
            public void onFailure(int code) {
                // 上传失败时提示，并重新获取资料，换回服务器保存的头像
                ToastUtil.showToast("头像更改失败");
                getUserMessage();
            }

            @Override
            public void onResponse(String result) {
                // Nothing is refetched on success; the picked image already shown stays in place.
                ToastUtil.showToast("头像更改成功");
            }

        }, NetWorkModle.USER_UPDATE_IMAGE, authorization);

    }

    /**
     * 图片选择器回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker returns paths under "result", and only the first is used.
        if (requestCode == 1022 && resultCode == Activity.RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            if (pathList != null && pathList.size() > 0) {
                String path = pathList.get(0);
                // The new avatar is shown before the upload finishes. A failed upload fetches the
                // profile again, which shows the avatar the server kept.
                Glide.with(getActivity()).load(path).into(fragmentMyUserImage);
                updateUserImage(path);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }


    Unbinder unbinder1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // super builds the layout view, and binding it here fills the fields and clicks into
        // unbinder1, which onDestroyView releases along with unbinder.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }


    private void initUserView() {


    }

}
