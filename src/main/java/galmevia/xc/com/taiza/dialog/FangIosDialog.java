package galmevia.xc.com.taiza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import galmevia.xc.com.taiza.R;

/**
 * An iOS-like choice of two options under a title; first answers 0, second 1.
 */
public class FangIosDialog extends Dialog implements View.OnClickListener {
    private Callback callback;

    public FangIosDialog(Context context, String title, String first, String second) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_fang_ios);
        ((TextView) findViewById(R.id.fangTitleText)).setText(title);
        TextView firstText = findViewById(R.id.firstText);
        firstText.setText(first);
        firstText.setOnClickListener(this);
        TextView secondText = findViewById(R.id.secondText);
        secondText.setText(second);
        secondText.setOnClickListener(this);
    }

    /**
     * May be set after show(); the answer is given only on a tap.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onResult(v.getId() == R.id.firstText ? 0 : 1);
        }
        dismiss();
    }

    public interface Callback {
        /**
         * 0 the first option, 1 the second.
         */
        void onResult(int result);
    }
}
