/*
 * A reply of code, text and a list of packs, each with id, image, bean count and price held as
 * strings. Any arithmetic, such as a price per bean, needs parsing first, and a null list means
 * the data field was never filled.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The gold-bean packs on sale.
 */
public class ChangeGoldData {

    private String code;
    private String text;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String img;
        private String bean_num;
        private String money;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getBean_num() {
            return bean_num;
        }

        public String getMoney() {
            return money;
        }
    }
}
