/*
 * Holds the view binding and the activity, but only the activity is used, through onViewClicked.
 * The base class drops quick repeat taps before doClick runs.
 */
package com.renbenix.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    /**
     * Same as the other notice settings click listener: debounced, with the clicked view handed to
     * onViewClicked unchanged.
     */
    class NoticeSettingInoutAreaClickListener extends DebouncingOnClickListener {

        final NoticeSettingActivity_ViewBinding binding;

        final NoticeSettingActivity activity;

        /**
         * Neither argument is checked for null; a null activity only fails at the first click.
         */
        NoticeSettingInoutAreaClickListener(NoticeSettingActivity_ViewBinding viewBinding, NoticeSettingActivity noticeSettingActivity) {
            binding = viewBinding;
            activity = noticeSettingActivity;
        }

        @Override
        public void doClick(View view) {
            activity.onViewClicked(view);
        }
    }
