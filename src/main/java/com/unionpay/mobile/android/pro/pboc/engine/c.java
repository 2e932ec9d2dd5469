/*
 * Callback for one init step of the card engine b. Success passes code 1 to b.access$5100 on the
 * owning engine. Failure logs and sends a message with what 1 and no object through the engine's
 * h_3.
 */
package com.unionpay.mobile.android.pro.pboc.engine;

import android.os.Message;

final class c implements com.unionpay.mobile.android.pboctransaction.b
{
  final b a;

  c(b engine)
  {
    this.a = engine;
  }

  @Override
  public final void a()
  {
    b.access$5100(this.a, 1);
  }

  @Override
  public final void b()
  {
    com.unionpay.mobile.android.utils.h.c("UPCardEngine", "mSDInitCallback.initFailed!!!!");
    Message localMessage = this.a.h_3.obtainMessage(1, null);
    this.a.h_3.sendMessage(localMessage);
  }
}
