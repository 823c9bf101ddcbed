package com.prinelio.friendread.bean;

/**
 * One withdraw option; its id is sent as good_id when ordering, its money is shown in yuan, and
 * is_alive 1 marks an option that can be withdrawn now.
 */
public class GoodsBean {

    private int id;
    private String money;
    private int is_alive;

    public int getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public boolean isAlive() {
        return is_alive == 1;
    }
}
