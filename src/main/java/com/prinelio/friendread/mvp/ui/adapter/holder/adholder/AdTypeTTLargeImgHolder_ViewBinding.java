/*
 * Fills the single ImageView of AdTypeTTLargeImgHolder after the superclass binding has run. On
 * unbind it clears that field and the target before handing over to super.unbind.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class AdTypeTTLargeImgHolder_ViewBinding extends BaseAdHolder_ViewBinding {
  private AdTypeTTLargeImgHolder target;

  @UiThread
  public AdTypeTTLargeImgHolder_ViewBinding(AdTypeTTLargeImgHolder target, View source) {
    super(target, source);

    this.target = target;

    target.ivListitemImage = Utils.findRequiredViewAsType(source, R.id.iv_listitem_image, "field 'ivListitemImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdTypeTTLargeImgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivListitemImage = null;

    // Called last, so this class's field is already cleared when the superclass cleanup runs.
    super.unbind();
  }
}
