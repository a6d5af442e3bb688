package galmevia.xc.com.taiza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import galmevia.xc.com.taiza.R;

/**
 * Edits a name; OK answers the trimmed text and closes.
 */
public class NickNameDialog extends Dialog {
    private EditText nameEdit;
    private Callback callback;

    public NickNameDialog(Context context, String name) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_nick_name);
        nameEdit = findViewById(R.id.nameEdit);
        if (name != null) {
            nameEdit.setText(name);
            nameEdit.setSelection(nameEdit.getText().length());
        }
        findViewById(R.id.confirmText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name is passed on as well; the caller refuses it on save.
                if (callback != null) {
                    callback.onResult(nameEdit.getText().toString().trim());
                }
                dismiss();
            }
        });
    }

    public void showDialog() {
        show();
    }

    /**
     * May be set after showDialog(); the answer is given only on OK.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onResult(String name);
    }
}
