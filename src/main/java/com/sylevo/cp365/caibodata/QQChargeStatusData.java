package com.sylevo.cp365.caibodata;

/**
 * Whether the QQ recharge prize of an issue was paid out (isPay "1"), and to which number with
 * which message.
 */
public class QQChargeStatusData {

    private String code;
    private String message;
    private String isPay;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getIsPay() {
        return isPay;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String QQNUM;
        private String THIRD_MSG;

        public String getQQNUM() {
            return QQNUM;
        }

        public String getTHIRD_MSG() {
            return THIRD_MSG;
        }
    }
}
