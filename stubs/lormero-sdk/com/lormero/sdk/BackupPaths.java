// Stand-in for the fraud-prevention SDK's backup paths (the SDK is not served): names the file, inside the app's files
// directory, where the SDK keeps its install identifier so the app's backup carries it over.
package com.lormero.sdk;

public final class BackupPaths {

    private BackupPaths() {
    }

    public static String getBackupFile() {
        return "lormero_sdk_install_id";
    }
}
