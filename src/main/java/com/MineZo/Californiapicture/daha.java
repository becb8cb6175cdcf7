package com.MineZo.Californiapicture;

/**
 * The config record: kept locally as JSON under "manth" and remotely inside an electro.
 * informs21 and informs22 hold the AdRules of the ad shown on load and of the preloaded ad.
 */
public class daha
{
    /**
     * These are boxed, so a field missing from the JSON stays null rather than becoming zero.
     */
    public Long maui;
    public Long framed;
    public Long hemant;
    public Long deprived;
    public Long recruiting;
    public String address;
    public String suspension;
    public String mohal;
    public String cultures;
    public String informs11;
    public String informs12;
    public String informs21;
    public String informs22;
    public String informs31;
    public String informs32;
    public String informs41;
    public String informs42;
}
