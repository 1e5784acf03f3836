/*
 * Base fragment that gives screens the BaseView behaviour on behalf of its host activity: dialogs,
 * toasts and resource lookups use getActivity(), and the status bar styled is the host window's.
 * onCreateView binds the presenter and schedules status-bar styling, and onDestroy dismisses the
 * dialog, then runs the presenter's onDestroy and then stop. The first show call builds one
 * CountdownDialog, and later calls reuse it with that first listener. The listener reads mRequest
 * and mPresenter only when a cancel or a one-minute timeout happens. These methods need an
 * attached fragment, since each one goes through getActivity().
 */
package com.yx.framework.common;

import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.ApnManager;

import com.xp.lib_yx.R;
import com.yx.framework.views.CountdownDialog;
import com.yx.framework.views.ToastHelper;

import io.reactivex.disposables.Disposable;

/**
 * 基类
 */
public abstract class BaseMVPFragment extends Fragment implements BaseView
{

    /**
     * Shared by all three show methods; null until the first of them runs.
     */
    private CountdownDialog mCountDownDialog;
    /**
     * Request from the Disposable-taking show call; the other show calls reset it to null.
     */
    private Disposable mRequest;
    /**
     * Presenter from bindPresenter, used by the dialog listeners; cleared during onDestroy.
     */
    private BasePresenter mPresenter = null;
    /**
     * Cached status-bar background view of the host window.
     */
    private View statusBarView;

    /**
     * Looks up the platform's "statusBarBackground" view in the host activity's window and paints
     * the gradient; when nothing is found the field stays null and the next call tries again.
     */
    private void initStatusBar()
    {
        if (statusBarView == null)
        {
            int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
            statusBarView = getActivity().getWindow().findViewById(statusBarId);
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        // Bound each time a view is created, so a recreated view replaces the earlier presenter
        // reference.
        mPresenter = bindPresenter();
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            // Only the system-bar drawing flag is set here, and only on API 21 or later; bar
            // colours are left to the host.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        // Styling is deferred to an idle moment of the current thread's queue.
        showStatusBar();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Closes the dialog through dismissAndCancel before the presenter is torn down.
        dismissLoadingDialog();
        // Asks bindPresenter again if no view was ever created, so the teardown below can still
        // run.
        if(mPresenter==null)
        {
            mPresenter = bindPresenter();
        }

        if(mPresenter != null)
        {
            // The presenter's onDestroy runs before stop; nulling the field afterwards makes any
            // late dialog listener skip it.
            mPresenter.onDestroy();
            mPresenter.stop();
            mPresenter = null;
            System.gc();
        }
    }

    /**
     * The listener below disposes the latest request, or stops the presenter when none is set. A
     * timeout also shows result 410.
     */
    public void showLoadingDialog(Disposable disposableRequest, String msg)
    {
        // Kept in a field: the reused dialog's listener must dispose the latest request.
        mRequest = disposableRequest;
        // A listener built here stays for later calls of every show method; with mRequest null it
        // stops the presenter instead.
        if (mCountDownDialog == null)
        {
            mCountDownDialog = new CountdownDialog(getActivity(), new CountdownDialog.Callback()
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
                    mToast.showResultToast(getActivity(), 410, null);

                }
            });
        }
        else
        {
            // Clears the previous run before the new label and countdown are set.
            mCountDownDialog.reset();
        }
        mCountDownDialog.setCountdownLabel(msg);
        mCountDownDialog.setCanceledOnTouchOutside(false);
        mCountDownDialog.setCancelable(true);
        // Countdown length in milliseconds: one minute.
        mCountDownDialog.startCountDown(60000);
    }

    /**
     * Returning false makes the idle handler run once and then be removed.
     */
    private void showStatusBar()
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
     * Checks empty input first, then "50", "40" or "Hostname" substrings, then the exact token
     * "Canceled", which is shown as raw text. Other errors depend on whether a network is
     * available. For example, "Hostname not resolved" gets the server-error text.
     */
    @Override
    public void showNetError(String s)
    {
        if (s == null || s.length() == 0)
        {
            ToastHelper mToast = new ToastHelper();
            mToast.showToast(getActivity(), R.string.result_fail);
        }
        else if (s.contains("50") || s.contains("40") || s.contains("Hostname"))
        {
            ToastHelper mToast = new ToastHelper();
            mToast.showToast(getActivity(), R.string.result_errserver);
        }
        else if (s.equals("Canceled"))
        {
            ToastHelper mToast = new ToastHelper();
            mToast.showToast(getActivity(), s);
        }
        else
        {
            // With no network available it points to the network settings; otherwise the generic
            // failure text appears.
            if (!ApnManager.isNetworkAvailable(getActivity()))
            {
                ToastHelper mToast = new ToastHelper();
                mToast.showToast(getActivity(), R.string.result_net_setting_fail);
            }
            else
            {
                ToastHelper mToast = new ToastHelper();
                mToast.showToast(getActivity(), R.string.result_fail);
            }
        }
    }

    /**
     * Like the plain loading dialog, but in text mode, and with no request to dispose.
     */
    @Override
    public void showTextDialog(String text)
    {
        mRequest = null;
        if (mCountDownDialog == null)
        {
            mCountDownDialog = new CountdownDialog(getActivity(), new CountdownDialog.Callback()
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
                    mToast.showResultToast(getActivity(), 410, null);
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

    @Override
    public void toast(int msg)
    {
        // A zero resource id is skipped; any other id is resolved and shown.
        if (msg == 0)
        {
            return;
        }
        ToastHelper mToast = new ToastHelper();
        mToast.showToast(getActivity(), getResources().getString(msg));
    }

    @Override
    public void toast(String msg)
    {
        // Unlike toast(int), empty or null input still shows a fixed server-busy message instead
        // of nothing.
        if (msg == null || msg.length() == 0)
        {
            ToastHelper mToast = new ToastHelper();
            mToast.showToast(getActivity(), "服务器开小差了，请稍后再试");
        }
        else
        {
            ToastHelper mToast = new ToastHelper();
            mToast.showToast(getActivity(), msg);
        }
    }

    /**
     * Clears mRequest, so a cancel or timeout can only stop the presenter.
     */
    @Override
    public void showLoadingDialog(String msg)
    {
        mRequest = null;
        if (mCountDownDialog == null)
        {
            mCountDownDialog = new CountdownDialog(getActivity(), new CountdownDialog.Callback()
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
                    mToast.showResultToast(getActivity(), 410, null);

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
