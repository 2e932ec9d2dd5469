/*
 * Stand-in for the sign-in SDK's callback: 10 signed in, 20 account switched, 41 exit asked.
 */
package com.heitao.listener;

import com.heitao.model.HTBaseEntity;

public interface HTProxyListener {
	void onCallBack(int callBackType, HTBaseEntity obj);
}
