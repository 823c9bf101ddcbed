package com.prinelio.friendread.bean;

/**
 * One withdraw option; its id is sent as good_id when ordering.
 */
public class GoodsBean {

    private int id;

    public int getId() {
        return id;
    }
}
