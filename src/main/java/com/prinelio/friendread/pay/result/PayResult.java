/*
 * Wraps the key-value map returned by a payment SDK call, keeping only the resultStatus, result
 * and memo entries so callers can read the status and log the whole outcome.
 */
package com.prinelio.friendread.pay.result;

import java.util.Map;

/**
 * @Description 支付结果
 * @Package com.prinelio.friendread.pay.result
 * @Theme: PayResult
 */
public class PayResult
{
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult)
    {
        // A null map leaves all three fields null, which toString then prints as the text null.
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (key.equals("resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (key.equals("result")) {
                result = rawResult.get(key);
            } else if (key.equals("memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString()
    {
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus()
    {
        return resultStatus;
    }
}
