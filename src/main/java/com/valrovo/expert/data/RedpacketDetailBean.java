/*
 * Holds the parsed reply for one red packet's detail screen. It has a status code and description
 * pair plus a ResultBean tree with dialog text, the packet's progress, a list of claim records,
 * share texts and five seat slots. Every class has only private fields and getters, with no
 * setters or constructors, so in the code here fields get values only through reflection, and any
 * field never written stays null. All nested classes are static, so each can be created without an
 * enclosing instance.
 */
package com.valrovo.expert.data;

import java.util.List;

public class RedpacketDetailBean {

    /**
     * Kept as a String, so any success check is a string comparison made by the caller. It is null
     * when the reply carried no such value.
     */
    private String resultCode;
    private String resultDesc;
    /**
     * Null when the reply had no result object. Callers chaining nested getters such as
     * getResult().getSeat() must check each level, since nothing here fills defaults.
     */
    private ResultBean result;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private FrameBean frame;
        private ProcedureBean procedure;
        /**
         * Null rather than empty when absent. getRecord returns this same list reference, so a
         * caller that sorts or edits it changes the bean's state.
         */
        private List<RecordBean> record;
        private String rule;
        private SeatBean seat;
        private String shareTitle;
        private String shareTitle1;
        /**
         * Starts with capitals, unlike its sibling fields. A name-matched reflective mapper binds
         * it only to a key spelled exactly this way, so renaming it changes which key fills it.
         */
        private String SMSMessage;

        public FrameBean getFrame() {
            return frame;
        }

        public ProcedureBean getProcedure() {
            return procedure;
        }

        public List<RecordBean> getRecord() {
            return record;
        }

        public String getRule() {
            return rule;
        }

        public SeatBean getSeat() {
            return seat;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareTitle1() {
            return shareTitle1;
        }

        public String getSMSMessage() {
            return SMSMessage;
        }

        public static class FrameBean {
            private String button_message;
            private String button_type;
            private String message_four;
            private String message_one;
            private String message_three;
            private String message_two;

            public String getButton_message() {
                return button_message;
            }

            public String getButton_type() {
                return button_type;
            }

            public String getMessage_four() {
                return message_four;
            }

            public String getMessage_one() {
                return message_one;
            }

            public String getMessage_three() {
                return message_three;
            }

            public String getMessage_two() {
                return message_two;
            }
        }

        public static class ProcedureBean {
            /**
             * The amount travels as text, so parse it before any arithmetic. A null or non-numeric
             * value makes the parse fail rather than read as zero.
             */
            private String amount;
            private String expire_time;
            private String head;
            private String id;
            private String meaasge;
            private String meaasge_one;
            private String nick_name;
            private String procedure;
            private String status;

            public String getAmount() {
                return amount;
            }

            public String getExpire_time() {
                return expire_time;
            }

            public String getHead() {
                return head;
            }

            public String getId() {
                return id;
            }

            public String getMeaasge() {
                return meaasge;
            }

            public String getMeaasge_one() {
                return meaasge_one;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getProcedure() {
                return procedure;
            }

            public String getStatus() {
                return status;
            }
        }

        public static class RecordBean {
            private String amount;
            private String head;
            private String is_new_user;
            private String nick_name;

            public String getAmount() {
                return amount;
            }

            public String getHead() {
                return head;
            }

            public String getIs_new_user() {
                return is_new_user;
            }

            public String getNick_name() {
                return nick_name;
            }
        }

        public static class SeatBean {
            /**
             * Each of the five slots is a separate SeatItemBean that may be null on its own, so a
             * caller walking yaoqing1 to yaoqing3 must check each one.
             */
            private SeatItemBean fenxiang;
            private SeatItemBean shouchai;
            private SeatItemBean yaoqing1;
            private SeatItemBean yaoqing2;
            private SeatItemBean yaoqing3;

            public SeatItemBean getFenxiang() {
                return fenxiang;
            }

            public SeatItemBean getShouchai() {
                return shouchai;
            }

            public SeatItemBean getYaoqing1() {
                return yaoqing1;
            }

            public SeatItemBean getYaoqing2() {
                return yaoqing2;
            }

            public SeatItemBean getYaoqing3() {
                return yaoqing3;
            }

            /**
             * One red packet seat: the first opening, sharing, and the three invitations.
             */
            public static class SeatItemBean {
                private String amount;
                private String is_new_user;
                private String status;

                public String getAmount() {
                    return amount;
                }

                public String getIs_new_user() {
                    return is_new_user;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
