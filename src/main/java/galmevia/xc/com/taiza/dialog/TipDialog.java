/*
 * Shows a dialog with no title whose message comes from a string resource id; its confirm button
 * only closes it.
 */
package galmevia.xc.com.taiza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import galmevia.xc.com.taiza.R;

/**
 * Shows one message with an OK button that closes it.
 */
public class TipDialog extends Dialog {

    public TipDialog(Context context, int msgId) {
        super(context);
        // This must come before setContentView, because window features can't be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tip);
        TextView tipText = findViewById(R.id.tipText);
        tipText.setText(msgId);
        findViewById(R.id.confirmText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showDialog() {
        show();
    }
}
