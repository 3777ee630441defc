/*
 * Holds a reply with a status code and description plus a ResultBean whose data list has one
 * DataBean per red packet history row, each with time, amount and status text as plain strings.
 * Only getters exist, so values arrive by reflection and absent ones stay null.
 */
package com.valrovo.expert.data;

import java.util.List;

public class RedpacketRecordBean {

    private ResultBean result;
    private String resultCode;
    private String resultDesc;

    public ResultBean getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public static class ResultBean {
        private List<ResultBean.DataBean> data;

        public List<ResultBean.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String time;
            private String amount;
            private String statusText;

            public String getTime() {
                return time;
            }

            public String getAmount() {
                return amount;
            }

            public String getStatusText() {
                return statusText;
            }
        }
    }
}
