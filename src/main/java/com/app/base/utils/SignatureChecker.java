/*
 * Reads the running app's own signing certificates from PackageManager and returns an empty array
 * rather than null when the lookup fails.
 */
package com.app.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

/**
 * @name 获取应用签名
 */
public class SignatureChecker {

    public static Signature[] check(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            SigningInfo signingInfo = packageInfo.signingInfo;

            // With several signers, the APK's current signers are returned; a single signer
            // returns its certificate history instead.
            if (signingInfo.hasMultipleSigners()) {
                return signingInfo.getApkContentsSigners();
            } else {
                return signingInfo.getSigningCertificateHistory();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new Signature[0];
        }
    }
}
