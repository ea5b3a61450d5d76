/*
 * Parses Alipay's result string into its three fields, each left null when the input is null or
 * lacks that key.
 */
package cn.quadetra.miliantc.pay;

/**
 * Alipay's answer string, e.g. resultStatus={9000};memo={...};result={...}, split into its values.
 */
public class AlipayResult {
    public String resultStatus;
    public String memo;
    public String result;

    public AlipayResult(String raw) {
        if (raw == null) {
            return;
        }
        for (String part : raw.split(";")) {
            int start = part.indexOf("={");
            // Parts not shaped like key={value} are skipped, and so are unknown keys below.
            if (start < 0 || !part.endsWith("}")) {
                continue;
            }
            String key = part.substring(0, start).trim();
            // For "resultStatus={9000}", start is 12, so the value runs from index 14 to length-1,
            // giving "9000".
            String value = part.substring(start + 2, part.length() - 1);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("memo")) {
                memo = value;
            } else if (key.equals("result")) {
                result = value;
            }
        }
    }
}
