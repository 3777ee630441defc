/*
 * Holds a result code, a description and a result of three display strings, two for images and one
 * for text. There are no setters, so each value is null until filled and nothing in this class
 * changes it afterwards.
 */
package com.valrovo.expert.data;

public class KnowledgeHead {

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
        private String showExpertsSubImage;
        private String showImage;
        private String showText;

        public String getShowExpertsSubImage() {
            return showExpertsSubImage;
        }

        public String getShowImage() {
            return showImage;
        }

        public String getShowText() {
            return showText;
        }
    }
}
