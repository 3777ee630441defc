/*
 * Holds a list of IntegralListBean entries, each with two info strings, a remark, a creation time
 * and an amount, all as text. The outer class has no code field and no setters.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

/**
 * The account entries of one month.
 */
public class GoldFlow {

    private List<IntegralListBean> integralList;

    public List<IntegralListBean> getIntegralList() {
        return integralList;
    }

    /**
     * Serializable, unlike the outer class, so single entries can go through Java serialization on
     * their own.
     */
    public static class IntegralListBean implements Serializable {

        private String opt_type2_info;
        private String opt_type3_info;
        private String remark;
        private String create_time;
        private String goal_amount;

        public String getOpt_type2_info() {
            return opt_type2_info;
        }

        public String getOpt_type3_info() {
            return opt_type3_info;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getGoal_amount() {
            return goal_amount;
        }
    }
}
