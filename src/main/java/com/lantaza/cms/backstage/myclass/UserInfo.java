/*
 * Holds one user's account details as twelve strings: UserId, UserPassWord, UserName, Email,
 * Status, RegistrationDate and NeartLoginDate, then Phone, OfferName, MonthlyRent, ExpDate and
 * StartDate. All values, including the dates and the rent, are kept as text without parsing or
 * validation, so any comparison or arithmetic is left to the caller.
 */
package com.lantaza.cms.backstage.myclass;

public class UserInfo {

    /**
     * Fields have no access modifier, so any class in this package can read or change them
     * directly and bypass the setters; declaring Phone through StartDate below the constructor
     * changes nothing, because none of the fields has an initializer.
     */
    String UserId;
    String UserPassWord;
    String UserName;
    String Email;
    String Status;
    String RegistrationDate;
    String NeartLoginDate;

    /**
     * The parameters follow field declaration order, with phone through startDate coming after
     * neartLoginDate; because all are Strings, a swapped pair such as expDate and startDate
     * compiles and ends up in the wrong field.
     */
    public UserInfo(String userId, String userPassWord, String userName, String email, String status, String registrationDate, String neartLoginDate, String phone, String offerName, String monthlyRent, String expDate, String startDate) {
        UserId = userId;
        UserPassWord = userPassWord;
        UserName = userName;
        Email = email;
        Status = status;
        RegistrationDate = registrationDate;
        NeartLoginDate = neartLoginDate;
        Phone = phone;
        OfferName = offerName;
        MonthlyRent = monthlyRent;
        ExpDate = expDate;
        StartDate = startDate;
    }

    String Phone;
    String OfferName;
    String MonthlyRent;
    String ExpDate;
    String StartDate;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserPassWord() {
        return UserPassWord;
    }

    public void setUserPassWord(String userPassWord) {
        UserPassWord = userPassWord;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getRegistrationDate() {
        return RegistrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        RegistrationDate = registrationDate;
    }

    public String getNeartLoginDate() {
        return NeartLoginDate;
    }

    public void setNeartLoginDate(String neartLoginDate) {
        NeartLoginDate = neartLoginDate;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getOfferName() {
        return OfferName;
    }

    public void setOfferName(String offerName) {
        OfferName = offerName;
    }

    /**
     * Returns the rent as stored text, so callers needing a number must parse it themselves and
     * handle null or non-numeric values.
     */
    public String getMonthlyRent() {
        return MonthlyRent;
    }

    public void setMonthlyRent(String monthlyRent) {
        MonthlyRent = monthlyRent;
    }

    public String getExpDate() {
        return ExpDate;
    }

    public void setExpDate(String expDate) {
        ExpDate = expDate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }
}
