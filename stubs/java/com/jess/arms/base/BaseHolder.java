/* Stand-in for the MVP framework's BaseHolder: a RecyclerView holder that is handed its item. */
package com.jess.arms.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    public BaseHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData(@NonNull T data, int position);
}
