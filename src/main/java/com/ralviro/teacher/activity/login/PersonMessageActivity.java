/*
 * Shows the signed-in teacher's details, read from preferences once in onCreate, with a back
 * control that closes the screen. The phone comes from the saved login pair, while name, school
 * and id come from getUserMsg.
 */
package com.ralviro.teacher.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralviro.teacher.R;
import com.ralviro.teacher.base.BaseActivity;
import com.ralviro.teacher.manager.MyActivityManager;
import com.ralviro.teacher.util.SharedPrefenceUtils;

public class PersonMessageActivity extends BaseActivity {
    @BindView(R.id.activity_tittle)
    TextView activityTittle;
    @BindView(R.id.text_person_username)
    TextView textPersonUsername;
    @BindView(R.id.text_person_phone)
    TextView textPersonPhone;
    @BindView(R.id.text_person_id)
    TextView textPersonId;
    @BindView(R.id.text_person_school)
    TextView textPersonSchool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_message);
        ButterKnife.bind(this);
        MyActivityManager.getScreenManagerInstance().pushActivity(this);
        initView();
    }

    private void initView() {
        activityTittle.setText(R.string.str_user_message);
        // getUserMsg entries are read by position: 1 is the name, 2 the school name and 3 the id,
        // so the array needs at least four entries. The values are read only here, so changes
        // saved later appear only when the screen is created again.
        String[] user = SharedPrefenceUtils.getUserMsg(this);
        String phone = SharedPrefenceUtils.getUserPwdAndName(this)[0];
        String name = user[1];
        String schoolName = user[2];
        String id = user[3];
        textPersonUsername.setText(name);
        textPersonPhone.setText(phone);
        textPersonId.setText(id);
        textPersonSchool.setText(schoolName);
    }

    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        // Closes only this screen; the activity was registered with MyActivityManager in onCreate.
        finish();
    }
}
