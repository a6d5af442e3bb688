/*
 * Shows the details of one weight record inside the CommonActivity frame, with its own title and
 * background. The record arrives as the Parcelable extra "currWeight" and is handed to
 * WeightDetalisRecyclerAdapter, which fills a vertical list.
 */
package galmevia.xc.com.taiza.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import galmevia.xc.com.taiza.R;
import galmevia.xc.com.taiza.adapter.WeightDetalisRecyclerAdapter;

import com.solbevio.mode.WeightEntity;

/**
 * 历史数据详情
 */
public class HistoryDeatlisActivity extends CommonActivity {
    RecyclerView recyclerview;

    private WeightDetalisRecyclerAdapter adapter;
    private WeightEntity weightEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById because the recycler view is inside the inflated
        // sub-layout.
        setContentSubView(R.layout.activity_history_detalis, R.string.history_detail, 0, R.mipmap.bg_4);
        recyclerview = findViewById(R.id.recyclerview);
        weightEntity = getIntent().getParcelableExtra("currWeight");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Without the extra, the list gets no adapter and the screen shows only the frame.
        if (weightEntity == null) {
            return;
        }
        adapter = new WeightDetalisRecyclerAdapter(this);
        adapter.instanceValue(weightEntity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
    }
}
