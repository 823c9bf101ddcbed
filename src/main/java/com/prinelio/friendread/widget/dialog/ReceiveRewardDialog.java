/*
 * A reward dialog that shows a fixed icon and can be closed only by its button. The button
 * dismisses the dialog and then runs the optional callback given through setCallback.
 */
package com.prinelio.friendread.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.click.ClickFilter;

/**
 * 领取代币奖励
 */
public class ReceiveRewardDialog extends BaseDialog {
    private ImageView iconView;
    private Callback callback;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Back presses and taps outside the dialog are both disabled, which leaves the button as
        // the only way out.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        iconView = findViewById(R.id.receive_reward_icon_iv);
        Glide.with(this).asBitmap().load(Integer.valueOf(R.mipmap.ic_get_book_token)).into(iconView);
        findViewById(R.id.receive_reward_btn).setOnClickListener(new ClickFilter.DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
                // The callback runs after dismiss. With no callback set, the button only closes
                // the dialog.
                if (callback != null) {
                    callback.callback();
                }
            }
        });
    }

    @Override
    protected int getDialogWidth() {
        return com.jess.arms.utils.ArmsUtils.dip2px(getContext(), 220f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_receive_reward;
    }

    public interface Callback {
        void callback();
    }

    public ReceiveRewardDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

}
