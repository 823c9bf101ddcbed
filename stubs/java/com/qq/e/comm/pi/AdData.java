/* Stand-in for the GDT (Tencent ads) SDK's AdData: what an express ad view shows (its type name is not written
   in the app, which only calls NativeExpressADView.getBoundData().getTitle()). */
package com.qq.e.comm.pi;

public interface AdData {
    String getTitle();
}
