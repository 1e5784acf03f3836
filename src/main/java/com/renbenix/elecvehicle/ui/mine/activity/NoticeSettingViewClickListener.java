/*
 * Forwards clicks from a view bound for NoticeSettingActivity to its onViewClicked method, passing
 * the clicked view along; the ButterKnife debouncing base class calls doClick only for the first
 * click of a quick burst.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class NoticeSettingViewClickListener extends DebouncingOnClickListener {

        final NoticeSettingActivity_ViewBinding binding;

        final NoticeSettingActivity activity;

        NoticeSettingViewClickListener(NoticeSettingActivity_ViewBinding viewBinding, NoticeSettingActivity noticeSettingActivity) {
            binding = viewBinding;
            activity = noticeSettingActivity;
        }

        @Override
        public void doClick(View view) {
            activity.onViewClicked(view);
        }
    }
