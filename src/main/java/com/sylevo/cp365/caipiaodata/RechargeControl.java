/*
 * Decodes a recharge-settings reply and its list of recharge methods. For message id 2658, parse
 * reads a system time that is only logged. It then reads state key, state value, reserve, control,
 * active_info, showYhm, wapCode and a short page count, and calls RechargeWayEntity.parse once per
 * page to fill mList. Each field uses its own DataReader call (readString, readText or
 * readLongText), so the order and reader type must match the stream. A null stream or any failed
 * read, including one thrown from an entry, gives null.
 */
package com.sylevo.cp365.caipiaodata;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.io.DataReader;
import com.valrovo.corelib.util.LogUtil;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

public class RechargeControl {

	private static final String TAG = LogUtil.getTag(RechargeControl.class);
	/**
	 * Package-private fields that parse fills through the setters; outside code reads them through
	 * the getters.
	 */
	String stateKey;
	String stateValue;
	String reserve;
	String control;
	String active_info;
	String showYhm;
	String wapCode;
	short pageCount;
    /**
     * Filled only by parse, in stream order; setList replaces the list object itself.
     */
    public List<RechargeWayEntity> mList = new ArrayList<RechargeWayEntity>();
    
    
    /**
     * 充值方式
     */
    public static class RechargeWayEntity {
 
        private static final String TAG = LogUtil.getTag(RechargeWayEntity.class);
    	/**充值渠道代码*/
    	public String code;
    	
    	/**充值渠道logo*/
    	public String logoUrl;
    	
    	/**充值渠道名称*/
    	public String name;
    	
    	/**充值活动内容*/
    	public String content;
    	
    	/**免手续费信息*/
    	public String freeContent;
    	
    	/**是否使用优惠码充值方式*/
    	public String isYouhui;
    	
    	/**是否是wap跳转*/
    	public String isWap;
    	
    	/**
    	 * These are the last two strings of each entry. Removing either read would shift every
    	 * later entry.
    	 */
    	public String yuliu1;
    	public String yuliu2;
    	
    	/**
    	 * Not read from the stream; it starts false and changes only through setSelected.
    	 */
    	private boolean selected;
    	
    	public boolean isSelected() {
			return selected;
		}
		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		/**
		 * Reads nine strings in a fixed order, from code to yuliu2. Returns null only for a null
		 * stream. When a read fails, the failure is thrown on as an unchecked exception, so no
		 * partly filled entity is returned.
		 */
		public static RechargeWayEntity parse(DataInputStream dis) {
            if (dis == null) {
                return null;
            }
            RechargeWayEntity entity = new RechargeWayEntity();
            try {
                entity.code = DataReader.readString(dis);
                LogUtil.logDebug(TAG,"充值code" + entity.code);
                
                entity.logoUrl = DataReader.readString(dis);
                LogUtil.logDebug(TAG,"充值logo:" + entity.logoUrl);
                
                entity.name = DataReader.readString(dis);
                LogUtil.logDebug(TAG,"充值名称:" + entity.name);
                
                entity.content = DataReader.readString(dis);
                LogUtil.logDebug(TAG,"充值活动内容:" + entity.content);
                
                entity.freeContent = DataReader.readString(dis);
                LogUtil.logDebug(TAG,"免手续费内容:" + entity.freeContent);
                
                entity.isYouhui = DataReader.readString(dis);
                LogUtil.logDebug(TAG,"是否使用优惠码:" + entity.isYouhui);
                
                entity.isWap = DataReader.readString(dis);
                LogUtil.logDebug(TAG,"是否跳转wap:" + entity.isWap);
                
                entity.yuliu1 = DataReader.readString(dis);
                LogUtil.logDebug(TAG,"yuliu1:" + entity.yuliu1);
                
                entity.yuliu2 = DataReader.readString(dis);
                LogUtil.logDebug(TAG,"yuliu2:" + entity.yuliu2);
              
                return entity;
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
                throw new RuntimeException(e);
            }
        }
    }

	/**
	 * Returns null for a null stream or any failure. For an id other than 2658 it returns an empty
	 * object and still closes the stream. Otherwise it returns the filled object.
	 */
	public static RechargeControl parse(DataInputStream dis, short id) {

        if (dis == null) {
            return null;
        }
        RechargeControl retObj = new RechargeControl();
        
        try {
			if (id == 2658){
				LogUtil.logDebug(TAG," return id 2658");
				// The time must be read to advance the stream, even though it is only logged.
				String time = DataReader.readString(dis);
				LogUtil.logDebug(TAG,"系统时间：" + time);
				retObj.setStateKey(DataReader.readString(dis));
				LogUtil.logDebug(TAG,"返回状态值:" + retObj.getStateKey());
				retObj.setStateValue(DataReader.readString(dis));
				LogUtil.logDebug(TAG,"返回状态描述:" + retObj.getStateValue());
				// readText is used here and for active_info, and readLongText for wapCode. Each
				// call must match how that field was written, or every later read goes out of
				// step.
				retObj.setReserve(DataReader.readText(dis));
				LogUtil.logDebug(TAG,"充值活动内容:" + retObj.getReserve());
				retObj.setControl(DataReader.readString(dis));
				LogUtil.logDebug(TAG,"充值类型开关:" + retObj.getControl());
				retObj.setActive_info(DataReader.readText(dis));
				LogUtil.logDebug(TAG,"免手续费文字内容:" + retObj.getActive_info());
				retObj.setShowYhm(DataReader.readString(dis));
				LogUtil.logDebug(TAG,"使用优惠码充值方式:" + retObj.getShowYhm());
				retObj.setWapCode(DataReader.readLongText(dis));
				LogUtil.logDebug(TAG,"wap跳转:" + retObj.getWapCode());
				retObj.setPageCount(dis.readShort());
				LogUtil.logDebug(TAG,"信息条数:" + retObj.getPageCount());
				// With pageCount 2, two entries are parsed back to back, each consuming nine
				// strings. A count of zero or below adds none.
				if (retObj.getPageCount() != 0) {
					for (int i = 0; i < retObj.getPageCount(); i++) {
						// A failing entry throws a RuntimeException, which the catch below turns
						// into a null result for the whole reply.
						retObj.getList().add(RechargeWayEntity.parse(dis));
					}
				}
			}

			dis.close();
			return retObj;
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
			return null;
		}
    }
	public String getActive_info() {
		return active_info;
	}
	public String getControl() {
		return control;
	}
	public List getList() {
		return mList;
	}
	public short getPageCount() {
		return pageCount;
	}
	public String getReserve() {
		return reserve;
	}
	public String getShowYhm() {
		return showYhm;
	}
	public String getStateKey() {
		return stateKey;
	}
	public String getStateValue() {
		return stateValue;
	}
	public String getWapCode() {
		return wapCode;
	}
	public void setActive_info(String active_info) {
		this.active_info = active_info;
	}
	public void setControl(String control) {
		this.control = control;
	}
	public void setList(List list) {
		this.mList = list;
	}
	public void setPageCount(short pageCount) {
		this.pageCount = pageCount;
	}
	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
	public void setShowYhm(String showYhm) {
		this.showYhm = showYhm;
	}
	public void setStateKey(String stateKey) {
		this.stateKey = stateKey;
	}
	public void setStateValue(String stateValue) {
		this.stateValue = stateValue;
	}
	public void setWapCode(String wapCode) {
		this.wapCode = wapCode;
	}
}
