/*
 * Lists roles by nickname, one row per entry of the public roleInfos list. Taps and long presses
 * on a row are reported to the ItemClick callback by position. Every row uses one layout and one
 * view type. The list is used directly for both the count and the binding, so changes to it show
 * only after the caller notifies the adapter.
 */
package galmevia.xc.com.taiza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import galmevia.xc.com.taiza.R;

import com.solbevio.mode.RoleInfo;

import java.util.ArrayList;

public class RoleInfoRecyclerAdapter extends RecyclerView.Adapter<RoleInfoRecyclerAdapter.MyViewHolder> {
    private Context context;
    public ArrayList<RoleInfo> roleInfos;
    private ItemClick itemClick;

    public RoleInfoRecyclerAdapter(Context context, ArrayList<RoleInfo> roleInfos, ItemClick itemClick) {
        this.context = context;
        this.roleInfos = roleInfos;
        this.itemClick = itemClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.role_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Reads the entry at the bound position, so roleInfos must not be shorter than the count
        // last reported by getItemCount.
        holder.name.setText(roleInfos.get(position).getNickname());
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    // The position passed to the callback is the one captured when this row was
                    // bound.
                    itemClick.onItemClick(position);
                }
            }
        });
        holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClick != null) {
                    itemClick.onLongItemClick(position);
                }
                // Returning false leaves the long press unconsumed, so a normal click may also
                // follow when the finger lifts.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return roleInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public interface ItemClick {
        void onItemClick(int position);

        void onLongItemClick(int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout itemLayout;

        public MyViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.itemLayout);
            name = view.findViewById(R.id.name);
        }
    }


}
