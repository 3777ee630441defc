/*
 * Plain holder with public String fields and no methods, so any code can read or overwrite them
 * directly. It has the eighteen fields of ExpertBaseInfoData.ResultBean plus isInfoComplete.
 */
package com.valrovo.expert.data;

public class ExpertAccount {

    public String expertsName;
    public String expertsNickName;
    public String expertsCodeArray;
    public String expertsStatus;
    public String digAuditStatus;
    public String headPortrait;
    public String jcPrice;
    public String lottertCodeArray;
    public String mobile;
    public String numberPrice;
    public String smgAuditStatus;
    public String source;
    public String isInfoComplete;
    public String expertsLevelValue;
    public String tjzs;
    public String saleing_amount;
    public String totalFans;
    public String totalFocus;
    public String expertsIntroduction;
}
