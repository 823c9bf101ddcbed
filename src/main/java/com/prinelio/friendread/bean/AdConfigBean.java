/*
 * Holds the parsed config answer. Neither class has setters, so only parsing, or a parcel for
 * ReadAdConfig, fills the fields. ReadAdConfig is Parcelable so it can travel in an Intent or
 * Bundle. Its writeToParcel and its parcel constructor must move the five fields in the same
 * order.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of the "ads_speed" config: the reader ad settings and the ip the server saw.
 */
public class AdConfigBean {

    private ReadAdConfig config_content;
    private String ip;

    public ReadAdConfig getConfig_content() {
        return config_content;
    }

    public String getIp() {
        return ip;
    }

    /**
     * Ad and invite switches ("close" / "open") and the chapter video-ad countdown: every
     * countdown_p pages, countdown_s seconds long, for chapters updated within countdown_h hours.
     */
    public static class ReadAdConfig implements Parcelable {

        /**
         * The switches are compared as text, so a missing value stays null rather than counting as
         * either state.
         */
        private String ads_switch;
        private String invite_switch;
        /**
         * The countdown values are primitive ints and stay 0 when the answer leaves them out.
         */
        private int countdown_h;
        private int countdown_p;
        private int countdown_s;

        public String getAds_switch() {
            return ads_switch;
        }

        public String getInvite_switch() {
            return invite_switch;
        }

        public int getCountdown_h() {
            return countdown_h;
        }

        public int getCountdown_p() {
            return countdown_p;
        }

        public int getCountdown_s() {
            return countdown_s;
        }

        /**
         * This no-argument constructor lets the parser create an instance; the parcel constructor
         * is for restoring one.
         */
        public ReadAdConfig() {
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order (string, string, int, int, int) must match the constructor below; swapping
            // two int writes would silently exchange values such as countdown_p and countdown_s.
            dest.writeString(this.ads_switch);
            dest.writeString(this.invite_switch);
            dest.writeInt(this.countdown_h);
            dest.writeInt(this.countdown_p);
            dest.writeInt(this.countdown_s);
        }

        protected ReadAdConfig(Parcel in) {
            this.ads_switch = in.readString();
            this.invite_switch = in.readString();
            this.countdown_h = in.readInt();
            this.countdown_p = in.readInt();
            this.countdown_s = in.readInt();
        }

        /**
         * The framework uses CREATOR to rebuild instances from a parcel; newArray sizes arrays for
         * typed array reads.
         */
        public static final Parcelable.Creator<ReadAdConfig> CREATOR = new Parcelable.Creator<ReadAdConfig>() {
            @Override
            public ReadAdConfig createFromParcel(Parcel source) {
                return new ReadAdConfig(source);
            }

            @Override
            public ReadAdConfig[] newArray(int size) {
                return new ReadAdConfig[size];
            }
        };
    }
}
