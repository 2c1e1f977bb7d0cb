// Stand-in for com.samsung.android.sdk.mobileservice.profile.Profile, outside code that no registry here serves: an account's profile, its name and birthday.
package com.samsung.android.sdk.mobileservice.profile;

public class Profile {
    public final AccountName u;
    private final AccountBirthday birthday;

    public Profile(AccountName name, AccountBirthday birthday) {
        this.u = name;
        this.birthday = birthday;
    }

    public AccountBirthday getAccountBirthdayInstance() {
        return birthday;
    }

    public static class AccountName {
        public final String c;
        public final String d;

        public AccountName(String givenName, String familyName) {
            this.c = givenName;
            this.d = familyName;
        }
    }

    public static class AccountBirthday {
        private final String year;
        private final String month;
        private final String day;

        public AccountBirthday(String year, String month, String day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public String getYear() {
            return year;
        }

        public String getMonth() {
            return month;
        }

        public String getDay() {
            return day;
        }
    }
}
