/*
 * Shows weight records as rows of time, converted weight and BMI, and pads the list with empty
 * placeholder rows so at least eight rows appear. getLItemViewType marks positions inside the list
 * as data and the rest as blank. onCreateLViewHolder picks the holder class from that type, and
 * onBindLViewHolder fills only data holders. Taps and long presses report the row position to the
 * ItemClick callback. The adapter keeps a reference to the given list rather than a copy.
 */
package galmevia.xc.com.taiza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import galmevia.xc.com.taiza.R;

import com.solbevio.code.util.StandardUtil;
import com.solbevio.mode.WeightEntity;
import com.solbevio.view.complexlistview.BaseHolder;
import com.solbevio.view.complexlistview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends LRecyclerViewAdapter {
    private Context context;
    private List<WeightEntity> weightEntities;
    private static final int TYPE_DATA = 1;
    private static final int TYPE_BLANK = 2;

    private ItemClick itemClick;

    public HistoryAdapter(Context context, ArrayList<WeightEntity> weightEntities, ItemClick itemClick) {
        this.context = context;
        this.weightEntities = weightEntities;
        this.itemClick = itemClick;
    }

    @Override
    public BaseHolder onCreateLViewHolder(ViewGroup parent, int itemType) {
        if (itemType == TYPE_DATA) {
            View view = LayoutInflater.from(context).inflate(R.layout.weight_history_item, parent, false);
            return new MyViewHolder(view);
        } else {
            // Placeholders inflate the same layout, but BlankViewHolder binds nothing, so they show
            // the layout as inflated.
            View view = LayoutInflater.from(context).inflate(R.layout.weight_history_item, parent, false);
            return new BlankViewHolder(view);
        }
    }

    @Override
    protected void onBindLViewHolder(BaseHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // Only data holders reach this point, so position is always below
            // weightEntities.size().
            final WeightEntity weightEntity = weightEntities.get(position);
            // Expects weight_time to have at least 19 characters: characters 0 to 9 form the first
            // line and 11 to 18 the second, and character 10 is dropped.
            viewHolder.timeText.setText(weightEntity.getWeight_time().substring(0, 10) + "\n" + weightEntity.getWeight_time().substring(11, 19));
            // The weight goes through StandardUtil.getExchangeWeight and is followed by the unit
            // text from StandardUtil.getWeightUnit, and both calls are given the context.
            viewHolder.weightText.setText(context.getString(R.string.weight) + "\n" + StandardUtil.getExchangeWeight(context, weightEntity.getWeight()) + StandardUtil.getWeightUnit(context));
            viewHolder.bmiText.setText(context.getString(R.string.home_bmi) + "\n" + weightEntity.getBmi());
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null) {
                        itemClick.onItemClick(position);
                    }
                }
            });
            viewHolder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClick != null) {
                        itemClick.onLongItemClick(position);
                    }
                    // Returning false leaves the long press unconsumed, so the platform may also
                    // deliver a normal click when the finger lifts.
                    return false;
                }
            });
        }
    }

    // Always shows at least 8 rows; rows beyond the data are blank placeholders.
    @Override
    protected int getLItemCount() {
        return weightEntities.size() >= 8 ? weightEntities.size() : 8;
    }

    @Override
    protected int getLItemViewType(int position) {
        // With 3 records, positions 0 to 2 are data and 3 to 7 are blank; with 12 records, all 12
        // positions are data.
        if (position < weightEntities.size()) {
            return TYPE_DATA;
        } else {
            return TYPE_BLANK;
        }
    }

    static class MyViewHolder extends BaseHolder<WeightEntity> {
        LinearLayout itemLayout;
        TextView timeText;
        TextView weightText;
        TextView bmiText;

        public MyViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.itemLayout);
            timeText = view.findViewById(R.id.timeText);
            weightText = view.findViewById(R.id.weightText);
            bmiText = view.findViewById(R.id.bmiText);
        }
    }

    /**
     * Holds a row with no bound data; onBindLViewHolder skips it because it is not a MyViewHolder.
     */
    static class BlankViewHolder extends BaseHolder<WeightEntity> {
        public BlankViewHolder(View view) {
            super(view);
        }
    }

    public interface ItemClick {
        void onItemClick(int position);

        void onLongItemClick(int position);
    }
}
