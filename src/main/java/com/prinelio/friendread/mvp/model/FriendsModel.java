/*
 * Fetches the friend list from UserApi one page at a time and returns only the list inside the
 * ListResponse wrapper.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.FriendBean;
import com.prinelio.friendread.bean.response.ListResponse;
import com.prinelio.friendread.mvp.contract.FriendsContract;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class FriendsModel extends BaseModel implements FriendsContract.FriendsModel {
    Gson gson;
    Application application;

    public FriendsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Reads data.list; any other fields of the ListResponse are dropped here.
     */
    private static List extractFriends(BaseResponse<ListResponse<List<FriendBean>>> response) throws Exception {
        return response.data.list;
    }

    /**
     * page and cursor are both passed to getFriendList as given. Since extractFriends keeps only
     * the list, the subscriber receives just the friends and no paging values from the answer.
     */
    @Override
    public Observable<List<FriendBean>> getFriends(int page, int cursor) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .getFriendList(page, cursor)
                .map(FriendsModel::extractFriends);
    }
}
