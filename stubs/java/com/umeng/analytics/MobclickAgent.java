/* Stand-in for the Umeng analytics SDK's MobclickAgent: page and event calls are recorded in memory, nothing is sent. */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    /** Every call in order, so tests can read what was reported. */
    public static final List<Record> RECORDS = Collections.synchronizedList(new ArrayList<Record>());

    public static final class Record {
        /** "pageStart", "pageEnd" or "event". */
        public final String type;
        public final String name;
        public final Map<String, String> values;

        Record(String type, String name, Map<String, String> values) {
            this.type = type;
            this.name = name;
            this.values = values;
        }
    }

    public static void onPageStart(String page) {
        RECORDS.add(new Record("pageStart", page, Collections.<String, String>emptyMap()));
    }

    public static void onPageEnd(String page) {
        RECORDS.add(new Record("pageEnd", page, Collections.<String, String>emptyMap()));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        RECORDS.add(new Record("event", eventId, values == null
                ? Collections.<String, String>emptyMap() : new HashMap<>(values)));
    }
}
