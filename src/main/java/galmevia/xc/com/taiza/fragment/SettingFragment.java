/*
 * Edits one role's profile (nickname, gender, birthday, unit, height) in a list and saves it.
 * setAdd, setLeftTextStr, setTitleText and setRoleInfo must run before onCreateView, which reads
 * them to build the title bar and the adapter. A row click opens a dialog or picker. Its callback
 * writes the choice into roleInfo and hands the whole object back to the adapter to redraw. The
 * right title button checks the edits, then creates a new role or updates the existing one; the
 * left button closes the activity.
 */
package galmevia.xc.com.taiza.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galmevia.xc.com.taiza.R;
import galmevia.xc.com.taiza.activity.MainActivity;
import galmevia.xc.com.taiza.adapter.HeightRecyclerAdapter;
import galmevia.xc.com.taiza.adapter.SettingRecyclerAdapter;
import galmevia.xc.com.taiza.dialog.FangIosDialog;
import galmevia.xc.com.taiza.dialog.HeightDialog;
import galmevia.xc.com.taiza.dialog.NickNameDialog;
import galmevia.xc.com.taiza.dialog.TimePickerUtils;

import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.solbevio.code.business.Account;
import com.solbevio.code.db.RoleDB;
import com.solbevio.code.db.WeightDataDB;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;

import java.util.Calendar;
import java.util.Date;

public class SettingFragment extends LazyFragment implements SettingRecyclerAdapter.ItemClick, TimePickerView.OnTimeSelectListener {
    /**
     * When true, saving creates a new role and finishes the activity; when false, it modifies the
     * existing role and notifies MainActivity.
     */
    private boolean isAdd;
    /**
     * String resource id for the left title text; 0 keeps the default from setContentSubView.
     */
    private int leftText;


    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setLeftTextStr(int text) {
        leftText = text;
    }

    RecyclerView recyclerview;
    private SettingRecyclerAdapter adapter;
    private int titleId = R.string.set_setting;
    /**
     * Set only by the height, gender and birthday edits, not by nickname or unit. When an existing
     * guest role is saved, true makes its stored weight data get removed first.
     */
    private boolean roleChange;

    public void setTitleText(int title) {
        titleId = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setContentSubView(R.layout.fragment_setting, titleId, R.string.set_save, R.mipmap.bg_2);
        recyclerview = mParentView.findViewById(R.id.recyclerview);
        initRecyclerView();
        initTitleBar();
        return mParentView;
    }

    private void initTitleBar() {
        if (leftText != 0)
            setLeftText(leftText);
    }

    private void initRecyclerView() {
        // Without a role the list gets no adapter, so nothing is shown.
        if (roleInfo == null) {
            return;
        }
        adapter = new SettingRecyclerAdapter(getActivity(), this);
        adapter.instanceValue(roleInfo);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
    }

    private RoleInfo roleInfo;

