/*
 * Shows a refreshable list of safety education items, with a filter icon that opens the right-hand
 * filter dialog. The root view is inflated and bound once, then reused on later onCreateView
 * calls. The ViewBinding class fills the view fields and routes the filter icon click to
 * onViewClicked.
 */
package com.renbenix.elecvehicle.ui.safe.activity;

import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renbenix.elecvehicle.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yx.framework.common.BaseMVPFragment;
import com.yx.framework.common.BasePresenter;

public class SafeEducationFragment extends BaseMVPFragment {

    @BindView(R.id.tv_filter)
    EditText mEdtFilter;
    @BindView(R.id.list_userfeedbackreply)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private SafeEduListAdapter listAdapter;
    private SafeEduFilterDialog filterDialog;

    private View rootView;
    private Unbinder unbinder;
    private FragmentActivity activity;

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    private void initRefreshListeners() {
        mRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
    }

    @Override
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.O)
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, the activity lookup and ButterKnife binding happen only the first time; later
        // calls reuse rootView and its bound fields.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.safe_education_activity, container, false);
            activity = getActivity();
            unbinder = ButterKnife.bind(this, rootView);
        }
        // 隐藏软键盘，并在弹出时调整布局大小
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // A cached rootView may still be attached to a former container, and Android throws
        // IllegalStateException when a view with a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // The adapter and refresh listeners are replaced on every call, including when rootView is
        // reused.
        listAdapter = new SafeEduListAdapter(activity);
        mListView.setAdapter(listAdapter);

        initRefreshListeners();
        return rootView;
    }

    @OnClick(R.id.iv_filter)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_filter:
                // The platform FragmentManager is needed because SafeEduFilterDialog extends
                // android.app.DialogFragment.
                FragmentManager fm = activity.getFragmentManager();
                // A new dialog is built on each click, so its columns and tab choice start from
                // their defaults.
                filterDialog = new SafeEduFilterDialog(activity, new FilterDialogCallback(this));
                filterDialog.show(fm, "MyDialog");
                break;
        }
    }
}
