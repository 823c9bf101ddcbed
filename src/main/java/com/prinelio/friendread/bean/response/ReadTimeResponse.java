/*
 * Holds a reading time as a long and a reward count; both stay 0 until set.
 */
package com.prinelio.friendread.bean.response;

public class ReadTimeResponse {

    private long read_time;
    private int reward;

    public long getRead_time() {
        return read_time;
    }

    public void setRead_time(long read_time) {
        this.read_time = read_time;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }
}
