/*
 * Wraps the MSA identifier SDK to fetch a device OAID and hand it to an AppIdsUpdater. loadLibrary
 * runs first: it reads the CPU ABI, loads the native library on non-x86 devices and sets the
 * static isArchSupport flag that every later step checks. getDeviceIds then initialises the
 * certificate and the SDK through initMsaSdk when needed. For the failure codes it logs, it
 * answers at once by calling onSupport with a new IdSupplierImpl; otherwise it waits for the SDK
 * to call onSupport on this instance. onSupport records the support flags on the instance and
 * passes the OAID to the updater, while the timing fields, the init flag and the result code are
 * static and shared by all instances.
 */
package com.belnolio.lanxiong.utlils;

import android.content.Context;
import android.util.Log;

import toast.ToastUtil;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * @ClassName: OaidSdkUtils
 * @Description: Oaid请求工具类
 */
public class  OaidSdkUtils implements IIdentifierListener {

    public final static String TAG = "OaidSdkUtils";

    /**
     * Despite the name, this and endTimeMillis hold System.nanoTime() readings, and onSupport
     * divides their difference by 1e6 to report milliseconds.
     */
    public static long startTimeMillis;
    public static long endTimeMillis;

    /**
     * Set only by loadLibrary, so before that call the constructor skips the version check,
     * getDeviceIds returns at once and onSupport reports no OAID.
     */
    private static boolean isArchSupport = false;
    /**
     * This is static and becomes true only when InitSdk returns without an Error. After that,
     * instances reuse sdkInitResultCode, and initialise again only after a start code so the SDK
     * calls back the requesting instance.
     */
    private static boolean isSdkInit = false;
    /**
     * Last value returned by InitSdk, and getDeviceIds branches on it; it stays 0 if InitSdk never
     * returned, which falls into the unknown-code branch.
     */
    private static int sdkInitResultCode;
    /**
     * Compared against MdidSdkHelper.SDK_VERSION_CODE in the constructor, where a mismatch is only
     * logged.
     */
    public final static int HELPER_VERSION_CODE = 20240110;

    /**
     * Receives the OAID from onSupport; the value is null when the architecture is unsupported.
     */
    public interface AppIdsUpdater {
        void onOaidReceived(final String oaid);
    }

    /**
     * May be null, in which case onSupport logs and returns without reporting anything.
     */
    private final AppIdsUpdater appIdsUpdater;
    /**
     * Per instance, so each new instance calls InitCert again on its first initMsaSdk, and a
     * failed cert init is retried on the next call.
     */
    private boolean isCertInit = false;
    /**
     * Cached from the last onSupport on this instance and read through the getters; all three stay
     * false until a result arrives.
     */
    private boolean isSupported = false;
    private boolean isLimited = false;
    private boolean isSupportRequestOAIDPermission = false;

    // 是否打印相关日志
    public boolean isSDKLogOn = true;

    public OaidSdkUtils(AppIdsUpdater appIdsUpdater) {
        // The version check runs only after loadLibrary has set isArchSupport, so constructing
        // before loadLibrary skips it.
        if (isArchSupport) {
            // 请勿随意改动，该判断为检验lib库版本和jar包版本是否对应
            if (MdidSdkHelper.SDK_VERSION_CODE != HELPER_VERSION_CODE) {
                Log.w(TAG, "SDK version not match.");
            }
        }
        this.appIdsUpdater = appIdsUpdater;
    }

    /**
     * Reads ro.product.cpu.abi through SystemProperties.get via reflection. An ABI containing
     * "x86" leaves isArchSupport false and skips loading lib, and any other ABI sets it true and
     * loads lib. Any Throwable is swallowed, and the returned string only reports the flag: "Arch:
     * x86\n" whenever it is false, including when reading the ABI failed.
     */
    public static String loadLibrary(String lib) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method m = c.getMethod("get", new Class[]{String.class, String.class});
            // The second argument is the default, so a missing property gives an empty string that
            // does not contain "x86" and counts as supported.
            String arch = (String) (m.invoke(c, new Object[]{"ro.product.cpu.abi", ""}));