    public void setRoleInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }


    @Override
    public void onItemClick(int position) {
        // Row index picks the editor: 0 nickname, 1 gender, 2 birthday, 3 unit, 4 height; any
        // other position does nothing. The birthday picker opens on the stored date, parsed with
        // the same yyyy-MM-dd pattern that onTimeSelect writes.
        if (position == 0) {
            showNickNameDialog();
        } else if (position == 1) {
            showGenderDialog();
        } else if (position == 3) {
            showUnitDialog();
        } else if (position == 2) {
            TimePickerUtils.showPicker(getActivity(), TimeUtil.getCalendarFormStr(roleInfo.getBirthday(), "yyyy-MM-dd"), this);
        } else if (position == 4) {
            showHeightDialog();
        }
    }

    private void showHeightDialog() {
        new HeightDialog(getActivity(),roleInfo.isCmUnit() ,roleInfo.getHeight(),roleInfo.getEnheight(), new HeightRecyclerAdapter.ItemClick() {
            @Override
            public void onItemClick(int height) {
                roleChange = true;
              // The picked value is in the role's current unit, and the other field is derived
              // from it so both stay in step. For example, picking 170 in cm mode stores 170 as
              // height and Cm2Inch(170) as enheight.
              if(roleInfo.isCmUnit()){
                  roleInfo.setHeight(height);
                  roleInfo.setEnheight(StandardUtil.Cm2Inch(height));
              }else{
                  roleInfo.setEnheight(height);
                  roleInfo.setHeight(StandardUtil.Inch2Cm(height));
              }
                adapter.instanceValue(roleInfo);
            }
        }).showAsDropDown(titleText);
    }

    private void showNickNameDialog() {
        NickNameDialog dialog = new NickNameDialog(getActivity(), roleInfo.getNickname());
        dialog.showDialog();
        dialog.setCallback(new NickNameDialog.Callback() {
            @Override
            public void onResult(String name) {
                roleInfo.setNickname(name);
                adapter.instanceValue(roleInfo);
            }
        });
    }

    @OnClick({R.id.leftBto, R.id.rightBto})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBto:
                getActivity().finish();
                break;
            case R.id.rightBto:
                // Checks run in order, and each failure shows a toast and returns without saving:
                // an empty nickname, a nickname RoleDB reports as taken (queried with this role's
                // id), then a birthday after today.
                if (TextUtils.isEmpty(roleInfo.getNickname())) {
                    showToast(R.string.name_cannot_be_null);
                    return;
                }
                if (RoleDB.getInstance(getActivity()).haveNicknameRole(roleInfo.getId(), roleInfo.getNickname())) {
                    showToast(R.string.name_has_already_existed);
                    return;
                }

                // Today is formatted to yyyy-MM-dd and parsed back, which drops the time of day,
                // so dates are compared by day. after() is strict, so a birthday of today passes
                // and tomorrow's fails.
                Calendar now = TimeUtil.getCalendarFormStr(TimeUtil.getCurDate("yyyy-MM-dd"), "yyyy-MM-dd");
                if(TimeUtil.getCalendarFormStr(roleInfo.getBirthday(), "yyyy-MM-dd").after(now)){
                    showToast(R.string.birthday_error_tip);
                    return;
                }
                if (isAdd) {
                    RoleDB.getInstance(getActivity()).createRole(roleInfo);
                    showToast(R.string.add_new_userbean_succeed);
                    getActivity().finish();
                } else {
                    // The host must be MainActivity. Guest weight data is removed before the role
                    // is written, and the account copy is updated before MainActivity is told of
                    // the change.
                    MainActivity activity = (MainActivity) getActivity();
                    if (roleChange && roleInfo.isGuest()) {
                        WeightDataDB.getInstance(activity).removeRoleDataByRoleId(roleInfo.getId());
                    }
                    RoleDB.getInstance(getActivity()).modifyRole(roleInfo);
                    Account.getInstance(getActivity()).setRoleInfo(roleInfo);
                    activity.roleChange();
                    showToast(R.string.save_succeed);
                    activity.guestChangeSkip();
                }
                break;
        }
    }

    public void showGenderDialog() {
        // The int the dialog returns is stored as sex unchanged, so its meaning follows the
        // dialog's option order.
        FangIosDialog dialog = new FangIosDialog(getActivity(), getString(R.string.set_choose_gender), getString(R.string.set_female), getString(R.string.set_male));
        dialog.show();
        dialog.setCallback(new FangIosDialog.Callback() {
            @Override
            public void onResult(int result) {
                roleChange = true;
                roleInfo.setSex(result);
                adapter.instanceValue(roleInfo);
            }
        });
    }

    public void showUnitDialog() {
        // The result is stored as the unit directly and does not set roleChange. The height dialog
        // reads isCmUnit when it opens, so later height picks use the new unit.
        FangIosDialog dialog = new FangIosDialog(getActivity(), getString(R.string.set_choose_your_unit), getString(R.string.set_unit_inch_lb), getString(R.string.set_unit_cm_kg));
        dialog.show();
        dialog.setCallback(new FangIosDialog.Callback() {
            @Override
            public void onResult(int result) {
                roleInfo.setUnit(result);
                adapter.instanceValue(roleInfo);
            }
        });
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        roleChange = true;
        // Stored as yyyy-MM-dd, the pattern that onItemClick and the save check parse it with.
        roleInfo.setBirthday(TimeUtil.getDateToString(date, "yyyy-MM-dd"));
        adapter.instanceValue(roleInfo);

    }

    public void setRoleView() {
        // Only the unit is taken from getRoleInfo() into the edited role. Other unsaved edits in
        // roleInfo are kept and shown.
        roleInfo.setUnit(getRoleInfo().getUnit());
        adapter.instanceValue(roleInfo);
    }
}
