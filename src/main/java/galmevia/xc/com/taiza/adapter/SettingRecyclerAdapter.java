/*
 * Shows a fixed list of five settings rows, each pairing a label from keys with a display string
 * from value at the same index. instanceValue turns a RoleInfo into those strings and refreshes
 * the list, so it must run before rows are bound, because onBindViewHolder reads value by
 * position. Tapping any row except a guest's name row reports the position to the ItemClick
 * callback.
 */
package galmevia.xc.com.taiza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galmevia.xc.com.taiza.R;

import com.solbevio.mode.RoleInfo;

import java.util.ArrayList;

public class SettingRecyclerAdapter extends RecyclerView.Adapter<SettingRecyclerAdapter.MyViewHolder> {
    private Context context;
    private boolean isGuest;
    /**
     * Gives the labels in row order; instanceValue adds values in the same order, so the two must
     * change together.
     */
    public static final int[] keys = {R.string.set_name, R.string.set_gender, R.string.set_birthday, R.string.set_height_weight, R.string.set_height};
    public ArrayList<String> value;

    private ItemClick itemClick;

    public SettingRecyclerAdapter(Context context, ItemClick itemClick) {
        this.context = context;
        this.itemClick = itemClick;
    }

    public void instanceValue(RoleInfo roleInfo) {
        isGuest = roleInfo.isGuest();
        this.value = new ArrayList<>();
        // In row 0, a guest shows the guest label instead of a nickname; isGuest is kept because
        // binding needs it too.
        this.value.add(isGuest ? context.getString(R.string.set_guest) : roleInfo.getNickname());
        // Sex 1 shows male, and any other value shows female.
        this.value.add(roleInfo.getSex() == 1 ? context.getString(R.string.set_male) : context.getString(R.string.set_female));
        this.value.add(roleInfo.getBirthday());
        // Unit 1 shows centimetres and kilograms, and any other value shows inches and pounds.
        this.value.add(roleInfo.getUnit() == 1 ? context.getString(R.string.set_unit_cm_kg) : context.getString(R.string.set_unit_inch_lb));
        // The height row chooses by isCmUnit rather than by the unit code above: it shows
        // getHeight with the cm label or getEnheight with the inch label.
        this.value.add(roleInfo.isCmUnit() ? roleInfo.getHeight() + " " + context.getString(R.string.cm_unit) : roleInfo.getEnheight() + " " + context.getString(R.string.inch_unit));
        // Re-binds every row so the new strings appear.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.setting_recyclerview_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.keyText.setText(keys[position]);
        holder.valueText.setText(value.get(position));
        // A guest's name row cannot be edited.
        if (position == 0 && isGuest) {
            holder.arrowImage.setVisibility(View.INVISIBLE);
        } else {
            holder.arrowImage.setVisibility(View.VISIBLE);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null) {
                        itemClick.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from keys, not from value, so value must hold at least five entries.
        return keys.length;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public interface ItemClick {
        void onItemClick(int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView keyText, valueText;
        ImageView arrowImage;
        private LinearLayout itemLayout;

        public MyViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.itemLayout);
            keyText = view.findViewById(R.id.keyText);
            valueText = view.findViewById(R.id.valueText);
            arrowImage = view.findViewById(R.id.arrowImage);
        }
    }


}
