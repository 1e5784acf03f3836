/*
 * Connects LoginActivity's fields and click handling to its layout. The constructor resolves each
 * required view by id, stores the five typed ones in the activity, and gives each of the seven
 * clickable views its own listener object built from this binding and the target. The clickable
 * views are also kept here, so that unbind can detach their listeners after nulling the activity's
 * fields. unbind may run only once.
 */
package com.renbenix.elecvehicle.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbenix.elecvehicle.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws IllegalStateException.
   */
  private LoginActivity target;

  /**
   * These seven views are held only for unbind; back, login, WeChat and QQ have no activity field.
   */
  private View viewRegist;

  private View viewForgetPwd;

  private View viewPasswordSee;

  private View viewBack;

  private View viewLogin;

  private View viewWeChat;

  private View viewQq;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mEditPassWord = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassWord'", EditText.class);
    // Found as a plain View first, so the same object can be cast into the field and also receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.txt_regist, "field 'mRegistTxt' and method 'registerClicked'");
    target.mRegistTxt = Utils.castView(view, R.id.txt_regist, "field 'mRegistTxt'", TextView.class);
    viewRegist = view;
    view.setOnClickListener(new LoginRegisterClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.txt_forget_pwd, "field 'mForgetTxt' and method 'fogetpwdClicked'");
    target.mForgetTxt = Utils.castView(view, R.id.txt_forget_pwd, "field 'mForgetTxt'", TextView.class);
    viewForgetPwd = view;
    view.setOnClickListener(new LoginForgetPwdClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.image_passwordsee, "field 'mImagePasswordSee' and method 'onPasswordSeeClicked'");
    target.mImagePasswordSee = Utils.castView(view, R.id.image_passwordsee, "field 'mImagePasswordSee'", ImageView.class);
    viewPasswordSee = view;
    view.setOnClickListener(new LoginPasswordSeeClickListener(this,target));
    // Views bound only for a click are never cast, so any View type at this id is accepted.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new LoginViewClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.button_inside_2, "method 'loginClicked'");
    viewLogin = view;
    view.setOnClickListener(new LoginSubmitClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'weChat'");
    viewWeChat = view;
    view.setOnClickListener(new LoginWeChatClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'qq'");
    viewQq = view;
    view.setOnClickListener(new LoginQqClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five fields assigned in the constructor are cleared.
    target.mEditName = null;
    target.mEditPassWord = null;
    target.mRegistTxt = null;
    target.mForgetTxt = null;
    target.mImagePasswordSee = null;

    // Listeners are removed because each one holds this binding and the activity.
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewPasswordSee.setOnClickListener(null);
    viewPasswordSee = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewWeChat.setOnClickListener(null);
    viewWeChat = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
  }
}
