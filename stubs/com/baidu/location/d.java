// Stand-in for the Baidu location SDK's listener interface (kept under its obfuscated name), which is not served.
package com.baidu.location;

public interface d {
    void a(BDLocation location);
}
