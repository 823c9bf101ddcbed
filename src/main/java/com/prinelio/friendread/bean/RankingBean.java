/*
 * Represents one titled ranking list with its recommended entries, each a name and a numeric id.
 * Both the list and its entries are Parcelable. The outer bean writes its title and then the entry
 * list, and reading rebuilds the list element by element through InfoBean's CREATOR.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RankingBean implements Parcelable {

    /**
     * title : 男生爽文
     * info : [{"recommend_name":"《大军阀》","recommend_id":2},{"recommend_name":"《龙王传说》","recommend_id":3},{"recommend_name":"《全职高手》","recommend_id":3}]
     */

    private String title;
    private List<InfoBean> info;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // writeList stores each InfoBean as a tagged Parcelable value, so each element's class is
        // recorded alongside its data.
        dest.writeList(this.info);
    }

    public RankingBean() {
    }

    /**
     * The constructor always creates a fresh ArrayList and readList only adds to it, so info is
     * never null after unparceling. A list that was null when written comes back empty.
     */
    protected RankingBean(Parcel in) {
        this.title = in.readString();
        this.info = new ArrayList<>();
        // InfoBean's class loader lets Parcel resolve the element class and its CREATOR.
        in.readList(this.info, InfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<RankingBean> CREATOR = new Parcelable.Creator<RankingBean>() {
        @Override
        public RankingBean createFromParcel(Parcel source) {
            return new RankingBean(source);
        }

        @Override
        public RankingBean[] newArray(int size) {
            return new RankingBean[size];
        }
    };

    /**
     * One recommended entry. writeToParcel and the Parcel constructor handle the name string
     * before the int id, and that order must stay matched.
     */
    public static class InfoBean implements Parcelable {
        /**
         * recommend_name : 《大军阀》
         * recommend_id : 2
         */

        private String recommend_name;
        private int recommend_id;

        public String getRecommend_name() {
            return recommend_name;
        }

        public void setRecommend_name(String recommend_name) {
            this.recommend_name = recommend_name;
        }

        public int getRecommend_id() {
            return recommend_id;
        }

        public void setRecommend_id(int recommend_id) {
            this.recommend_id = recommend_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.recommend_name);
            dest.writeInt(this.recommend_id);
        }

        public InfoBean() {
        }

        protected InfoBean(Parcel in) {
            this.recommend_name = in.readString();
            this.recommend_id = in.readInt();
        }

        public static final Parcelable.Creator<InfoBean> CREATOR = new Parcelable.Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel source) {
                return new InfoBean(source);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };
    }
}
