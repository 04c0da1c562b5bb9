/*
 * Runs a filter screen with eight toggleable options, each a row with a check icon, whose state
 * round-trips through two comma-separated static strings on ActivitySchool. Options 0–3 match keys
 * in cachedTitle and options 4–7 match keys in cachedSchool. onCreate binds the views, rebuilds
 * the selection from those strings, then shows or hides the check icons. Confirm writes the
 * selection back and finishes with result 0x6f. Reset writes its values to the statics at once.
 * Back only finishes, setting no result. The row listeners get their index, and the flag list, key
 * list and both view arrays share that 0–7 indexing.
 */
package com.brarerio.android.myfuture.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;

import java.util.ArrayList;

/**
 * 就业资讯，筛选页
 *
 */
public class ActivityObtainScreen extends Activity implements View.OnClickListener {

    private TextView titleView;
    private Button resetButton;
    private Button confirmButton;
    private ImageView backView;
    /**
     * Filled by initViews in the order of the id lookups, so index i here must refer to the same
     * option as filterKeys index i.
     */
    private RelativeLayout[] filterLayouts = new RelativeLayout[8];
    private ImageView[] filterChecks = new ImageView[8];
    boolean changed = false;
    /**
     * Filled only by loadSelection, so refreshChecks and confirmSelection both need it to have run
     * first or get() fails for indexes 0–7.
     */
    ArrayList<Boolean> selectedFlags = new ArrayList<Boolean>();//8个选项选中情况
    private ArrayList<String> filterKeys = new ArrayList<String>();//8个选项对应的key

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obtain_screen);

        // initViews must come before refreshChecks because it fills filterChecks, and
        // loadSelection must come before it because it fills selectedFlags.
        initViews();
        loadSelection();
        refreshChecks();
    }

    /**
     * 加载上一次打开时的选择
     */
    private void loadSelection() {
        // The lists are appended to rather than replaced, so this runs once per instance. Indexes
        // 0–3 hold the title keys and 4–7 the school keys.
        filterKeys.add("21");
        filterKeys.add("20");
        filterKeys.add("11");
        filterKeys.add("12");

        filterKeys.add("1");
        filterKeys.add("2");
        filterKeys.add("3");
        filterKeys.add("4");
        // An empty cache string splits into a single empty element, which the isEmpty checks below
        // skip, so it matches nothing.
        String[] cachedTitle = ActivitySchool.cachedTitle.split(",");
        String[] cachedSchool = ActivitySchool.cachedSchool.split(",");
        boolean flag = false;
        //初始化选中选项
        for (int i = 0; i < 8; i++) {

            if (i < 4) {
                flag = false;
                // An option is selected if any element equals its key. For example, cachedTitle
                // "01,21,11" sets flags 0 and 2, since "01" matches none of the four title keys.
                for (int j = 0; j < cachedTitle.length; j++) {
                    if (!cachedTitle[j].isEmpty() && cachedTitle[j].equals(filterKeys.get(i))) {
                        flag = true;
                    }
                }
                selectedFlags.add(flag);
            } else {
                flag = false;
                for (int j = 0; j < cachedSchool.length; j++) {
                    if (!cachedSchool[j].isEmpty() && cachedSchool[j].equals(filterKeys.get(i))) {
                        flag = true;
                    }
                }
                selectedFlags.add(flag);
            }

        }
        // With no match at all, every option is shown selected. After a reset the caches are "01"
        // and "", which match nothing, so the next open shows all eight checked.
        boolean allZero = true;
        for (Boolean b : selectedFlags) {
            if (b) allZero = false;
        }

        if (allZero) {
            for (int i = 0; i < selectedFlags.size(); i++) {
                selectedFlags.set(i, true);
            }
        } else {
            // When anything matched, option 0 is forced on whatever the cache held.
            selectedFlags.set(0, true);
        }

    }

    /**
     * 重置所有的选择
     */
    private void resetSelection() {
        // Clears every flag but keeps option 0. It writes the statics directly, so the reset holds
        // even if the user then leaves by the back button without confirming.
        for (int i = 0; i < selectedFlags.size(); i++) {
            selectedFlags.set(i, false);
        }
        selectedFlags.set(0, true);
        ActivitySchool.cachedTitle = "01";
        ActivitySchool.cachedSchool = "";
        refreshChecks();
    }

    /**
     * 确认保存当前的选择
     */
    private void confirmSelection() {
        // Each selected key is appended with a leading comma, and the first comma is stripped
        // afterwards.
        StringBuffer title = new StringBuffer();
        StringBuffer school = new StringBuffer();

        for (int i = 0; i < 8; i++) {
            //已经选中，把key加到待保存的数据里面去
            if (selectedFlags.get(i)) {
                //就业资讯
                if (i < 4) {
                    if (!filterKeys.get(i).isEmpty()) {
                        title.append(",");
                        title.append(filterKeys.get(i));
                    }

                } else {
                    //校园招聘
                    if (!filterKeys.get(i).isEmpty()) {
                        school.append(",");
                        school.append(filterKeys.get(i));
                    }
                }
            }
        }
        // Any selected school key puts "01" in front of the title string. For flags 0 and 5 the
        // buffers are ",21" and ",2", so this gives "01,21" and school ends as "2". With flag 0
        // alone the title is just "21".
        if (school.length() > 1) title.insert(0, "01");
        //去除开头逗号
        if (title.toString().startsWith(",")) title.deleteCharAt(0);
        if (school.toString().startsWith(",")) school.deleteCharAt(0);
        ActivitySchool.cachedTitle = title.toString();
        ActivitySchool.cachedSchool = school.toString();
        // The result code is set only on this path, not on back or reset.
        setResult(0x6f);
        finish();
    }

    /**
     * 按选中情况刷新选中标记的显示
     */
    final void refreshChecks() {
        // INVISIBLE rather than GONE, so a row keeps its layout space whether or not its check
        // shows.
        for (int i = 0; i < 8; i++) {
            if (selectedFlags.get(i)) {
                filterChecks[i].setVisibility(View.VISIBLE);
            } else {
                filterChecks[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Each layout/check pair is looked up at a fixed array index, and that order is what ties a
     * row to its key in filterKeys.
     */
    public void initViews() {

        titleView = (TextView) findViewById(R.id.useridentity_title);
        titleView.setText("就业资讯筛选");

        resetButton = (Button) findViewById(R.id.id_ac_obtain_screen_reset);
        confirmButton = (Button) findViewById(R.id.id_ac_obtain_screen_confirm);
        filterLayouts[0] = (RelativeLayout) findViewById(R.id.id_ac_obtain_screen_gongsi);
        filterLayouts[1] = (RelativeLayout) findViewById(R.id.id_ac_obtain_screen_gongwu);
        filterLayouts[2] = (RelativeLayout) findViewById(R.id.id_ac_obtain_screen_gongshang);
        filterLayouts[3] = (RelativeLayout) findViewById(R.id.id_ac_obtain_screen_chuangye_policy);
        filterLayouts[4] = (RelativeLayout) findViewById(R.id.id_ac_obtain_screen_zhaopin_huncheng);
        filterLayouts[5] = (RelativeLayout) findViewById(R.id.id_ac_obtain_screen_yuanxiao_fair);
        filterLayouts[6] = (RelativeLayout) findViewById(R.id.id_ac_obtain_screen_yuanxiao_area);
        filterLayouts[7] = (RelativeLayout) findViewById(R.id.id_ac_obtain_screen_yuanxiao_project);
        backView = (ImageView) findViewById(R.id.useridentity_back);
        filterChecks[0] = (ImageView) findViewById(R.id.id_ac_obtain_screen_gongsi_check);
        filterChecks[1] = (ImageView) findViewById(R.id.id_ac_obtain_screen_gongwu_check);
        filterChecks[2] = (ImageView) findViewById(R.id.id_ac_obtain_screen_gongshang_check);
        filterChecks[3] = (ImageView) findViewById(R.id.id_ac_obtain_screen_chuangye_policy_check);
        filterChecks[4] = (ImageView) findViewById(R.id.id_ac_obtain_screen_zhaopin_huncheng_check);
        filterChecks[5] = (ImageView) findViewById(R.id.id_ac_obtain_screen_yuanxiao_fair_check);
        filterChecks[6] = (ImageView) findViewById(R.id.id_ac_obtain_screen_yuanxiao_area_check);
        filterChecks[7] = (ImageView) findViewById(R.id.id_ac_obtain_screen_yuanxiao_project_check);

        backView.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        for (int i = 0; i < 8; i++) {
            // Each row gets its own listener carrying its index. These rows never reach onClick
            // below.
            filterLayouts[i].setOnClickListener(new ObtainScreenToggleListener(this, i));
            // Every check starts visible, and refreshChecks in onCreate then corrects them from
            // the loaded flags.
            filterChecks[i].setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Handles only back, reset and confirm. Any other id falls to the default and does
        // nothing.
        switch (v.getId()) {
            case R.id.useridentity_back:
                finish();
                break;
            case R.id.id_ac_obtain_screen_reset:
                resetSelection();
                break;
            case R.id.id_ac_obtain_screen_confirm:
                confirmSelection();
                break;
            default:
                break;
        }
    }


}
