/*
 * Holds one account transaction as plain values: currency kind, balance before, amount, balance
 * after, a description and a time string. No arithmetic happens here, so finance_after is stored
 * as given and is never checked against finance_before minus finance. Amounts are longs and
 * update_time stays an unparsed string.
 */
package com.prinelio.friendread.bean;

public class TradingRecordBean {

    /**
     * finance_type : 1            11书券，1代币
     * finance_before : 100        交易前
     * finance : 50                交易
     * finance_after : 50          交易后
     * finance_content : 签到
     * update_time : 20190130151510
     */

    private long finance_type;
    private long finance_before;
    private long finance;
    private long finance_after;
    private String finance_content;
    private String update_time;

    public long getFinance_type() {
        return finance_type;
    }

    public void setFinance_type(long finance_type) {
        this.finance_type = finance_type;
    }

    public long getFinance_before() {
        return finance_before;
    }

    public void setFinance_before(long finance_before) {
        this.finance_before = finance_before;
    }

    public long getFinance() {
        return finance;
    }

    public void setFinance(long finance) {
        this.finance = finance;
    }

    public long getFinance_after() {
        return finance_after;
    }

    public void setFinance_after(long finance_after) {
        this.finance_after = finance_after;
    }

    public String getFinance_content() {
        return finance_content;
    }

    public void setFinance_content(String finance_content) {
        this.finance_content = finance_content;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
