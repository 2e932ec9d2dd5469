/*
 * Callback for the SE init step of engine b, keyed by code 8. Success hands 8 to b.access$5100.
 * Failure logs the SE init failure, then sends a message with what 8 through h_3.
 */
package com.unionpay.mobile.android.pro.pboc.engine;

import android.os.Message;

final class f implements com.unionpay.mobile.android.pboctransaction.b
{
  final b a;

  f(b engine)
  {
    this.a = engine;
  }

  @Override
  public final void a()
  {
    b.access$5100(this.a, 8);
  }

  @Override
  public final void b()
  {
    com.unionpay.mobile.android.utils.h.c("UPCardEngine", "mSE init failed");
    Message localMessage = this.a.h_3.obtainMessage(8, null);
    this.a.h_3.sendMessage(localMessage);
  }
}
