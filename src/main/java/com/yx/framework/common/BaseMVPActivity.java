/*
 * Base activity that gives screens the BaseView behaviour: one countdown loading dialog, toasts
 * that map error strings to text, and status-bar styling. onCreate gets the presenter from the
 * subclass's bindPresenter, and onDestroy closes the dialog, then runs the presenter's onDestroy
 * and then stop. The first show call to run builds the single CountdownDialog, and later calls of
 * any show method reuse it. Its listener stays fixed from then on and reads mRequest and
 * mPresenter only when a cancel or timeout happens, so the latest call decides what is disposed or
 * stopped. Each run counts down 60000 ms, one minute.
 */
package com.yx.framework.common;

import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.util.ApnManager;
import app.util.StatusBarUtils;

import com.xp.lib_yx.R;
import com.yx.framework.views.CountdownDialog;
import com.yx.framework.views.ToastHelper;

import io.reactivex.disposables.Disposable;

/**
 * 基类
 */
public abstract class BaseMVPActivity extends FragmentActivity implements BaseView
{

    /**
     * Shared by all three show methods; null until the first of them runs.
     */
    private CountdownDialog mCountDownDialog;
    /**
     * Request given to the Disposable-taking show call; the other two show calls set it back to
     * null.
     */
    private Disposable mRequest;
    /**
     * Presenter from bindPresenter, used by the dialog listeners; cleared in onDestroy after
     * teardown.
     */
    private BasePresenter mPresenter = null;
    /**
     * Cached status-bar background view, looked up by resource name on first need.
     */
    private View statusBarView;

    /**
     * Finds the platform's "statusBarBackground" view in this window and paints it with the
     * gradient drawable; if no view is found it stays null, nothing is painted and the lookup is
     * tried again on the next call.
     */
    private void initStatusBar()
    {
        if (statusBarView == null)
        {
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getWindow().findViewById(statusBarId);
        }
        if (null != statusBarView)
        {
            statusBarView.setBackgroundResource(R.drawable.shape_gradient_leftright);
        }
    }

    /**
     * 获取绑定presenter,之后会进行自动回收
     */
    protected abstract BasePresenter bindPresenter();

    /**
     * Does nothing before any show call has created the dialog.
     */
    @Override
    public void dismissLoadingDialog()
    {
        if (mCountDownDialog != null)
        {
            mCountDownDialog.dismissAndCancel();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Taken once per creation so the dialog listeners and onDestroy can reach the same
        // presenter.
        mPresenter = bindPresenter();
        // The system-bar background flag and navigation bar colour need API 21 (Lollipop) or
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setNavigationBarColor(getResources().getColor(R.color.gray_background));
        }
        StatusBarUtils.setColor(this, R.color.title_bar_background_color);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Closes any open dialog before the presenter is torn down, so a later cancel cannot reach
        // it.
        if (mCountDownDialog != null)
        {
            mCountDownDialog.dismiss();
        }

        // If no presenter was bound at creation, bindPresenter is asked once more, so the teardown
        // below still runs when it now returns one.
        if(mPresenter==null)
        {
            mPresenter = bindPresenter();
        }

        if(mPresenter != null)
        {
            // The presenter's onDestroy runs before stop; the field is then nulled, so a listener
            // that fires later skips the presenter.
            mPresenter.onDestroy();
            mPresenter.stop();
            mPresenter = null;
            System.gc();
        }
    }

    /**
     * Cancelling the dialog disposes the latest request, or stops the presenter when a later call
     * set none. A timeout does the same and then shows result 410.
     */
    public void showLoadingDialog(Disposable disposableRequest, String msg)
    {
        // Kept in a field: the reused dialog's listener must dispose the latest request.
        mRequest = disposableRequest;
        // A listener built here is kept for later calls; the plain and text variants reuse it too,
        // and with mRequest null it falls back to stopping the presenter.
        if (mCountDownDialog == null)
        {
            mCountDownDialog = new CountdownDialog(BaseMVPActivity.this, new CountdownDialog.Callback()
            {
                @Override
                public void onCancel()
                {
                    if (mRequest != null)
                    {
                        mRequest.dispose();
                    }
                    else if (mPresenter != null)
                    {
                        mPresenter.stop();
                    }
                }

                @Override
                public void onfinish()
                {
                    if (mRequest != null)
                    {
                        mRequest.dispose();
                    }
                    else if (mPresenter != null)
                    {
                        mPresenter.stop();
                    }
                    ToastHelper mToast = new ToastHelper();
                    mToast.showResultToast(BaseMVPActivity.this, 410, null);

                }
            });
        }
        else
        {
            // Clears the previous run before the new label and countdown are set.
            mCountDownDialog.reset();
        }
        mCountDownDialog.setCountdownLabel(msg);
        // Outside touches are ignored, while the dialog can still be cancelled, for example with
        // the back key.
        mCountDownDialog.setCanceledOnTouchOutside(false);
        mCountDownDialog.setCancelable(true);
        // Countdown length in milliseconds: one minute.
        mCountDownDialog.startCountDown(60000);
    }

