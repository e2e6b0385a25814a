// Stand-in for Huawei's in-app purchase service (not on any registry here): a store in the application's data that answers unpaid,
// unless a test's own call to setPaid paid for the product; a purchase stays owned until it is consumed.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class IapClient {
    public static final int PAID = 0;
    public static final int CANCELLED = 60000;
    public static final int NOT_OWNED = 60052;
    private static final String PURCHASE = "purchase:";

    private final Context context;
    private final SharedPreferences store;

    IapClient(Context context) {
        this.context = context;
        store = context.getSharedPreferences("hms_iap", Context.MODE_PRIVATE);
    }

    // Pays for the product's next purchase. Only a test's own call does this.
    public void setPaid(String productId) {
        store.edit().putBoolean("paid:" + productId, true).apply();
    }

    /**
     * This stub answers with a product for every requested id, whereas HMS returns only the
     * products configured for the app.
     */
    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        List<ProductInfo> products = new ArrayList<>();
        for (String productId : req.getProductIds()) {
            products.add(new ProductInfo(productId, req.getPriceType()));
        }
        return Task.success(new ProductInfoResult(products));
    }

    /**
     * This stub builds the intent for its local payment page at once; HMS asks its server, which
     * can refuse an unknown product.
     */
    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        Intent page = new Intent(context, PaymentPage.class)
                .putExtra("productId", req.getProductId())
                .putExtra("priceType", req.getPriceType())
                .putExtra("developerPayload", req.getDeveloperPayload());
        return Task.success(new PurchaseIntentResult(new Status(0, "success", page)));
    }

    // The payment page's answer to the request it was started with.
    void answer(Intent request, Activity page) {
        String productId = request.getStringExtra("productId");
        if (!store.getBoolean("paid:" + productId, false)) {
            page.setResult(Activity.RESULT_CANCELED, new Intent().putExtra("returnCode", CANCELLED));
            return;
        }
        Map<String, Object> purchase = new HashMap<>();
        purchase.put("productId", productId);
        purchase.put("priceType", request.getIntExtra("priceType", 0));
        purchase.put("developerPayload", request.getStringExtra("developerPayload"));
        purchase.put("purchaseToken", UUID.randomUUID().toString());
        purchase.put("purchaseState", 0);
        String data = new JSONObject(purchase).toString();
        store.edit().remove("paid:" + productId).putString(PURCHASE + purchase.get("purchaseToken"), data).apply();
        page.setResult(Activity.RESULT_OK, new Intent().putExtra("returnCode", PAID)
                .putExtra("inAppPurchaseData", data).putExtra("inAppDataSignature", sign(data)));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data.getIntExtra("returnCode", -1),
                data.getStringExtra("inAppPurchaseData"), data.getStringExtra("inAppDataSignature"));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        List<String> purchases = new ArrayList<>();
        List<String> signatures = new ArrayList<>();
        for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
            if (entry.getKey().startsWith(PURCHASE)) {
                String data = (String) entry.getValue();
                try {
                    if (new JSONObject(data).getInt("priceType") == req.getPriceType()) {
                        purchases.add(data);
                        signatures.add(sign(data));
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return Task.success(new OwnedPurchasesResult(purchases, signatures));
    }

    /**
     * This stub succeeds with no result object, whereas HMS gives a ConsumeOwnedPurchaseResult.
     */
    public Task<Void> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        String key = PURCHASE + req.getPurchaseToken();
        if (!store.contains(key)) {
            return Task.failure(new IapApiException(new Status(NOT_OWNED, "product not owned")));
        }
        store.edit().remove(key).apply();
        return Task.success(null);
    }

    // No signing key here: the signature is the data's SHA-256 digest.
    private static String sign(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
