/*
 * Sends user reports and suggestions, the latter optionally with images. uploadImages turns picked
 * media into file paths and passes them to QiNiuUploader, whose Observable yields a list of
 * strings. submitWithImages joins a list of strings with commas and posts it with the text and
 * phone number to UserApi. The report request, submit, goes to BookApi instead and carries no
 * images.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.mvp.contract.FeedBackContract;
import com.prinelio.friendread.upload.QiNiuUploader;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

@ActivityScope
public class FeedBackModel extends BaseModel implements FeedBackContract.FeedBackModel {
    Gson gson;
    Application application;

    public FeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * frameId, content and adPosition are forwarded to reportUser in that order.
     */
    @Override
    public Observable<BaseResponse> submit(String frameId,
                                                      String content, String adPosition) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .reportUser(frameId, content, adPosition);
    }


    @Override
    public Observable<List<String>> uploadImages(List<LocalMedia> localMedias) {
        QiNiuUploader uploader = QiNiuUploader.getInstance();
        // The paths are collected synchronously before the upload Observable is created.
        List<String> paths = collectImagePaths(localMedias);
        return uploader.uploadFiles(paths);
    }


    // prefers the compressed file and falls back to the original path
    private List<String> collectImagePaths(List<LocalMedia> medias) {
        // One path is collected per media item, in the order of the input list.
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            String path = media.getCompressPath();
            // TextUtils.isEmpty treats null and the empty string alike, so either one falls back
            // to getPath.
            if (android.text.TextUtils.isEmpty(path)) {
                path = media.getPath();
            }
            paths.add(path);
        }
        return paths;
    }

    @Override
    public Observable<BaseResponse> submitWithImages(String content, List<String> paths, String phone) {
        // images stays null when paths is null or empty, so joinImageUrls is only reached with at
        // least one entry.
        String images = null;
        if (paths != null && !paths.isEmpty()) {
            images = joinImageUrls(paths);
        }
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .submitSuggestion(content, images, phone);
    }

    /**
     * Appends each url followed by a comma and then cuts off the last comma, so [a, b] becomes
     * a,b. It needs at least one url, because an empty list would make it call substring(0, -1).
     */
    private String joinImageUrls(List<String> urls) {
        String urlString = "";
        for (String url : urls) {
            urlString = urlString + url + ",";
        }
        return urlString.substring(0, urlString.length() - 1);
    }
}