            // 如果架构是x86或者x86_64就不加载到内存
            if (arch.contains("x86")) {
                isArchSupport = false;
            } else {
                isArchSupport = true;
                System.loadLibrary(lib);
            }
        } catch (Throwable e) {
            // ignore
        }
        if (!isArchSupport) {
            return "Arch: x86\n";
        } else {
            return "Arch: Not x86";
        }
    }

    /**
     * Returns the whole asset text with every line ended by '\n', so a last line without a newline
     * gains one; on IOException it logs and returns an empty string, so callers cannot tell a
     * failed read from an empty asset.
     */
    public static String loadPemFromAssetFile(Context context, String pemFileName) {
        try {
            InputStream in = context.getAssets().open(pemFileName);
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(in));

            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = bufReader.readLine()) != null) {
                builder.append(line).append('\n');
            }

            return builder.toString();
        } catch (IOException e) {
            Log.e(TAG, "loadPemFromAssetFile failed");
            return "";
        }
    }

    /**
     * Public entry point that asks for the OAID only.
     */
    public void getDeviceIds(Context cxt) {
        getDeviceIds(cxt, true, false, false);
    }

    /**
     * 初始化MSA SDK
     *
     * @param cxt    Context
     * @param isGetOAID 是否获取OAID
     * @param isGetVAID 是否获取VAID
     * @param isGetAAID 是否获取AAID
     */
    public void initMsaSdk(Context cxt, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID) {

        // 调用移动安全联盟 MSA SDK
        startTimeMillis = System.nanoTime();
        try {
            // 初始化证书
            if (!isCertInit) {
                startTimeMillis = System.nanoTime();
                // The certificate text comes from preferences under the key "name_cert"; InitCert
                // is skipped once it has succeeded on this instance.
                isCertInit = MdidSdkHelper.InitCert(cxt, ToastUtil.getPreferences().getString("name_cert", ""));
                if (!isCertInit) {
                    Log.w(TAG, "getDeviceIds: cert init failed");
                }
            }
            MdidSdkHelper.setGlobalTimeout(5000L);
            // Passing this as the listener makes the SDK deliver later results to onSupport on
            // this instance. isSdkInit is set only after InitSdk returns normally.
            OaidSdkUtils.sdkInitResultCode = MdidSdkHelper.InitSdk(cxt, isSDKLogOn, isGetOAID, isGetVAID, isGetAAID, this);
            OaidSdkUtils.isSdkInit = true;
        } catch (Error e) {
            // Only Error subclasses such as UnsatisfiedLinkError are caught, leaving isSdkInit and
            // the result code at their old values; exceptions propagate to the caller.
            Log.e(TAG, e.getMessage(), e);
        } finally {
            Log.d(TAG, "Time Consume:" + (endTimeMillis - startTimeMillis));
        }
    }


    /**
     * Called by the SDK with its result, or directly by getDeviceIds for failure codes; returns
     * without notifying when the supplier or the updater is null.
     */
    @Override
    public void onSupport(IdSupplier _supplier) {
        if (_supplier == null) {
            Log.w(TAG, "onSupport: supplier is null");
            return;
        }
        if (appIdsUpdater == null) {
            Log.w(TAG, "onSupport: callbackListener is null");
            return;
        }
        // Stamping the end time here means the reported time also covers failures answered
        // directly by getDeviceIds.
        OaidSdkUtils.endTimeMillis = System.nanoTime();
        String oaid = null;
        boolean isSupported = false;
        boolean isLimited = false;
        // On x86 the supplier is not queried, and the updater receives null with both flags false;
        // the permission flag below is read from the supplier either way.
        if (OaidSdkUtils.isArchSupport) {
            isSupported = _supplier.isSupported();
            isLimited = _supplier.isLimited();
            oaid = _supplier.getOAID();
        }
        // 此处输出时间单位为毫秒
        float timeConsume = (float) (OaidSdkUtils.endTimeMillis - OaidSdkUtils.startTimeMillis) / 1E06F;
        // The elapsed time above is nanoseconds divided by 1e6, so a difference of 250,000,000
        // appears here as 250.0 ms.
        String ids = "support: " + (isSupported ? "true" : "false") + "\n" +
                "limit: " + (isLimited ? "true" : "false") + "\n" +
                "Is arch Support: " + (OaidSdkUtils.isArchSupport ? "true" : "false") + "\n" +
                "OAID: " + oaid + "\n" +
                "Time Consume: " + timeConsume + "ms" + "\n";
        Log.d(TAG, "onSupport: ids: \n" + ids);

        // The fields are updated before the updater runs, so getters called from onOaidReceived
        // already see the new values.
        setIsSupported(isSupported);
        setIsLimited(isLimited);
        setSupportRequestOAIDPermission(_supplier.isSupportRequestOAIDPermission());

        appIdsUpdater.onOaidReceived(oaid);
    }

    /**
     * 获取OAID
     *
     * @param cxt
     * @param isGetOAID
     * @param isGetVAID
     * @param isGetAAID
     */
    private void getDeviceIds(Context cxt, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID) {
        // 如果架构不是x86或x86_64再进行oaid的获取
        if (!OaidSdkUtils.isArchSupport) {
            // On x86, or before loadLibrary, nothing is requested and the updater is never called.
            return;
        }

        // Initialises when no InitSdk call has returned yet, or when the stored code is one of the
        // two that the later branches log as starting a fetch, so a new request registers this
        // instance as the listener again. Any other stored code is reused without a new InitSdk,
        // even by a different instance.
        if (!isSdkInit || OaidSdkUtils.sdkInitResultCode == 1008614
                || OaidSdkUtils.sdkInitResultCode == 1008610) {
            initMsaSdk(cxt, true,false,false);
        }

        // For the failure codes, the updater is answered at once through onSupport with this new
        // IdSupplierImpl.
        IdSupplier _supplier = new IdSupplierImpl();
        if (OaidSdkUtils.sdkInitResultCode == 1008616) {
            Log.w(TAG, "证书未初始化或证书校验失败");
            onSupport(_supplier);
        } else if (OaidSdkUtils.sdkInitResultCode == 1008612) {
            Log.w(TAG, "当前设备不支持获取设备信息");
            onSupport(_supplier);
        } else if (OaidSdkUtils.sdkInitResultCode == 1008613) {
            Log.w(TAG, "加载配置文件出错");
            onSupport(_supplier);
        } else if (OaidSdkUtils.sdkInitResultCode == 1008611) {
            Log.w(TAG, "不支持的设备厂商");
            onSupport(_supplier);
        } else if (OaidSdkUtils.sdkInitResultCode == 1008615) {
            Log.w(TAG, "sdk调用出错");
            onSupport(_supplier);
        } else if (OaidSdkUtils.sdkInitResultCode == 1008614) {
            // For the two start codes nothing is reported here; the result arrives later when the
            // SDK calls onSupport.
            Log.i(TAG, "开始异步获取设备信息");
        } else if (OaidSdkUtils.sdkInitResultCode == 1008610) {
            Log.i(TAG, "开始同步获取设备信息");
        } else {
            // Unknown codes, including 0 after an InitSdk that threw, are only logged, and the
            // updater is not called.
            Log.w(TAG, "获取设备信息失败，未知状态码: " + OaidSdkUtils.sdkInitResultCode);
        }
    }

    /**
     * 请求厂商弹框授权
     * @param cxt
     * @param callbackListener
     */
    public void requestOAIDPermission(Context cxt, IPermissionCallbackListener callbackListener) {
        // Delegates straight to the SDK; getIsSupportRequestOAIDPermission tells whether the last
        // onSupport reported support for this request.
        MdidSdkHelper.requestOAIDPermission(cxt,callbackListener);
    }

    /**
     * Each of these setters returns the value it just stored.
     */
    public boolean setIsSupported(boolean supported) {
        isSupported = supported;
        return isSupported;
    }

    public boolean getIsSupported() {
        return isSupported;
    }

    public boolean setIsLimited(boolean limited) {
        isLimited = limited;
        return isLimited;
    }

    public boolean getIsLimited() {
        return isLimited;
    }

    public void setSupportRequestOAIDPermission(boolean supportRequestOAIDPermission) {
        this.isSupportRequestOAIDPermission = supportRequestOAIDPermission;
    }

    public boolean getIsSupportRequestOAIDPermission() {
        return this.isSupportRequestOAIDPermission;
    }

    /**
     * Instance view of the static flag set by loadLibrary.
     */
    public boolean isArchSupport() {
        return OaidSdkUtils.isArchSupport;
    }

}
