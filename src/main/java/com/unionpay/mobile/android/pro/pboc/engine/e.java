/*
 * Callback for an init step of engine b, keyed by code 4. Success hands 4 to b.access$5100.
 * Failure sends a message with what 4 through h_3, with no log.
 */
package com.unionpay.mobile.android.pro.pboc.engine;

import android.os.Message;

final class e implements com.unionpay.mobile.android.pboctransaction.b
{
  final b a;

  e(b engine)
  {
    this.a = engine;
  }

  @Override
  public final void a()
  {
    b.access$5100(this.a, 4);
  }

  @Override
  public final void b()
  {
    Message localMessage = this.a.h_3.obtainMessage(4, null);
    this.a.h_3.sendMessage(localMessage);
  }
}
