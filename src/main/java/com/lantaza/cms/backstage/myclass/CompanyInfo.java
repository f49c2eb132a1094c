/*
 * Holds company record values as plain strings, with package-private fields and no constructor or
 * methods. Code in the same package reads and writes the fields directly, and nothing here checks,
 * converts or defaults any value.
 */
package com.lantaza.cms.backstage.myclass;

public class CompanyInfo {
    String CompanyId;
    String CompanyName;
    String CompanySocialId;
    String ChargePersonId;
    String Phone;
    String Address;
    String OrderQuota;
    String ProductQuota;
    String ImageRemNumber;
    String PortsNumber;
    String BusinessScope;
    String DeliveryScope;
    String DeliveryTimeliness;
    String ServiceIp;
    String Status;
    String OpenMembership;
    String MarginAmount;
    String FreezeMargin;
    String FreeMargin;
    String OpenDate;
    String ExpDate;
    String CompanyLatitude;
    String CompanyLongitude;
    String ProductIntroduction;
    String AlipayTARGET_ID;
    String AlipayPID;
    String AlipayAPPID;
    String AlipayRSA2_PRIVATE;
    String OpenMallDate;
    String ExpMallDate;
}
