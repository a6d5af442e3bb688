/*
 * Home screen showing the current role's gender, age and height, the latest weight and BMI, and a
 * dial whose rotation follows the weight. setRoleView fills the profile from getRoleInfo and can
 * run again after a unit switch. setWeightEntity stores a measurement, shows it and animates the
 * dial from the angle held in lastRotation. Tapping the unit label flips the role's unit, saves it
 * to RoleDB and Account, then calls MainActivity.unitChange. The analyze button forwards to
 * MainActivity.onAnalyze.
 */
package galmevia.xc.com.taiza.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galmevia.xc.com.taiza.R;
import galmevia.xc.com.taiza.activity.MainActivity;

import com.solbevio.code.business.Account;
import com.solbevio.code.db.RoleDB;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.code.util.TimeUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;

public class HomeFragment extends LazyFragment {

    private LinearLayout rotationLayout;
    private ImageView circleImage;
    private TextView weightValue;
    private TextView unitText;
    private TextView bmiValue;
    private TextView analyzeBto;
    private TextView genderValue, ageValue, heightValue;
    /**
     * Latest shown measurement. It stays null until setWeightEntity, and setRoleView reformats the
     * weight only when it is set.
     */
    private WeightEntity weightEntity;
    /**
     * Angle where the dial was last sent; it starts at 0, so the first animation turns from 0.
     */
    private float lastRotation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setContentSubView(R.layout.fragment_home, R.string.home, 0, R.mipmap.bg_4);
        initView();
        return mParentView;
    }

    private void initView() {
        rotationLayout = mParentView.findViewById(R.id.rotationLayout);
        circleImage = mParentView.findViewById(R.id.circleImage);
        weightValue = mParentView.findViewById(R.id.weightValue);
        unitText = mParentView.findViewById(R.id.unitText);
        bmiValue = mParentView.findViewById(R.id.bmiValue);
        analyzeBto = mParentView.findViewById(R.id.analyzeBto);
        genderValue = mParentView.findViewById(R.id.genderValue);
        ageValue = mParentView.findViewById(R.id.ageValue);
        heightValue = mParentView.findViewById(R.id.heightValue);

        analyzeBto.setOnClickListener(listener);
        unitText.setOnClickListener(unitChange);
        setRoleView();
    }

    public void setRoleView() {
        RoleInfo currRole = getRoleInfo();
        unitText.setText(StandardUtil.getWeightUnit(getActivity()));
        // The dial artwork follows the role's unit setting.
        circleImage.setImageResource(currRole.isCmUnit() ? R.mipmap.user_circle_kg : R.mipmap.user_circle_lb);
        genderValue.setText(getString(currRole.getSex() == 1 ? R.string.set_male : R.string.set_female));
        ageValue.setText((TimeUtil.getAgeThroughBirthday(currRole.getBirthday())) + "");
        heightValue.setText(StandardUtil.getExchangeHeight(currRole) + "" + StandardUtil.getHeighttUnit(getActivity(), currRole));
        if (weightEntity != null) {
            weightValue.setText(StandardUtil.getExchangeWeight(getActivity(), weightEntity.getWeight()) + "");
        }
    }

    /**
     * Writes to weightValue directly, so the view must already be created when this is called.
     */
    public void setWeightEntity(WeightEntity data) {
        this.weightEntity = data;
        weightValue.setText(StandardUtil.getExchangeWeight(getActivity(), weightEntity.getWeight()) + "");
        bmiValue.setText(data.getBmi() + "");
        rotationAnim(data);
    }

    /**
     * lastRotation is updated as soon as the animation starts, so a second call during a running
     * turn starts from the previous target rather than the angle on screen.
     */
    public void rotationAnim(WeightEntity data) {
        float rotation = getRotation(data.getWeight());
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(rotationLayout, "rotation", lastRotation, rotation);
        rotationAnim.start();
        lastRotation = rotation;
    }

    // Maps a weight (capped at 240) onto a full turn of the dial.
    public float getRotation(float weight) {
        // A weight of 60 gives 60 × 360 / 240 = 90 degrees, and 300 is capped to 240, giving 360.
        // The raw stored weight is used, not the converted display value.
        return (weight > 240.0F ? 240.0F : weight) * 360.0F / 240.0F;
    }

    public View.OnClickListener unitChange = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainActivity activity = (MainActivity) getActivity();
            RoleInfo info = getRoleInfo();
            // Flips the unit between 0 and 1 based on isCmUnit. The role is saved to RoleDB and
            // Account before unitChange so the activity reads the updated role.
            info.setUnit(info.isCmUnit() ? 0 : 1);
            RoleDB.getInstance(getActivity()).modifyRole(info);
            Account.getInstance(activity).setRoleInfo(info);
            activity.unitChange();
        }
    };

    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((MainActivity) getActivity()).onAnalyze();
        }
    };
}
