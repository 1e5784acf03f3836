/*
 * Submits user feedback and uploads attached files for FeedbackView. submitFeedback opens a
 * loading dialog and sends the text fields through FeedbackCallback. uploadFiles sends the file
 * list under a given id through UploadCallback, which may clear that same list.
 */
package com.renbenix.elecvehicle.ui.mine.presenter;

import com.renbenix.elecvehicle.ui.mine.view.FeedbackView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

import java.io.File;
import java.util.List;

public class FeedbackPresenter extends BasePresenter {

    FeedbackView view;

    public FeedbackPresenter(FeedbackView basicDataFragment) {
        this.view = basicDataFragment;

    }

    @Override
    public void stop() {
        // Closes the dialog first, then cancels both the upload and the feedback request.
        view.dismissLoadingDialog();
        YXProtocolAPI.stopUploadMultiFiles();
        YXProtocolAPI.stopOnlineFeedback();
    }

    public void submitFeedback(long id, int type, long vid, String description, String title, String name, byte delegateSend) {
        view.showLoadingDialog("正在提交...");
        YXProtocolAPI.getOnlineFeedback(id, type, vid, description, title, name, delegateSend, new FeedbackCallback(this));
    }

    public void uploadFiles(long id, List<File> files) {
        YXProtocolAPI.upLoadMultiFiles(files, id, new UploadCallback(this, files));
    }

    @Override
    public void onDestroy() {

    }
}
