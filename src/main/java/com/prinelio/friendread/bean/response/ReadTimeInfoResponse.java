/*
 * Holds a reading time as text together with an integer reward.
 */
package com.prinelio.friendread.bean.response;

public class ReadTimeInfoResponse {

    /**
     * This is the only constructor, so both values are needed; reading time is a String here,
     * unlike the long in ReadTimeResponse.
     */
    public ReadTimeInfoResponse(String read_time, int read_reward){
        this.read_time = read_time;
        this.read_reward = read_reward;
    }

    private String read_time;
    private int read_reward;

    public String getRead_time() {
        return read_time;
    }

    public void setRead_time(String read_time) {
        this.read_time = read_time;
    }

    public int getRead_reward() {
        return read_reward;
    }

    public void setRead_reward(int read_reward) {
        this.read_reward = read_reward;
    }
}
