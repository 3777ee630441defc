/*
 * Holds a list of entries, each with code, picture, title and type strings. Each entry also has a
 * selection flag that, unlike the rest, can be changed after the entry is built.
 */
package com.valrovo.expert.data;

import java.util.List;

public class HomePageInfoBean {

    private List<HomePageInfoEntity> result;
    private String resultCode;

    public List<HomePageInfoEntity> getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class HomePageInfoEntity {
        private String code;
        private String labelPic;
        private String title;
        private String type;
        /**
         * This is a primitive boolean, so it starts false and never holds null. setSel is the only
         * way this class changes it.
         */
        private boolean sel;

        public String getCode() {
            return code;
        }

        public String getLabelPic() {
            return labelPic;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
