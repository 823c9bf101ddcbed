/*
 * Loads and updates the user's notice messages through the book service. getNotices picks one of
 * three endpoints by type and turns the list inside a ListResponse into a List. The other methods
 * return the raw envelope for the caller to inspect.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.bean.BaseNoticeMessageBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.response.ListResponse;
import com.prinelio.friendread.mvp.contract.MyMessageContract;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@ActivityScope
public class MyMessageModel extends BaseModel implements MyMessageContract.MyMessageContractModel {

    com.google.gson.Gson gson;
    Application application;

    public MyMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse> getMessageStatus() {
        return mRepositoryManager.obtainRetrofitService(BookApi.class).getMessageList();
    }

    /**
     * Forwards typeI unchanged to the deleteMessage endpoint.
     */
    @Override
    public Observable<BaseResponse> readMessage(int typeI) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class).deleteMessage(typeI);
    }

    /**
     * Returns the same list instance the response holds, not a copy. A data field that is not a
     * ListResponse ends the stream with ClassCastException.
     */
    private static List extractMessages(BaseResponse response) throws Exception {
        return (List) ((ListResponse) response.data).list;
    }

    @Override
    public Observable<List<BaseNoticeMessageBean>> getNotices(int page, int pageNo, int type) {
        // Type 1 reads system messages and type 2 reads comment replies. Every other value,
        // including 0 and negative values, falls to the fabulous-messages endpoint. The same type
        // is still passed to whichever request is chosen.
        switch (type) {
            case 1:
                return mRepositoryManager.obtainRetrofitService(BookApi.class).getSystemMessages(page, pageNo, type).map(MyMessageModel::extractMessages);
            case 2:
                return mRepositoryManager.obtainRetrofitService(BookApi.class).getCommentMessages(page, pageNo, type).map(MyMessageModel::extractReplies);
            default:
                return mRepositoryManager.obtainRetrofitService(BookApi.class).getFabulousMessages(page, pageNo, type).map(MyMessageModel::extractNotices);
        }
    }

    /**
     * Copies the items into a fresh ArrayList, so later edits to the result do not touch the
     * response. A null list makes addAll throw NullPointerException, which is delivered as
     * onError.
     */
    private static List extractReplies(BaseResponse response) throws Exception {
        List list = new ArrayList<>();
        list.addAll((Collection) ((ListResponse) response.data).list);
        return list;
    }

    private static List extractNotices(BaseResponse response) throws Exception {
        List list = new ArrayList<>();
        list.addAll((Collection) ((ListResponse) response.data).list);
        return list;
    }

    @Override
    public Observable<BaseResponse> sendMessage(String readingIdsString, int type) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class).markMessageRead(readingIdsString, type);
    }
}
