/*
 * Profile strings that all start empty, plus an inner CoinQuan whose constructor fills in fixed
 * literal values. CoinQuan is non-static, so creating one needs an enclosing CoinAccount.
 */
package com.brarerio.android.myfuture.model;

public class CoinAccount {

    public String mAccountPhone = ""; // 绑定手机号
    public String mNickName = ""; // 昵称
    public String mPassword = ""; // 密码
    public String mContactPhone = ""; // 联系电话
    public String mEMail = ""; // 邮箱地址

    // COIN 兑换券
    public class CoinQuan {
        public String mSerial;
        public int mCoinNumber; // 积分数
        public String mSource; // 来源
        public String mStatus; // 兑换状态

        public CoinQuan() {
            mSerial = "23pf56778";
            mCoinNumber = 100;
            mSource = "天翼积分商城";
            mStatus = "2013/11/20充入账户";
        }
    }

    public void save() {

    }
}
