// Stand-in for the phone maker's OAID device service (the system identifier service that hands an app its
// anonymous device id, OAID). Not part of the product: this plain class answers through the same kind of
// listener with an id it makes once per process.
package com.obnetia.stub;

import java.util.UUID;

public class OaidSupplier {

    public interface Listener {
        void onOaid(String oaid);
    }

    private static String sOaid;

    public static void request(Listener listener) {
        String oaid;
        synchronized (OaidSupplier.class) {
            if (sOaid == null) {
                sOaid = UUID.randomUUID().toString();
            }
            oaid = sOaid;
        }
        listener.onOaid(oaid);
    }
}
