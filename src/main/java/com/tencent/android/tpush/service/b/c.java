/*
 * Runnable whose run() passes the owner's d, b and c fields to a.access$5100.
 */
package com.tencent.android.tpush.service.b;

class c implements Runnable {

    final b a_4;

    c(b owner) {
        a_4 = owner;
    }

    @Override
    public void run() {
        a.access$5100(a_4.d, a_4.b, a_4.c);
    }
}
