/*
 * Shows one weighing result: the weight in the role's unit, a dial turned in proportion to it, and
 * body-composition figures when the reading is locked and has impedance. Readings arrive through
 * setWeightEntity, and MainActivity is called back when the unit is toggled, a reading is saved or
 * the display is cleared, so the host must be MainActivity. setRoleView redraws the unit-dependent
 * parts after a role or unit change. setWeightEntity and setRoleView use the views found in
 * initView, so onCreateView must have run first.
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
import com.solbevio.code.db.WeightDataDB;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.StandardUtil;
import com.solbevio.mode.RoleInfo;
import com.solbevio.mode.WeightEntity;

public class WeightInFragment extends LazyFragment {
    ImageView circleImage;
    LinearLayout rotationLayout;
    TextView weightValue;
    TextView unitText;
    TextView fatValue;
    TextView muscleValue;
    TextView waterValue;
    TextView boneValue;
    TextView calorieValue;
    TextView bmiValue;
    TextView saveBto;
    TextView clearBto;
    private static final String TAG = "WeightInFragment";
    private boolean isAnalyze;
    /**
     * Toggles the unit: a cm role gets 0 and any other role gets 1. The change is written to
     * RoleDB and Account before MainActivity is told, so the activity sees the new unit.
     */
    public View.OnClickListener unitChange = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MainActivity mainActivity = (MainActivity) getActivity();
            RoleInfo roleInfo = getRoleInfo();
            roleInfo.setUnit(roleInfo.isCmUnit() ? 0 : 1);
            RoleDB.getInstance(getActivity()).modifyRole(roleInfo);
            Account.getInstance(mainActivity).setRoleInfo(roleInfo);
            mainActivity.unitChange();
        }
    };

    public void setAnalyze(boolean analyze) {
        isAnalyze = analyze;
        // Re-renders the current reading, if there is one, which repeats its analysis and dial
        // animation.
        if (weightEntity != null) {
            setWeightEntity(weightEntity);
        }
    }

    /**
     * Dial angle of the last reading and the start point of the next animation; 0 before the first
     * reading.
     */
    private float lastRotation;
    /**
     * Current reading; null before the first one and after clearData.
     */
    private WeightEntity weightEntity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setContentSubView(R.layout.fragment_weigh_in, R.string.weigh_in, 0, R.mipmap.bg_5);
        initView();

        return mParentView;
    }

    private void initView() {
        circleImage = mParentView.findViewById(R.id.circleImage);
        rotationLayout = mParentView.findViewById(R.id.rotationLayout);
        weightValue = mParentView.findViewById(R.id.weightValue);
        unitText = mParentView.findViewById(R.id.unitText);
        fatValue = mParentView.findViewById(R.id.fatValue);
        muscleValue = mParentView.findViewById(R.id.muscleValue);
        waterValue = mParentView.findViewById(R.id.waterValue);
        boneValue = mParentView.findViewById(R.id.boneValue);
        calorieValue = mParentView.findViewById(R.id.calorieValue);
        bmiValue = mParentView.findViewById(R.id.bmiValue);
        saveBto = mParentView.findViewById(R.id.saveBto);
        clearBto = mParentView.findViewById(R.id.clearBto);
        unitText.setOnClickListener(unitChange);
        saveBto.setOnClickListener(saveListener);
        clearBto.setOnClickListener(clearListener);
        setRoleView();
    }

    public void setRoleView() {
        RoleInfo roleInfo = getRoleInfo();
        // Only the unit-dependent parts are redrawn: dial image, unit label, weight and bone.
        circleImage.setImageResource(roleInfo.isCmUnit() ? R.mipmap.user_circle_kg : R.mipmap.user_circle_lb);
        unitText.setText(StandardUtil.getWeightUnit(getActivity()));

        if (weightEntity != null) {
            weightValue.setText(StandardUtil.getExchangeWeight(getActivity(), weightEntity.getWeight()) + "");
            // Bone keeps its dash where setWeightEntity showed no analysis.
            if (weightEntity.isLock() && weightEntity.getR1() != 0)
                boneValue.setText(StandardUtil.getExchangeWeight(getActivity(), weightEntity.getBone()) + StandardUtil.getWeightUnit(getContext()));
        }
    }

    public void setFatWeight(boolean isAnalyze) {
        // With true, weightEntity must be set, because its values are read directly; false puts a
        // dash in every field.
        if (isAnalyze) {
            fatValue.setText(weightEntity.getFat() + getActivity().getString(R.string.percent_unit));
            muscleValue.setText(weightEntity.getMuscle() + getActivity().getString(R.string.percent_unit));
            waterValue.setText(weightEntity.getWater() + getActivity().getString(R.string.percent_unit));
            boneValue.setText(StandardUtil.getExchangeWeight(getActivity(), weightEntity.getBone()) + StandardUtil.getWeightUnit(getContext()));
            calorieValue.setText(weightEntity.getCalorie() + "");
            bmiValue.setText(weightEntity.getBmi() + "");
        } else {

            fatValue.setText("-");
            muscleValue.setText("-");
            waterValue.setText("-");
            boneValue.setText("-");
            calorieValue.setText("-");
            bmiValue.setText("-");
        }


    }

    /**
     * Holds the weight_time of the last saved reading, so tapping save twice on the same reading
     * stores it only once.
     */
    String saveTime = "";
    public View.OnClickListener saveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only a locked reading is saved; a missing or unlocked one shows an error. Example:
            // after a reading with weight_time T is saved, a second tap finds saveTime equal to T
            // and only shows the already-saved tip.
            if (weightEntity != null && weightEntity.isLock()) {
                if (saveTime.equals(weightEntity.getWeight_time())) {
                    showToast(R.string.data_have_save_tip);
                } else {
                    WeightDataDB.getInstance(getActivity()).create(weightEntity);
                    showToast(R.string.save_succeed);
                    saveTime = weightEntity.getWeight_time();
                    MainActivity activity = (MainActivity) getActivity();
                    activity.saveWeight();
                }
            } else {
                showToast(R.string.weight_data_error);
            }

        }
    };

    public void setWeightEntity(WeightEntity weightEntity) {
        // The argument must not be null, because its toString is called first.
        LogUtil.i(TAG, "+weight" + weightEntity.toString());
        this.weightEntity = weightEntity;
        weightValue.setText(StandardUtil.getExchangeWeight(getActivity(), weightEntity.getWeight()) + "");
        rotationAnim(weightEntity);

        // A locked reading with R1 of 0 is an impedance error and shows dashes. A locked reading
        // with non-zero R1 is passed with the role to analyzeWeightEntity before its figures are
        // shown. Unlocked readings show dashes.
        if (this.weightEntity.isLock()) {
            if (this.weightEntity.getR1() == 0) {
                showToast(R.string.impedance_error);
                setFatWeight(false);
            } else {
                StandardUtil.analyzeWeightEntity(getActivity(), this.weightEntity, getRoleInfo());
                LogUtil.i(TAG, "+weightEntity" + this.weightEntity.toString());

                setFatWeight(true);
            }
        } else {
            setFatWeight(false);
        }

    }

    public View.OnClickListener clearListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clearData();
        }
    };

    public void clearData() {
        // The weight text and the dial are left as they are; only the figures turn to dashes
        // before MainActivity is notified.
        weightEntity = null;
        setFatWeight(false);
        MainActivity activity = (MainActivity) getActivity();
        activity.clearWeight();
    }

    /**
     * 权重转动画度数
     */
    public void rotationAnim(WeightEntity weightEntity) {
        float rotation = getRotation(weightEntity.getWeight());
        // Animates from the previous angle (lastRotation) to the new one, then remembers the new
        // angle.
        ObjectAnimator.ofFloat(rotationLayout, "rotation", lastRotation, rotation).start();
        lastRotation = rotation;
    }

    /**
     * 计算转圈的角度
     */
    public float getRotation(float weight) {
        // Maps the raw weight linearly onto a full turn, with 240 as the top of the scale. For
        // example, 60 gives 90 degrees and 120 gives 180, while anything above 240, such as 300,
        // is clamped to 360.
        float max = 240;
        float rotation = weight > max ? max : weight;
        rotation = 360 * rotation / max;
        return rotation;
    }
}
