/*
 * The smallest response shape in this package, a result holding only a code and a message; when
 * result is null, neither can be read.
 */
package com.valrovo.expert.data;

public class BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
