/*
 * Shows the details of one weight record as eight rows, each a label with its value. instanceValue
 * converts a WeightEntity into display strings in the same order as keys and refreshes the list.
 * It must run before binding, because onBindViewHolder reads value by position.
 */
package galmevia.xc.com.taiza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import galmevia.xc.com.taiza.R;

import com.solbevio.code.util.StandardUtil;
import com.solbevio.mode.WeightEntity;

import java.util.ArrayList;

public class WeightDetalisRecyclerAdapter extends RecyclerView.Adapter<WeightDetalisRecyclerAdapter.MyViewHolder> {
    private Context context;
    /**
     * Gives the labels in row order; the add calls in instanceValue follow this order, so both
     * must change together.
     */
    public static final int[] keys = {R.string.date, R.string.weight, R.string.home_bmi, R.string.weigh_fat, R.string.weigh_water, R.string.weigh_muscle, R.string.weigh_bone, R.string.weigh_calorie};
    public ArrayList<String> value;

    public WeightDetalisRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void instanceValue(WeightEntity weightEntity) {
        this.value = new ArrayList<>();
        this.value.add(weightEntity.getWeight_time());
        // Weight, and bone below, go through StandardUtil.getExchangeWeight and take the unit text
        // from StandardUtil.getWeightUnit, so both rows share one unit.
        this.value.add(StandardUtil.getExchangeWeight(context, weightEntity.getWeight()) + StandardUtil.getWeightUnit(context));
        this.value.add(weightEntity.getBmi() + "");
        // Fat, water and muscle are shown as the stored number followed by the percent label, with
        // no conversion.
        this.value.add(weightEntity.getFat() + context.getString(R.string.percent_unit));
        this.value.add(weightEntity.getWater() + context.getString(R.string.percent_unit));
        this.value.add(weightEntity.getMuscle() + context.getString(R.string.percent_unit));
        this.value.add(StandardUtil.getExchangeWeight(context, weightEntity.getBone()) + StandardUtil.getWeightUnit(context));
        this.value.add(weightEntity.getCalorie() + context.getString(R.string.calorie_unit));
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.weight_detalis_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.typeName.setText(keys[position]);
        holder.valueText.setText(value.get(position));

    }


    @Override
    public int getItemCount() {
        // The row count is fixed by keys, so instanceValue must have filled all eight values
        // before the list binds.
        return keys.length;
    }


    @Override
    public int getItemViewType(int position) {

        return 1;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView typeName, valueText;

        public MyViewHolder(View view) {
            super(view);
            typeName = view.findViewById(R.id.typeName);
            valueText = view.findViewById(R.id.valueText);
        }
    }
}
