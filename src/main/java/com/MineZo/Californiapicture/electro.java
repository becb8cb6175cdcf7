package com.MineZo.Californiapicture;

/**
 * The record as stored remotely: parashar is its version, partly the record itself.
 */
public class electro
{
    /**
     * This is compared with the version stored locally under "trambak". The tests show that 999
     * never replaces the local record.
     */
    public Long parashar;
    public daha partly;
}
