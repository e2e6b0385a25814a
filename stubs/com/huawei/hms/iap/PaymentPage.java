// Stand-in for Huawei's in-app purchase service (not on any registry here): the payment page, which answers at once and is paid only where a test's own call paid.
package com.huawei.hms.iap;

import android.app.Activity;
import android.os.Bundle;

public class PaymentPage extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new IapClient(this).answer(getIntent(), this);
        finish();
    }
}
