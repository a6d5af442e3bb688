/*
 * Lists the current role's weight records in a paged list and handles opening and deleting them.
 * Each query asks WeightDataDB for up to ten records using a time string as the cursor: first the
 * current time, then the weight_time of the last listed record when the list asks for more.
 * Tapping a row opens a details screen, and a long press offers deleting that record or all of the
 * role's records, after which MainActivity is told through deleteWeight.
 */
package galmevia.xc.com.taiza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galmevia.xc.com.taiza.R;
import galmevia.xc.com.taiza.activity.HistoryDeatlisActivity;
import galmevia.xc.com.taiza.activity.MainActivity;
import galmevia.xc.com.taiza.adapter.HistoryAdapter;
import galmevia.xc.com.taiza.dialog.DeleteDialog;

import com.solbevio.code.db.WeightDataDB;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.complexlistview.LRecyclerView;

import java.util.ArrayList;

public class HistoryFragment extends LazyFragment implements HistoryAdapter.ItemClick, LRecyclerView.OnLReclerLoad {
    private LRecyclerView recyclerview;
    private HistoryAdapter adapter;
    /**
     * The list handed to the adapter. It is mutated in place and never reassigned, and each change
     * is followed by notifyDataSetChanged.
     */
    private ArrayList<WeightEntity> weightEntities;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setContentSubView(R.layout.fragment_history, R.string.history, 0, R.mipmap.bg_2);
        initRecyclerview();
        return mParentView;
    }


    private void initRecyclerview() {
        weightEntities = new ArrayList<>();
        recyclerview = mParentView.findViewById(R.id.recyclerview);
        adapter = new HistoryAdapter(getActivity(), weightEntities, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        recyclerview.addOnLReclerLoad(this);
        loadData(TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Drops everything listed and loads the first page again from the current time.
     */
    public void refreshDatas() {
        weightEntities.clear();
        loadData(TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Appends the next page of up to ten records rather than replacing the list.
     */
    private void loadData(String time) {
        ArrayList<WeightEntity> loadDatas = WeightDataDB.getInstance(getActivity())
                .find(getRoleInfo().getId(), 10, time);
        weightEntities.addAll(loadDatas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        WeightEntity currWeight = weightEntities.get(position);
        Intent intent = new Intent(getActivity(), HistoryDeatlisActivity.class);
        // The entity travels as an intent extra, which putExtra accepts only for Parcelable or
        // Serializable values.
        intent.putExtra("currWeight", currWeight);
        startActivity(intent);
    }

    @Override
    public void onLongItemClick(int index) {
        showDeleteDialog(index);
    }

    private void showDeleteDialog(final int index) {
        new DeleteDialog(getActivity(), true, new DeleteDialog.Callback() {
            @Override
            public void onClickPosition(int position) {
                // A dialog position of 1 deletes just this record, found by role id and
                // weight_time. Any other position deletes every record of the role and empties the
                // list. MainActivity.deleteWeight runs in both cases.
                WeightEntity currWeight = weightEntities.get(index);
                if (position == 1) {
                    WeightDataDB.getInstance(getActivity()).remove(currWeight.getRole_id(), currWeight.getWeight_time());
                    weightEntities.remove(currWeight);
                    adapter.notifyDataSetChanged();
                } else {
                    WeightDataDB.getInstance(getActivity()).removeRoleDataByRoleId(currWeight.getRole_id());
                    weightEntities.clear();
                    adapter.notifyDataSetChanged();
                }
                ((MainActivity) getActivity()).deleteWeight();
            }
        }).showDialog();
    }

    @Override
    public void onLoadMore() {
        // An empty list has no last weight_time to use as the cursor, so load-more does nothing.
        if (weightEntities.size() > 0) {
            loadData(weightEntities.get(weightEntities.size() - 1).getWeight_time());
        }
    }
}
