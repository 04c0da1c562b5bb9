/*
 * Shows a user's profile page: their personal, education, job-preference and contact details, laid
 * out by page type. onCreate reads the launching Intent's extras into pageType, isSelf, isLoggedIn
 * and uid, and may start a profile fetch. It then builds the views, and bindUser fills them from
 * the signed-in user (self) or from the user field. Every view setup reads pageType and isSelf, so
 * the extras must be read first. One DropdownPopup field is shared by the menu and share actions,
 * and onPop attaches click listeners to whichever layout that popup was built from.
 */
package com.brarerio.android.myfuture.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.myfuture.AppSettings;
import com.brarerio.android.myfuture.MyApplication;
import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.model.User;
import com.brarerio.android.myfuture.service.ServiceCallback;
import com.brarerio.android.myfuture.service.UserService;
import com.brarerio.android.myfuture.util.DialogUtil;
import com.brarerio.android.myfuture.widget.DropdownPopup;
import com.brarerio.android.myfuture.widget.InfoTitle;
import com.brarerio.android.myfuture.widget.PopupCallback;

/**
 * Also acts as the Loadable and PopupCallback for its popups; listeners and callbacks are separate
 * classes built with this activity as their argument.
 */
@SuppressLint("NewApi")
public class ActivityJobSpace extends BaseActivity implements Loadable,
        PopupCallback {
    /**
     * Cleared by recommendSelf when the signed-in user lacks an avatar URL or a self-introduction.
     */
    boolean isRecommendEnabled = false;
    /**
     * Set by bindUser from the displayed user's loginname; stays empty if that value is null or
     * empty.
     */
    String loginName = "";

    // *********************业务变量********************start
    boolean isSelf;
    /**
     * Defaults to true when the extra is absent; nothing in this class reads it afterwards.
     */
    boolean isLoggedIn;
    /**
     * Page type from the "type" extra (default 0). applyTheme and setupBottomBar handle 0, 1, 2
     * and 3; any other value falls to the isDark branches of applyTheme.
     */
    int pageType;
    /**
     * Profile id from the "uid" extra; -1 when absent. Only values above zero trigger a fetch, and
     * onPop turns it into uidText for the collected check.
     */
    int uid;
    /**
     * Profile shown when isSelf is false; bindUser does nothing while it is null.
     */
    User user;
    // *********************业务变量********************end

    // *********************控件变量********************start
    ImageView iconView;
    ImageView avatarView;

    RelativeLayout shareButtonLayout;
    RelativeLayout chatButtonLayout;

    TextView unitText; // 挂件标签
    TextView shareText; // 分享
	TextView dynamicText; // 动态
	TextView shareCountView;

    InfoTitle titleBar;
    DropdownPopup popup;

    // *********************控件变量********************end
    String uidText;
    /**
     * Every id must exist in activity_job_space, because initViews dereferences each lookup
     * without a null check.
     */
    static int[] boldTextIds = new int[] {
            R.id.js_bold_01, R.id.js_bold_02, R.id.js_bold_03, R.id.js_bold_04, R.id.js_bold_05,
            R.id.js_bold_06, R.id.js_bold_07, R.id.js_bold_08, R.id.js_bold_09, R.id.js_bold_10,
            R.id.js_bold_11, R.id.js_bold_12, R.id.js_bold_13
    };

    /**
     * Obtained in onCreate before any view is built.
     */
    private ClipboardManager clipboardManager;

    /**
     * Passed to fetchMessages when a self-recommendation is sent from recommendSelf.
     */
    private ServiceCallback recommendCallback = new JobSpaceServiceCallback(
            this);

    /**
     * Passed to fetchFavorites by readIntentExtras when a positive uid arrives in the extras.
     */
    private ServiceCallback userInfoCallback = new UserLoadCallback2(this);

    /**
     * Created with this activity; it has no other reference in this class.
     */
    ServiceCallback profileCallback = new FavoriteCallback2(this);
    /**
     * Refreshed from AppSettings.isCollected each time the share popup's content is wired, and
     * decides which icon setTextIcon draws.
     */
    boolean isFollowed = false;

    /**
     * Runs after readIntentExtras, since initTitleBar, applyTheme and setupBottomBar all branch on
     * isSelf or pageType.
     */
    private void initViews() {
        // Must come before applyTheme, which dereferences titleBar in every branch.
        initTitleBar();
        iconView = (ImageView) findViewById(R.id.job_space_icon);
        avatarView = (ImageView) findViewById(R.id.job_space_recomright);
        shareButtonLayout = (RelativeLayout) findViewById(R.id.job_space_mybattery);
        chatButtonLayout = (RelativeLayout) findViewById(R.id.job_space_mynick);
        unitText = (TextView) findViewById(R.id.job_space_sex);
        shareText = (TextView) findViewById(R.id.job_space_company_info);
		dynamicText = (TextView) findViewById(R.id.js_dynamic_text);

        // Draws each listed label with fake bold on its Paint instead of a bold typeface.
        for (int i = 0; i < boldTextIds.length; ++i) {
            TextView textView = (TextView) findViewById(boldTextIds[i]);
            textView.getPaint().setFakeBoldText(true);
        }
        ((RelativeLayout) findViewById(R.id.job_space_hot_issues))
                .setOnClickListener(new FinishCheckClickListener(this));

        // Always passes false here, so for a pageType outside 0 to 3 the light branch runs.
        applyTheme(false);
        setupBottomBar();
    }

    /**
     * Only the first call (from here or from showSharePopup) creates the popup. Later calls toggle
     * the existing popup, whatever layout it was built with.
     */
    void showRecommendPopup(View v) {
        // Skips the popup once the activity is finishing, since it would attach to a window being
        // torn down.
        if (!this.isFinishing()) {
            if (popup == null) {
                popup = new DropdownPopup(getLayoutInflater(), this,
                        R.layout.popup_job_space, 0, getResources()
                        .getDimensionPixelSize(R.dimen.menu_width),
                        getResources().getDimensionPixelSize(
                                R.dimen.menu_width_lift));
            }
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            // Toggles rather than shows, so a second tap on the anchor view closes an open popup.
            popup.toggle(wm, v, ActivitySplash.screenWidth, 0);
        }
    }

    // 设置收藏图标
    void setTextIcon(TextView textView, boolean isSelected) {
        Drawable drawable;
        if (isSelected) {
            drawable = getResources().getDrawable(
                    R.drawable.icon_favorited);
        } else {
            drawable = getResources().getDrawable(
                    R.drawable.icon_favorite);
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; without this the icon can draw with zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * The parameter is not read. The source is the signed-in user from UserService when isSelf,
     * else the user field. Most text fields are written only when their value is non-empty, so a
     * value that later becomes empty leaves the previous text in place on a rebind.
     */
    void bindUser(User usr0) {
        User usr = isSelf() ? UserService.getInstance().getUser() : user;
        if (usr == null) {
            return;
        }
        TextView jobDreamView = (TextView) findViewById(R.id.job_space_status);
        LinearLayout contactLayout = (LinearLayout) findViewById(R.id.job_space_node);
        TextView qqView = (TextView) findViewById(R.id.job_space_info);
        TextView phoneView = (TextView) findViewById(R.id.job_space_job);
        TextView emailView = (TextView) findViewById(R.id.job_space_intro);
        TextView weixinView = (TextView) findViewById(R.id.job_space_school);

        TextView fwplaceView = (TextView) findViewById(R.id.job_space_district);
        TextView infoView = (TextView) findViewById(R.id.job_space_manage_job2);
        TextView nameView = (TextView) findViewById(R.id.job_space_field);
        TextView loginNameView = (TextView) findViewById(R.id.job_space_number);
        TextView charactersView = (TextView) findViewById(R.id.job_space_person);
        TextView abilityView = (TextView) findViewById(R.id.job_space_company);
        TextView workExpView = (TextView) findViewById(R.id.job_space_character);
        TextView salaryView = (TextView) findViewById(R.id.job_space_label);
        TextView industryView = (TextView) findViewById(R.id.job_space_work);
        TextView selectInfoView = (TextView) findViewById(R.id.job_space_collect);

        RelativeLayout nickLayout = (RelativeLayout) findViewById(R.id.job_space_nback);
        RelativeLayout nameLayout = (RelativeLayout) findViewById(R.id.job_space_mytargeted);
        RelativeLayout favoriteNumber = (RelativeLayout) findViewById(R.id.job_space_favorite);
        RelativeLayout chatLayout = (RelativeLayout) findViewById(R.id.job_space_chat);
        RelativeLayout favoriteLayout = (RelativeLayout) findViewById(R.id.job_space_phonestate);

        RelativeLayout fwplaceLayout = (RelativeLayout) findViewById(R.id.job_space_apartbatteries);
        RelativeLayout positionLayout = (RelativeLayout) findViewById(R.id.job_space_shopingrecord);
        RelativeLayout lagLayout = (RelativeLayout) findViewById(R.id.position_layout);
        RelativeLayout industryLayout = (RelativeLayout) findViewById(R.id.job_space_bar);
        RelativeLayout professionLayout = (RelativeLayout) findViewById(R.id.job_space_common);
        RelativeLayout salaryLayout = (RelativeLayout) findViewById(R.id.job_space_integralmall);
        RelativeLayout eindustryLayout = (RelativeLayout) findViewById(R.id.job_space_wallet);
        TextView locationView = (TextView) findViewById(R.id.job_space_my_store);

        TextView descriptionView = (TextView) findViewById(R.id.job_space_sex2);
        TextView expView = (TextView) findViewById(R.id.job_space_runner);
        TextView expJobView = (TextView) findViewById(R.id.job_space_name0);// 期望的岗位

        TextView statusView = (TextView) findViewById(R.id.job_space_sex); // 个人状态
        TextView ageView = (TextView) findViewById(R.id.js_age); // age
        TextView sexView = (TextView) findViewById(R.id.job_space_sex0); // sex
        TextView nickView = (TextView) findViewById(R.id.js_nick);

        // nick name
        String nickName = usr.nick;
        // A null or empty nick leaves the layout's existing text.
        if ((nickName != null) && !nickName.isEmpty())
            nickView.setText(nickName);

        // age
        if (usr.isShowAge()) {
            String age = usr.getAge();
            // The slash separates age from the sex text that follows it in the layout.
            ageView.setText(age + "/");
        } else {
            ageView.setText("");
        }

        // sex
        String sex = usr.sex;
        if ((sex != null) && !sex.isEmpty()) {
            // Codes: "1" shows male, "2" shows female, any other non-empty code shows a single
            // space. Null or empty leaves the view unchanged.
            if (sex.equals("1")) {
                sexView.setText("男");
            } else if (sex.equals("2")) {
                sexView.setText("女");
            } else {
                sexView.setText(" ");
            }
        }

        // 个人状态
        String curstatusSt = usr.curstatus;
        if ((curstatusSt != null) && !curstatusSt.isEmpty())
            statusView.setText(curstatusSt);

        // 工作地点
        String location = usr.location;
        if ((location != null) && !location.isEmpty()) {
            // The stored location is a code that AreaCodeLookup expands before display.
            locationView.setText(AreaCodeLookup.getFullAreaName(location));
        }

        // 个人简介
        String descriptionSt = usr.description;
        if ((descriptionSt != null) && !descriptionSt.isEmpty()) {
            descriptionView.setText(descriptionSt);
        } else {
            // With no description, a placeholder prompt is shown in its place.
            descriptionView.setText("（一句话介绍自己/自荐宣言）");
        }

        // 期望岗位
        String expcareer = "";
        if ((usr.expcareer != null) && !usr.expcareer.isEmpty())
            expcareer = usr.expcareer;

        LookupTable table = ProfileDictionary.getInstance().getTable(4);
        String jobStr = "";

        // expjob holds one, two or three 2-character codes, with one separator character between
        // codes, so only lengths 2, 5 and 8 are parsed. Example: a 5-character value "ab?cd" looks
        // up "ab" and "cd" and gives "A、B". Any other length leaves jobStr empty.
        if ((usr.expjob != null) && (usr.expjob.length() == 2)) {
            String jobValue = table
                    .findValue(usr.expjob.substring(0, 2));
            jobStr = jobValue;
        } else if ((usr.expjob != null) && (usr.expjob.length() == 5)) {
            String jobId1 = usr.expjob.substring(0, 2);
            String jobId2 = usr.expjob.substring(3, 5);
            String jobValue1 = table.findValue(jobId1);
            String jobValue2 = table.findValue(jobId2);
            jobStr = jobValue1 + "、" + jobValue2;
        } else if ((usr.expjob != null) && (usr.expjob.length() == 8)) {
            String jobId1 = usr.expjob.substring(0, 2);
            String jobId2 = usr.expjob.substring(3, 5);
            String jobId3 = usr.expjob.substring(6, 8);
            String jobValue3 = table.findValue(jobId3);
            String jobValue1 = table.findValue(jobId1);
            String jobValue2 = table.findValue(jobId2);
            jobStr = jobValue1 + "、" + jobValue2 + "、" + jobValue3;
        }
        // Joins the free-text career and the looked-up jobs with "、" only when both exist.
        // Example: "X" and "A、B" give "X、A、B"; if either is empty the other is shown alone.
        if (!jobStr.isEmpty() && !expcareer.isEmpty()) {
            expJobView.setText(expcareer + "、" + jobStr);
        } else {
            expJobView.setText(expcareer + jobStr);
        }

        // 名字
        String name = usr.name;
        if ((name != null) && !name.isEmpty()) {
            nameView.setText(name);
        }
        // 工号
        String loginName = usr.loginname;
        if ((loginName != null) && !loginName.isEmpty()) {
            loginNameView.setText("(" + loginName + ")");
            // The local variable shadows the field, so the field is written through this.
            this.loginName = loginName;
            loginNameView.setOnClickListener(new CopyCodeClickListener(this));
        }

        // Hides the whole name row unless the user allows it, even when a name was set above.
        if (usr.isShowName()) {
            nameLayout.setVisibility(View.VISIBLE);
        } else {
            nameLayout.setVisibility(View.GONE);
        }

        String dayTime = "";
        String dayTimeTem = "";
        String dayTimeGradate = "";
        String school = "";
        String grade = "";

        LookupTable table1 = ProfileDictionary.getInstance().getTable(2);
        if ((usr.grade != null) && !usr.grade.isEmpty()) {
            grade = table1.findValue(usr.grade);
        }
        if ((usr.schid != null) && !usr.schid.isEmpty()) {
            // A schid of "00000" selects the free-text school field instead of table 0; the
            // trailing spaces separate the school from the grade.
            if (!usr.schid.equals("00000")) {
                LookupTable table0 = ProfileDictionary.getInstance().getTable(0);
                school = table0.findValue(usr.schid);
                school = school.trim() + "   ";
            } else {
                if ((usr.school != null) && !usr.school.isEmpty()) {
                    school = usr.school + "   ";
                }
            }
        }

        // 学校的专业
        if ((usr.profession != null) && !usr.profession.isEmpty()) {
            dayTimeTem = usr.profession + "专业 " + "  ";
        } else {
            if ((usr.professions != null) && !usr.professions.isEmpty()) {
                LookupTable table5 = ProfileDictionary.getInstance().getTable(1);
                String profession = table5.findValue(usr.professions);
                dayTimeTem = profession + "专业 " + "  ";
            }
        }

        // 学校的毕业年份
        if ((usr.gradate != null) && !usr.gradate.isEmpty()) {
            dayTimeGradate = usr.gradate + "年毕业 ";
        }

        // 有信息显示出来
        if (((usr.schid != null) && !usr.schid.isEmpty())
                || ((usr.grade != null) && !usr.grade.isEmpty())) {
            dayTime = school + grade + "\n";
        }

        dayTime = dayTime + dayTimeTem + dayTimeGradate;
        infoView.setText(dayTime);

        // 服务地点
        String fwplace = usr.fwplace;
        if ((fwplace != null) && !fwplace.isEmpty()) {
            fwplaceView.setText(AreaCodeLookup.getFullAreaName(fwplace));
        }
        // 你的性格适合的工作
        String characters = usr.characters;
        if ((characters != null) && !characters.isEmpty()) {
            charactersView.setText(characters);
        }

        // 你的能力选择工作
        String ability = usr.ability;
        if ((ability != null) && !ability.isEmpty()) {
            abilityView.setText(ability);
        }

        String personalExperiences = usr.exp;
        if ((personalExperiences != null) && !personalExperiences.isEmpty()) {
            expView.setText(personalExperiences);
        }

        // 求职意向
        String jobDream = usr.jobdream;
        if ((jobDream != null) && !jobDream.isEmpty()) {
            jobDreamView.setText(jobDream);
        }

        // 求职者的工作经验
        String workExp = usr.workexp;
        if ((workExp != null) && !workExp.isEmpty()) {
            workExpView.setText(workExp);
        }
        LookupTable table3 = ProfileDictionary.getInstance().getTable(5);
        // Same 2/5/8-length code layout as expjob, looked up in table 5. Any other length, null
        // included, shows a single space.
        if ((usr.eindustry != null) && (usr.eindustry.length() == 2)) {
            String jobValue = table3
                    .findValue(usr.eindustry.substring(0, 2));
            industryView.setText(jobValue);
        } else if ((usr.eindustry != null) && (usr.eindustry.length() == 5)) {
            String jobValue1 = table3.findValue(usr.eindustry.substring(0, 2));
            String jobValue2 = table3.findValue(usr.eindustry.substring(3, 5));
            String jobValue = jobValue1 + "、" + jobValue2;
            industryView.setText(jobValue);
        } else if ((usr.eindustry != null) && (usr.eindustry.length() == 8)) {
            String jobValue1 = table3.findValue(usr.eindustry.substring(0, 2));
            String jobValue2 = table3.findValue(usr.eindustry.substring(3, 5));
            String jobValue3 = table3.findValue(usr.eindustry.substring(6, 8));
            String jobValue = jobValue1 + "、" + jobValue2 + "、" + jobValue3;
            industryView.setText(jobValue);
        } else {
            industryView.setText(" ");
        }

        String expSalary = usr.expsalary;
        String expSalaryVal = "";
        // With no expected salary the salary view keeps its previous text.
        if ((expSalary != null) && !expSalary.isEmpty()) {
            LookupTable salaryTable = ProfileDictionary.getInstance().getTable(3);
            expSalaryVal = salaryTable.findValue(expSalary);
            salaryView.setText(expSalaryVal);
        }

        // 直聘相关的数据
        String contactPhone = "";
        if ((usr.contphone != null) && !usr.contphone.isEmpty()) {
            contactPhone = "电话: " + usr.contphone;
            phoneView.setVisibility(View.VISIBLE);
        } else {
            phoneView.setVisibility(View.GONE);
        }
        phoneView.setText(contactPhone);

        // This second check overrides the visibility set just above. The phone stays hidden unless
        // a number exists and isShowPhone allows it.
        if ((usr.contphone != null) && !usr.contphone.isEmpty()
                && usr.isShowPhone()) {
            phoneView.setVisibility(View.VISIBLE);
        } else {
            phoneView.setVisibility(View.GONE);
        }

        // email, 邮箱
        String contactEmailStr = "";
        // Email, QQ and WeChat rows show whenever their value is non-empty; they have no per-field
        // show flag like the phone.
        if ((usr.email != null) && !usr.email.isEmpty()) {
            contactEmailStr = "邮箱: " + usr.email;
            emailView.setVisibility(View.VISIBLE);
        } else {
            emailView.setVisibility(View.GONE);
        }
        emailView.setText(contactEmailStr);

        // QQ
        String contactQQStr = "";
        if ((usr.qq != null) && !usr.qq.isEmpty()) {
            contactQQStr = "QQ号: " + usr.qq;
            qqView.setVisibility(View.VISIBLE);
        } else {
            qqView.setVisibility(View.GONE);
        }
        qqView.setText(contactQQStr);

        // weixin 微信的显示
        String contactWXStr = "";
        if ((usr.weixin != null) && !usr.weixin.isEmpty()) {
            contactWXStr = "微信号: " + usr.weixin;
            weixinView.setVisibility(View.VISIBLE);
        } else {
            weixinView.setVisibility(View.GONE);
        }
        weixinView.setText(contactWXStr);

        // 户口、政治面貌、海外经历、婚姻状况
        // 户口所在
        String hometownSt = "";
        String hometown = usr.hometown;
        if ((hometown != null) && !hometown.isEmpty()) {
            hometownSt = hometown + "人 / ";
        }

        // 婚姻状况
        String marStaSt = "";
        String marSta = usr.marsta;
        if ((marSta != null) && !marSta.isEmpty()) {
            LookupTable marStaTable = ProfileDictionary.getInstance().getTable(7);
            marStaSt = marStaTable.findValue(marSta);
        }

        // 海外经历
        String oseaExpSt = "";
        String oseaExp = usr.oseaexp;
        if ((oseaExp != null) && !oseaExp.isEmpty()) {
            // Only the code "1" adds the overseas-experience text; any other value adds nothing.
            if (oseaExp.equals("1")) {
                oseaExpSt = "有海外经历 / ";
            }
        }

        // 政治面貌
        String poliOutSt = "";
        String poliOut = usr.poliout;
        if ((poliOut != null) && !poliOut.isEmpty()) {
            LookupTable poliOutTable = ProfileDictionary.getInstance().getTable(8);
            poliOutSt = poliOutTable.findValue(poliOut) + " / ";
        }

        // Each part except the marital status ends in " / ", so the string may end in a dangling
        // separator.
        String allStr = hometownSt + poliOutSt + oseaExpSt + marStaSt;

        // 去掉最后的“/ ”
        if ((allStr.length() > 1)
                && allStr.substring(allStr.length() - 2, allStr.length())
                .equals("/ ")) {
            allStr = allStr.substring(0, allStr.length() - 2);
        }
        selectInfoView.setText(allStr);

        // isShowTrueHead picks between napicsurl and nipicsurl. Each has its own fallback drawable
        // for a null or empty URL. ImageLoader loads asynchronously with the application's
        // thumbOptions.
        if (usr.isShowTrueHead()) {
            String napicsurl0 = usr.napicsurl;
            if ((napicsurl0 != null) && !napicsurl0.isEmpty()) {
                ImageLoader.getInstance().displayImage(napicsurl0,
                        avatarView,
                        MyApplication.getInstance().thumbOptions);
            } else {
                avatarView.setImageResource(R.drawable.job_space_recomx);
            }
        } else {
            String nipicsurl = usr
                    .nipicsurl;
            int length = (nipicsurl == null) ? 0 : nipicsurl.length();
            if ((length != 0)) {
                ImageLoader.getInstance().displayImage(nipicsurl,
                        avatarView,
                        MyApplication.getInstance().thumbOptions);
            } else {
                avatarView.setImageResource(R.drawable.job_space_taka);
            }
        }
    }

    /**
     * Types 0 and 1 give the same title bar; types 2 and 3 differ only in title and split-line
     * colour. These four branches touch only the title bar. Only the final two branches recolour
     * the profile texts and backgrounds, dark with transparent backgrounds and white text, light
     * with translucent white backgrounds and gray text.
     */
    void applyTheme(boolean isDark) {
        if (pageType == 0) {
            titleBar.setBackground(R.color.transparent_dark);
            titleBar.setTitle2("Photo Resume");
            titleBar.setTitle2TextColor(getResources().getColor(R.color.white0));
            // Parsed as ARGB with zero alpha, so the split line is fully transparent.
            titleBar.setSplitLineBackground(Color.parseColor("#00000000"));
        } else if (pageType == 1) {
            titleBar.setBackground(R.color.transparent_dark);
            titleBar.setTitle2("Photo Resume");
            titleBar.setTitle2TextColor(getResources().getColor(R.color.white0));
            titleBar.setSplitLineBackground(Color.parseColor("#00000000"));
        } else if (pageType ==3){
            titleBar.setBackground(R.color.transparent_dark);
            titleBar.setTitle2("HR空间");
            titleBar.setTitle2TextColor(getResources().getColor(R.color.white0));
            titleBar.setSplitLineBackground(R.color.transparent_dark);
        }else if (pageType == 2){
            titleBar.setBackground(R.color.transparent_dark);
            titleBar.setTitle2("教师空间");
            titleBar.setTitle2TextColor(getResources().getColor(R.color.white0));
            titleBar.setSplitLineBackground(Color.parseColor("#00000000"));
        }else if (isDark) {
            titleBar.setBackground(R.color.tool_bar_background);
            titleBar.setTitle2("职业空间");
            titleBar.setTitle2TextColor(getResources().getColor(R.color.white0));
            titleBar.setSplitLineBackground(R.color.transparent_dark);

            RelativeLayout shareButtonLayout = (RelativeLayout) findViewById(R.id.job_space_mybattery);
            RelativeLayout chatButtonLayout = (RelativeLayout) findViewById(R.id.job_space_mynick);
            TextView unitText = (TextView) findViewById(R.id.job_space_sex);
            TextView nameText = (TextView) findViewById(R.id.js_name_text);
            TextView ageText = (TextView) findViewById(R.id.js_age);
            TextView sexText = (TextView) findViewById(R.id.job_space_sex0);
            TextView nick = (TextView) findViewById(R.id.js_nick);
            TextView locationText = (TextView) findViewById(R.id.job_space_my_store);
            TextView intro = (TextView) findViewById(R.id.job_space_sex2);
            intro.setBackgroundColor(Color.parseColor("#00000000"));
            shareButtonLayout.setBackgroundColor(Color.parseColor("#00000000"));
            chatButtonLayout.setBackgroundColor(Color.parseColor("#00000000"));
            nameText.setTextColor(getResources().getColor(R.color.white0));
            intro.setTextColor(getResources().getColor(R.color.white0));
            unitText.setTextColor(getResources().getColor(R.color.white0));
            ageText.setTextColor(getResources().getColor(R.color.white0));
            sexText.setTextColor(getResources().getColor(R.color.white0));
            locationText.setTextColor(getResources().getColor(R.color.white0));
            nick.setTextColor(getResources().getColor(R.color.white0));
        } else {
            RelativeLayout shareButtonLayout = (RelativeLayout) findViewById(R.id.job_space_mybattery);
            RelativeLayout chatButtonLayout = (RelativeLayout) findViewById(R.id.job_space_mynick);
            TextView unitText = (TextView) findViewById(R.id.job_space_sex);
            TextView nameText = (TextView) findViewById(R.id.js_name_text);
            TextView ageText = (TextView) findViewById(R.id.js_age);
            TextView sexText = (TextView) findViewById(R.id.job_space_sex0);
            TextView nick = (TextView) findViewById(R.id.js_nick);
            TextView locationText = (TextView) findViewById(R.id.job_space_my_store);
            TextView intro = (TextView) findViewById(R.id.job_space_sex2);
            // ARGB white at alpha c0, a partly see-through panel over the page background.
            intro.setBackgroundColor(Color.parseColor("#c0ffffff"));
            shareButtonLayout.setBackgroundColor(Color.parseColor("#c0ffffff"));
            chatButtonLayout.setBackgroundColor(Color.parseColor("#c0ffffff"));

            intro.setTextColor(getResources().getColor(R.color.gray));
            unitText.setTextColor(getResources().getColor(R.color.gray));
            ageText.setTextColor(getResources().getColor(R.color.gray));
            sexText.setTextColor(getResources().getColor(R.color.gray));
            locationText.setTextColor(getResources().getColor(R.color.gray));
            nick.setTextColor(getResources().getColor(R.color.gray));
            nameText.setTextColor(getResources().getColor(R.color.gray));

            titleBar.setBackground(R.color.tool_bar_background);
            titleBar.setTitle2("");
            titleBar.setTitle2TextColor(getResources().getColor(R.color.white0));
            titleBar.setSplitLineBackground(R.color.tool_title_split_line);
        }
    }

    /**
     * Defaults when extras are missing: type 0, own profile, logged in, uid -1. With no Intent or
     * no extras the fields keep their Java defaults (false and 0), and null is returned.
     */
    Bundle readIntentExtras() {
        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
            if (bundle != null) {
                pageType = bundle.getInt("type", 0);
                isSelf = bundle.getBoolean("is_self", true);
                isLoggedIn = bundle.getBoolean("is_userlogined", true);
                uid = bundle.getInt("uid", -1);
                // The progress dialog opens here; closing it is left to userInfoCallback.
                if (uid > 0) {
                    DialogUtil.showProgressDialog(this, "数据查询中...");
                    UserService.getInstance().fetchFavorites(
                            Integer.toString(uid), userInfoCallback);
                }
            }
        }
        return bundle;
    }

    /**
     * Shares the popup field with showRecommendPopup. If that popup already exists it is toggled,
     * and no share-layout popup is built.
     */
    void showSharePopup(View v) {
        if (!this.isFinishing()) {
            if (popup == null) {
                popup = new DropdownPopup(getLayoutInflater(), this,
                        R.layout.popup_job_space_share, 0, getResources()
                        .getDimensionPixelSize(R.dimen.menu_width),
                        getResources().getDimensionPixelSize(
                                R.dimen.menu_width_lift2));
            }
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            popup.toggle(wm, v, ActivitySplash.screenWidth, 0);
        }
    }

    /**
     * Called from onCreate between readIntentExtras and initViews; it has no body.
     */
    public void initData() {
    }

    /**
     * Type 0 changes nothing. Types 3 and 2 set a role icon, put one shared listener on both
     * action rows, and set fixed unit, share and activity labels. Other types keep the layout
     * defaults.
     */
    void setupBottomBar() {
        PlaceholderClickListener phListener = new PlaceholderClickListener(this);
        TeacherPlaceholderClickListener teacherListener = new TeacherPlaceholderClickListener(this);
        if (pageType == 0) {

        } else if (pageType == 3) { //firm
            if (iconView != null) {
                iconView.setImageResource(R.drawable.icon_human);
            }
            shareButtonLayout.setOnClickListener(phListener);
            chatButtonLayout.setOnClickListener(phListener);
            unitText.setText("单位：百度");// 挂件标签
            if (shareText != null) {
                shareText.setText("分享"); // 分享
            }
			if (dynamicText != null) {
				dynamicText.setText("动态");
			}

        } else if (pageType ==2){    //teacher
            if (iconView != null) {
                iconView.setImageResource(R.drawable.icon_teacher);
            }
            shareButtonLayout.setOnClickListener(teacherListener);
            chatButtonLayout.setOnClickListener(teacherListener);
            unitText.setText("单位：北大");// 挂件标签
            if (shareText != null) {
                shareText.setText("分享"); // 分享
            }
			if (dynamicText != null) {
				dynamicText.setText("动态");
			}

        }
    }

    boolean isSelf() {
        return isSelf;
    }

    // Returns true to consume the back key
    boolean isBackLocked() {
        return false;
    }

    void initTitleBar() {
        titleBar = (InfoTitle) findViewById(R.id.job_space_name5);
        // The right button's icon depends on isSelf, so isSelf must be set before this runs.
        titleBar.setBtnLeftOnClickListener(new BackClickListener2(this));
        if (isSelf()) {
            titleBar.setBtnRightBackground(R.drawable.notice_bg);
        } else {
            titleBar.setBtnRightBackground(R.drawable.recomm_job_space_bg);
        }

        titleBar.setBtnRightOnClickListener(new ToggleClickListener2(this));
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void load() {
        // new Handler() binds to the calling thread's Looper, so load must run on a thread that
        // has one, normally the main thread. The runnable fires after 1000 ms.
        new Handler().postDelayed(new PendingIntentRunnable(this), 1000);
    }

    /**
     * Only the signed-in user's own page can recommend itself, and it needs both an avatar URL and
     * a description. The location code is expanded before it is sent. The popup is dismissed in
     * every case, also when isSelf is false.
     */
    void recommendSelf() {
        if (isSelf()) {
            User usr0 = UserService.getInstance().getUser();
            if (usr0 != null) {
                // 需要昵称头像和个人简介
                if ((usr0.nipicsurl == null || usr0.nipicsurl.isEmpty())
                        || (usr0.description == null || usr0.description
                        .isEmpty())) {

                    String msg = "请至少设置昵称头像和一句话介绍自己!"
                            ;
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    isRecommendEnabled = false;
                } else {
                    String location = usr0.location;
                    String fullLocation = AreaCodeLookup.getFullAreaName(location);
                    // The progress dialog opens before the request; closing it is left to
                    // recommendCallback.
                    DialogUtil.showProgressDialog(this, "自荐中...");
                    UserService.getInstance().fetchMessages(fullLocation, recommendCallback);
                }
            }
        }
        if (popup != null) {
            popup.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_space);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // Must precede initViews: the title bar, theme and bottom bar read the pageType and isSelf
        // set here.
        readIntentExtras();
        initData();
        initViews();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Keys other than back take the superclass result. A back press that closes an open popup
        // keeps result true and is consumed.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // dismissIfShowing returning false means no popup was open, so back falls through to
            // the lock check and then to normal handling.
            if (popup == null || popup.dismissIfShowing() == false) {
                if (isBackLocked()) {
                    return true;
                } else {
                    return super.onKeyUp(keyCode, event);
                }
            }
        } else {
            result = super.onKeyUp(keyCode, event);
        }
        return result;
    }

    @Override
    public void onPop(View contentView) {
        // Branches on the layout the popup was built from. Each branch looks up its rows in the
        // popup's content view and attaches listeners; a layout with no matching branch gets none.
        if (popup != null) {
            int layoutId = popup.getLayoutId();
            if (layoutId == R.layout.popup_msg_menu) {
                RelativeLayout myMsg = (RelativeLayout) contentView
                        .findViewById(R.id.msg_my_message);
                RelativeLayout visitor = (RelativeLayout) contentView
                        .findViewById(R.id.msg_visitor);

                myMsg.setOnClickListener(new MyMessageClickListener(this));
                visitor.setOnClickListener(new RecentVisitorClickListener(this));
            } else if (layoutId == R.layout.popup_job_space) {
                TextView info = (TextView) contentView
                        .findViewById(R.id.job_space_my_info);
                TextView mail = (TextView) contentView
                        .findViewById(R.id.job_space_my_mail);
                TextView recommend = (TextView) contentView
                        .findViewById(R.id.job_space_my_recomm);
                TextView chat = (TextView) contentView.findViewById(R.id.job_space_my_chat);

                info.setOnClickListener(new MyInfoClickListener(this));
                mail.setOnClickListener(new PrivacyClickListener(this));
                // The recommend row's label and colour show whether the signed-in user is already
                // recommended (isZj). For other users the layout's default text stays.
                if (isSelf()) {
                    User usr = UserService.getInstance().getUser();
                    if (usr != null && usr.isZj()) {
                        recommend.setText("撤销自荐");
                        recommend.setBackgroundColor(getResources().getColor(R.color.job_space_recomm));
                    } else {
                        recommend.setText("一键自荐");
                        recommend.setBackgroundColor(getResources().getColor(R.color.white0));
                    }
                }
                recommend.setOnClickListener(new RefreshClickListener3(this));
                chat.setOnClickListener(new SendMailClickListener2(this));
            } else if (layoutId == R.layout.popup_job_space_share) {
                TextView share = (TextView) contentView
                        .findViewById(R.id.job_space_my_info);
                TextView hidePanel = (TextView) contentView
                        .findViewById(R.id.job_space_my_mail);
                shareCountView = (TextView) contentView
                        .findViewById(R.id.job_space_my_status);

                share.setOnClickListener(new ChatClickListener(this));
                hidePanel.setOnClickListener(new HidePanelClickListener2(this));

                // uidText is refreshed on every pop so the collected lookup uses the current uid.
                uidText = Integer.toString(uid);
                this.isFollowed = AppSettings.isCollected(this, uidText);
                // shareCountView is kept in a field, outside this method, so later code can redraw
                // the icon after the collected state changes.
                setTextIcon(shareCountView, isFollowed);
                shareCountView.setOnClickListener(new SubmitClickListener2(this));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the own profile is rebound on resume, so edits made elsewhere to the signed-in user
        // show when the user returns. Other users' pages are not refreshed here.
        if (isSelf()) {
            bindUser(user);
        }
    }
}
