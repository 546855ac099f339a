// Stand-in for the JPush SDK: cn.jpush.android.api.TagAliasCallback.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Answer to JPushInterface.setAliasAndTags; responseCode 0 is success.
 */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
