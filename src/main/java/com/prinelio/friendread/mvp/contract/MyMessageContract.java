package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BaseNoticeMessageBean;
import com.prinelio.friendread.bean.BaseResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * 我的消息: unread counts per type, the lists of system, comment and like messages, marking one
 * read and clearing a type. The message centre (MyMessageActivity) and each of its lists
 * (MessagesFragment) are both this view, each with its own presenter, and each takes only its own
 * callbacks: the others do nothing.
 */
public interface MyMessageContract {

    interface MyMessageView extends IView {
        /** The centre: the unread counts, one per type in tab order. */
        default void handleMessageResponse(BaseResponse data) {
        }

        /** The centre: a type was cleared. */
        default void onUnreadCountChanged(int unreadType) {
        }

        default void showNoticeMessages(List<BaseNoticeMessageBean> bannerList) {
        }

        default void onClearSucceeded() {
        }

        /** A list: one page of messages. */
        default void showMessages(List<BaseNoticeMessageBean> messages) {
        }

        /** A list: the answer to marking a message read (the unread counts). */
        default void onMessagesReceived(BaseResponse response) {
        }

        default void onLoadFailed() {
        }

        /** A list: emptied. */
        default void onRequestError(int code) {
        }
    }

    interface MyMessageContractModel extends IModel {
        Observable<BaseResponse> getMessageStatus();

        Observable<List<BaseNoticeMessageBean>> getNotices(int pageSize, int pageIndex, int type);

        /** Clears all messages of the type. */
        Observable<BaseResponse> readMessage(int type);

        /** Marks the message read. */
        Observable<BaseResponse> sendMessage(String id, int type);
    }
}
