/*
 * Shows only the privacy policy layout and keeps no state of its own, so nothing needs releasing
 * when the page closes.
 */
package org.cocos2dx.privacyview;

import android.app.Activity;
import android.os.Bundle;

import com.jjgddjapk.huawei.R;

// 隐私政策页面，返回键关闭
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
