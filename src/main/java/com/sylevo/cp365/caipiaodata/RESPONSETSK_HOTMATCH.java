/*
 * Decodes a hot-match reply into a serializable object. For message id 2664, parse reads a system
 * time string, a short game count, that many long-text entries, a timestamp and a flag byte, in
 * that order. Any other id skips all reads. The stream is closed after a normal parse whether or
 * not the id matched. A failed read still returns the object with the fields read so far.
 */
package com.sylevo.cp365.caipiaodata;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.windo.common.io.DataReader;
import com.windo.common.util.log.DebugLog;

import java.io.DataInputStream;
import java.io.Serializable;
import java.util.ArrayList;

public   class RESPONSETSK_HOTMATCH implements  Serializable{

    private static final String    TAG     = "hotMatch";

    public short    id      = 0;

    /**
     * -1 means the count was never read; it stays -1 for other ids and when a read fails before
     * the count.
     */
    public short    gameNumber = -1;
    
    public ArrayList<String> gameInfos = new ArrayList<String>();
    
    public String timeStamp;
    
    /**
     * Starts true and is overwritten only when the last byte is read, so a failure before that
     * byte leaves it true.
     */
    public boolean haveNew = true;
    
    private String systemTime;
    
    
    
    public static RESPONSETSK_HOTMATCH parse(DataInputStream dis, short id) {
        
        if (dis == null) {
            return null;
        }
        
        RESPONSETSK_HOTMATCH retObj = new RESPONSETSK_HOTMATCH();
        
        try {
            
            retObj.id = id;
            
            DebugLog.log(TAG, " return gameInfo id " + retObj.id);
            
            if (id == 2664) {
                
                retObj.setSystemTime(   DataReader.readString(dis) ) ;
                
                retObj.gameNumber = dis.readShort();
                
                DebugLog.log(TAG, " time " + retObj.getSystemTime());
                
                DebugLog.log(TAG, " game number is " + retObj.gameNumber);
                
                // A count of 0 or below reads no entries. A count of 3 reads three entries, and
                // the timestamp follows right after the third.
                if (retObj.gameNumber > 0) {
                    
                    String gameInfo = null;
                    
                    for (short i = 0; i < retObj.gameNumber; i++) {
                        
                        gameInfo = DataReader.readLongText(dis);
                        
                        retObj.gameInfos.add(gameInfo);
                        
                        DebugLog.log(TAG, " game match " + i + " " + gameInfo);
                        
                    }
                    
                }
                
                retObj.timeStamp = DataReader.readString(dis);
                
                retObj.haveNew = (dis.readByte() != 0);

            }
            
            dis.close();
            
            return retObj;
        }
        catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            return retObj;
        }
    }

	public String getSystemTime() {
		return systemTime;
	}

	public void setSystemTime(String systemTime) {
		this.systemTime = systemTime;
	}
}
