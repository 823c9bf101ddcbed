/*
 * Holds search history and hot search terms as two lists of plain strings. The two nested classes
 * each wrap one search word, but the outer lists are typed String, not these classes.
 */
package com.prinelio.friendread.bean.response;

import java.util.List;

public class SearchRespose {

    private List<String> historySearchInfo;
    private List<String> hotSearchInfo;

    public List<String> getHotSearchInfo() {
        return hotSearchInfo;
    }

    public void setHotSearchInfo(List<String> hotSearchInfo) {
        this.hotSearchInfo = hotSearchInfo;
    }

    public List<String> getHistorySearchInfo() {
        return historySearchInfo;
    }

    public void setHistorySearchInfo(List<String> historySearchInfo) {
        this.historySearchInfo = historySearchInfo;
    }

    /**
     * The getter and setter names differ from search_word, the field they read and write; the same
     * holds for HotSearchInfoBean.
     */
    public static class HistorySearchInfoBean {
        private String search_word;

        public String getHistory_search() {
            return search_word;
        }

        public void setHistory_search(String history_search) {
            this.search_word = history_search;
        }
    }

    public static class HotSearchInfoBean {

        private String search_word;

        public String getHot_search() {
            return search_word;
        }

        public void setHot_search(String hot_search) {
            this.search_word = hot_search;
        }
    }
}
