package com.MineZo.Californiapicture;

/**
 * One ad rule, comma-separated: network, ad unit, the most shows and clicks a day, then the
 * start count, frequency and maximum count that Interstitials.isDue checks, and the delay of youth.
 * Missing fields are "" and 0, so an empty rule shows no ad.
 */
public class AdRule
{
    public String network;
    public String adUnit;
    public long maxShownPerDay;
    public long maxClickedPerDay;
    public long startCount;
    public long frequency;
    public long maxCount;
    public long youthDelay;

    public AdRule(String rule)
    {
        // The seven extra commas and the -1 limit keep trailing empties, so "admob,u" gives nine
        // parts and parts[7] always exists.
        String[] parts = (rule + ",,,,,,,").split(",", -1);
        network = parts[0].trim();
        adUnit = parts[1].trim();
        maxShownPerDay = number(parts[2]);
        maxClickedPerDay = number(parts[3]);
        startCount = number(parts[4]);
        frequency = number(parts[5]);
        maxCount = number(parts[6]);
        youthDelay = number(parts[7]);
    }

    private static long number(String field)
    {
        field = field.trim();
        // Blank becomes 0; any other non-number throws NumberFormatException out of the
        // constructor.
        return field.isEmpty() ? 0 : Long.parseLong(field);
    }
}
