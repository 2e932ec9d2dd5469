/*
 * Callback for an init step of engine b, keyed by code 2. Success hands 2 to b.access$5100.
 * Failure silently sends a message with what 2 through h_3.
 */
package com.unionpay.mobile.android.pro.pboc.engine;

import android.os.Message;

final class d implements com.unionpay.mobile.android.pboctransaction.b
{
  final b a;

  d(b engine)
  {
    this.a = engine;
  }

  @Override
  public final void a()
  {
    b.access$5100(this.a, 2);
  }

  @Override
  public final void b()
  {
    Message localMessage = this.a.h_3.obtainMessage(2, null);
    this.a.h_3.sendMessage(localMessage);
  }
}
