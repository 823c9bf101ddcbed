/*
 * Holds a wallet snapshot of the coin balance, a ratio, the withdrawable amount as a double and a
 * money String, and adds a formatter for the withdrawable amount; unlike the other beans it is not
 * Parcelable.
 */
package com.prinelio.friendread.bean;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class WalletBean {

    private long user_coin;
    private long ratio;
    private double withdraw;
    private String money;

    public long getUser_coin() {
        return user_coin;
    }

    public void setUser_coin(long user_coin) {
        this.user_coin = user_coin;
    }

    public long getRatio() {
        return ratio;
    }

    public void setRatio(long ratio) {
        this.ratio = ratio;
    }

    public double getWithdraw() {
        return withdraw;
    }

    /**
     * Always gives two decimals, rounding half up, with no grouping: 3.456 gives "3.46", 2 gives
     * "2.00" and 12345.6 gives "12345.60"; the separator comes from the default locale.
     */
    public String getWithdrawFormat() {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(withdraw);
    }

    public void setWithdraw(double withdraw) {
        this.withdraw = withdraw;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
