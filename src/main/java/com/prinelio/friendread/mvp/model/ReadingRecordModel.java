/*
 * Reads and clears the user's reading history through the book service. The read turns a
 * ListResponse envelope into a plain List, and the clear returns the envelope as-is.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.bean.response.ListResponse;
import com.prinelio.friendread.mvp.contract.ReadingRecordContract;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class ReadingRecordModel extends BaseModel implements ReadingRecordContract.ReadingRecordContractModel {

    com.google.gson.Gson gson;
    Application application;

    public ReadingRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Returns the list held in the response, not a copy. A data field that is not a ListResponse
     * ends the stream with ClassCastException.
     */
    private static List extractRecords(BaseResponse response) throws Exception {
        return (List) ((ListResponse) response.data).list;
    }

    @Override
    public Observable<List<BookRecordBean>> getReadingRecords(int pageNo, int clearance) {
        // pageNo and clearance are forwarded to getRecords in that order.
        return mRepositoryManager.obtainRetrofitService(BookApi.class).getRecords(pageNo, clearance).map(ReadingRecordModel::extractRecords);
    }

    @Override
    public Observable<BaseResponse> clearReadingRecords() {
        // Takes no arguments, so the request carries no record ids and the whole result is left to
        // the endpoint.
        return mRepositoryManager.obtainRetrofitService(BookApi.class).deleteRecords();
    }
}
