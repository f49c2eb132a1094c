/*
 * Holds a user's id, name, email, permission name and permission code as strings, with getters and
 * setters and no validation.
 */
package com.lantaza.cms.myclass;

public class Machine_User {

    /**
     * The fields default to "", but the constructor overwrites all of them with whatever is
     * passed, null included.
     */
    private String UserId= "";
    private String UserName = "";
    private String PremName = "";
    private String UserEmail = "";
    private String PremCode = "";

    /**
     * Argument order is id, name, email, PremName, PremCode, which differs from the field order;
     * swapping the email and PremName arguments still compiles because all of them are String.
     */
    public Machine_User(String userId, String userName, String UserEmail, String PremName,String PremCode) {
        this.UserId = userId ;
        this.UserName = userName ;
        this.PremName = PremName ;
        this.UserEmail = UserEmail ;
        this.PremCode = PremCode ;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPremCode() {
        return PremCode;
    }

    public void setPremCode(String PremCode) {
        this.PremCode=PremCode;
    }

    public String getPremName() {
        return PremName;
    }

    public void setPremName(String PremName) {
        this.PremName=PremName;
    }

    public String getUserEmail() {
        return UserEmail;
    }

    public void setUserEmail(String UserEmail) {
        this.UserEmail=UserEmail;
    }

}
