/*
 * Builds the rows of a height picker shown in a PopupWindow. Each row's label is its position plus
 * a start value for the chosen unit. Tapping a row passes that number to the ItemClick callback
 * and then dismisses the popup. The isCm flag is fixed at construction and chooses both the start
 * value and the row count, so switching units needs a new adapter.
 */
package galmevia.xc.com.taiza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import galmevia.xc.com.taiza.R;

/**
 * Height picker adapter: centimetres 61..226 or inches 24..89.
 */
public class HeightRecyclerAdapter extends RecyclerView.Adapter<HeightRecyclerAdapter.MyViewHolder> {
    // First row of each list.
    public static final int CM_START = 61;
    public static final int INCH_START = 24;
    private Context context;
    private PopupWindow dialog;
    private boolean isCm;

    private int select;
    private ItemClick itemClick;

    public HeightRecyclerAdapter(Context context, PopupWindow dialog, ItemClick itemClick,boolean isCm) {
        this.context = context;
        this.dialog = dialog;
        this.itemClick = itemClick;
        this.isCm=isCm;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.height_dialog_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The position maps to a value by a fixed offset: in centimetres, position 0 shows 61 and
        // the last position, 165, shows 226.
        if(isCm) {
              final   int cmValue=position+CM_START;
            holder.textView.setText(cmValue+"");
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClick!=null){
                        itemClick.onItemClick(cmValue);
                        // The popup is dismissed only when a callback is set, so with a null
                        // itemClick a tap does nothing.
                        dialog.dismiss();
                    }
                }
            });
        }else {
             // In inches, position 0 shows 24 and the last position, 65, shows 89.
             final    int inchValue=position+INCH_START;
            holder.textView.setText(inchValue+"");
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClick!=null){
                        itemClick.onItemClick(inchValue);
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // These counts set the upper bounds together with the start values: 61 + 166 - 1 = 226 cm
        // and 24 + 66 - 1 = 89 in.
        if (isCm)
            return 166 ;
        else
            return 66 ;
    }

    public interface ItemClick {
        void onItemClick(int height);
    }

    @Override
    public int getItemViewType(int position) {

        return 1;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public MyViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textview);
        }
    }


}
