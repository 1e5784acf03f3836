/*
 * Takes the person info reply for MinePresenter, caches the profile in PrefHelper and pushes it to
 * MineView. A null reply or any failure is ignored.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import app.util.PrefHelper;
import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import app.util.CryptoUtil;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPersonInfoAckBean;

class PersonInfoCallback implements YXProtocolCallback<GetPersonInfoAckBean> {
    final MinePresenter presenter;

    PersonInfoCallback(MinePresenter minePresenter) {
        this.presenter = minePresenter;
    }

    @Override
    public void onResponse(GetPersonInfoAckBean getPersonInfoAckBean) {
        if (getPersonInfoAckBean == null) {
            return;
        }
        // Only rc 0 caches data. Other rc values skip caching and go straight to showPersonInfo at
        // the end.
        if (getPersonInfoAckBean.getRc() == 0) {
            PrefHelper.putString("usermobile", getPersonInfoAckBean.getUserMobile());
            PrefHelper.putString("nickname", getPersonInfoAckBean.getNickName());
            PrefHelper.putString("username", getPersonInfoAckBean.getUserName());
            PrefHelper.putString("realname", getPersonInfoAckBean.getName());
            PrefHelper.putInt("sex", getPersonInfoAckBean.getSex());
            PrefHelper.putString("birthday", getPersonInfoAckBean.getBirthday());
            PrefHelper.putString("levelName", getPersonInfoAckBean.getLevelName());
            PrefHelper.putInt("level", getPersonInfoAckBean.getLevel());
            PrefHelper.putInt("driveScore", getPersonInfoAckBean.getDriveScore());
            // store the control password encrypted
            PrefHelper.putString("second_name", CryptoUtil.encrypt(getPersonInfoAckBean.getControlPassword(), CryptoUtil.getKey(), 1));
            // first_name holds true only when getWithoutPassword returns exactly 1; any other
            // value, 0 or 2 for example, stores false.
            if (getPersonInfoAckBean.getWithoutPassword() == 1) {
                PrefHelper.putBoolean("first_name", true);
            } else {
                PrefHelper.putBoolean("first_name", false);
            }
            // updatePersonInfo runs only after all the cache writes above.
            this.presenter.view.updatePersonInfo(getPersonInfoAckBean);
            // Copies the session's auth token into PrefHelper only when it differs from the stored
            // one. Both branches return, so showPersonInfo never runs on success.
            if (!SessionPrefs.getAuthToken().equals(PrefHelper.getString("authtoken"))) {
                PrefHelper.putString("authtoken", SessionPrefs.getAuthToken());
                return;
            }
            return;
        }
        this.presenter.view.showPersonInfo(getPersonInfoAckBean);
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}
