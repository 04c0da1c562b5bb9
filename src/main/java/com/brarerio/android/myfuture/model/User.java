/*
 * Models a user of one of four types together with nested school info, a school notice and student
 * or teacher role records, all filled from server JSON. The static createFromJSON factories hand
 * the actual field filling to UserService and return null if any parse step throws. mUserType
 * decides whether getSchid and getSdid read the user's own fields or the student or teacher role
 * object, and getDepartName feeds that department id into mSchoolInfo's lookup. The hiddenflg
 * string holds per-position visibility flags read by the isShow methods, and zjflg is read and
 * toggled by isZj and changeZjStatus.
 */
package com.brarerio.android.myfuture.model;

import com.brarerio.android.myfuture.service.UserService;

import java.util.Calendar;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User {

    public int uid; // ID
    public String loginname; // 登录名

    public String status; // 用户状态

    public int delflg;

    public String name; // 姓名
    public String characters; // 个性签名
    public String sex; // 性别
    public String phone;
    public String qq;
    public String weixin;
    public String weibo;
    public int concernscnt;
    public int funscnt;
    public int friendscnt; // 亲友数
    public int sharecnt;
    public int logincnt;

    public String rid;
    public String schid;
    public String sdid;
    public String school;
    public String profession;
    public String nick;
    public String poliout;
    public String contphone;
    public String location;
    public String email;
    public String marsta;
    public String workexp;
    public String fwplace;
    public String professions;
    public String expcareer;
    public String description;
    public String bbslev;
    public String grade;
    /**
     * Per-character visibility flags: index 0 name, 1 age, 2 phone, 3 space, 4 true head, 5 sex; a
     * "0" at an index makes the matching isShow method return true.
     */
    public String hiddenflg;

    public Vector uid_nobbssubscription;
    public Vector<String> selfcommunity;

    public String resumeid;
    public String hometown;

    public String nipicurl;
    public String nipicsurl;
    public String napicurl;
    public String napicsurl;

    public String infocomflg; // 显示提示信息不再提示的标志
    public String birthday; // 生日
    public String curstatus; // 当前状态
    public String ability; // 能力
    public String rids; // 省份ID
    public String expjob; // 期望的工作
    public String expsalary; // 期望的薪水
    public String nationality; // 国籍 ,00
    public String nation; // 民族
    public String gradate; // 毕业时间
    public String eindustry; // 所期望从事的行业
    public String jobdream; // 职业梦想(职业人物)
    public String stdno; // 在校生学号
    public String exp; // 其他经历
    public String oseaexp; // 海外经历
    public String orgid; // 组织方id
    /**
     * Only "01" makes isZj true; changeZjStatus swaps between "01" and "00".
     */
    public String zjflg; // 自荐状态

    /**
     * Holds one of the USER_TYPE_* constants; getSchid and getSdid branch on it and return null
     * for any other value.
     */
    public int mUserType;
    public static final int USER_TYPE_ANONOMOUS = 0;
    public static final int USER_TYPE_STUDENT = 1;
    public static final int USER_TYPE_TEACHER = 2;
    public static final int USER_TYPE_SCHOOLADMIN = 3;

    public int mUserStatus;

    // 用户角色是学生的角色
    public Student mStudent;
    // 用户角色是老师的角色
    public Teacher mTeacher;

    /**
     * While this is null, getDepartName returns null and isSchoolIdentied returns false.
     */
    public SchInfo mSchoolInfo;

    public SchoolNoticeInfo noticeInfo;

    /**
     * Runs parseUserInfo then parseResume on the same new instance; an exception from either makes
     * the method return null instead of a partly filled user, so callers must null-check the
     * result.
     */
    public static User createFromJSON(JSONObject jsonObj) {
        User instance = new User();
        try {
            UserService.parseUserInfo(instance, jsonObj);
            UserService.parseResume(instance, jsonObj);
        } catch (Exception e) {
            e.printStackTrace();
            instance = null;
        }
        return instance;
    }

    /**
     * Same as the single-argument factory, but also runs parseTeacher with the separate teacher
     * object; a failure in any of the three steps yields null.
     */
    public static User createFromJSON(JSONObject jsonObj, JSONObject teacherObj) {
        User instance = new User();
        try {
            UserService.parseUserInfo(instance, jsonObj);
            UserService.parseResume(instance, jsonObj);
            UserService.parseTeacher(instance, teacherObj);
        } catch (Exception e) {
            e.printStackTrace();
            instance = null;
        }
        return instance;
    }

    /**
     * Anonymous and school-admin users answer from their own schid field, students and teachers
     * from their role object; a missing role object or an unrecognized mUserType gives null.
     */
    public String getSchid() {
        String schid = null;
        if (mUserType == User.USER_TYPE_ANONOMOUS) {
            schid = this.schid;
        } else if (mUserType == User.USER_TYPE_STUDENT) {
            if (mStudent != null) {
                schid = mStudent.schid;
            }
        } else if (mUserType == User.USER_TYPE_TEACHER) {
            if (mTeacher != null) {
                schid = mTeacher.schid;
            }
        } else if (mUserType == User.USER_TYPE_SCHOOLADMIN) {
            schid = this.schid;
        }

        return schid;
    }

    /**
     * Mirrors getSchid for the department id, with the same type branches and the same null cases.
     */
    public String getSdid() {
        String sdid = null;
        if (mUserType == User.USER_TYPE_ANONOMOUS) {
            sdid = this.sdid;
        } else if (mUserType == User.USER_TYPE_STUDENT) {
            if (mStudent != null) {
                sdid = mStudent.sdid;
            }
        } else if (mUserType == User.USER_TYPE_TEACHER) {
            if (mTeacher != null) {
                sdid = mTeacher.sdid;
            }
        } else if (mUserType == User.USER_TYPE_SCHOOLADMIN) {
            sdid = this.sdid;
        }

        return sdid;
    }

    /**
     * Derives an age in whole years from a seven-character birthday whose first four characters
     * are the year and characters 5-6 the month; index 4 is not read. Null or any other length
     * gives null, and unparsable digits are caught and also leave null. Only months are compared,
     * so a birthday in the current month counts as passed: with birth month 8 and current month 6
     * the result is the year difference minus one, with birth month 6 it is the full difference.
     */
    public String getAge() {
        String age = null;

        if (birthday == null || birthday.length() != 7) {
            return age;
        }

        try {
            Calendar calendar = Calendar.getInstance();
            int curYear = calendar.get(Calendar.YEAR);
            int curMonth = calendar.get(Calendar.MONTH);
            // Calendar.MONTH is zero-based (January is 0), so one is added to compare against the
            // one-based month in birthday.
            curMonth += 1;

            int year = Integer.parseInt(birthday.substring(0, 4));
            int month = Integer.parseInt(birthday.substring(5, 7));

            age = Integer.toString(month <= curMonth ? curYear - year
                    : curYear - year - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return age;
    }

    public boolean isZj() {
        if (zjflg != null) {
            return zjflg.equalsIgnoreCase("01");
        }
        return false;
    }

    /**
     * Turns "01" into "00" and any other non-null value into "01"; a null flag stays null, so isZj
     * remains false.
     */
    public void changeZjStatus() {
        if (zjflg != null) {
            if (zjflg.equalsIgnoreCase("01")) {
                zjflg = "00";
            } else {
                zjflg = "01";
            }
        }
    }

    /**
     * Each isShow method returns true only when hiddenflg reaches its index and holds "0" there;
     * null, a shorter string or any other character means hidden. For example, "010000" shows the
     * name but not the age.
     */
    public boolean isShowName() {
        return hiddenflg != null
                && hiddenflg.length() > 0
                && hiddenflg.substring(0, 1).equalsIgnoreCase("0");
    }

    public boolean isShowAge() {
        return hiddenflg != null
                && hiddenflg.length() > 1
                && hiddenflg.substring(1, 2).equalsIgnoreCase("0");
    }

    public boolean isShowPhone() {
        return hiddenflg != null
                && hiddenflg.length() > 2
                && hiddenflg.substring(2, 3).equalsIgnoreCase("0");
    }

    public boolean isShowSpace() {
        return hiddenflg != null
                && hiddenflg.length() > 3
                && hiddenflg.substring(3, 4).equalsIgnoreCase("0");
    }

    public boolean isShowTrueHead() {
        return hiddenflg != null
                && hiddenflg.length() > 4
                && hiddenflg.substring(4, 5).equalsIgnoreCase("0");
    }

    public boolean isShowSex() {
        return hiddenflg != null
                && hiddenflg.length() > 5
                && hiddenflg.substring(5, 6).equalsIgnoreCase("0");
    }

    /**
     * Looks up the name for getSdid() in mSchoolInfo's department list, then falls back to the
     * teacher role's department when that gives null or empty. The fallback applies whenever
     * mTeacher is set, whatever mUserType is. With no mSchoolInfo the result is null even if a
     * teacher department exists.
     */
    public String getDepartName() {
        String departName = null;
        if (mSchoolInfo != null) {
            departName = mSchoolInfo.getDepartNameByID(getSdid());
            if ((departName == null || departName.isEmpty()) && mTeacher != null) {
                departName = mTeacher.department;
            }
        }

        return departName;
    }

    /**
     * Delegates to SchInfo.isIdentied, which accepts only "00".
     */
    public boolean isSchoolIdentied() {
        if (mSchoolInfo != null) {
            return mSchoolInfo.isIdentied();
        }
        return false;
    }

    /**
     * School record with a department list and an exchange-school list, built by createFromJSON
     * and queried by id.
     */
    public static class SchInfo {

        public String schname;
        public String identy;
        public String activeflg;
        public String logo;

        public Vector departList;

        public Vector jiaoliuList;

        /**
         * Treats the "SchInfo" object and the "Schdeptlist" array as required: org.json's
         * getJSONObject, getJSONArray and getString throw when a key is missing, and the catch
         * turns that into a null result. "Schjiaoliulist" is read with optJSONArray, so when it is
         * absent jiaoliuList stays null and parsing still succeeds. When it is present, every
         * element must carry sectorname and sectorid.
         */
        public static SchInfo createFromJSON(JSONObject jsonObj) {
            SchInfo instance = new SchInfo();
            try {
                JSONObject jsonObject = jsonObj.getJSONObject("SchInfo");
                if (jsonObject != null) {
                    instance.schname = jsonObject.getString("schname");
                    instance.identy = jsonObject.getString("identy");
                    instance.activeflg = jsonObject.getString("activeflg");
                    instance.logo = jsonObject.getString("logo");
                }

                JSONArray jsonArray = jsonObj.getJSONArray("Schdeptlist");
                if (jsonArray != null) {
                    instance.departList = new Vector();
                    int i = 0;
                    for (; i < jsonArray.length(); ++i) {
                        DepartInfo departInfo = new DepartInfo();
                        departInfo.sdid = jsonArray.getJSONObject(i).getString(
                                "sdid");
                        departInfo.department = jsonArray.getJSONObject(i)
                                .getString("department");
                        instance.departList.add(departInfo);
                    }
                }

                JSONArray jsonArray2 = jsonObj.optJSONArray("Schjiaoliulist");
                if (jsonArray2 != null) {
                    instance.jiaoliuList = new Vector();
                    int i = 0;
                    for (; i < jsonArray2.length(); ++i) {
                        JiaoliuInfo jiaoliuInfo = new JiaoliuInfo();
                        jiaoliuInfo.sectorname = jsonArray2.getJSONObject(i)
                                .getString("sectorname");
                        jiaoliuInfo.sectorid = jsonArray2.getJSONObject(i)
                                .getString("sectorid");
                        instance.jiaoliuList.add(jiaoliuInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                instance = null;
            }
            return instance;
        }

        /**
         * Scans the list in order and compares ids ignoring case; the first match's name is
         * returned. A null list, a null id or no match gives null.
         */
        public String getJiaoliuNameByID(String sectorid) {
            if (jiaoliuList != null && sectorid != null) {
                int i = 0;
                for (; i < jiaoliuList.size(); ++i) {
                    if (sectorid
                            .equalsIgnoreCase(((JiaoliuInfo) jiaoliuList
                                    .get(i)).sectorid)) {
                        return ((JiaoliuInfo) jiaoliuList.get(i)).sectorname;
                    }
                }
            }
            return null;
        }

        /**
         * Same scan as getJiaoliuNameByID, over departList, returning the department name for the
         * first sdid match.
         */
        public String getDepartNameByID(String sdid) {
            if (departList != null && sdid != null) {
                int i = 0;
                for (; i < departList.size(); ++i) {
                    if (sdid.equalsIgnoreCase(((DepartInfo) departList
                            .get(i)).sdid)) {
                        return ((DepartInfo) departList.get(i)).department;
                    }
                }
            }
            return null;
        }

        /**
         * Only the value "00" means active; null or anything else is false.
         */
        public boolean isActived() {
            if (activeflg != null) {
                return activeflg.equalsIgnoreCase("00");
            }
            return false;
        }

        /**
         * Same "00" rule for identy; User.isSchoolIdentied relies on it.
         */
        public boolean isIdentied() {
            if (identy != null) {
                return identy.equalsIgnoreCase("00");
            }
            return false;
        }

        public static class DepartInfo {
            public String  department;              //院系所名称
            public String sdid;                     //院系所id
        }

        public static class JiaoliuInfo {

            public String sectorname;         //交流学校名称
            public String sectorid;           //交流学校id
        }
    }

    public static class SchoolNoticeInfo {

        public String createdate;
        public String logo;
        public String lid;
        public String nick;
        public String department;
        public String noticemsg;
        /**
         * Kept as the raw string from the "Unread" key, not converted to a number.
         */
        public String Unread;



        /**
         * Reads notice fields from the nested "data" object, copying each key only when present,
         * so missing keys leave nulls and a missing "data" yields an instance with every field
         * null. Unlike the other factories, a JSONException is caught without discarding the
         * instance: fields read before the failure are kept and a non-null object is returned.
         */
        public static SchoolNoticeInfo createFromJSON(JSONObject jsonObj) {
            SchoolNoticeInfo instance = null;
            try {
                 instance = new SchoolNoticeInfo();
                JSONObject obj=null;

                if (jsonObj.has("data")) {
                    obj=jsonObj.getJSONObject("data");
                    if (obj.has("logo")) {
                        instance.logo=obj.getString("logo");
                    }
                    if(obj.has("createdate")){
                        instance.createdate=obj.getString("createdate");
                    }

                    if (obj.has("noticemsg")) {
                        instance.noticemsg= obj.getString("noticemsg");
                    }
                    if (obj.has("lid")) {
                        instance.lid=obj.getString("lid");
                    }
                    if (obj.has("nick")) {
                        instance.nick=obj.getString("nick");
                    }
                    if (obj.has("department")) {
                        instance.department=obj.getString("department");

                    }
                    if (obj.has("Unread")) {
                        instance.Unread=obj.getString("Unread");

                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            return instance;
        }

    }

    /**
     * Role records whose schid and sdid are returned by getSchid and getSdid for student and
     * teacher users; Teacher.department is also the fallback in getDepartName.
     */
    public static class Student {

        public String schid;
        public String sdid;
    }

    public static class Teacher {

        public String schid;
        public String sdid;
        public String department;
    }
}
