/*
 * Holds thirty string fields as one record, plus a reference point (lat2, lon2), and orders
 * records by their straight-line distance in metres from that point. The full constructor and
 * every setter store an empty string as the text "null". getDistance treats a t00005 containing
 * "null" as having no position, while gett00004 and gett00005 turn "null" back into "".
 * getDistance parses t00005 as "latitude,longitude" and passes both points to calculateDistance,
 * and compareTo compares those results. setLat2 and setLon2 must therefore be called with nonzero
 * values on each record before sorting, or that record gets 999999. getLatt00005 reads the same
 * field into a MyLatLng.
 */
package com.lantaza.cms.myclass;

import com.lantaza.cms.backstage.web.FlieSever;

public class Machine_00 implements Comparable<Machine_00> {
    /**
     * These initial values are what the no-arg constructor leaves: a few fields start as the text
     * "null", most start as "", and t00007 starts with a fixed non-empty text.
     */
    private String t00000 = "null";
    private String t00001 = "";
    private String t00002 = "";
    private String t00003 = "";
    private String t00004 = "";
    private String t00005 = "";
    private String t00006 = "";
    private String t00007 = "未处理";
    private String t00008 = "";
    private String t00009 = "null";
    private String t00010 = "";
    private String t00011 = "null";

    private String t00012 = "null";
    private String t00013 = "null";
    private String t00014 = "null";
    private String t00015 = "";
    private String t00016 = "";
    private String t00017 = "";
    private String t00018 = "";
    private String t00019 = "";
    private String t00020 = "";
    private String t00021 = "";
    private String t00022 = "";
    private String t00023 = "";
    private String t00024 = "";
    private String t00025 = "";
    private String t00026 = "";
    private String t00027 = "";
    private String t00028 = "";
    private String t00029 = "";
    /**
     * Reference point for getDistance; 0.0 in either coordinate counts as not set, and both are
     * package-private, so same-package code can write them directly.
     */
    double lat2 = 0.0d, lon2 = 0.0d;

    /**
     * Keeps the field defaults, so t00005 stays "" here; getDistance then splits it into one part
     * and returns 999999.
     */
    public Machine_00() {
    }

    /**
     * Every argument must be non-null, because equals is called on each one and a null argument
     * throws NullPointerException; empty arguments are stored as "null".
     */
    public Machine_00(String t00000, String t00001, String t00002, String t00003, String t00004, String t00005, String t00006, String t00007,
                      String t00008, String t00009, String t00010, String t00011, String t00012, String t00013, String t00014,
                      String t00015, String t00016, String t00017, String t00018, String t00019, String t00020, String t00021, String t00022, String t00023,
                      String t00024, String t00025, String t00026, String t00027, String t00028, String t00029) {
        this.t00000 = t00000.equals("") ? "null" : t00000;
        this.t00001 = t00001.equals("") ? "null" : t00001;
        this.t00002 = t00002.equals("") ? "null" : t00002;
        this.t00003 = t00003.equals("") ? "null" : t00003;
        this.t00004 = t00004.equals("") ? "null" : t00004;
        this.t00005 = t00005.equals("") ? "null" : t00005;
        this.t00006 = t00006.equals("") ? "null" : t00006;
        this.t00007 = t00007.equals("") ? "null" : t00007;
        // t00008 is the one field handled differently: "" and "null" both become "false" in two
        // steps, so after this constructor it never holds "" or "null".
        t00008 = t00008.equals("") ? "false" : t00008;
        t00008 = t00008.equals("null") ? "false" : t00008;
        this.t00008 = t00008;
        this.t00009 = t00009.equals("") ? "null" : t00009;
        this.t00010 = t00010.equals("") ? "null" : t00010;
        this.t00011 = t00011.equals("") ? "null" : t00011;
        this.t00012 = t00012.equals("") ? "null" : t00012;
        this.t00013 = t00013.equals("") ? "null" : t00013;
        this.t00014 = t00014.equals("") ? "null" : t00014;
        this.t00015 = t00015.equals("") ? "null" : t00015;
        this.t00016 = t00016.equals("") ? "null" : t00016;
        this.t00017 = t00017.equals("") ? "null" : t00017;
        this.t00018 = t00018.equals("") ? "null" : t00018;
        this.t00019 = t00019.equals("") ? "null" : t00019;
        this.t00020 = t00020.equals("") ? "null" : t00020;
        this.t00021 = t00021.equals("") ? "null" : t00021;
        this.t00022 = t00022.equals("") ? "null" : t00022;
        this.t00023 = t00023.equals("") ? "null" : t00023;
        this.t00024 = t00024.equals("") ? "null" : t00024;
        this.t00025 = t00025.equals("") ? "null" : t00025;
        this.t00026 = t00026.equals("") ? "null" : t00026;
        this.t00027 = t00027.equals("") ? "null" : t00027;
        this.t00028 = t00028.equals("") ? "null" : t00028;
        this.t00029 = t00029.equals("") ? "null" : t00029;
    }

