/*
 * Declares a paged friends list: the model returns one page of FriendBean items, and the view
 * either shows them or reports a failed load of more.
 */
package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.FriendBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * 我的好友: the friends the user invited, page by page.
 */
public interface FriendsContract {

    interface FriendsView extends IView {
        void showFriends(List<FriendBean> friendBeans);

        void onLoadMoreError();
    }

    interface FriendsModel extends IModel {
        /**
         * The page number and the cursor are both passed on every request.
         */
        Observable<List<FriendBean>> getFriends(int page, int cursor);
    }
}
