/*
 * Holds a list of AppAdBean entries with a plan string, and the PLAN_ constants list the known
 * plan values. AppAdBean.getSdkCode returns each bean's own plan field, not this one.
 */
package com.prinelio.friendread.ad;

import java.util.List;

public class AppAdResponse {
    private List<AppAdBean> data;
    /**
     * Kept separate from each bean's plan field; nothing here copies it into the beans.
     */
    private String plan;
    public static final String PLAN_PURE = "pure";
    public static final String PLAN_APP = "youdu";
    public static final String PLAN_GDT = "gdt";
    public static final String PLAN_BAIDU = "baidu";
    public static final String PLAN_ZIJIN = "zijin";
    public static final String PLAN_LUOMI = "luomi";
    public static final String PLAN_ADMOB = "admobile";
    public static final String PLAN_ADVIEW = "adview";
    public static final String PLAN_PANGOLIN = "Pangolin";
    public static final String PLAN_ADHUB = "adhub";

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public List<AppAdBean> getData() {
        return data;
    }

    public void setData(List<AppAdBean> data) {
        this.data = data;
    }
}
