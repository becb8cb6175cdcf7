package com.MineZo.Californiapicture;

/**
 * One ad rule, comma-separated: network, ad unit, then call, arbor, sparse, megh, dead and slam.
 * Missing fields are "" and 0, so an empty rule shows no ad.
 */
public class mont
{
    public String anglican;
    public String sunderland;
    public long call;
    public long arbor;
    public long sparse;
    public long megh;
    public long dead;
    public long slam;

    public mont(String rule)
    {
        String[] parts = (rule + ",,,,,,,").split(",", -1);
        anglican = parts[0].trim();
        sunderland = parts[1].trim();
        call = number(parts[2]);
        arbor = number(parts[3]);
        sparse = number(parts[4]);
        megh = number(parts[5]);
        dead = number(parts[6]);
        slam = number(parts[7]);
    }

    private static long number(String field)
    {
        field = field.trim();
        return field.isEmpty() ? 0 : Long.parseLong(field);
    }
}
