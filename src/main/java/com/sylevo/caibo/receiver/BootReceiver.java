/*
 * Keeps BackgroundService running: on boot it starts the service, and on each time-tick broadcast
 * it scans the running services and starts it only when no entry carries its class name. Any
 * exception from startService is printed and swallowed, so the receiver does not fail on it.
 */
package com.sylevo.caibo.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.BackgroundService;

import java.util.List;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals("android.intent.action.TIME_TICK")) {
			ActivityManager am = (ActivityManager) CaiboApp.getInstance().getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);
	        // Integer.MAX_VALUE asks for all running services, so the check is not cut short by a
	        // list limit.
	        List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(Integer.MAX_VALUE);
	        boolean isFlag = false;
	        for (ActivityManager.RunningServiceInfo serviceInfo : list) 
	        {
	            // The match is on the fully qualified class name as a string, so if
	            // BackgroundService moves, this literal must move with it or the check never
	            // matches and the service is started on every tick.
	            if ("com.sylevo.caibo.service.BackgroundService"
	                    .equals(serviceInfo.service.getClassName()))
	            {
	            	 isFlag = true;
	                 
	            }
	        }
	        if (!isFlag) 
	        {
	        	try {
	        	context.startService(new Intent(context, BackgroundService.class));
	        	}
	        	catch(Exception e) {
					ThrowableExtension.printStackTrace(e);
				}
	        }
		} else if(intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
			try {
				context.startService(new Intent(context, BackgroundService.class));
			}
			catch(Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
	}
}
