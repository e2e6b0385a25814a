/*
 * Drives AppActivity's purchase flow against the stub IAP client. purchaseReward starts the
 * payment page with request code 1001. The page answers paid only if the test called setPaid for
 * that product. The answer is then handed back as an activity result. A paid purchase gives
 * window.BuyCallBack. purchaseReward1 restores owned purchases, reporting each with
 * window.BudanCallBack and its product id.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.PaymentPage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

public class PurchaseTest extends StartedActivity {
    // Opens the payment page for the product, which answers at once.
    private PaymentPage pay(String productId) {
        AppActivity.purchaseReward(productId);
        Intent request = nextRequest(1001).intent;
        return Robolectric.buildActivity(PaymentPage.class, request).create().get();
    }

    // Hands the page's answer back to AppActivity.
    private void deliver(PaymentPage page) {
        ShadowActivity answer = shadowOf(page);
        // Passing the page's own start intent lets Robolectric match it to AppActivity's pending
        // request 1001, so onActivityResult gets the page's result code and data.
        shadowOf(activity).receiveResult(page.getIntent(), answer.getResultCode(), answer.getResultIntent());
    }

    @Test
    public void purchaseOpensPaymentPageWithPriceType() {
        start();
        AppActivity.purchaseReward("gold_100");
        // gold_100 is sent with price type 1 and VIP with price type 0.
        assertEquals(1, nextRequest(1001).intent.getIntExtra("priceType", -1));
        AppActivity.purchaseReward("VIP");
        assertEquals(0, nextRequest(1001).intent.getIntExtra("priceType", -1));
    }

    @Test
    public void paidAnswerDeliversAndConsumes() {
        start();
        Iap.getIapClient(activity).setPaid("gold_100");
        deliver(pay("gold_100"));
        assertEquals(Collections.singletonList("window.BuyCallBack()"), evaluated());
        AppActivity.purchaseReward1();
        // The restore finds nothing more, so the delivered purchase was consumed and cannot be
        // reported twice.
        assertEquals(1, evaluated().size());
    }

    @Test
    public void cancelledAnswerDeliversNothing() {
        start();
        deliver(pay("gold_100"));
        assertTrue(evaluated().isEmpty());
    }

    @Test
    public void restoreDeliversOwnedAndConsumesOnlyConsumables() {
        start();
        Iap.getIapClient(activity).setPaid("VIP");
        Iap.getIapClient(activity).setPaid("gold_100");
        // Paying without deliver leaves both purchases owned in the stub store, though AppActivity
        // never saw them; the restore must find them.
        pay("VIP");
        pay("gold_100");
        AppActivity.purchaseReward1();
        assertEquals(Arrays.asList("window.BudanCallBack('VIP')", "window.BudanCallBack('gold_100')"), evaluated());
        AppActivity.purchaseReward1();
        // VIP, type 0, was consumed by the first restore, so only gold_100, type 1, is reported
        // again.
        assertEquals("window.BudanCallBack('gold_100')", evaluated().get(2));
        assertEquals(3, evaluated().size());
    }

    @Test
    public void consumeRefusesEmptyToken() {
        start();
        // Called directly with an empty token, the method must log this error under AppActivity's
        // tag.
        activity.consumePurchase("");
        assertTrue(logged(TAG).contains("错误：purchaseToken 为空"));
    }
}
