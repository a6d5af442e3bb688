package galmevia.xc.com.taiza.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import galmevia.xc.com.taiza.R;
import galmevia.xc.com.taiza.adapter.HeightRecyclerAdapter;

/**
 * A popup listing heights (cm or inch), opened at the current value.
 */
public class HeightDialog extends PopupWindow {
    private static final int HEIGHT_DP = 300;

    public HeightDialog(Activity activity, boolean isCm, int height, int enheight, HeightRecyclerAdapter.ItemClick itemClick) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_height, null);
        RecyclerView recyclerView = view.findViewById(R.id.heightRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        // The adapter closes this popup when a row is picked.
        HeightRecyclerAdapter adapter = new HeightRecyclerAdapter(activity, this, itemClick, isCm);
        recyclerView.setAdapter(adapter);

        // Open on the current value's row, kept inside the list.
        int position = isCm ? height - HeightRecyclerAdapter.CM_START : enheight - HeightRecyclerAdapter.INCH_START;
        position = Math.max(0, Math.min(position, adapter.getItemCount() - 1));
        manager.scrollToPositionWithOffset(position, 0);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight((int) (HEIGHT_DP * activity.getResources().getDisplayMetrics().density + 0.5f));
        setFocusable(true);
        // A background is needed for a touch outside to close the popup.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.white)));
    }
}