    /**
     * Queues styling on the calling thread's message queue so that it runs after work already
     * queued; returning false removes the handler after a single run.
     */
    public void showStatusBar()
    {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler()
        {
            @Override
            public boolean queueIdle()
            {
                initStatusBar();
                return false;
            }
        });
    }

    /**
     * Checks the input in this order: empty, then any "50", "40" or "Hostname" substring, then
     * exact tokens, and last the device's network state. For example, "HTTP 504" contains "50" and
     * shows the server-error text. The substring test comes before the exact matches, so a token
     * containing "40" or "50" would never reach them.
     */
    @Override
    public void showNetError(String s)
    {
        if (s == null || s.length() == 0)
        {
            ToastHelper mToast = new ToastHelper();
            mToast.showToast(BaseMVPActivity.this, R.string.result_fail);
        }
        else if (s.contains("50") || s.contains("40") || s.contains("Hostname"))
        {
            ToastHelper mToast = new ToastHelper();
            mToast.showToast(BaseMVPActivity.this, R.string.result_errserver);
        }
        else if (s.equals("NetworkNotValidity"))
        {
            ToastHelper mToast = new ToastHelper();
            mToast.showToast(BaseMVPActivity.this, R.string.result_fail);
        }
        else if (s.equals("Canceled"))
        {
            ToastHelper mToast = new ToastHelper();
            mToast.showToast(BaseMVPActivity.this, R.string.result_cancel);
        }
        else if (s.equals("EnterpriseNotValidity"))
        {
            ToastHelper mToast = new ToastHelper();
            mToast.showToast(BaseMVPActivity.this, R.string.result_EnterpriseNotValidity);
        }
        else
        {
            // An unrecognised message points to the network settings only when no network is
            // available; otherwise the generic failure text appears.
            if (!ApnManager.isNetworkAvailable(BaseMVPActivity.this))
            {
                ToastHelper mToast = new ToastHelper();
                mToast.showToast(BaseMVPActivity.this, R.string.result_net_setting_fail);
            }
            else
            {
                ToastHelper mToast = new ToastHelper();
                mToast.showToast(BaseMVPActivity.this, R.string.result_fail);
            }
        }
    }

    /**
     * Same flow as the plain loading dialog, but it also switches the dialog to text mode. Nulling
     * mRequest makes a listener built by the Disposable variant stop the presenter instead of
     * disposing a request.
     */
    @Override
    public void showTextDialog(String text)
    {
        mRequest = null;
        if (mCountDownDialog == null)
        {
            mCountDownDialog = new CountdownDialog(BaseMVPActivity.this, new CountdownDialog.Callback()
            {
                @Override
                public void onCancel()
                {
                    if (mPresenter != null)
                    {
                        mPresenter.stop();
                    }
                }

                @Override
                public void onfinish()
                {
                    if (mPresenter != null)
                    {
                        mPresenter.stop();
                    }
                    ToastHelper mToast = new ToastHelper();
                    mToast.showResultToast(BaseMVPActivity.this, 410, null);
                }
            });
        }
        else
        {
            mCountDownDialog.reset();
        }
        mCountDownDialog.setCountdownLabel(text);
        mCountDownDialog.setTextMode(true);
        mCountDownDialog.setCanceledOnTouchOutside(false);
        mCountDownDialog.setCancelable(true);
        mCountDownDialog.startCountDown(60000);
    }

    /**
     * A zero resource id means no message and is skipped; any other id is resolved through
     * resources and then shown.
     */
    @Override
    public void toast(int msg)
    {
        if (msg == 0)
        {
            return;
        }
        ToastHelper mToast = new ToastHelper();
        mToast.showToast(BaseMVPActivity.this, getResources().getString(msg));
    }

    /**
     * Null or empty input shows nothing; the two error tokens are swapped for localized texts, and
     * any other text is shown as given.
     */
    @Override
    public void toast(String msg)
    {
        if (msg == null || msg.length() == 0)
        {
            return;
        }
        if (msg.equals("NetworkNotValidity"))
        {
            ToastHelper mToast = new ToastHelper();
            mToast.showToast(BaseMVPActivity.this, R.string.result_fail);
            return;
        }
        else if (msg.equals("EnterpriseNotValidity"))
        {
            ToastHelper mToast = new ToastHelper();
            mToast.showToast(BaseMVPActivity.this, R.string.result_EnterpriseNotValidity);
            return;
        }
        ToastHelper mToast = new ToastHelper();
        mToast.showToast(BaseMVPActivity.this, msg);

    }

    /**
     * Loading dialog with no request: mRequest is cleared, so a cancel or timeout can only stop
     * the presenter.
     */
    @Override
    public void showLoadingDialog(String msg)
    {
        mRequest = null;
        if (mCountDownDialog == null)
        {
            mCountDownDialog = new CountdownDialog(BaseMVPActivity.this, new CountdownDialog.Callback()
            {
                @Override
                public void onCancel()
                {
                    if (mPresenter != null)
                    {
                        mPresenter.stop();
                    }
                }

                @Override
                public void onfinish()
                {
                    if (mPresenter != null)
                    {
                        mPresenter.stop();
                    }
                    ToastHelper mToast = new ToastHelper();
                    mToast.showResultToast(BaseMVPActivity.this, 410, null);

                }
            });
        }
        else
        {
            mCountDownDialog.reset();
        }
        mCountDownDialog.setCountdownLabel(msg);
        mCountDownDialog.setCanceledOnTouchOutside(false);
        mCountDownDialog.setCancelable(true);
        mCountDownDialog.startCountDown(60000);
    }

}
