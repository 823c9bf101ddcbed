/*
 * Fills the image, title, content and flag fields of AdTypeAppSmallTextImageHolder from the source
 * view, and on unbind nulls them so the holder no longer references those views.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class AdTypeAppSmallTextImageHolder_ViewBinding implements Unbinder {
  private AdTypeAppSmallTextImageHolder target;

  @UiThread
  public AdTypeAppSmallTextImageHolder_ViewBinding(AdTypeAppSmallTextImageHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the source view lacks the id or the view found has
    // a different type.
    target.ivAdImage = Utils.findRequiredViewAsType(source, R.id.iv_ad_image, "field 'ivAdImage'", AppCompatImageView.class);
    target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", TextView.class);
    target.tvAdContent = Utils.findRequiredViewAsType(source, R.id.tv_ad_content, "field 'tvAdContent'", TextView.class);
    target.btnAdFlag = Utils.findRequiredViewAsType(source, R.id.btn_ad_flag, "field 'btnAdFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdTypeAppSmallTextImageHolder target = this.target;
    // target is set to null before the fields are cleared, so a repeated call always stops at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdImage = null;
    target.tvAdTitle = null;
    target.tvAdContent = null;
    target.btnAdFlag = null;
  }
}
