/*
 * Base for book stack section holders. setData first fills a shared header with a title and an
 * optional action label, then passes the same bean and position to the subclass's initBody. The
 * constructor runs ButterKnife on the runtime class, so a subclass's @BindView fields are set
 * before the subclass constructor body runs. The listener is stored after binding, and both the
 * header and subclass click handlers read it.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookStackBean;

public abstract class BaseTypeBookStackHolder extends BaseVHolder<BookStackBean> {

    OnBookListener onBookListener;

    public BaseTypeBookStackHolder(View view, OnBookListener onBookListener) {
        super(view);
        ButterKnife.bind(this,itemView);
        this.onBookListener = onBookListener;
    }

    @Override
    public void setData(BookStackBean data, int position) {
        setHead(data,position);
        initBody(data,position);
    }

    public void setHead(BookStackBean data, int position){
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        TextView tvOperation = itemView.findViewById(R.id.tv_operation);
        tvTitle.setText(data.getRecommend_name());
        int operation = data.getRecommend_operation();
        // Operation 0 hides the label and attaches no click handler. Values 1, 2 and 3 set the
        // text and icon. Any other nonzero value shows the label and its handler but leaves its
        // text and icon unchanged.
        if (operation == 0){
            tvOperation.setVisibility(View.GONE);
            return;
        }
        tvOperation.setVisibility(View.VISIBLE);
        switch (operation){
            case 1:
                tvOperation.setText("换一换");
                setLeftIcon(R.mipmap.ic_refresh, tvOperation);
                break;
            case 2:
                tvOperation.setText("更多");
                setLeftIcon(R.mipmap.ic_common_right_in, tvOperation);
                break;
            case 3:
                setLeftIcon(0,tvOperation);
                tvOperation.setText("当天限免");
                break;
            default:
                break;
        }

        // A new listener replaces the old one on each bind, so a tap reports the bean from the
        // current bind.
        tvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBookListener!=null){
                    onBookListener.onStackSelected(data);
                }
            }
        });
    }

    protected abstract void initBody(BookStackBean data, int position);

    private void setLeftIcon(int drawableRes, TextView tv){
        // Zero clears every compound drawable, as operation 3 does.
        if (drawableRes == 0){
            tv.setCompoundDrawables(null,null,null,null);
            return;
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first. The drawable goes in the right-hand slot.
        Resources res = tv.getContext().getResources();
        Drawable drawable = res.getDrawable(drawableRes);
        //调用setBounds方法
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null,null,drawable,null);
    }

    public OnBookListener getOnBookListener() {
        return onBookListener;
    }
}
