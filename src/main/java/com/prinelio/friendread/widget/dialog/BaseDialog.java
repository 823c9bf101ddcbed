/*
 * Base for dialog fragments. Subclasses supply a layout id and an initView hook, which
 * onCreateView calls right after inflating rootView. They may also override width, height and
 * gravity, which are applied to the window in onActivityCreated. loadDialog shows the dialog under
 * a tag equal to the class's simple name and returns it cast to the caller's type.
 */
package com.prinelio.friendread.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自定义DialogFragment
 */
public abstract class BaseDialog extends DialogFragment {

    /**
     * 控件的根View
     */
    protected View rootView;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onActivityCreated, which sets the
        // dialog's content view. Requesting a window feature after content has been set throws.
        getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);

        // 设置背景透明
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        getDialog().getWindow().setLayout(getDialogWidth(), getDialogHeight());
        getDialog().getWindow().setGravity(getGravity());
    }

    /**
     * 获取对话框的高度 默认值为 ViewGroup.LayoutParams.WRAP_CONTENT
     */
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 获取对话框的宽度 默认值为 ViewGroup.LayoutParams.WRAP_CONTENT
     */
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 获取对话框的位置 默认值为 Gravity.CENTER
     */
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void dismiss() {
        // Every dismiss goes through dismissAllowingStateLoss, so closing after the activity has
        // saved its state does not throw.
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(getLayoutId(), container, false);
        initView(savedInstanceState);
        return rootView;
    }

    /**
     * 获得控件的布局ID
     */
    public abstract int getLayoutId();

    /**
     * 控件用于获取控件和初始化数据
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 查找View
     *
     * @param id    控件的id
     * @param <T>   继承View
     */
    protected final <T extends View> T findViewById(int id) {
        // This searches only inside rootView, so it can be used only from initView onward, because
        // rootView is assigned in onCreateView just before initView runs. The cast to T is
        // unchecked.
        return (T) rootView.findViewById(id);
    }

    /**
     * 获取这个弹窗的 绑定标签
     */
    public String getBindTag() {
        return getClass().getSimpleName();
    }

    /**
     * 显示弹窗
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseDialog> T loadDialog(FragmentActivity activity) {
        // Because the tag is the class name, two dialogs of the same class share one tag.
        show(activity.getSupportFragmentManager(), getBindTag());

        return (T) this;
    }

}
