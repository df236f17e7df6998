/*
 * Checks whether a password consists only of ASCII letters and digits and is 6 to 20 characters
 * long.
 */
package com.zenbelia.mall.utils;

import com.soubao.tpshop.utils.SPStringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SPValidate {
    /**
     * @param password
     * @return 登入密码由 6-20 位字母、数字,或者字母、数字的组合组成
     */
    public static boolean checkPassword(String password) {
        if (SPStringUtils.isEmpty(password)) {
            return false;
        } else {
            String regEx = "^[0-9A-Za-z]{6,20}$";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(password);
            // With both ends anchored, find accepts only whole-string matches, so "abc_123" fails.
            return m.find();
        }
    }

}
