/*
 * Stand-in for the payment SDK's card-engine init callback: a() the step's init succeeded, b() it
 * failed. Payment itself is not here.
 */
package com.unionpay.mobile.android.pboctransaction;

public interface b {
	void a();
	void b();
}
