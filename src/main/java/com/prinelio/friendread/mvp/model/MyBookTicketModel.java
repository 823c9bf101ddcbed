/*
 * Fetches one page of the user's book tickets from the payment service and unwraps the response
 * envelope to a BookTicketsResponse.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.PaymentApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.response.BookTicketsResponse;
import com.prinelio.friendread.mvp.contract.MyBookTicketContract;

import io.reactivex.Observable;

@ActivityScope
public class MyBookTicketModel extends BaseModel implements MyBookTicketContract.MyBookTicketContractModel {

    com.google.gson.Gson gson;
    Application application;

    public MyBookTicketModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * A data field of another type ends the stream with ClassCastException, and null data ends it
     * with RxJava's null-mapper error.
     */
    private static BookTicketsResponse extractBookTickets(BaseResponse response) throws Exception {
        return (BookTicketsResponse) response.data;
    }

    @Override
    public Observable<BookTicketsResponse> getBookTickets(int page, int pageSize) {
        // The service call takes pageSize first and page second, the reverse of this method's
        // parameters, so page 2 with 20 per page is sent as (20, 2).
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).getBookTickets(pageSize, page).map(MyBookTicketModel::extractBookTickets);
    }
}
