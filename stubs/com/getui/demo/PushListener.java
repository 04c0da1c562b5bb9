// Stand-in for the app's push glue next to PushDemoReceiver: what a screen is told about pushes.
package com.getui.demo;

public interface PushListener {
    void didReceiverNewSchoolNotice();

    void didUserLogout();
}
