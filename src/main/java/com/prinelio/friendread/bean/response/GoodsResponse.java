/*
 * Holds a user's coin balance, money balance and a list of goods, and formats the money balance as
 * text with two decimals.
 */
package com.prinelio.friendread.bean.response;

import com.prinelio.friendread.bean.GoodsBean;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class GoodsResponse {

    private long user_coin;

    private double user_money;

    public long getUser_coin() {
        return user_coin;
    }

    public void setUser_coin(long user_coin) {
        this.user_coin = user_coin;
    }

    public double getUser_money() {
        return user_money;
    }

    /**
     * Builds a new DecimalFormat on each call and rounds half up to two places: 7 gives "7.00" and
     * 0.125 gives "0.13"; the decimal separator follows the default locale.
     */
    public String getUserFormatmoney(){
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String result = df.format(user_money);

        return result;
    }

    public void setUser_money(double user_money) {
        this.user_money = user_money;
    }

    private List<GoodsBean> list;

    public List<GoodsBean> getList() {
        return list;
    }

    public void setList(List<GoodsBean> list) {
        this.list = list;
    }
}
