/*
 * Logs in with a phone number or account name plus a password. The view fields are bound by
 * SPLoginActivity_. login checks both inputs, calls SPUserRequest.doLogin, and on success stores
 * the user, broadcasts LOGIN_SUCCESS and closes the screen. On failure it shows the server's
 * message and keeps the screen open.
 */
package com.zenbelia.mall.activity.person.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenbelia.mall.activity.common.SPBaseActivity;
import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.http.base.SPFailuredListener;
import com.zenbelia.mall.http.base.SPSuccessListener;
import com.zenbelia.mall.http.person.SPUserRequest;
import com.zenbelia.mall.model.person.SPUser;
import com.zenbelia.mall.utils.EventBusHelper;

/**
 * 登录：手机号或账号加密码，成功后保存用户并返回来源页面
 */
public class SPLoginActivity extends SPBaseActivity {

    /**
     * 来源页面
     */
    public static final String KEY_FROM = "key_from";

    /**
     * Package-private so that SPLoginActivity_ can assign them from the layout.
     */
    EditText nameEdtv;
    EditText pwdEdtv;
    Button loginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCustomerTitle(true, true, "登录");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initEvent() {
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    void login() {
        // Only the name is trimmed; the password is sent exactly as typed, including any spaces.
        String name = nameEdtv.getText().toString().trim();
        String pwd = pwdEdtv.getText().toString();
        // An empty name is reported before the password is checked, so only one message is shown
        // at a time.
        if (name.isEmpty()) {
            showToast("请输入手机号或账号");
            return;
        }
        if (pwd.isEmpty()) {
            showToast("请输入密码");
            return;
        }
        showLoadingSmallToast();
        SPUserRequest.doLogin(name, pwd, new SPSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) {
                hideLoadingSmallToast();
                // The user is stored before the event is sent, so listeners that read the login
                // user see the new one.
                SPMobileApplication.getInstance().setLoginUser((SPUser) data);
                EventBusHelper.sendEventBusMsg(EventBusHelper.LOGIN_SUCCESS, msg);
                showSuccessToast(msg);
                // Finishing returns to whichever page opened the login screen.
                finish();
            }
        }, new SPFailuredListener(this) {
            @Override
            public void onRespone(String msg, int errorCode) {
                hideLoadingSmallToast();
                showToast(msg);
            }
        });
    }
}
