/*
 * Adds the three image fields of AdTypeTTGroupPicHolder on top of the BaseAdHolder binding. The
 * constructor calls the superclass first and then looks up its own ImageViews. unbind clears its
 * own fields before calling super.unbind, the reverse of that order.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class AdTypeTTGroupPicHolder_ViewBinding extends BaseAdHolder_ViewBinding {
  private AdTypeTTGroupPicHolder target;

  @UiThread
  public AdTypeTTGroupPicHolder_ViewBinding(AdTypeTTGroupPicHolder target, View source) {
    // The superclass binding receives the same target and source before this class does its own
    // lookups.
    super(target, source);

    this.target = target;

    target.ivListitemImage1 = Utils.findRequiredViewAsType(source, R.id.iv_listitem_image1, "field 'ivListitemImage1'", ImageView.class);
    target.ivListitemImage2 = Utils.findRequiredViewAsType(source, R.id.iv_listitem_image2, "field 'ivListitemImage2'", ImageView.class);
    target.ivListitemImage3 = Utils.findRequiredViewAsType(source, R.id.iv_listitem_image3, "field 'ivListitemImage3'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdTypeTTGroupPicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second call throws here, before super.unbind is reached.
    this.target = null;

    target.ivListitemImage1 = null;
    target.ivListitemImage2 = null;
    target.ivListitemImage3 = null;

    super.unbind();
  }
}
