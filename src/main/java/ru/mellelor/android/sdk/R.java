package ru.mellelor.android.sdk;

public final class R {
    private R() {}
    public static final class string {
        private string() {}

        public static final int library_android_database_sqlcipher_author = 2131952185;

        public static final int library_android_database_sqlcipher_authorWebsite = 2131952186;

        public static final int library_android_database_sqlcipher_isOpenSource = 2131952187;

        public static final int library_android_database_sqlcipher_libraryDescription = 2131952188;

        public static final int library_android_database_sqlcipher_libraryName = 2131952189;

        public static final int library_android_database_sqlcipher_libraryVersion = 2131952190;

        public static final int library_android_database_sqlcipher_libraryWebsite = 2131952191;

        public static final int library_android_database_sqlcipher_licenseLink = 2131952192;

        public static final int library_android_database_sqlcipher_repositoryLink = 2131952193;
    }
}
