// Stand-in for the host's per-account preferences: one SharedPreferences file per uid.
package com.yy.mobile.util.pref;

public class AccountPref extends CommonPref {
    private AccountPref(long uid) {
        super("AccountPref_" + uid);
    }

    public static AccountPref instance(long uid) {
        return new AccountPref(uid);
    }
}
