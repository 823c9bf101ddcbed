/*
 * Fills the FrameLayout field of AdTypeTTVideoHolder after the superclass binding has run. unbind
 * nulls that field and the target, then calls super.unbind.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class AdTypeTTVideoHolder_ViewBinding extends BaseAdHolder_ViewBinding {
  private AdTypeTTVideoHolder target;

  @UiThread
  public AdTypeTTVideoHolder_ViewBinding(AdTypeTTVideoHolder target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the field, if the source view lacks this id or the view is not a FrameLayout.
    target.ivListitemVideo = Utils.findRequiredViewAsType(source, R.id.iv_listitem_video, "field 'ivListitemVideo'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AdTypeTTVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivListitemVideo = null;

    // Called last, so a repeated unbind throws before the superclass cleanup runs.
    super.unbind();
  }
}
