/*
 * Parses a role's permission string into one Machine_permdetails per module when the object is
 * built. Entries are separated by ']' and each holds five integers separated by '['; the i-th
 * entry is paired with the i-th name in moduleNames. The raw string, the enabled flag and the
 * remark are kept alongside and exposed through the gett19 and sett19 accessors.
 */
package com.lantaza.cms.myclass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Machine_perm implements Serializable {
    private String roleId;
    private String roleName;
    private String roleCode;
    private String permString;

    List<Machine_permdetails> permdetails=new ArrayList<Machine_permdetails>();
    /**
     * Module names by position; the entry order in permString must follow this order.
     */
    private String[] moduleNames = {"客户管理", "工单记录","资料管理","资料分类","客户标签","产品信息","订单单据","事件提醒","权限管理"};

    private boolean enabled;
    private String remark;

    /**
     * enabled arrives as text: "true" in any letter case gives true, and anything else, null
     * included, gives false.
     */
    public Machine_perm(String roleId, String roleName, String roleCode, String permString, String enabled, String remark) {

        this.roleId = roleId;
        this.roleName = roleName;
        this.roleCode = roleCode;
        this.permString = permString;


        // Split permString into individual permission entries
        String[] permEntries = permString.split("\\]");
        for (int i = 0; i < permEntries.length; i++) {
            String[] attributes = permEntries[i].split("\\[");
            // Entries without exactly five parts are skipped, but i still advances, so later
            // entries keep their module position. A non-numeric part throws NumberFormatException
            // out of the constructor. The values go in order to Visibility, NewAdd, Modify, Delete
            // and Examine.
            if (attributes.length == 5) {
                    permdetails.add(new Machine_permdetails(
                    moduleNames[i],
                    Integer.parseInt(attributes[0]),
                    Integer.parseInt(attributes[1]),
                    Integer.parseInt(attributes[2]),
                    Integer.parseInt(attributes[3]),
                    Integer.parseInt(attributes[4])));
            }
        }
        // Parse enabled field
        this.enabled = Boolean.parseBoolean(enabled);
        this.remark = remark;
    }

    public String gett19000() {
        return roleId;
    }

    public void sett19000(String roleId) {
        this.roleId = roleId;
    }

    public String gett19001() {
        return roleName;
    }

    public void sett19001(String roleName) {
        this.roleName = roleName;
    }
    public String gett19002() {
        return roleCode;
    }

    public void sett19002(String roleCode) {
        this.roleCode = roleCode;
    }

    public String gett19003() {
        return permString;
    }

    /**
     * Replaces only the stored text; permdetails keeps what the constructor parsed.
     */
    public void sett19003(String permString) {
        this.permString = permString;
    }

    public boolean gett19004() {
        return enabled;
    }

    public void sett19004(boolean enabled) {
        this.enabled = enabled;
    }

    public String gett19005() {
        return remark;
    }

    public void sett19005(String remark) {
        this.remark = remark;
    }

    public List<Machine_permdetails> getPermdetails() {
        return permdetails;
    }
    public void setPermdetails(List<Machine_permdetails> permdetails) {
        this.permdetails= permdetails;
    }

}
