/*
 * Holds a result with a statement string and a list of privilege items, each with content, image
 * and title. Privilege is a separate nested type that ResultBean holds in its list.
 */
package com.valrovo.expert.data;

import java.util.List;

public class PreviledgeData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class Privilege {
        private String content;
        private String image;
        private String title;

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ResultBean {
        private List<Privilege> privilege;
        private String statement;

        public List<Privilege> getPrivilege() {
            return privilege;
        }

        public String getStatement() {
            return statement;
        }
    }
}
