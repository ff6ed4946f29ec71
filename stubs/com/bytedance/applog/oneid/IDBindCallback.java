// Stand-in for the ByteDance AppLog SDK's IDBindCallback (identity-binding result); the app only passes it on.
package com.bytedance.applog.oneid;

public interface IDBindCallback {
}
