/*
 * Wraps a list of recommendation entries, each pairing an expert's display data (nickname, images,
 * star, fan count) with an order's id, price, discount, title and lottery class code. The envelope
 * has resultCode beside result, and result holds only the data list, with no paging info. No field
 * is assigned in this code, so all values stay null unless filled from outside.
 */
package com.valrovo.expert.data;

import java.util.List;

public class ArbitraryNineBean {

    private NineEntity result;
    private String resultCode;

    public NineEntity getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class NineEntity {
        /**
         * Null, not empty, when unset; guard before iterating.
         */
        private List<NineEntity.DataBean> data;

        public List<NineEntity.DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Field names are mostly upper case with underscores, and each getter repeats its
             * field name verbatim after "get", so renaming a field here also changes the getter
             * callers use.
             */
            private String ALLFANSCOUNT;
            /**
             * The one lower-case field in this class; its getter is getBuy_status.
             */
            private String buy_status;
            private String DISCOUNT;
            private String ER_AGINT_ORDER_ID;
            private String EXPERTS_IMG;
            private String EXPERTS_NICK_NAME;
            private String HEAD_PORTRAIT;
            private String LOTTERYCLASSCODE;
            /**
             * Like every field here, the price, discount, star rating and fan count are Strings,
             * so numeric use requires parsing.
             */
            private String PRICE;
            private String RECOMMENDTITLE;
            private String STAR;

            public String getALLFANSCOUNT() {
                return ALLFANSCOUNT;
            }

            public String getBuy_status() {
                return buy_status;
            }

            public String getDISCOUNT() {
                return DISCOUNT;
            }

            public String getER_AGINT_ORDER_ID() {
                return ER_AGINT_ORDER_ID;
            }

            public String getEXPERTS_IMG() {
                return EXPERTS_IMG;
            }

            public String getEXPERTS_NICK_NAME() {
                return EXPERTS_NICK_NAME;
            }

            public String getHEAD_PORTRAIT() {
                return HEAD_PORTRAIT;
            }

            public String getLOTTERYCLASSCODE() {
                return LOTTERYCLASSCODE;
            }

            public String getPRICE() {
                return PRICE;
            }

            public String getRECOMMENDTITLE() {
                return RECOMMENDTITLE;
            }

            public String getSTAR() {
                return STAR;
            }
        }
    }
}
