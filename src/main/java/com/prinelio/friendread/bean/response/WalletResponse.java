package com.prinelio.friendread.bean.response;

import com.prinelio.friendread.bean.TradingRecordBean;
import com.prinelio.friendread.bean.WalletBean;

import java.util.List;

/**
 * The user's wallet page: the balance and one page of trading rows, the one answer that holds
 * them (the wallet and the trading record screens both read it).
 */
public class WalletResponse {

    private WalletBean wallet;
    private List<TradingRecordBean> list;

    public WalletBean getWallet() {
        return wallet;
    }

    public List<TradingRecordBean> getList() {
        return list;
    }
}
