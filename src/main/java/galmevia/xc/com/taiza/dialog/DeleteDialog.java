/*
 * Shows a dialog with no title offering delete, an optional delete-all, and cancel. Any tap closes
 * the dialog first; then the callback gets 1 or 2, or nothing for cancel.
 */
package galmevia.xc.com.taiza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import galmevia.xc.com.taiza.R;

/**
 * Asks to delete one item (answers 1), all items (answers 2, optional) or cancel.
 */
public class DeleteDialog extends Dialog implements View.OnClickListener {
    private Callback callback;

    public DeleteDialog(Context context, boolean withDeleteAll, Callback callback) {
        super(context);
        this.callback = callback;
        // A window feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_delete);
        findViewById(R.id.deleteText).setOnClickListener(this);
        View deleteAllText = findViewById(R.id.deleteAllText);
        // "Delete all" is offered only when asked for.
        deleteAllText.setVisibility(withDeleteAll ? View.VISIBLE : View.GONE);
        // The listener is set in both cases, but a GONE view gets no taps, so 2 can only come when
        // delete-all is shown.
        deleteAllText.setOnClickListener(this);
        findViewById(R.id.cancelText).setOnClickListener(this);
    }

    public void showDialog() {
        show();
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog closes even with no callback set, and also if the
        // callback throws.
        dismiss();
        if (callback == null) {
            return;
        }
        // Cancel answers nothing.
        if (v.getId() == R.id.deleteText) {
            callback.onClickPosition(1);
        } else if (v.getId() == R.id.deleteAllText) {
            callback.onClickPosition(2);
        }
    }

    public interface Callback {
        /**
         * 1 delete this item, 2 delete all.
         */
        void onClickPosition(int position);
    }
}
