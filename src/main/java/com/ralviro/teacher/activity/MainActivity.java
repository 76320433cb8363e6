/*
 * Hosts a four-tab home screen that switches among put-work, see-work, class-manager and mine
 * fragments kept in one list, and also checks for and downloads an app update. onCreate starts
 * optional SDKs only after the privacy agreement, binds views, and then either restores the four
 * fragments from saved state or creates them fresh. It then starts the version check. A tab click
 * runs initSelected, which recolours the bottom bar and records the index, and switchFragment,
 * which hides the visible fragment and shows or adds the chosen one. A positive update response
 * opens a dialog whose button checks storage permission, binds DownlodService and shows the
 * download progress in that dialog.
 */
package com.ralviro.teacher.activity;

import android.Manifest;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.ralviro.teacher.R;
import com.ralviro.teacher.base.BaseActivity;
import com.ralviro.teacher.dialog.UpdataDialog;
import com.ralviro.teacher.fragment.ClassManagerFragment;
import com.ralviro.teacher.fragment.MineFragment;
import com.ralviro.teacher.fragment.PutworkFragment;
import com.ralviro.teacher.fragment.SeewokFragment;
import com.ralviro.teacher.http.NetClient;
import com.ralviro.teacher.http.NetWorkModle;
import com.ralviro.teacher.manager.MyActivityManager;
import com.ralviro.teacher.service.DownlodService;
import com.ralviro.teacher.util.AppConstant;
import com.ralviro.teacher.util.AppVersionUtils;
import com.ralviro.teacher.util.JsonUtils;
import com.ralviro.teacher.util.LogUtils;
import com.ralviro.teacher.util.PermissionUtils;
import com.ralviro.teacher.util.SetAndGetValue;
import com.ralviro.teacher.util.SharedPrefenceUtils;
import com.ralviro.teacher.util.ToastUtil;
import com.ralviro.teacher.view.CustomHorizontalProgresNoNum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {

    @BindView(R.id.image_put_work)
    ImageView imagePutWork;
    @BindView(R.id.text_put_work)
    TextView textPutWork;
    @BindView(R.id.image_see_work)
    ImageView imageSeeWork;
    @BindView(R.id.text_see_work)
    TextView textSeeWork;
    @BindView(R.id.image_class)
    ImageView imageClass;
    @BindView(R.id.text_class)
    TextView textClass;
    @BindView(R.id.image_mine)
    ImageView imageMine;
    @BindView(R.id.text_user)
    TextView textUser;
    @BindView(R.id.main_fragment)
    FrameLayout mainFragment;

    /**
     * These three, together with putworkFragment, are the same instances held in fragmentList;
     * onSaveInstanceState stores them by key so getFragment can reuse them after recreation.
     */
    private SeewokFragment seewokFragment;
    private ClassManagerFragment classManagerFragment;
    private MineFragment mineFragment;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long exitTime;
    /**
     * Index of the tab whose bar is highlighted; it is saved under "index" and read back in
     * getFragment.
     */
    private int currentIndex = 0;
    private FragmentManager fragmentManager;
    /**
     * Tab order is 0 put work, 1 see work, 2 class manager, 3 mine, and both the click handler and
     * switchFragment index into it with these numbers.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab last chosen by the user; onViewClicked returns early when the tab at this index is
     * tapped again.
     */
    private int selectIndex = 0;
    private PutworkFragment putworkFragment;
    /**
     * These views from the update dialog are kept so the download callbacks can update them; they
     * stay null until a dialog is shown, which is why the callbacks check them.
     */
    private TextView dialogSure;
    private TextView textCount;
    private CustomHorizontalProgresNoNum progressbarDownloadApk;
    private UpdataDialog updataDialog;
    PermissionUtils utils;
    boolean isShowQuan;
    /**
     * Connection to DownlodService, rebuilt on every download start and unbound on the next start
     * and in onDestroy.
     */
    private ServiceConnection conn;
    private Intent intent;

    /**
     * Keys used to put the four fragments into the saved-state bundle and get them back; save and
     * restore must use the same strings.
     */
    private final String PUTWORKFRAGMENT_KEY = "putworkFragment";
    private final String SEEWOKFRAGMENT_KEY = "seewokFragment";
    private final String CLASSMANAGERFRAGMENT_KEY = "classManagerFragment";
    private final String MINEFRAGMENT_KEY = "mineFragment";
    private SetAndGetValue setAndGetValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs before the privacy check below, so it runs on every launch.
        MobSDK.submitPolicyGrantResult(true);
        setAndGetValue = new SetAndGetValue(this);
        // The X5 web core and crash reporting start only when the stored agreement value equals
        // "yes"; any other value skips both.
        if (setAndGetValue.getAgreementPrivacy().equals("yes")){
            initX5();
            CrashReport.initCrashReport(getApplicationContext(), AppConstant.BUGGLY_ID, false);
        }
        // Binding has to come before getFragment, because initSelected writes to the bound tab
        // views.
        ButterKnife.bind(this);
        // Registers this activity so that closeAll in exit can finish it along with the others.
        MyActivityManager.getScreenManagerInstance().pushActivity(this);
        getFragment(savedInstanceState);
        // Only runs the update check and clears the first-login flag; no permission is requested
        // at this point.
        getPermissions();
    }

    private void initX5() {
        // Lets the X5 core download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private void getFragment(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        // After recreation the manager already holds the old fragments, so looking them up by key
        // and reusing them avoids adding second copies on top of them.
        if (null != savedInstanceState) {
            Fragment putworkFragment = fragmentManager.getFragment(savedInstanceState, PUTWORKFRAGMENT_KEY);
            Fragment seewokFragment = fragmentManager.getFragment(savedInstanceState, SEEWOKFRAGMENT_KEY);
            Fragment classManagerFragment = fragmentManager.getFragment(savedInstanceState, CLASSMANAGERFRAGMENT_KEY);
            Fragment mineFragment = fragmentManager.getFragment(savedInstanceState, MINEFRAGMENT_KEY);
            currentIndex = savedInstanceState.getInt("index");
            if (null == fragmentList) fragmentList = new ArrayList<>();
            // A fragment that was not added before saving was never put into the bundle, so the
            // lookup gives null and a new instance takes its place; it is added the first time its
            // tab is opened.
            if (null == seewokFragment) seewokFragment = new SeewokFragment();
            if (null == putworkFragment) putworkFragment = new PutworkFragment();
            if (null == classManagerFragment) classManagerFragment = new ClassManagerFragment();
            if (null == mineFragment) mineFragment = new MineFragment();
            this.putworkFragment = (PutworkFragment) putworkFragment;
            this.seewokFragment = (SeewokFragment) seewokFragment;
            this.classManagerFragment = (ClassManagerFragment) classManagerFragment;
            this.mineFragment = (MineFragment) mineFragment;
            fragmentList.clear();
            fragmentList.add(this.putworkFragment);
            fragmentList.add(this.seewokFragment);
            fragmentList.add(this.classManagerFragment);
            fragmentList.add(this.mineFragment);
            // Syncing selectIndex with the restored tab keeps the same-tab check in onViewClicked
            // correct; for example, restoring index 2 makes a tap on the class tab do nothing.
            selectIndex = currentIndex;
            // Only the bar is recoloured here, with no switchFragment call, so which fragment
            // shows depends on the hidden state the manager restored.
            initSelected(currentIndex, true);
        } else {
            // On a fresh start tab 0 is highlighted and all four fragments are created, with put
            // work shown.
            initSelected(0, true);
            initFragment();
        }
    }

    private void getPermissions() {
        checkVersion();
        SharedPrefenceUtils.setFirstLogin(this, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // putFragment needs fragments that are currently added to this manager, so tabs that were
        // never opened are skipped and come back as new instances.
        if (putworkFragment != null && putworkFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, PUTWORKFRAGMENT_KEY, putworkFragment);
        }
        if (seewokFragment != null && seewokFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, SEEWOKFRAGMENT_KEY, seewokFragment);
        }
        if (classManagerFragment != null && classManagerFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, CLASSMANAGERFRAGMENT_KEY, classManagerFragment);
        }
        if (mineFragment != null && mineFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, MINEFRAGMENT_KEY, mineFragment);
        }

        // getFragment reads this value back; if the key is missing it reads 0.
        outState.putInt("index", currentIndex);
        super.onSaveInstanceState(outState);
    }

    private void initFragment() {
        fragmentList.clear();
        putworkFragment = new PutworkFragment();
        seewokFragment = new SeewokFragment();
        classManagerFragment = new ClassManagerFragment();
        mineFragment = new MineFragment();
        fragmentList.add(putworkFragment);
        fragmentList.add(seewokFragment);
        fragmentList.add(classManagerFragment);
        fragmentList.add(mineFragment);
        // Only fragment 0 is added now; each of the others is added the first time switchFragment
        // selects it.
        switchFragment(fragmentManager, fragmentList, 0, R.id.main_fragment);
    }

    /**
     * Highlights the tab at direction, unhighlights the other three and stores direction in
     * currentIndex. isAlways forces the redraw even when direction already equals currentIndex. A
     * value outside 0 to 3 changes no colours but is still stored.
     */
    private void initSelected(int direction, boolean isAlways) {
        if (currentIndex == direction && !isAlways) return;
        switch (direction) {
            case 0:
                // 布置作业
                setputWork(true);
                setseeWork(false);
                setClassManager(false);
                setUserSelected(false);
                break;
            case 1:
                // 查看作业
                setputWork(false);
                setseeWork(true);
                setClassManager(false);
                setUserSelected(false);
                break;
            case 2:
                // 学校班级
                setputWork(false);
                setseeWork(false);
                setClassManager(true);
                setUserSelected(false);
                break;
            case 3:
                // 我的
                setputWork(false);
                setseeWork(false);
                setClassManager(false);
                setUserSelected(true);
                break;
            default:

                break;
        }

        currentIndex = direction;
    }

    /**
     * Each of these four methods swaps one tab's icon and text colour between the selected and
     * unselected resources; initSelected always calls all four so that exactly one tab looks
     * selected.
     */
    private void setUserSelected(boolean iSelected) {
        if (iSelected) {

            imageMine.setImageDrawable(getResources().getDrawable(R.drawable.main_user_selected));
            textUser.setTextColor(getResources().getColor(R.color.main_text_color_selected));
        } else {

            imageMine.setImageDrawable(getResources().getDrawable(R.drawable.main_user_unselected));
            textUser.setTextColor(getResources().getColor(R.color.main_text_color_unselected));
        }
    }

    private void setClassManager(boolean iSelected) {
        if (iSelected) {

            imageClass.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_manage_class_select));
            textClass.setTextColor(getResources().getColor(R.color.main_text_color_selected));
        } else {
            textClass.setTextColor(getResources().getColor(R.color.main_text_color_unselected));

            imageClass.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_manage_class_unselect));
        }
    }

    private void setseeWork(boolean iSelected) {
        if (iSelected) {
            imageSeeWork.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_see_work_select));
            textSeeWork.setTextColor(getResources().getColor(R.color.main_text_color_selected));
        } else {
            imageSeeWork.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_see_work_unselect));
            textSeeWork.setTextColor(getResources().getColor(R.color.main_text_color_unselected));
        }
    }

    private void setputWork(boolean iSelected) {
        if (iSelected) {

            imagePutWork.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_put_work_select));
            textPutWork.setTextColor(getResources().getColor(R.color.main_text_color_selected));
        } else {

            imagePutWork.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_put_work_unselect));
            textPutWork.setTextColor(getResources().getColor(R.color.main_text_color_unselected));
        }
    }

    /**
     * The four module ids map to indices 0 to 3 in fragmentList order, and a tap on the current
     * tab returns before any work is done.
     */
    @OnClick({R.id.main_module_put_work, R.id.main_module_see_work, R.id.main_module_class, R.id.main_module_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_module_put_work:
                // 布置作业
                if (selectIndex == 0) return;
                // The one-argument overload records selectIndex before redrawing the bar.
                initSelected(0);
                switchFragment(fragmentManager, fragmentList, 0, R.id.main_fragment);
                if (putworkFragment != null) {
                    // Only the put-work tab reloads its content each time it is reselected from
                    // another tab.
                    putworkFragment.refresh();
                }
                break;
            case R.id.main_module_see_work:
                // 查看作业
                if (selectIndex == 1) return;
                initSelected(1);
                switchFragment(fragmentManager, fragmentList, 1, R.id.main_fragment);
                break;
            case R.id.main_module_class:
                // 学校班级
                if (selectIndex == 2) return;
                initSelected(2);
                switchFragment(fragmentManager, fragmentList, 2, R.id.main_fragment);
                break;
            case R.id.main_module_mine:
                // 我的
                if (selectIndex == 3) return;
                initSelected(3);
                switchFragment(fragmentManager, fragmentList, 3, R.id.main_fragment);
                break;
        }
    }

    /**
     * Sets selectIndex and redraws without forcing, so the recolouring is skipped when
     * currentIndex already matches.
     */
    private void initSelected(int index) {
        selectIndex = index;
        initSelected(index, false);
    }

    /**
     * Sends the value from AppVersionUtils.packageName as version, with the fixed identity "1" and
     * platform "android", to the UPDATE endpoint. Only a response is handled; a failure is
     * silently ignored.
     */
    private void checkVersion() {
        // 检查更新
        String versionName = AppVersionUtils.packageName(this);
        Map<String, String> map = new HashMap<>();
        map.put("version", versionName);
        map.put("version_identity", "1");
        map.put("platform", "android");
        LogUtils.error("--->>当前传过去的安卓版本" + versionName);
        NetClient.getNetClient().getData(map, this, new NetClient.MyCallBack() {
            @Override
            public void onResponse(String response) {

                jsonUpdate(response);
            }

            @Override
            public void onFailure(int responseCode) {

            }
        }, NetWorkModle.UPDATE);
    }

    private void jsonUpdate(String response) {
        // The response must be a JSON object holding code and data, and only code "200" goes on.
        // String.valueOf turns a numeric 200 and the string "200" into the same text, and a
        // missing code into "null", which fails the check.
        Map<String, Object> result = (Map<String, Object>) JsonUtils.jsonParse(response);
        String code = String.valueOf(result.get("code"));
        if (code.equals("200")) {
            Map<String, Object> data = (Map<String, Object>) result.get("data");
            // is_update goes through String.valueOf and then parseBoolean, so a boolean true or
            // the string "true" in any case opens the dialog, while 1, "1" or a missing value do
            // not.
            String is_update = String.valueOf(data.get("is_update"));
            String url = (String) data.get("url");
            String message = (String) data.get("message");
            String version = (String) data.get("version");

            if (Boolean.parseBoolean(is_update)) {
                // 更新
                updataDialog = new UpdataDialog(MainActivity.this, R.layout.update_dialog_layout, new int[]{R.id.dialog_sure, R.id.cancel_update});
                updataDialog.show();
                TextView updataversion_title = updataDialog.findViewById(R.id.updataversion_title);
                // These views are stored in fields so the download callbacks in initconn can write
                // into this dialog.
                dialogSure = updataDialog.findViewById(R.id.dialog_sure);
                textCount = updataDialog.findViewById(R.id.text_count);
                progressbarDownloadApk = updataDialog.findViewById(R.id.progressbar_download_apk);
                TextView updataversion_msg = updataDialog.findViewById(R.id.updataversion_msg);

                updataversion_title.setText("发现新版本" + version);
                updataversion_msg.setText(message);

                updataDialog.setOnCenterItemClickListener((dialog, view) -> {
                    // On API 23 and above the storage permission is checked at runtime first;
                    // below 23, permissions are granted at install, so the download starts at
                    // once.
                    int apiLevel = Build.VERSION.SDK_INT;
                    if (apiLevel >= Build.VERSION_CODES.M) {
                        // The request is skipped only when both storage permissions are already
                        // held.
                        if (!XXPermissions.isHasPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            utils = new PermissionUtils(this);
                            XXPermissions.with(MainActivity.this).constantRequest() // 可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .request(new OnPermission() {

                                        @Override
                                        public void hasPermission(List<String> granted, boolean isAll) {
                                            // The download starts only if every requested
                                            // permission was granted.
                                            if (isAll) startServiceToLoadApk(url);
                                        }

                                        @Override
                                        public void noPermission(List<String> denied, boolean quick) {
                                            // The explanation dialog is shown only when quick is
                                            // true; its button hides the dialog and opens the
                                            // app's permission settings.
                                            if (quick) {

                                                isShowQuan = true;
                                                utils.showDialog("存储", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        utils.hideDialog();
                                                        XXPermissions.gotoPermissionSettings(MainActivity.this);
                                                    }
                                                });
                                            }
                                        }
                                    });
                        } else {
                            startServiceToLoadApk(url);
                        }
                    } else {
                        startServiceToLoadApk(url);
                    }
                });

            }
        }
    }

    final void startServiceToLoadApk(String url) {
        // An earlier download connection is unbound before a new one is made, so a retry does not
        // leave the old binding open.
        if (conn != null) {
            unbindService(conn);
        }
        initconn(url);
        intent = new Intent(MainActivity.this, DownlodService.class);
        // BIND_AUTO_CREATE creates the service if needed, and the download itself starts in
        // onServiceConnected.
        bindService(intent, conn, Service.BIND_AUTO_CREATE);
        ToastUtil.showToast("正在下载更新包，请稍后...");
    }

    private void initconn(String url) {
        // A fresh connection is built for each download so its callback captures the current url.
        // The binder is cast to DownlodService.DownloadBinder, so the service must return that
        // type.
        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                DownlodService.DownloadBinder downloadBinder = (DownlodService.DownloadBinder) service;
                DownlodService downlodService = downloadBinder.getService();
                downlodService.downApk(url, new DownlodService.DownloadCallback() {
                    @Override
                    public void onPrepare() {
                        if (dialogSure != null) {
                            // The confirm button is disabled while downloading so it cannot start
                            // a second download.
                            dialogSure.setEnabled(false);
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                        if (textCount != null) {
                            // The progress value is shown as given with a percent sign, so 42
                            // becomes "42%", and the bar becomes visible on the first update.
                            textCount.setText(progress + "%");
                        }
                        if (progressbarDownloadApk != null) {
                            progressbarDownloadApk.setVisibility(View.VISIBLE);
                            progressbarDownloadApk.setProgress(progress);
                        }
                    }

                    @Override
                    public void onComplete(Intent intent) {
                        if (dialogSure != null) {
                            dialogSure.setEnabled(true);
                        }
                        // The intent handed back by the service is launched unchanged once the
                        // download completes.
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(String errorInfo) {
                        if (dialogSure != null) {
                            // On failure the button becomes a retry button; pressing it runs the
                            // same dialog listener, which calls startServiceToLoadApk again.
                            dialogSure.setText("点击重试");
                            dialogSure.setEnabled(true);
                        }
                    }
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
    }

    /**
     * 切换显示的 Fragment：隐藏其余可见的，显示或添加指定位置的。
     */
    public void switchFragment(FragmentManager fragmentManager,
                               List<Fragment> fragments, int position, int contentId) {
        // One transaction hides every visible fragment in the list and then shows the target if it
        // was added before, or adds it to contentId on first use.
        FragmentTransaction ft = fragmentManager.beginTransaction();

        for (int i = 0; i < fragments.size(); i++) {
            Fragment fg = fragments.get(i);
            // 如果已显示
            if (null != fg && fg.isVisible()) {
                ft.hide(fragments.get(i));
            }
        }
        // position must be inside the list; an index of 4 or more throws.
        Fragment fragment = fragments.get(position);

        if (null != fragment) {

            if (fragment.isAdded()) {
                ft.show(fragment);
            } else {
                ft.add(contentId, fragment);
            }
        }
        // commitAllowingStateLoss lets a switch commit even after state has been saved.
        // executePendingTransactions runs it at once, so isAdded and isVisible are up to date for
        // the next switch and for onSaveInstanceState.
        ft.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the download binding when the activity ends.
        if (conn != null) {
            unbindService(conn);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For back, super is not called, so the default back handling is skipped and exit decides
        // what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 双击返回键
     */
    public void exit() {
        // The first press, or any press more than 2000 ms after the last toast, shows the toast
        // and restarts the window. A second press within 2000 ms, for example at 1500 ms, closes
        // every registered activity and ends the process with System.exit(0).
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            MyActivityManager.getScreenManagerInstance().closeAll();
            System.exit(0);
        }
    }
}
