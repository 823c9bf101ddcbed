/*
 * Groups event types used as signals between components. Nested classes in an interface are
 * implicitly public and static. The empty classes carry only their type, and MessageUnReadEvent
 * alone holds data, an unread count.
 */
package com.prinelio.friendread.bean;

public interface EventBusTags {

    // 消息未读数
    public class MessageUnReadEvent {

        private int unreadCount;    // 消息数

        public MessageUnReadEvent(int unreadCount) {
            this.unreadCount = unreadCount;
        }

        public int getUnreadCount() {
            return unreadCount;
        }
    }

    // 同步用户阅读时长
    public class ReadTimeEvent {}

    public class UserInfoEvent {}

    // 更新收藏
    public class CollBookEvent {}

    public class SynUserDataEvent {}

    public class BindPhoneEvent {}
}
