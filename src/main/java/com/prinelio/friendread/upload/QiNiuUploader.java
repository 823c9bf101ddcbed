/*
 * Uploads local files to Qiniu storage and emits their public URLs. Each public method first
 * fetches an upload sign from the server through UserApi, then flatMaps into uploads that all use
 * that sign's token. A single upload stores the file under a random UUID key and emits the sign's
 * URL prefix joined to that key. A batch creates one such upload per path and zips the results
 * into a list. One UploadManager, built when getInstance is first called, serves every upload.
 */
package com.prinelio.friendread.upload;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.prinelio.friendread.R;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.response.QiNiuSignBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 七牛上传类
 */
public class QiNiuUploader {

    private UploadManager uploadManager;

    /**
     * The constructor is private, so the instance held by InstanceHolder is the only one.
     */
    private QiNiuUploader() {
        // The upload host is the configured one (not looked up from the token's bucket).
        uploadManager = new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{TsApplication.getsInstance().getString(R.string.upload_host)}))
                .build());
    }

    /**
     * The JVM initializes this class once, on first access through getInstance, and concurrent
     * first callers wait for that initialization.
     */
    private static class InstanceHolder {
        private static final QiNiuUploader instance = new QiNiuUploader();
    }

    public static QiNiuUploader getInstance() {
        return InstanceHolder.instance;
    }

    private io.reactivex.Observable uploadFileWithResponse(String filePath, BaseResponse<QiNiuSignBean> response) throws Exception {
        QiNiuSignBean qiNiuSignBean = (QiNiuSignBean) response.data;
        return uploadSingle(filePath, qiNiuSignBean);
    }

    public Observable<String> uploadFile(String filePath) {
        // One sign request is made per call. Its response feeds every upload started by that call.
        return ArmsUtils.obtainAppComponentFromContext(TsApplication.getsInstance()).repositoryManager()
                .obtainRetrofitService(UserApi.class)
                .getUploadSign().flatMap(qiNiuSignBeanBaseResponse -> uploadFileWithResponse(filePath, qiNiuSignBeanBaseResponse));
    }

    public Observable<List<String>> uploadFiles(List<String> filePaths) {
        return ArmsUtils.obtainAppComponentFromContext(TsApplication.getsInstance()).repositoryManager()
                .obtainRetrofitService(UserApi.class)
                .getUploadSign().flatMap(qiNiuSignBeanBaseResponse -> uploadFilesWithResponse(filePaths, qiNiuSignBeanBaseResponse));
    }

    private ObservableSource uploadFilesWithResponse(List filePaths, BaseResponse<QiNiuSignBean> response) throws Exception {
        QiNiuSignBean qiNiuSignBean = (QiNiuSignBean) response.data;
        return uploadAll(filePaths, qiNiuSignBean);
    }

    private Observable<String> uploadSingle(String filePath, QiNiuSignBean qiNiuSignBean) {
        // Nothing is uploaded until subscription. Each subscriber runs its own put with a fresh
        // key.
        return io.reactivex.Observable.create(emitter -> putFile(filePath, qiNiuSignBean, emitter));
    }

    private void putFile(String filePath, QiNiuSignBean qiNiuSignBean, ObservableEmitter emitter) throws Exception {
        // A new UUID per file keeps uploads in the same batch from writing to the same key.
        String key = UUID.randomUUID().toString();
        // The completion handler reports the outcome to the emitter. The trailing null passes no
        // extra upload options.
        uploadManager.put(filePath, key, qiNiuSignBean.getToken(), (uploadedKey, info, response) -> notifyUploadResult(emitter, qiNiuSignBean, uploadedKey, info, response), null);
    }

    private static void notifyUploadResult(ObservableEmitter emitter, QiNiuSignBean qiNiuSignBean, String uploadedKey, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            LogUtils.debugInfo("upload", "upload:" + info.toString());
            // No separator is added: a prefix "p/" and key "k" give "p/k".
            emitter.onNext(qiNiuSignBean.getUrl() + uploadedKey);
        } else {
            // Any non-OK result becomes this one generic error, and the ResponseInfo details are
            // not passed on.
            emitter.onError(new Exception("上传失败"));
        }
    }

    private Observable<List<String>> uploadAll(List<String> filePaths, QiNiuSignBean qiNiuSignBean) {
        List<Observable<String>> li = new ArrayList<>();

        for (String filePath : filePaths) {
            li.add(uploadSingle(filePath, qiNiuSignBean));
        }

        // zip pairs the uploads by position, so the list follows the order of filePaths. One
        // failed upload fails the whole batch, and an empty path list emits no list.
        return Observable.zip(li, QiNiuUploader::toStringList);
    }

    /**
     * The zipped values are already URL strings. They are copied into a list in the same order.
     */
    private static List toStringList(Object[] args) throws Exception {
        List<String> result = new ArrayList<>();
        for (Object arg : args) {
            result.add(arg.toString());
        }
        return result;
    }


}
