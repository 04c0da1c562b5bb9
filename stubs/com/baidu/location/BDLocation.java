// Stand-in for the Baidu location SDK's result: this host has no location hardware, so results carry no address.
package com.baidu.location;

public class BDLocation {
    private final String addrStr;
    private final String city;

    BDLocation(String addrStr, String city) {
        this.addrStr = addrStr;
        this.city = city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }
}
