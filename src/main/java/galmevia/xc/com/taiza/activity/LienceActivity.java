/*
 * Shows the terms of use from a bundled HTML asset in a WebView and records the user's answer.
 * Agreeing stores LIENCE_TAG as true in preferences and opens the login screen. Declining just
 * closes, and either way this screen finishes. InitActivity reads the same flag to decide whether
 * to show this screen again.
 */
package galmevia.xc.com.taiza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import galmevia.xc.com.taiza.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbevio.code.util.PrefsUtil;

public class LienceActivity extends FragmentActivity {
    /**
     * Preference key shared with InitActivity; its value stays false until the user agrees.
     */
    public static final String LIENCE_TAG = "lience_tag";
    private static final String AGREEMENT_URL = "file:///android_asset/html/smart_scale_terms_of_use.html";

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.noText)
    TextView noText;
    @BindView(R.id.agreeText)
    TextView agreeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lience);
        ButterKnife.bind(this);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);

        webview.loadUrl(AGREEMENT_URL);
    }

    @OnClick({R.id.noText, R.id.agreeText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.noText:
                // Declining stores nothing, so the terms appear again on the next launch.
                break;
            case R.id.agreeText:
                PrefsUtil.newInstance(this).setValue(LIENCE_TAG, true);
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
        // Runs for both buttons, after the switch.
        finish();
    }
}
