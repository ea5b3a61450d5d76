// Stand-in for the Baidu location SDK's BDLocation (members kept under their obfuscated names), which is not served: a location with no address.
package com.baidu.location;

public class BDLocation {

    public String h() {
        return null;
    }

    public String i() {
        return null;
    }
}
