/*
 * Lists the roles that RoleDB returns and lets the user pick or delete one. A tap stores the
 * chosen RoleInfo in the Account singleton, opens MainActivity with isGuest false and closes this
 * screen. A long press opens DeleteDialog, whose callback removes the role's weight data, then the
 * role, then the list entry, and refreshes the adapter. Positions reported by the adapter are used
 * as indexes into roles.
 */
package galmevia.xc.com.taiza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import galmevia.xc.com.taiza.R;
import galmevia.xc.com.taiza.adapter.RoleInfoRecyclerAdapter;
import galmevia.xc.com.taiza.dialog.DeleteDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbevio.code.business.Account;
import com.solbevio.code.db.RoleDB;
import com.solbevio.code.db.WeightDataDB;
import com.solbevio.mode.RoleInfo;

import java.util.ArrayList;

/**
 * 登陆列表
 */
public class LoginListActivity extends FragmentActivity implements RoleInfoRecyclerAdapter.ItemClick {
    /**
     * Reports taps and long presses back through the ItemClick interface this activity implements.
     */
    RoleInfoRecyclerAdapter adapter;

    @BindView(R.id.leftBto)
    TextView leftBto;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.rightBto)
    TextView rightBto;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Loaded once in onCreate and not reloaded in onResume, so it changes only through deletions
     * made on this screen.
     */
    ArrayList<RoleInfo> roles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_list);
        ButterKnife.bind(this);
        initTitleBar();
        // Must be loaded before initReclerView because the adapter is built from it.
        roles = RoleDB.getInstance(this).findRoleAllByAccountId();
        initReclerView();

    }

    private void initReclerView() {
        adapter = new RoleInfoRecyclerAdapter(this, roles, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
    }

    private void initTitleBar() {
        titleText.setText(R.string.login);
    }

    /**
     * Shared by the back button and the item click.
     */
    public void finishActivity() {
        finish();
    }

    @OnClick(R.id.leftBto)
    public void onClick() {
        finishActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(int position) {
        // position must be a valid index into roles.
        RoleInfo roleInfo = roles.get(position);
        Account.getInstance(this).setRoleInfo(roleInfo);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isGuest", false);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        finishActivity();
    }

    @Override
    public void onLongItemClick(int position) {
        showDeleteDialog(position);
    }

    private void showDeleteDialog(final int index) {
        // The callback's own position argument is not used; the index captured at long-press time
        // selects the role.
        new DeleteDialog(this, false, new DeleteDialog.Callback() {
            @Override
            public void onClickPosition(int position) {
                RoleInfo roleInfo = roles.get(index);
                // Weight records keyed by the role id are removed first, then the role row. The
                // in-memory list is updated last, so the list shown matches the database.
                WeightDataDB.getInstance(LoginListActivity.this).removeRoleDataByRoleId(roleInfo.getId());
                RoleDB.getInstance(LoginListActivity.this).removeRole(roleInfo);
                // Removes by object rather than by index.
                roles.remove(roleInfo);
                // notifyDataSetChanged redraws the whole list.
                adapter.notifyDataSetChanged();
            }
        }).showDialog();
    }
}
