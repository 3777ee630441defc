package com.sylevo.caibo.db;

/**
 * Reply to the device binding at start-up: result "0" with the red packet that the device is
 * offered (CaiboActivity).
 */
public class HongBao {

    public String result;
    public String hbawardInfo;
    public String hbshowtype;
    public String hbbuttonInfo;
    public String hbtopicId;
    public String hblotteryId;
    public String hbreturnType;
}
