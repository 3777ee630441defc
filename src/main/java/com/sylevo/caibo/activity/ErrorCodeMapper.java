/*
 * Maps a numeric error code to an Android string resource id, returning 0 for any code it does not
 * list.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.R;

public class ErrorCodeMapper {
	public static int getErrorStringRes(int errorCode) {
		int error = R.string.netnotconnection;
		switch (errorCode) {
		case (-1): error = R.string._fail; break;
		case 601: error = R.string.netfail; break;
		// Codes 602 and 603 only break, so they keep the initial netnotconnection string.
		case 602:
		case 603: break;
		case 604: error = R.string.server_fail; break;
		case 605:
			error = R.string.err_notexistsuser; break;
		case 769: error = R.string.bindmobilfail; break;
		case 1025: error = R.string.bindemailfail; break;
		case 1281: error = R.string.trytimeout; break;
		case 1282: error = R.string.getfail; break;
		case 1283: error = R.string.usernothing; break;
		case 1284: error = R.string.mismatching; break;
		case 1285: error = R.string.usernull; break;
		case 1286: error = R.string.numbernull; break;
		case 26369:
			error = R.string.blogid_not_exist; break;
		case 99077: error = R.string.gethotstarfail; break;
		case 99589: error = R.string.getforcastinfofail; break;
		case 99845: error = R.string.getbetinfofail; break;
		// An unlisted code gives 0, which is not a resource id, so a caller has to treat 0 as no
		// message.
		default: {
			error = 0; break;
		}
		}

		return error;
	}
}
