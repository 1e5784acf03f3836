/*
 * Uploads image files as multipart requests with the stored auth token. Each file becomes a part
 * typed image/jpg, and the uid is sent as a plain-text part under the key id in a separate map.
 * uploadPhoto sends one file under the field name file with its own handler pair, and uploadPhotos
 * sends a list under files with a different pair. Only the subscription of the latest call is kept
 * in disposable.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.util.SessionPrefs;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PhotoUploadRequest extends BaseRequest{
    private static PhotoUploadRequest instance;
    private final ApiService api = RetrofitClient.getInstance().getApiService();

    public static PhotoUploadRequest getInstance() {
        if (instance == null) {
            instance = new PhotoUploadRequest();
        }
        return instance;
    }

    private PhotoUploadRequest() {
    }

    public void uploadPhoto(File file, Long uid, final YXProtocolCallback<BaseAckBean> callback) {
        // 生成body
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The file's own name travels as the part's filename, and the media type is image/jpg
        // whatever the file actually holds.
        MultipartBody.Part uploadFileBody =
                MultipartBody.Part.createFormData("file", file.getName(), body);
        HashMap<String, RequestBody> params = new HashMap<>();
        RequestBody requestBody1 = createTextBody(String.valueOf(uid));
        params.put("id", requestBody1);
        disposable = subscribe2(api.uploadFile(SessionPrefs.getAuthToken(), params, uploadFileBody)
                , new PcResponseObserver(this, callback), new PcErrorConsumer(this, callback));
    }

    public void uploadPhotos(List<File> files, long uid, final YXProtocolCallback<BaseAckBean> callback) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // An empty list skips the loop, and the request is still sent with only the id part.
        if (files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
                MultipartBody.Part uploadFileBody =
                        MultipartBody.Part.createFormData("files", file.getName(), body);
                parts.add(uploadFileBody);
            }
        }
        HashMap<String, RequestBody> params = new HashMap<>();
        RequestBody requestBody1 = createTextBody(String.valueOf(uid));
        params.put("id", requestBody1);
        disposable = subscribe2(api.uploadFiles(SessionPrefs.getAuthToken(), params, parts)
                , new PcCallResponseObserver(this, callback), new PcSessionErrorConsumer(this,callback));
    }

    /**
     * Wraps text as a text/plain body, which lets the uid go out as a form value next to the file
     * parts.
     */
    private RequestBody createTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    @Override
    public void dispose() {
        super.dispose();
    }
}
