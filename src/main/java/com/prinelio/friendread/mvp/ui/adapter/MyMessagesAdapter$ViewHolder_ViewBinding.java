/*
 * Finds the message icon and four text views of a MyMessagesAdapter.ViewHolder in its row and
 * stores them in the holder's fields. unbind nulls the same five fields. Each lookup throws if its
 * id is missing or the view has another type, so item_my_message must contain all five. unbind
 * clears target before the fields, so calling it twice throws IllegalStateException.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class MyMessagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMessagesAdapter.ViewHolder target;

  @UiThread
  public MyMessagesAdapter$ViewHolder_ViewBinding(MyMessagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The icon must be a QMUIRadiusImageView and the texts AppCompatTextViews; the quoted string
    // names the field in the error.
    target.ivMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message_icon, "field 'ivMessageIcon'", com.qmuiteam.qmui.widget.QMUIRadiusImageView.class);
    target.tvUnreadNumber = Utils.findRequiredViewAsType(source, R.id.tv_unread_number, "field 'tvUnreadNumber'", android.support.v7.widget.AppCompatTextView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", android.support.v7.widget.AppCompatTextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", android.support.v7.widget.AppCompatTextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", android.support.v7.widget.AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessagesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessageIcon = null;
    target.tvUnreadNumber = null;
    target.tvMessageTitle = null;
    target.tvMessageContent = null;
    target.tvMessageTime = null;
  }
}