    /**
     * Returns the distance in metres from t00005's position to (lat2, lon2), or 999999 when either
     * side has no usable position.
     */
    public int getDistance() {
        // Because 0.0 means not set, a reference point lying exactly on the equator or the prime
        // meridian also yields 999999.
        if (lat2 == 0.0d || lon2 == 0.0d || t00005.contains("null")) {
            return 999999;
        }

        // Example: "31.2, 121.5" splits into "31.2" and " 121.5", and trim removes the space
        // before parsing.
        String[] temp = t00005.split(",");
        if (temp.length == 2) {
            // A part that is not a number makes Double.parseDouble throw NumberFormatException,
            // which propagates out of getDistance and compareTo.
            double lat1 = Double.parseDouble(temp[0].trim());
            double lon1 = Double.parseDouble(temp[1].trim());
            return calculateDistance(lat1, lon1, lat2, lon2);
        } else {
            // Reached when t00005 has one part (no comma) or three or more parts.
            return 999999;
        }
    }

    /**
     * Haversine great-circle distance on a sphere of radius 6371 km. Example: (0,0) to (0,1) gives
     * latDistance 0 and lonDistance ≈ 0.017453 rad, so a ≈ 7.615e-5 and c ≈ 0.017453, which is
     * about 111.195 km.
     */
    public static int calculateDistance(double lat1, double lon1, double lat2, double lon2) {
        final double EARTH_RADIUS = 6371; // 地球半径，单位：公里
        double latDistance = Math.toRadians(lat2 - lat1);
        double lonDistance = Math.toRadians(lon2 - lon1);
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        // c is the central angle between the two points in radians; atan2 keeps it in range even
        // when a is close to 1.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        // Converts kilometres to metres (about 111195 in the example above) and passes the value
        // to FlieSever.GetSplit with 0. The returned string must parse as an int, or
        // NumberFormatException is thrown.
        return Integer.parseInt(FlieSever.GetSplit(EARTH_RADIUS * c * 1000, 0));
    }

    public String gett00000() {
        return t00000;
    }

    /**
     * Like every setter here, the argument must be non-null, and "" is stored as "null".
     */
    public void sett00000(String t00000) {
        this.t00000 = t00000.equals("") ? "null" : t00000;
    }

    public String gett00001() {
        return t00001;
    }

    public void sett00001(String t00001) {
        this.t00001 = t00001.equals("") ? "null" : t00001;
    }

    public String gett00002() {
        return t00002;
    }

    public void sett00002(String t00002) {
        this.t00002 = t00002.equals("") ? "null" : t00002;
    }

    public String gett00003() {
        return t00003;
    }

    public void sett00003(String t00003) {
        this.t00003 = t00003.equals("") ? "null" : t00003;
    }

    public String gett00004() {
        // Reverses the "" to "null" mapping for callers, so a missing value reads as ""; gett00005
        // does the same.
        return "null".equals(t00004) ? "" : t00004;
    }

    public void sett00004(String t00004) {
        this.t00004 = t00004.equals("") ? "null" : t00004;
    }

    public String gett00005() {
        return "null".equals(t00005) ? "" : t00005;
    }

    public void sett00005(String t00005) {
        this.t00005 = t00005.equals("") ? "null" : t00005;
    }

    public String gett00006() {
        return t00006;
    }

    public void sett00006(String t00006) {
        this.t00006 = t00006.equals("") ? "null" : t00006;
    }

    public String gett00007() {
        return t00007;
    }

    public void sett00007(String t00007) {
        this.t00007 = t00007.equals("") ? "null" : t00007;
    }

    public String gett00008() {
        return t00008;
    }

    /**
     * Unlike the constructor, this setter stores "" as "null" instead of "false", so t00008 can
     * hold "null" after a set.
     */
    public void sett00008(String t00008) {
        this.t00008 = t00008.equals("") ? "null" : t00008;
    }

    public String gett00009() {
        return t00009;
    }

