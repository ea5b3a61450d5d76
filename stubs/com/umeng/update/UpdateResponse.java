// Stand-in for the Umeng update SDK's UpdateResponse, which is not served: an update check's answer, never carrying an update.
package com.umeng.update;

public class UpdateResponse {
}
