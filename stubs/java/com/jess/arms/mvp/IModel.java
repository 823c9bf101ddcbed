/* Stand-in for the MVP framework's IModel: the data side of a presenter. */
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