    public void sett00009(String t00009) {
        this.t00009 = t00009.equals("") ? "null" : t00009;
    }

    public String gett00010() {
        return t00010;
    }

    public void sett00010(String t00010) {
        this.t00010 = t00010.equals("") ? "null" : t00010;
    }

    public String gett00011() {
        return t00011;
    }

    public void sett00011(String t00011) {
        this.t00011 = t00011.equals("") ? "null" : t00011;
    }

    public String gett00012() {
        return t00012;
    }

    public void sett00012(String t00012) {
        this.t00012 = t00012.equals("") ? "null" : t00012;
    }

    public String gett00013() {
        return t00013;
    }

    public void sett00013(String t00013) {
        this.t00013 = t00013.equals("") ? "null" : t00013;
    }

    public String gett00014() {
        return t00014;
    }

    public void sett00014(String t00014) {
        this.t00014 = t00014.equals("") ? "null" : t00014;
    }

    public String gett00015() {
        return t00015;
    }

    public void sett00015(String t00015) {
        this.t00015 = t00015.equals("") ? "null" : t00015;
    }

    public String gett00016() {
        return t00016;
    }

    public void sett00016(String t00016) {
        this.t00016 = t00016.equals("") ? "null" : t00016;
    }

    public String gett00017() {
        return t00017;
    }

    public void sett00017(String t00017) {
        this.t00017 = t00017.equals("") ? "null" : t00017;
    }

    public String gett00018() {
        return t00018;
    }

    public void sett00018(String t00018) {
        this.t00018 = t00018.equals("") ? "null" : t00018;
    }

    public String gett00019() {
        return t00019;
    }

    public void sett00019(String t00019) {
        this.t00019 = t00019.equals("") ? "null" : t00019;
    }

    public String gett00020() {
        return t00020;
    }

    public void sett00020(String t00020) {
        this.t00020 = t00020.equals("") ? "null" : t00020;
    }

    public String gett00021() {
        return t00021;
    }

    public void sett00021(String t00021) {
        this.t00021 = t00021.equals("") ? "null" : t00021;
    }

    public String gett00022() {
        return t00022;
    }

    public void sett00022(String t00022) {
        this.t00022 = t00022.equals("") ? "null" : t00022;
    }

    public String gett00023() {
        return t00023;
    }

    public void sett00023(String t00023) {
        this.t00023 = t00023.equals("") ? "null" : t00023;
    }

    public String gett00024() {
        return t00024;
    }

    public void sett00024(String t00024) {
        this.t00024 = t00024.equals("") ? "null" : t00024;
    }

    public String gett00025() {
        return t00025;
    }

    public void sett00025(String t00025) {
        this.t00025 = t00025.equals("") ? "null" : t00025;
    }

    public String gett00026() {
        return t00026;
    }

    public void sett00026(String t00026) {
        this.t00026 = t00026.equals("") ? "null" : t00026;
    }

    public String gett00027() {
        return t00027;
    }

    public void sett00027(String t00027) {
        this.t00027 = t00027.equals("") ? "null" : t00027;
    }

    public String gett00028() {
        return t00028;
    }

    public void sett00028(String t00028) {
        this.t00028 = t00028.equals("") ? "null" : t00028;
    }

    public String gett00029() {
        return t00029;
    }

    public void sett00029(String t00029) {
        this.t00029 = t00029.equals("") ? "null" : t00029;
    }

    public double getLat2() {
        return lat2;
    }

    public double getLon2() {
        return lon2;
    }

    public void setLat2(double lat2) {
        this.lat2 = lat2;
    }

    public void setLon2(double lon2) {
        this.lon2 = lon2;
    }

    /**
     * Splits t00005 on commas without trimming, so it differs from getDistance. Any shape other
     * than two parts that both pass FlieSever.isNumeric yields MyLatLng(0.0, 0.0) instead of an
     * exception.
     */
    public MyLatLng getLatt00005() {
        String[] lat = t00005.split(",");

        return (lat.length == 2 && FlieSever.isNumeric(lat[0]) && FlieSever.isNumeric(lat[1])) ? new MyLatLng(Double.parseDouble(lat[0]), Double.parseDouble(lat[1])) : new MyLatLng(0.0d, 0.0d);
    }

    @Override
    public int compareTo(Machine_00 compare) {
        // Orders records by ascending distance, recomputed on each comparison. Records without a
        // usable position return 999999 and sort after every record closer than that.
        return Long.compare(this.getDistance(), compare.getDistance());
    }
}
